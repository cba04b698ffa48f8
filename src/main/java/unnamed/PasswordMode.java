/*
 * Modes for password entry: existing, new, or confirming new.
 */
package unnamed;

public enum PasswordMode {

    ENTER_EXISTING_PASS,
    SET_NEW_PASS,
    CONFIRM_NEW_PASS
}
