/*
 * Collects view settings through chained calls and applies them to a view in configure. Each
 * with-method stores a value and returns this cast to C, so a subclass passes its own type as C to
 * keep chains typed. configure then applies only the settings that were flagged or hold a non-zero
 * value.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;

import com.miralio.design.R;

@SuppressWarnings("unchecked")
public class ViewConfigurator< V extends View, C extends ViewConfigurator<V,C>> {

	public boolean withPadding;
	public int paddingLeftDp;
	public int paddingTopDp;
	public int paddingRightDp;
	public int paddingBottomDp;
	public boolean withVisibility;
	public boolean withBackground;
	public int visibility;
	public float withAlpha;
	public int withBackgroundColor;

	public V configure(V view){
		// Once any side is set, all four sides are applied, and unset sides get 0 dp. For example,
		// withPaddingTop(8) alone gives setPadding(0, px of 8 dp, 0, 0).
		if (withPadding) view.setPadding((int) Dimens.DP.toPx(paddingLeftDp), (int) Dimens.DP.toPx(paddingTopDp),
				(int) Dimens.DP.toPx(paddingRightDp), (int) Dimens.DP.toPx(paddingBottomDp));
		if (withVisibility) view.setVisibility(visibility);
		// Zero counts as unset, so alpha 0 and color 0 are never applied here.
		if (withAlpha != 0) view.setAlpha(withAlpha);
		if (withBackgroundColor != 0) view.setBackgroundColor(withBackgroundColor);
		if (withBackground) {
			view.setBackground(ThemeUtils.INSTANCE.getTypedArray(view.getContext(), R.attr.selectableItemBackground).getDrawable(0));
			view.setClickable(true);
		}
		return view;
	}

	public C withVisibility(boolean value) {
		// False hides the view with GONE, not INVISIBLE, so it takes no layout space.
		visibility = value ? (View.VISIBLE) : (View.GONE);
		withVisibility = true;
		return (C) this;
	}

	public C withPadding(int paddingDp){
		withPaddingBottom(paddingDp)
				.withPaddingLeft(paddingDp)
				.withPaddingRight(paddingDp)
				.withPaddingTop(paddingDp);
		return (C) this;
	}

	public C withSelectableBackground(){
		withBackground = true;
		return (C) this;
	}

	public C withPaddingBottom(int paddingDp) {
		paddingBottomDp = paddingDp;
		this.withPadding = true;
		return (C) this;
	}

	public C withPaddingLeft(int paddingDp) {
		this.paddingLeftDp = paddingDp;
		this.withPadding = true;
		return (C) this;
	}

	public C withPaddingRight(int paddingDp) {
		this.paddingRightDp = paddingDp;
		this.withPadding = true;
		return (C) this;
	}

	public C withPaddingTop(int paddingDp) {
		this.paddingTopDp = paddingDp;
		this.withPadding = true;
		return (C) this;
	}

	public C withAlpha(float v) {
		this.withAlpha= v;
		return (C) this;
	}

	public C withBackgroundColor(@ColorInt int color) {
		this.withBackgroundColor = color;
		return (C) this;
	}
}
