/*
 * Extension helpers for activities: a keyboard toggle listener attached to the content view's
 * layout events, a WebView file chooser, a status bar height measurement, thin wrappers over
 * ActivityResultHandler for permission and activity results, and snackbars anchored to the content
 * view. The file chooser is built on withPermissions: only after the permission map comes back
 * does it assemble gallery and camera intents, launch them through ActivityResultHandler, and
 * answer the WebView's callback. The snackbar helpers accept a null activity and then show
 * nothing.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import java.io.File

/**
 * Returns the same listener instance that was registered on the content view's tree observer, or
 * null when there is no content view or observer, in which case nothing is registered.
 */
fun Activity.addKeyboardToggleListener(onKeyboardToggleAction : (Boolean) -> Unit) : KeyboardVisibilityListener?{
    val root = findViewById<View>(android.R.id.content)
    val ah = KeyboardVisibilityListener(root, onKeyboardToggleAction)
    return root?.viewTreeObserver?.run{
        addOnGlobalLayoutListener(ah)
        ah
    }
}

fun FragmentActivity.showFileChooserWithPermissions(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
): Boolean {
    // All three permissions are requested together, and the callback receives a map from each
    // permission to whether it was granted.
    withPermissions(*arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    )) {
        // If any permission is denied, the WebView still gets an answer, an empty array, so its
        // pending file request is completed.
        if(!it.containsValue(false)){
            webView.context.let { context ->
                val pm = context.packageManager
                val intentList = arrayListOf<Intent>()
                // The MIME types are passed both as a joined type string and as EXTRA_MIME_TYPES,
                // so a picker that reads the extra can offer images and PDFs together.
                val contentFileTypes = arrayOf("image/*", "application/pdf")
                val contentIntent = Intent(Intent.ACTION_GET_CONTENT)
                        .setType(contentFileTypes.joinToString("|"))
                        .putExtra(Intent.EXTRA_MIME_TYPES, contentFileTypes)

                // Each intent is added only if some installed app can handle it.
                if(contentIntent.resolveActivity(pm) != null) intentList.add(contentIntent)

                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val cameraDestinationPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                // The temporary photo file is created up front, because its Uri is the fallback
                // result when the camera returns no data Uri.
                val photo = File.createTempFile(FileNameGenerator.buildUniqueName(context.packageName), ".jpg", cameraDestinationPath)
                val photoUri = Uri.fromFile(photo)
                if(cameraIntent.resolveActivity(pm) != null) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    intentList.add(cameraIntent)
                }

                if(intentList.isNotEmpty()) {
                    Logger.log(this, "CHECK FOR PHOTO: {}", intentList)
                    // The first resolvable intent becomes the chooser's target and the rest are
                    // offered as extra choices; with both present, the chooser targets content
                    // picking and lists the camera as an initial intent.
                    val finalIntent = Intent.createChooser(intentList.first(), null)

                    if (intentList.size > 1) {
                        finalIntent.putExtra(
                            Intent.EXTRA_INITIAL_INTENTS,
                            intentList.subList(1, intentList.size).toTypedArray()
                        )
                    }

                    ActivityResultHandler.onActivityResult(this, finalIntent) { resultCode, data ->
                        Logger.log(this, "onShowFileChooser: {} -> {}", resultCode, data?.data)
                        if (resultCode == Activity.RESULT_OK) {
                            // A gallery pick returns its Uri in data, while a capture written to
                            // EXTRA_OUTPUT usually returns none, so photoUri is used in that case.
                            filePathCallback.onReceiveValue(arrayOf(data?.data ?: photoUri))
                        }
                        else filePathCallback.onReceiveValue(emptyArray())
                    }
                }
            }
        } else filePathCallback.onReceiveValue(emptyArray())
    }

    // Returns true at once, before the asynchronous result arrives.
    return true
}

/**
 * Gives 0 when there is no activity or window; otherwise returns the visible frame's top minus the
 * content view's top, e.g. 63 − 0 = 63.
 */
fun Activity?.statusBarHeight() = if(this == null || window == null) 0 else {
    val visibleFrame = Rect()
    window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
    val visibleDisplayBottom = visibleFrame.top
    val androidContentRect = window.findViewById<View>(android.R.id.content)
    visibleDisplayBottom - androidContentRect.top
}

/**
 * Forwards the permission results map unchanged to the callback.
 */
fun FragmentActivity.withPermissions(vararg permissions: String, callback: (Map<String, Boolean>) -> Unit) {
    ActivityResultHandler.onRequestPermissionsResult(this, *permissions) {
        result -> callback(result)
    }
}

fun FragmentActivity.withResult(intent: Intent, callback: (Int, Intent?) -> Unit) {
    ActivityResultHandler.onActivityResult(this, intent, callback)
}

/**
 * Long snackbar with an action button, shown over the content view; a null activity shows nothing.
 */
fun FragmentActivity?.showSnack(@StringRes textRes: Int, @StringRes actionRes: Int, action: () -> Unit){
    this?.also {
        Snackbar.make(it.findViewById<View>(android.R.id.content), textRes, Snackbar.LENGTH_LONG)
                .setAction(actionRes) { action() }
                .show()
    }
}

fun FragmentActivity?.showSnack(text: String, @StringRes actionRes: Int, action: () -> Unit){
    this?.also {
        Snackbar.make(it.findViewById<View>(android.R.id.content), text, Snackbar.LENGTH_LONG)
                .setAction(actionRes) { action() }
                .show()
    }
}

/**
 * Short snackbar with no action.
 */
fun FragmentActivity?.showSnack(@StringRes textRes: Int){
    this?.also {
        Snackbar.make(it.findViewById<View>(android.R.id.content), textRes, Snackbar.LENGTH_SHORT).show()
    }
}

fun FragmentActivity?.showSnack(text: CharSequence) {
    this?.also {
        Snackbar.make(it.findViewById<View>(android.R.id.content), text, Snackbar.LENGTH_SHORT).show()
    }
}
