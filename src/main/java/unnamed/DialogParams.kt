package unnamed

import java.io.Serializable

/**
 * Implements Serializable, so every field type must be serializable. Only message has no default.
 */
data class DialogParams(
    val title: String? = null,
    val message: String,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val iconResId: Int? = null,
    val withNegativeButton: Boolean = true,
    val style: InfoDialogType = InfoDialogType.NORMAL,
    val cancelable: Boolean = false
) : Serializable {

    /** The form the payment screens build: an icon, and whether back or an outside tap closes it. */
    constructor(title: String? = null, message: String, icon: Int?, cancelable: Boolean) :
        this(title, message, iconResId = icon, cancelable = cancelable)
}
