package unnamed

import android.content.res.TypedArray
import com.miralio.android.uikit.R
import com.miralio.android.uikit.widgets.divider.DividerStyle
import com.miralio.android.uikit.widgets.divider.Orientation

/**
 * What a divider's XML says: colour, thickness and orientation, each by its index; missing ones
 * are the defaults (a thin horizontal line in the divider colour).
 */
class DividerAttributes(typedArray: TypedArray) {

    val color: DividerStyle.Color =
        DividerStyle.Color.values()[typedArray.getInt(R.styleable.DividerView_uiKitDividerColor, 0)]

    val thickness: DividerStyle.Thickness =
        DividerStyle.Thickness.values()[typedArray.getInt(R.styleable.DividerView_uiKitDividerThickness, 0)]

    val orientation: Orientation =
        if (typedArray.getInt(R.styleable.DividerView_uiKitDividerOrientation, 0) == 1) Orientation.Vertical
        else Orientation.Horizontal
}
