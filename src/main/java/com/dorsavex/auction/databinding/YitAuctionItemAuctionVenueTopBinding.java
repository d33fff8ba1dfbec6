/*
 * Binds the auction venue head layout and fills it from an EntranceTopVM. inflate inflates
 * unattached and adds the root on request. setData keeps the model for getData. It copies the
 * model's title, time description, lot quantity, pv and bidder quantity into the name text, the
 * time text and the first three count texts.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;
import com.dorsavex.auction.modules.entrance.viewmodel.EntranceTopVM;

/**
 * The venue's head (yit_auction_item_auction_venue_top); setting its data shows the venue's name,
 * time and counts.
 */
public final class YitAuctionItemAuctionVenueTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final TextView tvVenueName;
  @NonNull
  public final TextView tvVenueTime;
  @NonNull
  public final TextView tvOneTitle;
  @NonNull
  public final TextView tvTwoTitle;
  @NonNull
  public final TextView tvThreeTitle;
  @NonNull
  public final TextView tvFourTitle;
  @NonNull
  public final View clFourOfThree;
  /**
   * The last model passed to setData; null until the first call.
   */
  @Nullable
  private EntranceTopVM data;

  private YitAuctionItemAuctionVenueTopBinding(@NonNull View rootView) {
    this.rootView = rootView;
    tvVenueName = rootView.findViewById(R.id.tv_venue_name);
    tvVenueTime = rootView.findViewById(R.id.tv_venue_time);
    tvOneTitle = rootView.findViewById(R.id.tv_one_title);
    tvTwoTitle = rootView.findViewById(R.id.tv_two_title);
    tvThreeTitle = rootView.findViewById(R.id.tv_three_title);
    tvFourTitle = rootView.findViewById(R.id.tv_four_title);
    clFourOfThree = rootView.findViewById(R.id.cl_four_of_three);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @Nullable
  public EntranceTopVM getData() {
    return data;
  }

  public void setData(@Nullable EntranceTopVM data) {
    this.data = data;
    // A null model is stored but leaves every text as it was. For example, setData(a) then
    // setData(null) still shows a's title while getData returns null.
    if (data != null) {
      tvVenueName.setText(data.getTitle());
      tvVenueTime.setText(data.getTimeDesc());
      tvOneTitle.setText(data.getLotQuantity());
      tvTwoTitle.setText(data.getPv());
      tvThreeTitle.setText(data.getBidderQuantity());
    }
  }

  @NonNull
  public static YitAuctionItemAuctionVenueTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yit_auction_item_auction_venue_top, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return new YitAuctionItemAuctionVenueTopBinding(root);
  }
}
