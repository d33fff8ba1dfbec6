package com.milania.resource.widgets;

import com.dorsavex.m.app.client.api.resp.Api_URDM_MaterialContentEntity;

/**
 * 广告素材选择器
 */
public interface MaterialSelectListener {

   /**
    * 告知已选择的素材.
    *
    * @param material 选择的素材
    */
   void onMaterialSelected(Api_URDM_MaterialContentEntity material);
}
