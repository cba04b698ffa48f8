/*
 * Glide-based ImageView loaders: drawable loads with success and error callbacks, bitmap loads
 * that draw a border onto the result, and a helper that rewrites a path to a sized variant. The
 * short load and loadScaledProfileImage delegate to the callback version, the latter after passing
 * the path through sizedPath. The callback and Uri versions return early when the context reports
 * destroyed.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException

/**
 * No-op callbacks; the view still becomes visible on success.
 */
fun ImageView.load(path: CharSequence?, placeholder: Drawable? = null, thumbnail: Float? = null) =
    load(path, {}, {}, placeholder, thumbnail)

fun ImageView.loadScaledProfileImage(imagePath: CharSequence?, placeholder: Drawable? = null, size: ImageSize, thumbnail: Float? = null) {
    // A blank path or ORIGINAL size passes through unchanged.
    load(path = imagePath.sizedPath(size), placeholder = placeholder, thumbnail = thumbnail, onSuccess = {}, onError = {})
}

fun ImageView.loadWithBorder(
    path: CharSequence?,
    borderSize: Float = 0f,
    borderColor: Int = Color.WHITE,
    thumbnail: Float = 1f,
    placeholder: Drawable? = null
) {
    // Same pipeline as the Uri overload below; thumbnail defaults to a multiplier of 1.
    Glide.with(this).asBitmap()
        .load(path)
        .apply(
            RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        )
        .thumbnail(thumbnail)
        .into(object : BitmapImageViewTarget(this) {
            // Replaces the default setter so a bordered copy is shown; a null resource leaves the
            // current image untouched.
            override fun setResource(resource: Bitmap?) {
                resource?.also {
                    setImageBitmap(resource.mutateWithBorder(borderSize, borderColor))
                }
            }
        })
}

/**
 * The placeholder doubles as the error image, and disk caching uses Glide's automatic strategy.
 */
fun ImageView.load(
    path: CharSequence?,
    onSuccess: () -> Unit,
    onError: () -> Unit,
    placeholder: Drawable? = null,
    thumbnail: Float? = null
) {
    if (context.isDestroyed()) {
        return
    }

    Glide.with(context).asDrawable()
        .load(path)
        .apply(
            RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        )
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onError()
                // Returning false lets Glide still apply the error drawable to the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Shows a view that may have been hidden before the load; failure leaves
                // visibility as it was.
                isVisible = true
                onSuccess()
                return false
            }
        })
        .apply {
            // Only requests a scaled thumbnail when a multiplier is given.
            thumbnail?.also { thumbnail(it) }
        }
        .into(this@load)
}

fun ImageView.loadWithBorder(
    uri: Uri,
    borderSize: Float = 0f,
    borderColor: Int = Color.WHITE,
    thumbnail: Float = 1f,
    placeholder: Drawable? = null
) {
    Glide.with(this).asBitmap()
        .load(uri)
        .apply(
            RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        )
        .thumbnail(thumbnail)
        .into(object : BitmapImageViewTarget(this) {
            override fun setResource(resource: Bitmap?) {
                resource?.also {
                    setImageBitmap(resource.mutateWithBorder(borderSize, borderColor))
                }
            }
        })
}

@Suppress("NOTHING_TO_INLINE")
inline fun ImageView.load(uri: Uri) {
    if (context.isDestroyed()) {
        return
    }

    Glide.with(this)
        .load(uri)
        .into(this)
}

fun CharSequence?.sizedPath(size: ImageSize): CharSequence? {
    if (isNullOrBlank() || size == ImageSize.ORIGINAL) {
        return this
    }

    // Splits at the last dot, e.g. "pic.png" gives name "pic" and extension ".png".
    val name = toString().substringBeforeLast(".")
    val extension = "." + toString().substringAfterLast(".")
    // PNG in any letter case becomes .jpg and other extensions stay, e.g. "pic.png" gives "pic" +
    // suffix + ".jpg" and "pic.webp" gives "pic" + suffix + ".webp".
    return "$name${size.suffix}${extension.takeIf { !it.equals(other = EXT_PNG, ignoreCase = true) } ?: EXT_JPG}"
}

const val EXT_PNG = ".png"
const val EXT_JPG = ".jpg"
