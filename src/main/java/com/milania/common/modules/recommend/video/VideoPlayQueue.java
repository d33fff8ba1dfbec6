/*
 * Lets only one video in a RecyclerView list play at a time, and only on Wi-Fi. waitPlayList holds
 * the positions eligible to autoplay, in order, and currentPlayPosition holds the one allowed to
 * play now (-1 for none). Whenever the current position changes, the adapter is fully refreshed.
 * The rebind calls playVideo for each item, which starts playback only for the current position.
 * When a video ends, the queue rotates to the next eligible position.
 */
package com.milania.common.modules.recommend.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.milania.common.widgets.video.VideoSource;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.utils.app.NetworkUtils2;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayQueue {
    private RecyclerView.Adapter adapter;
    private int currentPlayPosition = -1;
    /**
     * Order matters here: the head is the next to play, and finished videos move to the tail.
     */
    List<Integer> waitPlayList = new ArrayList<>();

    public VideoPlayQueue(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void playVideo(final YtVideoInListView playerView, final String videoUrl, final String posCode, final int position) {
        // Every call resets the view first, so items that are not the current position, or that
        // are not on Wi-Fi, end up stopped.
        resetPlayerView(playerView, posCode);
        if (StringUtils.isBlank(videoUrl)) {
            return;
        }

        if (currentPlayPosition != position) {
            return;
        }

        if(!isWifiNetwork()){
            return;
        }

        if (playerView.getVisibility() == View.GONE) {
            playerView.setVisibility(View.VISIBLE);
        }
        VideoSource source = new VideoSource();
        source.setUrl(videoUrl);

        // The finish callback captures this view and position so the queue can rotate when this
        // playback ends.
        playerView.play(videoUrl, position, () -> handlePlayFinish(playerView, position, posCode));
    }

    // 网络类型 1 为 WiFi
    private boolean isWifiNetwork() {
        return NetworkUtils2.getActiveNetworkType(YitBridgeTrojan.getApplicationContext()) == 1;
    }

    private void handlePlayFinish(YtVideoInListView playerView, int position, String posCode) {
        try {
            if (BridgeHelper.isDebug()) {
                Logger.info("yt_msg", "playVideo:videoPlayFinish(position:" + position + ",currentPlayPostion:" + currentPlayPosition + ",当前播放列表:" + waitPlayList);
            }
            // When the current video is the only eligible one, nothing rotates and the view is not
            // reset.
            if (isOnlySingleWaiting(currentPlayPosition)) {
                return;
            }
            playerView.reset(posCode);
            // A finish for a position that is no longer in the list only resets that view.
            if (!waitPlayList.contains(position)) {
                return;
            }


            if (!StringUtils.isEmpty(waitPlayList)) {
                // Example: the list [3, 5, 8] with current 3 becomes [5, 8, 3] with current 5. The
                // (Integer) cast makes remove delete by value rather than by index.
                if (waitPlayList.get(0) == currentPlayPosition) {
                    waitPlayList.remove((Integer) currentPlayPosition);
                    //当前播完要放到列表后面去
                    waitPlayList.add(currentPlayPosition);
                }
                currentPlayPosition = waitPlayList.get(0);
            } else {
                currentPlayPosition = -1;
            }
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            Logger.reportException("onPlayFinish", ex);
        }
    }

    private boolean isOnlySingleWaiting(int position) {
        return waitPlayList.size() == 1 && waitPlayList.contains((Integer) position);
    }

    public void resetPlayPosition() {
        currentPlayPosition = -1;
    }

    public void setVideoWaitPlayList(List<Integer> positions) {
        try {
            waitPlayList.clear();
            if (!StringUtils.isEmpty(positions)) {
                waitPlayList.addAll(positions);
            }

            if (BridgeHelper.isDebug()) {
                Logger.info("yt_msg", "playVideo:setVideoWaitPlayList(" + waitPlayList + ")");
            }

            if (!StringUtils.isEmpty(waitPlayList)) {
                // A current position that is still in the new list is kept, so a playing video is
                // not restarted. Otherwise the head becomes current and the list is rebound.
                if (currentPlayPosition == -1 || !waitPlayList.contains(currentPlayPosition)) {
                    currentPlayPosition = waitPlayList.get(0);
                    adapter.notifyDataSetChanged();
                }
            } else {
                currentPlayPosition = -1;
            }
        } catch (Exception ex) {
            Logger.reportException("setVideoWaitPlayList", ex);
        }
    }

    private void resetPlayerView(final YtVideoInListView view, String posCode) {
        view.reset(posCode);
    }
}
