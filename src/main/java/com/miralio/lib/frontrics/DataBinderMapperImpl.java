/*
 * Provides this module's data binding lookup tables, mapping layout tags to layout ids and binding
 * ids to names, with the androidx base adapters mapper as its single dependency. No layout entries
 * are added here, so getDataBinder returns null and getLayoutId returns 0 for any input.
 */
package com.miralio.lib.frontrics;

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
     * SparseIntArray.get returns 0 for a missing key, so a layout counts as known only when it is
     * stored with a positive value.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapperBase> collectDependencies() {
        ArrayList<DataBinderMapperBase> result = new ArrayList<>(1);
        // This is the only mapper listed, so the returned list always has exactly one element.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public DataBinderResult getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public DataBinderResult getDataBinder(BindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array skips the tag check; otherwise only the first view's tag is
        // tested.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both yield 0.
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = LayoutIdKeys.sKeys.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for ids missing from BrIdKeys, and only id 0 is present,
        // mapped to "_all".
        String tmpVal = BrIdKeys.sKeys.get(id);
        return tmpVal;
    }

    public static class LayoutIdKeys {
        static final HashMap<String, Integer> sKeys = new HashMap<>(0);

        private LayoutIdKeys() {
        }
    }

    public static class BrIdKeys {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        private BrIdKeys() {
        }

        static {
            sKeys.put(0, "_all");
        }
    }
}
