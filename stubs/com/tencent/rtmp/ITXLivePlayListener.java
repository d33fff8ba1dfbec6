// Stands in for the LiteAV player SDK's ITXLivePlayListener (com.tencent.rtmp, not served; its decoder is native).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
