/*
 * Contract to store, read and clear an authorized user and email.
 */
package unnamed;

public interface UserStorage {

    AuthorizedUser get();
    void put(AuthorizedUser authorizedUser);
    void putEmail(String email);
    void clear();
    String getEmail();
}
