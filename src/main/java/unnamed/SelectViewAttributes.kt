package unnamed

import android.content.res.TypedArray
import com.miralio.android.uikit.R
import com.miralio.android.uikit.widgets.select.SelectView

/** A [SelectView]'s attributes: its texts, whether it is required and enabled, and its state. */
class SelectViewAttributes(typedArray: TypedArray) {

    val value: CharSequence? = typedArray.getText(R.styleable.SelectView_uiKitSelectValue)

    val hint: CharSequence? = typedArray.getText(R.styleable.SelectView_android_hint)

    val caption: CharSequence? = typedArray.getText(R.styleable.SelectView_uiKitSelectCaption)

    val label: CharSequence? = typedArray.getText(R.styleable.SelectView_uiKitSelectLabel)

    val isRequired: Boolean = typedArray.getBoolean(R.styleable.SelectView_uiKitSelectRequired, false)

    val enabled: Boolean = typedArray.getBoolean(R.styleable.SelectView_android_enabled, true)

    /** An unknown state id falls back to Normal. */
    val state: SelectView.SelectState =
        SelectView.SelectState.getById(typedArray.getInt(R.styleable.SelectView_uiKitSelectState, 0))
            ?: SelectView.SelectState.Normal
}
