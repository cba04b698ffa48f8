/*
 * Answers data binding lookups for this module and returns, through collectDependencies, twelve
 * other mappers: shared modules plus the three integration packages. The static tables are empty
 * except for the name for id 0. As a result, each getDataBinder call returns null, getLayoutId
 * returns 0, and convertBrIdToString returns "_all" only for id 0.
 */
package com.miralio.investments;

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
    // Twelve adds, matching the initial capacity; each integration package's mapper appears once
    // here, even though some of those mappers list the same shared modules again.
    ArrayList<DataBinderMapperBase> result = new ArrayList<DataBinderMapperBase>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.miralio.android.auth.DataBinderMapperImpl());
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
  public String convertBrIdToString(int localId) {
    return BrIdNames.sKeys.get(localId);
  }

  @Override
  public DataBinderResult getDataBinder(BindingComponent bindingComponent, View view,
      int layoutId) {
    // No layout id has an entry, so the lookup returns 0, the tag check never runs and null
    // follows.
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
    // HashMap.get on the empty map returns null for every tag, which the next line turns into 0.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public DataBinderResult getDataBinder(BindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning early on a null or empty array keeps views[0] from failing before the table check.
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

        // Id 0 is the sole key; convertBrIdToString returns null for ids 1, 2 and any others.
        sKeys.put(0, "_all");
    }

    private BrIdNames() {}
  }

  public static class LayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private LayoutIdLookup() {}
  }
}
