/*
 * Contract for a video player: set it up with init, load a path, then seek or read the current
 * position.
 */
package com.dorsavex.module.picker.media.player;

import android.content.Context;

import java.io.IOException;

public interface VideoPlayer {
    public void init();

    public void setDataSource(Context context,String path) throws IOException;

    public void seekTo(long position);

    public int getPlayerCurrentPosition();

}
