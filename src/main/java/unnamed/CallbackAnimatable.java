/*
 * Declares an Animatable that can register, unregister and clear AnimatableCallback listeners.
 * Each callback lazily builds one Animatable2.AnimationCallback that forwards start and end events
 * to its onStart and onEnd.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public interface CallbackAnimatable extends Animatable {

    void clearCallbacks();

    void registerCallback(AnimatableCallback callback);

    boolean unregisterCallback(AnimatableCallback callback);

    abstract class AnimatableCallback {
        public Animatable2.AnimationCallback callback;

        public Animatable2.AnimationCallback getCallback() {
            // The adapter is created on the first call and cached, so every later call returns the
            // same instance.
            if (callback == null) {
                callback = new Animatable2.AnimationCallback(){
                    public void onAnimationEnd(Drawable drawable) {
                        AnimatableCallback.this.onEnd(drawable);
                    }

                    public void onAnimationStart(Drawable drawable) {
                        AnimatableCallback.this.onStart(drawable);
                    }
                };
            }
            return callback;
        }

        public void onEnd(Drawable drawable) {
        }

        public void onStart(Drawable drawable) {
        }
    }
}
