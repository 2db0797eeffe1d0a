/*
 * Data-binding mapper for lib_base: every layout lookup gives null or 0, and only BR ids are
 * turned into names.
 */
package com.galrarex.lib_base;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper for the lib_base module. The module has no data-binding layouts, so it binds no view and
 * knows no tag; it only names the ids of its BR class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Only BR._all is known; any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The nested holder class builds the lookup table only when convertBrIdToString first touches
   * it; capacity 1 matches its single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // BR._all is the id that stands for a change of every bound property.
      sKeys.put(BR._all, "_all");
    }
  }
}
