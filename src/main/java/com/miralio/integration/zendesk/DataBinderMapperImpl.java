/*
 * Resolves data binding lookups for this module and returns seven dependency mappers through
 * collectDependencies, one of them from another integration package. Its own tables are empty
 * apart from the name for id 0. As a result, both getDataBinder overloads return null and
 * getLayoutId returns 0 for any input.
 */
package com.miralio.integration.zendesk;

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
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapperBase> collectDependencies() {
    // Seven adds fill the capacity exactly; list order follows the adds, with the base adapters
    // mapper first.
    ArrayList<DataBinderMapperBase> result = new ArrayList<DataBinderMapperBase>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.miralio.core_analytics.DataBinderMapperImpl());
    result.add(new com.miralio.data.DataBinderMapperImpl());
    result.add(new com.miralio.design.DataBinderMapperImpl());
    result.add(new com.miralio.essentials.DataBinderMapperImpl());
    result.add(new com.miralio.integration.amplitude.DataBinderMapperImpl());
    result.add(new com.miralio.presentation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.sKeys.get(localId);
  }

  @Override
  public DataBinderResult getDataBinder(BindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray yields 0 for keys it lacks, and this table has none, so the condition is
    // false for every layoutId and the method ends in null.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map; any other tag misses the empty map and also
    // returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public DataBinderResult getDataBinder(BindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
        return null;
    }
    // Only the first view's tag is checked, and only when the layout id is found in the table with
    // a positive value.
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
