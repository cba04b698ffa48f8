/*
 * Builds and controls animators through one shared strategy object, IMPL, chosen once in the
 * static initializer. The nested classes form a single inheritance chain, BaseImpl to
 * ValueAnimatorImpl to OverlapImpl to PauseImpl to PathImpl, and each level overrides more
 * operations by calling the platform Animator or View directly. The static helpers forward to
 * IMPL, and createAnimator picks between a four-value float animator and a straight-line path
 * animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.os.Build;
import android.view.View;

public class AnimatorCompat {
    public static final BaseImpl IMPL;

    /**
     * Each method here raises a NullPointerException through throw null. Every one of them is
     * overridden somewhere down the chain to PathImpl, so IMPL never runs these bodies.
     */
    public static class BaseImpl {
        public <T> Animator createFloatAnimator(T obj, PointTypeAdapter<T> pointTypeAdapter, float f, float f2, float f3, float f4) {
            throw null;
        }

        public <T> Animator createPathAnimator(T obj, PointTypeAdapter<T> pointTypeAdapter, Path path) {
            throw null;
        }

        public void addPauseListener(Animator animator, Animator.AnimatorPauseListener animatorPauseListener) {
            throw null;
        }

        public boolean isStarted(Animator animator) {
            throw null;
        }

        public boolean hasOverlappingRendering(View view) {
            throw null;
        }

        public void pause(Animator animator) {
            throw null;
        }

        public void resume(Animator animator) {
            throw null;
        }
    }

    public static class ValueAnimatorImpl extends BaseImpl {
        @Override
        public boolean isStarted(Animator animator) {
            return animator.isStarted();
        }

        @Override
        public <T> Animator createFloatAnimator(T obj, PointTypeAdapter<T> pointTypeAdapter, float f, float f2, float f3, float f4) {
            return ObjectAnimatorCompat.create(obj, pointTypeAdapter, f, f2, f3, f4);
        }
    }

    public static class OverlapImpl extends ValueAnimatorImpl {
        @Override
        public boolean hasOverlappingRendering(View view) {
            return view.hasOverlappingRendering();
        }
    }

    public static class PauseImpl extends OverlapImpl {
        @Override
        public void addPauseListener(Animator animator, Animator.AnimatorPauseListener animatorPauseListener) {
            animator.addPauseListener(animatorPauseListener);
        }

        @Override
        public void pause(Animator animator) {
            animator.pause();
        }

        @Override
        public void resume(Animator animator) {
            animator.resume();
        }
    }

    public static class PathImpl extends PauseImpl {
        @Override
        public <T> Animator createPathAnimator(T obj, PointTypeAdapter<T> pointTypeAdapter, Path path) {
            // pointTypeAdapter is passed as the animated property with a null type converter, so
            // it receives the path's points as they are.
            return ObjectAnimator.ofObject(obj, pointTypeAdapter, null, path);
        }
    }

    static {
        int i = Build.VERSION.SDK_INT;
        // IMPL is a PathImpl at every SDK level, and PathImpl carries every override in the chain.
        IMPL = new PathImpl();
    }

    public static void addPauseListener(Animator animator, Animator.AnimatorPauseListener animatorPauseListener) {
        IMPL.addPauseListener(animator, animatorPauseListener);
    }

    /**
     * Returns null when the start (f, f2) equals the end (f3, f4), e.g. (10, 20) to (10, 20), so
     * callers must handle a missing animator. Otherwise a null or EMPTY holder gives a float
     * animator over the four values, and any other holder gives a path animator along a straight
     * line.
     */
    public static <T> Animator createAnimator(T obj, PointTypeAdapter<T> pointTypeAdapter, EmptyHolder emptyHolder, float f, float f2, float f3, float f4) {
        if (f == f3 && f2 == f4) {
            return null;
        }
        if (emptyHolder == null || emptyHolder.equals(EmptyHolder.EMPTY)) {
            return IMPL.createFloatAnimator(obj, pointTypeAdapter, f, f2, f3, f4);
        }
        // straight line from the start point to the end point
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return IMPL.createPathAnimator(obj, pointTypeAdapter, path);
    }
}
