package unnamed

import com.google.firebase.installations.FirebaseInstallations
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** Emits the Firebase installation id, which the back end keeps as the device id. */
internal class InstallationIdSource : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        FirebaseInstallations.getInstance().id
            .addOnSuccessListener { id -> emitter.onSuccess(id) }
            .addOnFailureListener { error -> emitter.tryOnError(error) }
    }
}
