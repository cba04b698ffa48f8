package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs once after the next layout pass: if the host's target view is translated to the
 * negative side and the host's size changed since this listener was created, the target
 * view is shifted by the size difference.
 */
public class TranslateOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ViewHost owner;
  public final View view;
  public int lastSize;

  public TranslateOnLayoutListener(ViewHost host, View view) {
    this.owner = host;
    this.view = view;
    // This is the baseline size, taken once at construction and compared after the next layout
    // pass.
    lastSize = ViewHost.computeSize(owner);
  }

  @Override
  public void onGlobalLayout() {
    int sdkInt = Build.VERSION.SDK_INT;
    // The listener removes itself before any early return, so it runs at most once.
    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

    ViewHost host = owner;
    if (host.targetView == null) {
      return; // No target view any more
    }

    final int originalSize = ViewHost.computeSize(host);
    ViewHost mostRecent = owner;
    final boolean goingUp;
    if (mostRecent.targetView != null) {
      // Orientation 1 checks the Y translation. Any other orientation checks X.
      goingUp = mostRecent.orientation == 1
          ? mostRecent.targetView.getTranslationY() < 0
          : mostRecent.targetView.getTranslationX() < 0;
    } else {
      goingUp = false;
    }
    if (goingUp && lastSize != originalSize) {
      // Shift the translated view by the size difference on the axis it moves along.
      ViewHost mostRecent2 = owner;
      // For example, with lastSize 800 and a new size of 600, the difference is 200, so a
      // translationY of -300 becomes -100.
      int heightDiff = lastSize - originalSize;
      if (mostRecent2.targetView != null) {
        if (mostRecent2.orientation == 1) {
          mostRecent2.targetView.setTranslationY(mostRecent2.targetView.getTranslationY() + heightDiff);
        } else {
          mostRecent2.targetView.setTranslationX(mostRecent2.targetView.getTranslationX() + heightDiff);
        }
      }
    }
  }
}
