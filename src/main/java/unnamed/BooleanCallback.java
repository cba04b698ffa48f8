/*
 * Callback that receives a boolean toggle state.
 */
package unnamed;

public interface BooleanCallback {
    void onToggled(boolean toggled);
}
