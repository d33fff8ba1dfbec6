/*
 * Adapter row that shows a board entry with product thumbnails and a text line, and opens the
 * board's page link when tapped. The staggered flag picks one of two layouts. It also decides how
 * many thumbnail slots are filled and whether the text is split across two lines. Exposure is
 * tracked on each bind, and a click event is sent before navigating; both are tagged with the
 * query.
 */
package com.dorsavex.modules.search.adapter.product_result.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_BoardInfo;
import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.model.ResultEntry;
import com.milania.common.adapter.item.BaseAdapterItem;
import com.milania.common.image.ImageLoader;
import com.milania.common.utils.SAStat;
import com.milania.navigator.Navigator;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BoardInfoItem extends BaseAdapterItem<ResultEntry> {

  private boolean staggered;
  private String query;

  public BoardInfoItem(boolean staggered, String query) {
    this.staggered = staggered;
    this.query = query;
  }

  @Override
  public int getLayoutResId() {
    return staggered ? R.layout.item_search_result_boardinfo_stagged : R.layout.item_search_result_boardinfo_vertical;
  }

  @Override
  public void bindData(ResultEntry obj, int pos) {
    final Api_NodeSEARCH_BoardInfo boardInfo = (Api_NodeSEARCH_BoardInfo) obj.data;

    View itemRootView = getView();

    SAStat.trackExposure(itemRootView, "e_69202012111804", SAStat.EventMore.build().putKv("query", query));

    // Each bind replaces the click listener, so a recycled view navigates to the board it was
    // bound to last.
    itemRootView.setOnClickListener((v) -> {
          SAStat.trackClick(v,"e_69202012111805", SAStat.EventMore.build().putKv("query", query));
          Navigator
              .newRequest(boardInfo.pageLink)
              .navigate(v.getContext());
          //事件统计埋点
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    );

    // set image
    List<ImageView> productViewList = new ArrayList<>();
    List<ImageView> rankingViewList = new ArrayList<>();
    productViewList.add((ImageView) itemRootView.findViewById(R.id.img_search_board_entrance_01));
    productViewList.add((ImageView) itemRootView.findViewById(R.id.img_search_board_entrance_02));
    productViewList.add((ImageView) itemRootView.findViewById(R.id.img_search_board_entrance_03));

    // Staggered layouts fill six thumbnail slots and the vertical layout fills three.
    if (staggered) {
      productViewList.add((ImageView) itemRootView.findViewById(R.id.img_search_board_entrance_04));
      productViewList.add((ImageView) itemRootView.findViewById(R.id.img_search_board_entrance_05));
      productViewList.add((ImageView) itemRootView.findViewById(R.id.img_search_board_entrance_06));
    } else {
      rankingViewList.add((ImageView) itemRootView.findViewById(R.id.ivRankFirst));
      rankingViewList.add((ImageView) itemRootView.findViewById(R.id.ivRankSecond));
      rankingViewList.add((ImageView) itemRootView.findViewById(R.id.ivRankThird));
    }

    for (int i = 0; i < productViewList.size(); i++) {
      ImageView imageView = productViewList.get(i);
      // Slot i shows product i only while the product list is non-empty by StringUtils.isEmpty and
      // long enough. Remaining slots become INVISIBLE, so they keep their space. With four
      // products in the staggered layout, slots 0 to 3 load images and slots 4 and 5 are hidden.
      if (!StringUtils.isEmpty(boardInfo.productList) && i < boardInfo.productList.size()) {
        imageView.setVisibility(View.VISIBLE);
        ImageLoader.loadImageSafe(imageView, boardInfo.productList.get(i).thumbnailUrl);
      } else {
        imageView.setVisibility(View.INVISIBLE);
      }
    }

    TextView tvMainText = itemRootView.findViewById(R.id.tv_search_board_desc);
    // Staggered rows put the board type text on a second line, while vertical rows join the two
    // texts with nothing between them.
    String mainText = boardInfo.boardContentText + (staggered ? "\n" : "") + boardInfo.boardTypeText;
    tvMainText.setText(mainText);
  }
}
