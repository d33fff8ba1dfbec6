/*
 * Gives an empty body to every okdownload DownloadListener4WithSpeed callback, so AppUpdater's
 * anonymous listeners override only the ones they need. The silent download overrides taskEnd; the
 * progress dialog overrides infoReady, progress and taskEnd.
 */
package com.milania.module.shell.updateapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;

public class UpdateDownloadListener extends DownloadListener4WithSpeed {
    /**
     * Every callback here does nothing, so any callback a subclass leaves out is ignored.
     */
    @Override
    public void taskStart(@NonNull DownloadTask task) {

    }

    /**
     * Subclasses override infoReady to read the total length from BreakpointInfo for percentage
     * math.
     */
    @Override
    public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {

    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int contentLength, @NonNull Map<String, List<String>> responseHeaderFields) {

    }

    /**
     * Subclasses override progress to receive each offset, which is paced by the task's callback
     * interval.
     */
    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator info) {

    }

    @Override
    public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentOffset, @NonNull SpeedCalculator info) {

    }

    @Override
    public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo blockInfo, @NonNull SpeedCalculator info) {

    }

    /**
     * Subclasses override taskEnd to handle completion, error and cancel; this default ignores all
     * of them.
     */
    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator info) {

    }
}
