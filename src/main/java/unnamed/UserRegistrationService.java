/*
 * Registration operations for a device token and a user profile, each returning an RxJava
 * Completable that signals only completion or an error.
 */
package unnamed;

import io.reactivex.Completable;

public interface UserRegistrationService {
    Completable registerDevice(DeviceToken deviceToken);
    Completable registerUser(UserProfile userProfile);
    Completable unregisterUser(UserProfile userProfile);
}
