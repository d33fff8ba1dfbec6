/*
 * Drives VideoPlayQueue with bare YtVideoInListView cells and checks which one plays.
 * setVideoWaitPlayList names the positions in view and refreshes the adapter when the playing
 * video has to change. bind calls playVideo as the adapter's binding would, after which only the
 * cell at the playing position shows a started VideoView. A finished video hands play to the next
 * waiting position.
 */
package com.milania.common.modules.recommend.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayQueueTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Counts onChanged calls on the adapter, that is, how often the queue refreshed the whole
     * list.
     */
    private int refreshes;
    private VideoPlayQueue queue;

    @Before
    public void setUp() {
        // A connected Wi-Fi network is reported as active before each test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Six items and no real view holders: the adapter exists only to be refreshed, while cells
        // are bound directly.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        };
        queue = new VideoPlayQueue(adapter);
        // Registered after the queue is built, so only refreshes from later calls are counted.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshes++;
            }
        });
    }

    /** Binds a cell as the adapter does and answers the video it plays, null when it shows its cover. */
    private ShadowVideoView bind(YtVideoInListView cell, int position) {
        // The URLs carry the position so the assertions can tell which cell's video plays.
        queue.playVideo(cell, "https://video.example/" + position + ".mp4", "https://img.example/" + position + ".jpg", position);
        VideoView video = (VideoView) cell.getChildAt(0);
        ShadowVideoView shadow = shadowOf(video);
        // A playing cell is visible and in the START state; anything else counts as showing its
        // cover.
        return video.getVisibility() == View.VISIBLE && shadow.getCurrentVideoState() == ShadowVideoView.START ? shadow : null;
    }

    @Test
    public void firstVisibleVideoPlaysThenTheNextWhenItEnds() {
        YtVideoInListView one = new YtVideoInListView(context);
        YtVideoInListView three = new YtVideoInListView(context);

        // Positions 1 and 3 in view: one refresh, and the first of them plays.
        queue.setVideoWaitPlayList(Arrays.asList(1, 3));
        assertEquals(1, refreshes);
        ShadowVideoView playing = bind(one, 1);
        assertEquals("https://video.example/1.mp4", playing.getVideoURIString());
        assertNull(bind(three, 3));

        // The completion listener is called with no player; it moves play to 3 and refreshes
        // again.
        playing.getOnCompletionListener().onCompletion(null);
        assertEquals(2, refreshes);
        assertNull(bind(one, 1));
        assertEquals("https://video.example/3.mp4", bind(three, 3).getVideoURIString());

        // Scrolled on: a video still in view keeps playing, one out of view gives way.
        queue.setVideoWaitPlayList(Arrays.asList(3, 5));
        // 3 is playing and still in view, so no refresh.
        assertEquals(2, refreshes);
        queue.setVideoWaitPlayList(Collections.singletonList(5));
        // 3 has left the list, so the queue refreshes, and once rebound 3 shows its cover.
        assertEquals(3, refreshes);
        assertNull(bind(three, 3));
    }
}
