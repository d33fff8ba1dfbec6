/*
 * Data binding mapper for the app module: it registers five library mappers as dependencies and
 * answers lookups from its own tables. Those tables hold no layouts, so both getDataBinder
 * overloads return null and getLayoutId returns 0, leaving real layouts to the dependency mappers.
 */
package com.dorsavex.art;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below, and they are returned in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorsavex.auction.DataBinderMapperImpl());
    result.add(new com.dorsavex.lib.modules.post.DataBinderMapperImpl());
    result.add(new com.dorsavex.modules.share.DataBinderMapperImpl());
    result.add(new com.milania.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // sTagRequiredIds is empty, so get falls back to 0 for every layoutId and the tag check is
    // skipped before null is returned.
    int localizedLayoutId = sTagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = sTagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // LAYOUT_ID_MAP is empty, so any non-null tag also ends at 0.
    Integer tmpVal = LayoutIds.LAYOUT_ID_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 6 resolve to the names in BrIds, and SparseArray.get returns null for any other id.
    String tmpVal = BrIds.BR_ID_MAP.get(localId);
    return tmpVal;
  }

  private static class BrIds {
    static final SparseArray<String> BR_ID_MAP = new SparseArray<String>(7);
    static {
      BR_ID_MAP.put(0, "_all");
      BR_ID_MAP.put(1, "basePersuadeVip");
      BR_ID_MAP.put(2, "data");
      BR_ID_MAP.put(3, "item");
      BR_ID_MAP.put(4, "numberStr");
      BR_ID_MAP.put(5, "post");
      BR_ID_MAP.put(6, "select");
    }
  }

  private static class LayoutIds {
    static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<String, Integer>(0);
  }
  private static final SparseIntArray sTagRequiredIds = new SparseIntArray(0);
}
