/*
 * Listener with one method that receives the old and new position when an index changes.
 */
package com.milania.common.modules.recommend.video;

public interface VideoIndexCallback {
    void onIndexChanged(int oldPosition, int newPosition);
}
