/*
 * Recognises PDF, JPG and PNG URLs and runs a download callback only once the storage write
 * permission is granted.
 */
package unnamed

import android.Manifest

import androidx.fragment.app.FragmentActivity

import com.miralio.investments.R

object DownloadHelper {

    fun isFileDownload(url: String): Boolean =
        url.endsWith(".pdf", true) || url.endsWith(".jpg", true) || url.endsWith(".png", true)

    fun requestPermissionsAndDownloadFile(
        activity: FragmentActivity,
        url: String,
        onSuccess: (String) -> Unit
    ) {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.withPermissions(*permissions) { result ->
            if (result.containsValue(false))
                activity.showSnack(R.string.finances_error_storage_permission_rationale)
            else
                onSuccess.invoke(url)
        }
    }
}
