/*
 * Gives empty implementations of all eleven OkDownload DownloadListener callbacks, so that a
 * subclass overrides only the events it cares about. ConfigEntry's download listener overrides
 * only taskEnd. The class is abstract only so that it must be subclassed, since it declares no
 * abstract methods.
 */
package com.milania.config.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

public abstract class DownloadListenerAdapter implements DownloadListener {
    /**
     * Called first, before any connection is made for the task.
     */
    @Override
    public void taskStart(@NonNull DownloadTask task) {

    }

    /**
     * The trial connection probes the length and resume support before any block is fetched.
     */
    @Override
    public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void connectTrialEnd(
            @NonNull DownloadTask task, int responseCode,
            @NonNull Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

    }

    /**
     * cause says why a resume from a breakpoint was not possible.
     */
    @Override
    public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info,
                  @NonNull ResumeFailedCause cause) {

    }


    /**
     * The connect and fetch callbacks fire once per block, as identified by blockIndex.
     */
    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode,
                  @NonNull Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex,
                  @NonNull Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void fetchStart(@NonNull DownloadTask task, int blockIndex,
                  long contentLength) {

    }

    @Override
    public void fetchEnd(@NonNull DownloadTask task, int blockIndex,
                  long contentLength) {

    }

    /**
     * increaseBytes is the growth since the previous call. ConfigEntry limits how often these
     * calls arrive to once per 30 ms.
     */
    @Override
    public void fetchProgress(@NonNull DownloadTask task, int blockIndex,
                  long increaseBytes) {

    }

    /**
     * This is the last callback for a task, and it is the one used to learn the outcome.
     */
    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {

    }
}
