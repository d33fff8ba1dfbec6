/*
 * Adapter row that shows a section title: the entry's data when it is a String, otherwise a fixed
 * fallback heading.
 */
package com.dorsavex.modules.search.adapter.product_result.items;

import android.widget.TextView;

import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.model.ResultEntry;
import com.milania.common.adapter.item.BaseAdapterItem;

public class RecommendTitleItem extends BaseAdapterItem<ResultEntry> {
  @Override
  public int getLayoutResId() {
    return R.layout.view_recommend_title;
  }

  @Override
  public void bindData(ResultEntry obj, int pos) {
    // Any non-String payload, null included, gets the fallback text.
    if (obj.data instanceof String) {
      ((TextView)getView()).setText((String)(obj.data));
    } else {
      ((TextView)getView()).setText("为你推荐");
    }
  }
}
