/*
 * Contract for a dialog handle: attach a callback, then dismiss.
 */
package unnamed;

public interface DialogController {
    void setCallback(Dialog.Callback callback);
    void dismiss();
}
