/*
 * Callback interface with two no-argument notifications: one for unlocked, one for unauthorized.
 */
package unnamed;

public interface AuthListener {


    void onUnlocked();

    void onUnauthorized();
}
