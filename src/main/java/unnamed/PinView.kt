package unnamed

/** Passcode unlock screen driven by PassCodeViewModel. */
interface PinView : BaseView {

    fun setTouchIdBtnVisibility(visible: Boolean)

    fun showTouchIdScreen()

    fun showInputLength(length: Int)

    fun onWrongCode()

    fun onPinOk()

    fun onUnauthorized()
}
