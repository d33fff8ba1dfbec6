package com.milania.module.shell.updateapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.c;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.h.d.a_2;
import com.liulishuo.okdownload.h.j.b;

import java.util.List;
import java.util.Map;

public class UpdateDownloadListener extends b {
    @Override
    public void a(@NonNull c task) {

    }

    @Override
    public void a(@NonNull c task, @NonNull com.liulishuo.okdownload.h.d.b info, boolean fromBreakpoint, @NonNull com.liulishuo.okdownload.h.j.c.b.b_2 model) {

    }

    @Override
    public void b(@NonNull c task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void a(@NonNull c task, int blockIndex, int contentLength, @NonNull Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void a(@NonNull c task, long currentOffset, @NonNull com.liulishuo.okdownload.g info) {

    }

    @Override
    public void a(@NonNull c task, int blockIndex, long currentOffset, @NonNull com.liulishuo.okdownload.g info) {

    }

    @Override
    public void a(@NonNull c task, int blockIndex, a_2 blockInfo, @NonNull com.liulishuo.okdownload.g info) {

    }

    @Override
    public void a(@NonNull c task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull com.liulishuo.okdownload.g info) {

    }
}
