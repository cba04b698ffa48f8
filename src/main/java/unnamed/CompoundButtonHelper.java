/*
 * Applies a button drawable, tint list and tint mode to a CompoundButton, taken from the view's
 * XML attributes or from setter calls. loadFromAttributes reads the styled attributes. The two
 * tint setters record values and flags in this object, and applyButtonTint puts them onto a
 * wrapped, mutated copy of the current button drawable. onSetButtonDrawable re-applies the tint
 * after the drawable changes, and skipNextApply alternates so the drawable set by applyButtonTint
 * itself is not tinted again.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class CompoundButtonHelper {

    public final CompoundButton view;
    /**
     * Tint values take effect only once their has flags are set, so a null list or mode passed to
     * a setter still counts as an explicit choice.
     */
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    /**
     * Toggled by onSetButtonDrawable; true means the next call to it is skipped.
     */
    public boolean skipNextApply;

    public CompoundButtonHelper(CompoundButton view) {
        this.view = view;
    }

    /**
     * Reads the button drawable, tint list and tint mode from the CompoundButton styleable, using
     * defStyleAttr and no default style resource. The finally block recycles the attribute array
     * even if a step throws.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        final TintTypedArray a = TintTypedArray.obtainStyledAttributes(view.getContext(), attrs,
                R.styleable.CompoundButton, defStyleAttr, 0);

        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), R.styleable.CompoundButton, attrs, a.getWrappedTypeArray(), defStyleAttr, 0);

        try {
            // Load and apply the AppCompat defined drawable, or else the button drawable
            boolean buttonDrawableLoaded = false;
            // The buttonCompat drawable wins; a missing resource is swallowed so the
            // android:button attribute below can serve as the fallback.
            if (a.hasValue(R.styleable.CompoundButton_buttonCompat)) {
                final int id = a.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
                if (id != 0) {
                    try {
                        view.setButtonDrawable(
                                AppCompatResources.getDrawable(view.getContext(), id));
                        buttonDrawableLoaded = true;
                    } catch (Resources.NotFoundException ignored) {
                        buttonDrawableLoaded = false;
                    }
                }
            }
            if (!buttonDrawableLoaded && a.hasValue(R.styleable.CompoundButton_android_button)) {
                final int id = a.getResourceId(R.styleable.CompoundButton_android_button, 0);
                if (id != 0) {
                    view.setButtonDrawable(AppCompatResources.getDrawable(view.getContext(), id));
                }
            }
            // These tint calls go through CompoundButtonCompat on the view rather than writing
            // this helper's fields directly.
            if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(view,
                        a.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                // An absent or unrecognised integer, including the -1 default, is parsed to the
                // null default mode.
                CompoundButtonCompat.setButtonTintMode(view,
                        DrawableUtils.parseTintMode(
                                a.getInt(R.styleable.CompoundButton_buttonTintMode, -1),
                                null));
            }
        } finally {
            a.recycle();
        }
    }

    public ColorStateList getSupportButtonTintList() {
        return buttonTintList;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return buttonTintMode;
    }

    // Applies the tint on every other call, skipping the call caused by its own setButtonDrawable
    public void onSetButtonDrawable() {
        if (skipNextApply) {
            skipNextApply = false;
        } else {
            skipNextApply = true;
            applyButtonTint();
        }
    }

    /**
     * A null tint still sets hasButtonTint, so applyButtonTint passes null to setTintList and
     * clears any earlier tint.
     */
    public void setSupportButtonTintList(ColorStateList tint) {
        buttonTintList = tint;
        hasButtonTint = true;

        applyButtonTint();
    }

    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        buttonTintMode = tintMode;
        hasButtonTintMode = true;

        applyButtonTint();
    }

    /**
     * Does nothing if the view has no button drawable or neither tint setter has been called;
     * otherwise the tinted wrapper replaces the view's drawable.
     */
    public void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(view);

        if (buttonDrawable != null && (hasButtonTint || hasButtonTintMode)) {
            // Mutating the wrapped drawable keeps the tint from reaching other drawables that
            // share its constant state, such as ones loaded from the same resource.
            buttonDrawable = DrawableCompat.wrap(buttonDrawable).mutate();

            if (hasButtonTint) {
                DrawableCompat.setTintList(buttonDrawable, buttonTintList);
            }

            if (hasButtonTintMode) {
                DrawableCompat.setTintMode(buttonDrawable, buttonTintMode);
            }

            // The drawable (or one of its children) may not have been
            // stateful before applying the tint, so let's try again.
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(view.getDrawableState());
            }

            // Installing the tinted wrapper on the view is what makes the tint visible.
            view.setButtonDrawable(buttonDrawable);
        }
    }

    // The padding is returned unchanged
    public int adjustPadding(int padding) {
        int sdkInt = Build.VERSION.SDK_INT;
        return padding;
    }
}
