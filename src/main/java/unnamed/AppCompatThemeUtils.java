/*
 * Static helpers that read colors and color lists from a context's theme, build a two-state
 * enabled/disabled ColorStateList, and log when a view's theme lacks AppCompat attributes.
 * getDisabledThemeColor uses a stateful color list from getThemeColorStateList when one exists.
 * Otherwise it reads the theme's disabledAlpha and passes it to getThemeColorWithAlpha, which
 * scales the alpha of the color from getThemeColor. The two lookups share one static attribute
 * array, and each call overwrites it before use. TypedValue scratch objects are kept per thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.core.graphics.ColorUtils;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.widget.TintTypedArray;

public class AppCompatThemeUtils {
 
   public static final String TAG = "ThemeUtils";
 
   /**
    * Holds one reusable TypedValue per thread; getTypedValue fills it lazily on first use.
    */
   public static final ThreadLocal<TypedValue> TYPED_VALUE_HOLDER = new ThreadLocal<>();
 
   /**
    * A negated attribute id means the state must be absent, so this set matches views that are not
    * enabled.
    */
   public static final int[] DISABLED_STATE_SET = new int[]{-android.R.attr.state_enabled};
   public static final int[] FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
   public static final int[] ACTIVATED_STATE_SET = new int[]{android.R.attr.state_activated};
   public static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
   public static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
   public static final int[] SELECTED_STATE_SET = new int[]{android.R.attr.state_selected};
   /**
    * Matches only when neither pressed nor focused is set.
    */
   public static final int[] PRESSED_FOCUSED_NEGATED_STATE_SET = new int[]{
       -android.R.attr.state_pressed,
       -android.R.attr.state_focused
   };
   /**
    * An empty set matches every state, so it works as the catch-all when placed last in a list.
    */
   public static final int[] EMPTY_STATE_SET = new int[0];
 
   /**
    * One-element attribute array shared by getThemeColor and getThemeColorStateList; each writes
    * index 0 just before its lookup.
    */
   public static final int[] TEMP_STATE_ARRAY = new int[1];
 
   /**
     * Checks whether the Theme has the {@code R.attr.windowActionBar} attribute.
     * This indicates that the Theme is set up for AppCompat related widgets. If
     * not, logs an error.
     */
     public static void checkAppCompatTheme(final View view, Context context) {
         final TypedArray array = context.obtainStyledAttributes(R.styleable.AppCompatTheme);
         try {
             // A theme without a windowActionBar value is treated as not an AppCompat theme.
             if (!array.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
                     final StringBuilder builder = new StringBuilder();
                     builder.append("View ").append(view.getClass()).append(" is an ")
                             .append("AppCompat widget that can only be used with a ")
                             .append("Theme.AppCompat theme (or descendant).");
                     // Only logs an error; no exception is thrown and the view is left as it is.
                     Log.e(TAG, builder.toString());
 
             }
         } finally {
             // Recycling in finally returns the TypedArray even if the check throws.
             array.recycle();
         }
     }
 
     /**
      * Creates a {@link android.content.res.ColorStateList} with a color for the disabled state and a default color
      */
     public static ColorStateList createColorStateList(int defaultColor, int disableColor) {
         final int[][] states = new int[2][];
         final int[] colors = new int[2];
         int i = 0;
 
         // ColorStateList uses the first entry that matches, so the disabled entry must come
         // before the empty catch-all; reversed, the empty set would match every state and
         // disableColor would never be used.
         states[i] = DISABLED_STATE_SET;
         colors[i] = disableColor;
         i++;
 
         // Default enabled state
         states[i] = EMPTY_STATE_SET;
         colors[i] = defaultColor;
         i++;
 
       return new ColorStateList(states, colors);
   }
 
   
 
   /**
     * Returns a themed color by {@code attr}
     */
    public static int getThemeColor(Context context, int attr) {
       TEMP_STATE_ARRAY[0] = attr;
       TintTypedArray array = TintTypedArray.obtainStyledAttributes(context, null, TEMP_STATE_ARRAY);
       try {
         // Returns 0 when the theme does not define the attribute.
         return array.getColor(0, 0);
       } finally {
         array.recycle();
       }
   }  
         
   /**
   * Returns a themed color {@link ColorStateList}
   */
   public static ColorStateList getThemeColorStateList(Context context, int attr) {
         TEMP_STATE_ARRAY[0] = attr;
         TintTypedArray array = TintTypedArray.obtainStyledAttributes(context, null, TEMP_STATE_ARRAY);
         try {
             // May be null when the attribute has no value; getDisabledThemeColor checks for this.
             return array.getColorStateList(0);
         } finally {
             array.recycle();
         }
   }
 
   /**
     * Retrieves the disabled color of a {@code attr}
     */
   public static int getDisabledThemeColor(Context context, int attr) {
       ColorStateList value = getThemeColorStateList(context, attr);
       // A stateful list supplies its own disabled color; a null or single-color result falls
       // through to alpha scaling.
       if (value != null && value.isStateful()) {
         // If no entry matches the disabled state, the list's default color is returned.
         return value.getColorForState(DISABLED_STATE_SET, value.getDefaultColor());
       } else {
         TypedValue alpha = getTypedValue();
         // Writes into this thread's shared TypedValue, which the next line reads as a float.
         context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, alpha, true);
         return getThemeColorWithAlpha(context, attr, alpha.getFloat());
       }
   }
 
   /**
     * Retrieves a {@link TypedValue} for use in resolving theme attributes
     */
   public static TypedValue getTypedValue() {
       TypedValue tv = TYPED_VALUE_HOLDER.get();
       if (tv == null) {
         tv = new TypedValue();
         TYPED_VALUE_HOLDER.set(tv);
       }
       return tv;
   }
 
   /**
     * Returns the themed color of {@code attr} with its alpha scaled by {@code alpha}.
     */
   public static int getThemeColorWithAlpha(Context context, int attr, float alpha) {
         int baseColor = getThemeColor(context, attr);
         final int originalAlpha = Color.alpha(baseColor);
         // Example: base 0x80FF0000 (alpha 128) with alpha 0.5 gives Math.round(64.0) = 64, so
         // 0x40FF0000; the RGB bits stay the same.
         return ColorUtils.setAlphaComponent(baseColor, Math.round(originalAlpha * alpha));
   }
 
 }
