/*
 * Sets a view's four bounds in one call through View.setLeftTopRightBottom. The first
 * NoSuchMethodError clears a static flag shared by all instances, and after that every later call
 * does nothing instead of trying again.
 */
package unnamed;

import android.view.View;

public class NativeBoundsLayout extends ViewBoundsUtils {
    public static boolean nativeSetAvailable = true;

    public NativeBoundsLayout() {
    }

    @Override
    public void setLeftTopRightBottom(View view,
                                      int left,
                                      int top,
                                      int right,
                                      int bottom) {
        if (nativeSetAvailable) {
            try {
                view.setLeftTopRightBottom(left,
                        top,
                        right,
                        bottom);
            } catch (NoSuchMethodError e) {
                nativeSetAvailable = false;
            }

        }
    }
}
