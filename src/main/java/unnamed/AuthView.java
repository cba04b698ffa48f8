/*
 * Callbacks a view receives when sign-in or registration finishes.
 */
package unnamed;

public interface AuthView extends BaseView {
    void onAuthCompleted();

    void onRegistrationCompleted();
}
