/*
 * Loads color state lists and drawables for a context, and keeps a per-context cache of color
 * state lists keyed by resource ID. Each cached entry stores the Configuration that was current
 * when it was added. getCachedColorStateList returns an entry only while the context's current
 * configuration still equals that stored one, and drops it otherwise. Only addCachedColorStateList
 * fills the cache and only getCachedColorStateList reads it, and both hold one shared lock.
 * isColorValue resolves the resource into a reused per-thread TypedValue, so plain color values
 * skip XML inflation.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;
import androidx.appcompat.widget.ResourceManagerInternal;

/**
 * Helpers for loading and caching {@link ColorStateList} resources.
 */
public final class ColorStateListResources {

  public static final String TAG = "AppCompatResources";

  /**
   * Holds one TypedValue per thread, so concurrent callers of obtainTypedValue never resolve into
   * a shared buffer.
   */
  public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();
  /**
   * Weak keys let a Context be garbage-collected once nothing else holds it, and its cached
   * entries go with it.
   */
  public static final WeakHashMap<Context, SparseArray<CachedColorStateList>> COLOR_STATE_CACHE = new WeakHashMap<>(0);
  public static final Object CACHE_LOCK = new Object();

  /**
   * Loads a {@link ColorStateList} from a resource ID through the framework.
   */
  public static ColorStateList getColorStateList(Context context, int resId) {
    int sdkInt = Build.VERSION.SDK_INT;
    return context.getColorStateList(resId);
  }

  public static Drawable loadDrawable(Context context, int drawableId) {
    return ResourceManagerInternal.get().getDrawable(context, drawableId);
  }

  public static ColorStateList getCachedColorStateList(Context context, int resId) {
    synchronized (CACHE_LOCK) {
      final SparseArray<CachedColorStateList> entries = COLOR_STATE_CACHE.get(context);
      if (entries != null && entries.size() > 0) {
        final CachedColorStateList cached = entries.get(resId);
        if (cached != null) {
          // A configuration change, such as a rotation, makes the stored Configuration unequal, so
          // the entry counts as stale.
          if (cached.configuration.equals(context.getResources().getConfiguration())) {
            return cached.colorStateList;
          } else {
            // Configuration has changed, remove the cached entry
            entries.remove(resId);
          }
        }
      }
    }
    // Null means a miss: no entries for this context, no entry for resId, or a stale entry that
    // was just removed.
    return null;
  }

  public static ColorStateList loadColorStateListFromXml(Context context, int resId) {
    // Returning null here leaves a color-valued resource for the caller to resolve some other way.
    if (isColorValue(context, resId)) {
      // The resource is a color value so skip parsing
      return null;
    }

    final Resources r = context.getResources();
    final XmlResourceParser parser = r.getXml(resId);
    try {
      return androidx.core.content.res.ColorStateListInflaterCompat.createFromXml(r, parser, context.getTheme());
    } catch (Exception e) {
      Log.e(TAG, "Failed to inflate ColorStateList, leaving it to the framework", e);
    }
    return null;
  }

  /**
   * Returns {@code true} if the resource is a color value.
   */
  public static boolean isColorValue(Context context, int resId) {
    final Resources r = context.getResources();
    final TypedValue value = obtainTypedValue();
    r.getValue(resId, value, true);
    // Passing true follows references to the final value, which counts as a color when its type
    // lies in the framework's color-int range, for example TYPE_INT_COLOR_RGB8.
    return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
  }

  public static void addCachedColorStateList(Context context, int resId,
                                             ColorStateList value) {
    synchronized (CACHE_LOCK) {
      SparseArray<CachedColorStateList> entries = COLOR_STATE_CACHE.get(context);
      if (entries == null) {
        entries = new SparseArray<>();
        COLOR_STATE_CACHE.put(context, entries);
      }
      // The entry is keyed by resId, so an earlier entry for the same ID is replaced, and the
      // current configuration is stored for later staleness checks.
      entries.append(resId, new CachedColorStateList(value, context.getResources().getConfiguration()));
    }
  }

  /**
   * Returns the calling thread's TypedValue and creates it on first use; each resolve overwrites
   * it, so read it before the next call.
   */
  public static TypedValue obtainTypedValue() {
    TypedValue tv = TYPED_VALUE.get();
    if (tv == null) {
      tv = new TypedValue();
      TYPED_VALUE.set(tv);
    }
    return tv;
  }

  public static class CachedColorStateList {
    public final ColorStateList colorStateList;
    public final Configuration configuration;
    public CachedColorStateList(ColorStateList colorStateList, Configuration configuration) {
      this.colorStateList = colorStateList;
      this.configuration = configuration;
    }
  }

}
