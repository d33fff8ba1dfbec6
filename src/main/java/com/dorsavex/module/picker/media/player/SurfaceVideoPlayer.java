/*
 * Plays video through an Android MediaPlayer and shows it on a given SurfaceView. init creates a
 * fresh MediaPlayer and links it to the view's surface. After that, setDataSource loads and
 * prepares a file, and the other methods query or move the playback position. Every method except
 * init uses the mediaPlayer field, so init must run before any of them.
 */
package com.dorsavex.module.picker.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import java.io.IOException;

public class SurfaceVideoPlayer implements VideoPlayer {
    private SurfaceView surfaceView;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    public SurfaceVideoPlayer(SurfaceView surfaceView){
        this.surfaceView = surfaceView;
    }

    public int getDuration(){
        return mediaPlayer.getDuration();
    }

    @Override
    public int getPlayerCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void setDataSource(Context context,String path) throws IOException,IllegalStateException {
        // Preparation is synchronous, so this call blocks until the player is ready or throws; the
        // context argument is not used.
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepare();
    }

    @Override
    public void init() {
        // Releases any player from an earlier init so that only one MediaPlayer is held at a time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        SurfaceHolder sh = surfaceView.getHolder();

        // A surface that was created during an earlier init is kept in surfaceHolder and reused
        // here, because a surface that already exists does not report creation to the callback
        // again.
        if ( surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        // When the surface becomes available later, the callback attaches it to the current player
        // and remembers it for future inits.
        sh.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                mediaPlayer.setDisplay(holder);
                surfaceHolder = holder;
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

            }
        });
    }

    @Override
    public void seekTo(long position) {
        // From API 26 the seek goes to the closest frame, not only to a sync frame; older versions
        // take an int millisecond position.
        if(Build.VERSION.SDK_INT >= 26){
            mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
        }else{
            mediaPlayer.seekTo((int) position);
        }
    }
}
