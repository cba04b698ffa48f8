/*
 * Implements the transition helper operations by calling the View method of the same name with the
 * same arguments, with no checks or state of its own. Alpha, visibility, bounds and animation
 * matrix changes take effect on the view at once, and the two transformMatrix methods change the
 * passed Matrix in place.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public class ViewTransitionHelper extends ViewTransitionHelperBase {

    public ViewTransitionHelper() {
    }

    @Override
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }
}
