/*
 * Holds the request code, result code and nullable intent of an activity result.
 */
package unnamed

import android.content.Intent

data class ActivityResultData(val requestCode: Int, val resultCode: Int, val data: Intent?)
