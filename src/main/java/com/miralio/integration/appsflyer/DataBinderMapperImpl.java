/*
 * Answers data binding lookups for this module: layout ids for tags, names for binding ids, and
 * binders for inflated views. collectDependencies returns the four other mappers alongside it. Of
 * the static tables only BrIdNames holds an entry, so every lookup here ends in 0, null, or the
 * single name stored for id 0.
 */
package com.miralio.integration.appsflyer;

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
    // Four mappers, one per add below, returned in a new list on each call so callers may change
    // it freely.
    ArrayList<DataBinderMapperBase> result = new ArrayList<DataBinderMapperBase>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.miralio.core_analytics.DataBinderMapperImpl());
    result.add(new com.miralio.essentials.DataBinderMapperImpl());
    result.add(new com.miralio.presentation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key stored.
    return BrIdNames.sKeys.get(localId);
  }

  @Override
  public DataBinderResult getDataBinder(BindingComponent bindingComponent, View view,
      int layoutId) {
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
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public DataBinderResult getDataBinder(BindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so that index cannot go out of
    // bounds.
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
    /**
     * Initial capacity 0 and no entries, so getLayoutId returns 0 for every non-null tag as well.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private LayoutIdLookup() {}
  }
}
