/*
 * Static helpers that show or hide Android views and hand out random ints. The visibility helpers
 * skip null views and pass 0, 4 or 8 (View.VISIBLE, View.INVISIBLE, View.GONE) to setVisibility
 * through the single-view setVisible.
 */
package unnamed;

import android.view.View;

import java.util.Random;

public final class ViewUtils {
    public static final Random ID_GENERATOR = new Random();
    public static final int ID_RANGE = 1000;

    /**
     * Throws, so the class is used only through its static methods.
     */
    public ViewUtils() {
        throw new UnsupportedOperationException();
    }

    public static int nextId() {
        return nextId(ID_RANGE);
    }

    /**
     * Returns a value from 0 up to, but not including, bound from one shared Random; a
     * non-positive bound makes nextInt throw, and values can repeat across calls.
     */
    public static int nextId(int bound) {
        return ID_GENERATOR.nextInt(bound);
    }

    public static void setVisible(int visibility, View view) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setVisible(View view) {
        setVisible(0, view);
    }

    public static void setVisible(View... views) {
        setVisible(0, views);
    }

    public static void setVisible(int visibility, View... views) {
        for (View view : views) {
            setVisible(visibility, view);
        }
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? 0 : 8);
        }
    }

    public static void setVisibleOrGone(boolean visible, View... views) {
        setVisible(visible ? 0 : 8, views);
    }

    public static void setVisibleOrNot(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? 0 : 4);
        }
    }

    public static void setGone(View view) {
        setVisible(8, view);
    }

    public static void setGone(View... views) {
        setVisible(8, views);
    }

    public static void setInvisible(View view) {
        setVisible(4, view);
    }
}
