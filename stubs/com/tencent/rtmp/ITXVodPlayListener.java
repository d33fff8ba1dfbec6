// Stands in for the LiteAV player SDK's ITXVodPlayListener (com.tencent.rtmp, not served; its decoder is native).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
