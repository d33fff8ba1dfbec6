/*
 * Adapter row that offers spelling corrections for a search as a wrapping row of chips: a fixed
 * prompt label followed by one tappable chip per suggested word. attachView finds and configures
 * the flex container for each view. bindData must run after it, since bindData rebuilds that
 * container's children from the entry's word list. Tapping a chip opens the search list page for
 * that word.
 */
package com.dorsavex.modules.search.adapter.product_result.items;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SpellCheckWord;
import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.model.ResultEntry;
import com.milania.common.adapter.item.BaseAdapterItem;
import com.milania.common.utils.ListUtil;
import com.milania.common.widgets.RectangleTextView;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.DisplayUtils;

import java.util.List;

public class SpellCheckItem extends BaseAdapterItem<ResultEntry> {

  /**
   * Set in attachView and reused by every later bind of the same view.
   */
  private FlexboxLayout correctionLayout;

  /**
   * These pixel sizes are converted from dp once, when the row object is created.
   */
  private int horizontalPadding = DisplayUtils.dpToPx(10);
  private int verticalPadding = DisplayUtils.dpToPx(7);
  private int margin = DisplayUtils.dpToPx(5);

  /**
   * Returns a new params object on each call so every chip gets its own. A 5dp margin on every
   * side leaves 10dp between neighbouring chips.
   */
  private FlexboxLayout.LayoutParams getLayoutParams() {
    FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.leftMargin = margin;
    layoutParams.rightMargin = margin;
    layoutParams.topMargin = margin;
    layoutParams.bottomMargin = margin;
    return layoutParams;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.item_search_correction;
  }

  @Override
  public void attachView(View view) {
    super.attachView(view);
    correctionLayout = view.findViewById(R.id.fl_correction);
    // Chips flow left to right, wrap onto a new line when the row is full, and are centred
    // vertically within each line.
    correctionLayout.setFlexDirection(FlexDirection.ROW);
    correctionLayout.setJustifyContent(JustifyContent.FLEX_START);
    correctionLayout.setFlexWrap(FlexWrap.WRAP);
    correctionLayout.setAlignItems(AlignItems.CENTER);
  }

  @Override
  public void bindData(ResultEntry data, int pos) {
    List<Api_NodeSEARCH_SpellCheckWord> tags = null;

    Object object = data.data;
    // Only the outer List type is checked; the element type is not.
    if (object instanceof List) {
      tags = (List<Api_NodeSEARCH_SpellCheckWord>) object;
    }

    // A missing or empty list returns before the container is touched, so any chips from an
    // earlier bind stay.
    if (ListUtil.isEmpty(tags)) {
      return;
    }

    // Clearing first keeps a rebound view from piling up chips from earlier entries.
    correctionLayout.removeAllViews();

    final @ColorInt int backgroundColor = ContextCompat.getColor(getContext(), R.color.color_f7f7f7);
    final @ColorInt int textColor = ContextCompat.getColor(getContext(), R.color.color_333333);

    int cornerRadius = DisplayUtils.dpToPx(13);
    RectangleTextView searchIntentTextView = new RectangleTextView(getContext());
    searchIntentTextView.setGravity(Gravity.CENTER);
    searchIntentTextView.setTextSize(14);
    searchIntentTextView.setText("你要找的是不是");
    searchIntentTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
    // The prompt label has no horizontal padding and a white background, unlike the grey word
    // chips.
    searchIntentTextView.setPadding(0, verticalPadding, 0, verticalPadding);
    searchIntentTextView.setShapeBackground(ContextCompat.getColor(getContext(), R.color.white), 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
    searchIntentTextView.setLayoutParams(getLayoutParams());

    correctionLayout.addView(searchIntentTextView);

    for (Api_NodeSEARCH_SpellCheckWord word : tags) {
      RectangleTextView textView = new RectangleTextView(getView().getContext());
      textView.setText(word.word);
      textView.setTextSize(14);
      textView.setTextColor(textColor);
      textView.setGravity(Gravity.CENTER);
      textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      textView.setShapeBackground(backgroundColor, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
      textView.setOnClickListener(v -> {
        openSpellCheckWord(v, word);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      });
      textView.setLayoutParams(getLayoutParams());
      correctionLayout.addView(textView);
    }
  }

  private void openSpellCheckWord(View view, Api_NodeSEARCH_SpellCheckWord word) {
    String url = "https://h5app.store.example/r/search/list?q=" + word.word;
    Postcard postcard = Navigator.newRequest(url);
    // Requests Intent.FLAG_ACTIVITY_CLEAR_TOP. This flag closes the activities above an existing
    // instance of the target in the task instead of stacking a new one on top.
    postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    postcard.navigate(getContext());
  }
}
