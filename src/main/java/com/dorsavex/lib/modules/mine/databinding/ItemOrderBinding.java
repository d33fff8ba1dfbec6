/*
 * Binds the views of an order item layout to 21 typed fields around a RelativeLayout root. Unlike
 * the recommend-manage binding, it offers only bind, so the caller inflates the layout and passes
 * its root in. bind finds each view by id in a fixed order and builds the binding only when every
 * lookup succeeds. The first null lookup ends the search and raises a NullPointerException. The
 * names used in the error message follow the layout ids, such as itvSearchStoreArrowRight, rather
 * than field names such as arrowRight, so a message must be mapped back through the id.
 */
package com.dorsavex.lib.modules.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.lib.modules.mine.R;
import com.milania.common.widgets.LinearLayoutForTable;
import com.milania.common.widgets.YitIconTextView;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Held privately and returned through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final YitIconTextView arrowRight;

  @NonNull
  public final ImageView storeIcon;

  /**
   * Bound as a TextView from the id iv_store_name; a view of another type under that id fails with
   * a ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final TextView storeName;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final LinearLayout logisticsInfos;

  @NonNull
  public final LinearLayout orderItems;

  @NonNull
  public final LinearLayout storeEntrance;

  /**
   * This container comes from ll_supplier_name, while the supplier name text itself is the
   * supplierName field below.
   */
  @NonNull
  public final LinearLayout supplierLayout;

  /**
   * Typed as the AndroidX appcompat LinearLayoutCompat, unlike the plain LinearLayout containers
   * above, so the layout must use that class for this id.
   */
  @NonNull
  public final LinearLayoutCompat tableExtra;

  @NonNull
  public final LinearLayoutForTable tableProduct;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout orderTop;

  @NonNull
  public final TextView failReason;

  /**
   * Typed as a plain View, so the tv_line id may hold any view type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView sendCharge;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView storeDesc;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final TextView totalAmount;

  /**
   * Also a plain View, bound from view_line_bottom.
   */
  @NonNull
  public final View bottomLine;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that every
   * argument is non-null.
   */
  private ItemOrderBinding(@NonNull RelativeLayout root,
      @NonNull YitIconTextView arrowRight, @NonNull ImageView storeIcon,
      @NonNull TextView storeName, @NonNull LinearLayout btns, @NonNull LinearLayout logisticsInfos,
      @NonNull LinearLayout orderItems, @NonNull LinearLayout storeEntrance,
      @NonNull LinearLayout supplierLayout, @NonNull LinearLayoutCompat tableExtra,
      @NonNull LinearLayoutForTable tableProduct, @NonNull RelativeLayout content,
      @NonNull RelativeLayout orderTop, @NonNull TextView failReason, @NonNull View line,
      @NonNull TextView orderId, @NonNull TextView sendCharge, @NonNull TextView status,
      @NonNull TextView storeDesc, @NonNull TextView supplierName, @NonNull TextView totalAmount,
      @NonNull View bottomLine) {
    this.root = root;
    this.arrowRight = arrowRight;
    this.storeIcon = storeIcon;
    this.storeName = storeName;
    this.btns = btns;
    this.logisticsInfos = logisticsInfos;
    this.orderItems = orderItems;
    this.storeEntrance = storeEntrance;
    this.supplierLayout = supplierLayout;
    this.tableExtra = tableExtra;
    this.tableProduct = tableProduct;
    this.content = content;
    this.orderTop = orderTop;
    this.failReason = failReason;
    this.line = line;
    this.orderId = orderId;
    this.sendCharge = sendCharge;
    this.status = status;
    this.storeDesc = storeDesc;
    this.supplierName = supplierName;
    this.totalAmount = totalAmount;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Ids are searched under rootView, which must be the item's inflated root and a RelativeLayout;
   * findViewById returns the first match under it.
   */
  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Each step sets missingId first, so a null result breaks out of the labeled block with that
      // name still set.
      missingId = "itvSearchStoreArrowRight";
      YitIconTextView arrowRight = rootView.findViewById(R.id.itv_search_store_arrow_right);
      if (arrowRight == null) {
        break missingId;
      }

      missingId = "ivStoreIcon";
      ImageView storeIcon = rootView.findViewById(R.id.iv_store_icon);
      if (storeIcon == null) {
        break missingId;
      }

      missingId = "ivStoreName";
      TextView storeName = rootView.findViewById(R.id.iv_store_name);
      if (storeName == null) {
        break missingId;
      }

      missingId = "llBtns";
      LinearLayout btns = rootView.findViewById(R.id.ll_btns);
      if (btns == null) {
        break missingId;
      }

      missingId = "llLogisticsInfos";
      LinearLayout logisticsInfos = rootView.findViewById(R.id.ll_logistics_infos);
      if (logisticsInfos == null) {
        break missingId;
      }

      missingId = "llOrderItems";
      // Ids here mix snake case and camel case, as in llOrderItems, rlContent and rlOrderTop, so
      // R.id names must be matched exactly as written.
      LinearLayout orderItems = rootView.findViewById(R.id.llOrderItems);
      if (orderItems == null) {
        break missingId;
      }

      missingId = "llStoreEntrance";
      LinearLayout storeEntrance = rootView.findViewById(R.id.ll_store_entrance);
      if (storeEntrance == null) {
        break missingId;
      }

      missingId = "llSupplierName";
      LinearLayout supplierLayout = rootView.findViewById(R.id.ll_supplier_name);
      if (supplierLayout == null) {
        break missingId;
      }

      missingId = "llTableExtra";
      LinearLayoutCompat tableExtra = rootView.findViewById(R.id.ll_table_extra);
      if (tableExtra == null) {
        break missingId;
      }

      missingId = "llTableProduct";
      LinearLayoutForTable tableProduct = rootView.findViewById(R.id.ll_table_product);
      if (tableProduct == null) {
        break missingId;
      }

      missingId = "rlContent";
      RelativeLayout content = rootView.findViewById(R.id.rlContent);
      if (content == null) {
        break missingId;
      }

      missingId = "rlOrderTop";
      RelativeLayout orderTop = rootView.findViewById(R.id.rlOrderTop);
      if (orderTop == null) {
        break missingId;
      }

      missingId = "tvFailReason";
      TextView failReason = rootView.findViewById(R.id.tv_fail_reason);
      if (failReason == null) {
        break missingId;
      }

      missingId = "tvLine";
      View line = rootView.findViewById(R.id.tv_line);
      if (line == null) {
        break missingId;
      }

      missingId = "tvOrderid";
      TextView orderId = rootView.findViewById(R.id.tv_orderid);
      if (orderId == null) {
        break missingId;
      }

      missingId = "tvSendCharge";
      TextView sendCharge = rootView.findViewById(R.id.tv_send_charge);
      if (sendCharge == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView status = rootView.findViewById(R.id.tv_status);
      if (status == null) {
        break missingId;
      }

      missingId = "tvStoreDesc";
      TextView storeDesc = rootView.findViewById(R.id.tv_store_desc);
      if (storeDesc == null) {
        break missingId;
      }

      missingId = "tvSupplierName";
      TextView supplierName = rootView.findViewById(R.id.tv_supplier_name);
      if (supplierName == null) {
        break missingId;
      }

      missingId = "tvTotalAmount";
      TextView totalAmount = rootView.findViewById(R.id.tv_total_amount);
      if (totalAmount == null) {
        break missingId;
      }

      missingId = "viewLineBottom";
      View bottomLine = rootView.findViewById(R.id.view_line_bottom);
      if (bottomLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails with
      // a ClassCastException only after all 21 lookups have passed.
      return new ItemOrderBinding((RelativeLayout) rootView, arrowRight, storeIcon, storeName, btns,
          logisticsInfos, orderItems, storeEntrance, supplierLayout, tableExtra, tableProduct,
          content, orderTop, failReason, line, orderId, sendCharge, status, storeDesc,
          supplierName, totalAmount, bottomLine);
    }
    // For example, with tv_status missing, the lookups through tvSendCharge succeed, the message
    // ends with tvStatus, and the four remaining ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
