/*
 * Maps data-binding layout ids and binding-resource ids for this module, and returns the mappers
 * of eleven other modules as its dependencies. The module's own layout table is empty. As a
 * result, getDataBinder returns null for both overloads, getLayoutId returns 0 for every tag, and
 * convertBrIdToString knows only id 0, which maps to "_all".
 */
package com.miralio.android.auth;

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
   * Empty table. SparseIntArray.get returns 0 for a missing key, so any lookup here gives 0 and
   * the tag checks below do not run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapperBase> collectDependencies() {
    // The capacity of 11 matches the eleven mappers added below, and the list keeps the order in
    // which they are added.
    ArrayList<DataBinderMapperBase> result = new ArrayList<DataBinderMapperBase>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.miralio.core_analytics.DataBinderMapperImpl());
    result.add(new com.miralio.data.DataBinderMapperImpl());
    result.add(new com.miralio.design.DataBinderMapperImpl());
    result.add(new com.miralio.encryption.DataBinderMapperImpl());
    result.add(new com.miralio.essentials.DataBinderMapperImpl());
    result.add(new com.miralio.integration.amplitude.DataBinderMapperImpl());
    result.add(new com.miralio.integration.appsflyer.DataBinderMapperImpl());
    result.add(new com.miralio.integration.zendesk.DataBinderMapperImpl());
    result.add(new com.miralio.lib.frontrics.DataBinderMapperImpl());
    result.add(new com.miralio.presentation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public DataBinderResult getDataBinder(BindingComponent component, View view, int layoutId) {
    // With the empty table this is 0 for any id (for example 42 gives 0), so the method reaches
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // sKeys is empty, so tmpVal is null for any non-null tag and the result is 0. The ternary
    // unboxes only a non-null value.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns "_all" for 0 and null for every other id, since SparseArray.get yields null when the
    // key is missing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public DataBinderResult getDataBinder(BindingComponent component, View[] views, int layoutId) {
    // Check for a valid array of views
    if(views == null || views.length == 0) {
      // A null or empty array returns here, before views[0] is read.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Capacity 1 for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {}
  }
}
