package com.milania.resource.widgets;

import com.dorsavex.m.app.client.api.resp.Api_URDM_MaterialContentEntity;

/**
 * 告知广告素材已经下载完毕
 */
public interface MaterialLoadListener {
   /**
    * 告知广告对象已经下载了广告素材.
    *
    * @param material 广告素材
    */
   void onMaterialLoaded(Api_URDM_MaterialContentEntity material);
}
