/*
 * Extension helpers for an Android app: converting dp and sp to pixels, setting margins, starting
 * share, view and launch intents through a system chooser, copying to the clipboard, reading the
 * screen size, writing bitmaps and adding them to the gallery. It also wraps Navigation calls so
 * the exceptions NavController throws are logged instead of propagated. The image helpers rely on
 * getUriForFile, whose authority must match a FileProvider declared by the app. The View and
 * Fragment dpToPx forms delegate to the Context one, and navigateTo goes through navigateSafe.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.IdRes
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.roundToInt

fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)

fun Fragment.dpToPx(dp: Float): Int = requireContext().dpToPx(dp)

/**
 * Scales by display density and rounds to the nearest pixel, e.g. 16dp at density 2.0 gives 32px,
 * and 1.3dp at density 1.5 gives 1.95, rounded to 2.
 */
fun Context.dpToPx(dp: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    resources.displayMetrics
).roundToInt()

/**
 * Uses the font-scaled density, so the result follows the user's text size setting as well as
 * screen density, and is left unrounded.
 */
fun Context.spToPx(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)

fun Context.spToPx(sp: Int): Int = spToPx(sp.toFloat()).roundToInt()

/**
 * Requires layoutParams to already be a MarginLayoutParams; any other type makes the cast throw
 * ClassCastException.
 */
fun View.setMargins(margin: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        setMargins(margin, margin, margin, margin)
        // Start and end are set too, so relative margins already stored on the params cannot take
        // precedence over the left and right values just set.
        marginStart = margin
        marginEnd = margin
    }
}

fun Context.shareText(text: String, chooserTitle: CharSequence = "") {
    startActivity(shareTextIntent(text, chooserTitle))
}

fun Context.shareTextIntent(text: String, chooserTitle: CharSequence = ""): Intent {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtra(Intent.EXTRA_TEXT, text)

    return Intent.createChooser(intent, chooserTitle)
}

fun Context.openUrl(url: String, chooserTitle: CharSequence = "") {
    val intent = Intent(Intent.ACTION_VIEW)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .setData(Uri.parse(url))
    startActivity(Intent.createChooser(intent, chooserTitle))
}

fun Context.startAppOrOpenUrl(packageName: String, fallbackUrl: String) {
    // The launcher intent is used whenever the package manager returns one, and the URL is opened
    // only when it returns null. The addFlags call binds to the fallback intent alone.
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(fallbackUrl)
    }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    startActivity(Intent.createChooser(intent, ""))
}

fun Context.shareImage(file: File, chooserTitle: String? = null) {

    val intent = Intent(Intent.ACTION_SEND)
        .setType("image/*")
        .putExtra(Intent.EXTRA_STREAM, getUriForFile(this, file))

    startActivity(Intent.createChooser(intent, chooserTitle))
}

fun Context.openImage(file: File, chooserTitle: String? = null) {
    // From API 24 a FileProvider content URI is used, because exposing a file URI to another app
    // there throws FileUriExposedException.
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) getUriForFile(this, file) else Uri.fromFile(file)
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, "image/*")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    startActivity(Intent.createChooser(intent, chooserTitle))
}

/**
 * The callback runs only after the clip is set, so it is skipped when the clipboard service is
 * unavailable.
 */
fun Context.copyToClipboard(text: String, label: String? = null, function: (() -> Unit)? = null) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard?.let {
        val clip = ClipData.newPlainText(label ?: "", text)
        clipboard.setPrimaryClip(clip)
        function?.invoke()
    }
}

/**
 * Returns null when there is no parent fragment; a parent of another type makes the cast throw.
 */
inline fun <reified T> Fragment.findParentAs(): T? = parentFragment?.let { it as T }

fun Context.getScreenWidth(): Int {
    val displayMetrics = DisplayMetrics()
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.defaultDisplay.getMetrics(displayMetrics)

    return displayMetrics.widthPixels
}

fun Context.getScreenHeight(): Int {
    val displayMetrics = DisplayMetrics()
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.defaultDisplay.getMetrics(displayMetrics)

    return displayMetrics.heightPixels
}

/**
 * The authority is the package name plus .file_provider; FileProvider throws
 * IllegalArgumentException for a file outside its configured paths.
 */
fun getUriForFile(context: Context, file: File): Uri {
    return FileProvider.getUriForFile(context, "${context.packageName}.file_provider", file)
}

@Throws(IOException::class)
fun File.writeBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): File {
    FileOutputStream(this).use { stream ->
        bitmap.compress(format, quality, stream)
        stream.flush()
    }
    return this
}

/**
 * Inserts a copy into the MediaStore images collection, then asks the media scanner to index the
 * file. Only FileNotFoundException yields false; other exceptions reach the caller.
 */
fun Context.insertImageToMedia(file: File): Boolean {
    return try {
        MediaStore.Images.Media.insertImage(contentResolver, file.absolutePath, file.name, null)
        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        true
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        false
    }
}

/**
 * Inside the smart cast, isDestroyed is the Activity property, not a recursive call; a
 * non-Activity context yields false.
 */
fun Context.isDestroyed() = (this is Activity && (isDestroyed || isFinishing))

fun NavController.navigateSafe(
    @IdRes id: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) {
    // NavController throws IllegalArgumentException when the id cannot be reached from the current
    // destination, such as after a repeated tap has already navigated.
    try {
        navigate(id, args, navOptions, navExtras)
    } catch (e: IllegalArgumentException) {
        Logger.e("Extensions", "navigateSafe: failed to navigate to the screen.", e)
    }
}

fun Fragment.navigateTo(
    @IdRes id: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) {
    NavHostFragment.findNavController(this).navigateSafe(id, args, navOptions, navExtras)
}

fun NavController.navigateUpSafe(): Boolean {
    return try {
        navigateUp()
    } catch (e: IllegalStateException) {
        Logger.e("Extensions", "navigateUpSafe: failed to navigateUp", e)
        false
    }
}

fun Any?.runIfNull(block: () -> Unit) {
    if (this == null) {
        block()
    }
}

/**
 * Calls block with the smart-cast values and returns its result only when every value is non-null;
 * otherwise returns null. The overloads below apply the same rule to three, four and five values.
 */
fun <T1: Any, T2: Any, R> Any.whenNonNull(value1: T1?, value2: T2?, block: (T1, T2) -> R): R? {
    if (value1 != null && value2 != null) {
        return block(value1, value2)
    }
    return null
}


fun <T1: Any, T2: Any, T3: Any, R: Any> Any.whenNonNull(value1: T1?, value2: T2?, value3: T3?, block: (T1, T2, T3) -> R): R? {
    if (value1 != null && value2 != null && value3 != null) {
        return block(value1, value2, value3)
    }
    return null
}

fun <T1: Any, T2: Any, T3: Any, T4: Any, R: Any> Any.whenNonNull(value1: T1?, value2: T2?, value3: T3?, value4: T4?, block: (T1, T2, T3, T4) -> R): R? {
    if (value1 != null && value2 != null && value3 != null && value4 != null) {
        return block(value1, value2, value3, value4)
    }
    return null
}

fun <T1: Any, T2: Any, T3: Any, T4: Any, T5: Any, R: Any> Any.whenNonNull(value1: T1?, value2: T2?, value3: T3?, value4: T4?, value5: T5?, block: (T1, T2, T3, T4, T5) -> R): R? {
    if (value1 != null && value2 != null && value3 != null && value4 != null && value5 != null) {
        return block(value1, value2, value3, value4, value5)
    }
    return null
}
