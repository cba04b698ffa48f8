/*
 * Maps layout tags, binding-resource ids and inflated views to data binding objects for this
 * module, and hands lookups it cannot answer to the mappers returned by collectDependencies. Both
 * getDataBinder overloads read INTERNAL_LAYOUT_ID_LOOKUP, getLayoutId reads LayoutIdLookup and
 * convertBrIdToString reads BrIdNames; all three static tables are built once at class load.
 */
package com.miralio.integration.amplitude;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.DataBinderMapperBase;
import unnamed.DataBinderResult;

public class DataBinderMapperImpl extends DataBinderMapperBase {
  /**
   * Created empty and never written, so get returns the SparseIntArray default of 0 for any
   * layoutId.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapperBase> collectDependencies() {
    // A new list on each call holding three dependency mappers; the capacity matches the three
    // adds.
    ArrayList<DataBinderMapperBase> result = new ArrayList<DataBinderMapperBase>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.miralio.core_analytics.DataBinderMapperImpl());
    result.add(new com.miralio.essentials.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.sKeys.get(localId);
  }

  @Override
  public DataBinderResult getDataBinder(BindingComponent bindingComponent, View view,
      int layoutId) {
    // With the table empty the lookup gives 0, so the tag check is skipped and null is returned,
    // meaning this module supplies no binder.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
        if (view.getTag() == null) {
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
    // A tag missing from the empty map gives null, which becomes 0, the same result as a null tag.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public DataBinderResult getDataBinder(BindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
        return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  public static class BrIdNames {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {

        sKeys.put(0, "_all");
    }

    private BrIdNames() {}
  }

  public static class LayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private LayoutIdLookup() {}
  }
}
