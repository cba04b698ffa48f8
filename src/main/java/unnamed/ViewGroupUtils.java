/*
 * Compatibility helpers for ViewGroup layout suppression and child drawing order. From SDK 29 both
 * call the public ViewGroup methods directly. Below that, suppressLayoutCompat tries the call and
 * turns itself off after a NoSuchMethodError, and getChildDrawingOrderCompat looks up the declared
 * method by reflection once, falling back to the given index. The static flags are process-wide
 * state shared by all callers.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewGroupUtils {

    public static boolean sSuppressLayoutSupported = true;
    public static boolean reflectionChecked = false;
    public static Method getChildDrawingOrderMethod;

    public static ViewGroupImpl createImpl(final ViewGroup viewGroup) {
        int sdkInt = Build.VERSION.SDK_INT;
        return new ViewGroupImplBase(viewGroup);
    }

    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(suppress);
        } else {
            suppressLayoutCompat(viewGroup, suppress);
        }
    }
    public static void suppressLayoutCompat(ViewGroup viewGroup, boolean suppress) {
        if (sSuppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                // Once cleared, this flag is never set again, so later calls skip the attempt for
                // the rest of the process.
                sSuppressLayoutSupported = false;
            }
        }
    }

    public static int getChildDrawingOrderCompat(ViewGroup viewGroup, int i) {
        if (Build.VERSION.SDK_INT >= 29) {
            return viewGroup.getChildDrawingOrder(i);
        }
        if (!reflectionChecked) {
            try {
                Class[] paramTypes = {int.class, int.class};
                getChildDrawingOrderMethod =
                        ViewGroup.class.getDeclaredMethod("getChildDrawingOrder", paramTypes);
                getChildDrawingOrderMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                // Not available; the provided child index is returned below
            }
            // Set even when the lookup fails, so the lookup runs only once and later calls go
            // straight to returning i.
            reflectionChecked = true;
        }
        if (getChildDrawingOrderMethod != null) {
            try {
                // Passes the child count and the index, e.g. 5 children and i of 2 invoke
                // getChildDrawingOrder(5, 2); the returned Integer is unboxed.
                return (int) getChildDrawingOrderMethod.invoke(viewGroup, viewGroup.getChildCount(),
                        i);
            } catch (IllegalAccessException | InvocationTargetException ignored) {
                // Fall through to return the provided child index
            }
        }

        return i;
    }

}
