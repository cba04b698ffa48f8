/*
 * View callbacks for setting, confirming and entering a pass code, and for completion.
 */
package unnamed;

public interface PassCodeView extends BaseView {

	void showSetPassCode();

	void showPassCodeConfirmation();

	void showInputLength(int length);

	void onWrongPassConfirmation();

	void onRegistrationCompleted();

	void onAuthCompleted();
}
