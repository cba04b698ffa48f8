package unnamed

import android.content.res.TypedArray
import androidx.annotation.DrawableRes
import com.miralio.android.uikit.R

/**
 * What an icon tab's XML says: its icon, or null when none is given.
 */
class IconTabAttributes(typedArray: TypedArray) {

    @DrawableRes
    val icon: Int? = typedArray.getResourceId(R.styleable.IconTabView_uiKitTabIcon, 0).takeIf { it != 0 }
}
