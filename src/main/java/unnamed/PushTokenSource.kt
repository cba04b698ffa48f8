/*
 * Bridges the Firebase token Task into a Single, emitting the token or the task's failure.
 */
package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** Emits the Firebase Cloud Messaging token of this installation. */
internal class PushTokenSource : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        // tryOnError drops the error if the subscriber has already disposed.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> emitter.onSuccess(token) }
            .addOnFailureListener { error -> emitter.tryOnError(error) }
    }
}
