/*
 * When a sendFeedback callable fails, logs an analytics event with the exception message stored
 * under error in the request map; a successful task is ignored.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

class FeedbackFailureListener(private val data: HashMap<String, Any?>) : OnCompleteListener<HttpsCallableResult> {

    override fun onComplete(task: Task<HttpsCallableResult>) {
        if (!task.isSuccessful) {
            data["error"] = task.exception?.message
            Analytics.event("rate_us_send_feedback_to_firebase_error", data)
        }
    }
}
