/*
 * Runnable that calls toggleCollect on the held view with its stored position, which
 * ClusterSubjectInfoView fills with the topic id after login.
 */
package com.dorsavex.lib.modules.post.widgets;

class ToggleCollectTask implements Runnable {
    final int position;
    final ClusterSubjectInfoView view;

    ToggleCollectTask(ClusterSubjectInfoView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        this.view.toggleCollect(this.position);
    }
}
