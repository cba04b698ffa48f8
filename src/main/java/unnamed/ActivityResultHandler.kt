/*
 * Both methods draw keys from one shared counter, so every registration made through this object
 * gets a key no earlier call has used. Each call registers a launcher and launches it right away.
 * The launcher variable is declared before register so the result lambda can reach it and
 * unregister its own registration.
 */
package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts an activity or asks for permissions through the activity's result registry and hands
 * the answer to a callback once; the registration is dropped when the answer comes.
 */
object ActivityResultHandler {

    /**
     * Incremented atomically, so concurrent calls still get distinct numbers, and the two prefixes
     * keep intent and permission keys apart.
     */
    private val keys = AtomicInteger()

    fun onActivityResult(activity: FragmentActivity, intent: Intent, callback: (Int, Intent?) -> Unit) {
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "activity_result_" + keys.incrementAndGet(),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            // The registration is removed before the callback runs, so it is gone even if the
            // callback throws.
            callback(result.resultCode, result.data)
        }
        launcher.launch(intent)
    }

    fun onRequestPermissionsResult(
        activity: FragmentActivity,
        vararg permissions: String,
        callback: (Map<String, Boolean>) -> Unit
    ) {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permissions_result_" + keys.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            callback(result)
        }
        // The vararg is copied into a new array, because the permissions contract takes an
        // Array<String>.
        launcher.launch(arrayOf(*permissions))
    }
}
