/*
 * Shows a strategy name with a square, rounded image drawn inline before the text. bind first
 * shows a letter placeholder, then loads the remote image with Glide into ImageLoadTarget. On
 * success the target swaps the image in and fades it from transparent to opaque. The view's tag
 * records the URL and name already shown, so repeated binds with the same data do nothing. The tag
 * is set only after success, failure or when there is no URL.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.createBitmap
import com.bumptech.glide.Glide
import com.miralio.investments.R
import unnamed.ThemeColors
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.ColorResolver
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.RequestOptions
import unnamed.ImageSize
import com.bumptech.glide.request.transition.Transition
import unnamed.sizedPath
import unnamed.RoundedBitmapDrawable

class StrategyNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private val imageCornerRadius = resources.getDimensionPixelSize(R.dimen.size_8)
    private val imageBorderWidth = resources.getDimensionPixelSize(R.dimen.size_1)
    private val imageElevation = resources.getDimensionPixelSize(R.dimen.size_2)
    private val imageSize = resources.getDimensionPixelSize(R.dimen.size_40)

    /**
     * Current Glide target, cleared on rebind so an older load cannot replace the newer text.
     */
    private var imageTarget: ImageLoadTarget? = null

    /**
     * Builds a bitmap of imageSize square: a rounded fill with the name's first letter centred on
     * it, or an empty fill when there is no letter.
     */
    private fun createLetterPlaceholderDrawable(
        letter: Char?,
        backgroundColor: Int = ColorResolver.getColorByAttr(this, R.attr.color_neutral_dark),
        textColor: Int = Color.WHITE,
    ): Drawable {
        val size = imageSize
        val radius = imageCornerRadius.toFloat()

        val bitmap = createBitmap(size, size)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        paint.color = backgroundColor
        paint.style = Paint.Style.FILL
        val rect = RectF(0f, 0f, size.toFloat(), size.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)

        if (letter != null) {
            paint.color = textColor
            paint.textAlign = Paint.Align.CENTER
            paint.textSize = size * 0.4f
            paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

            val x = size / 2f
            // Baseline that centres the glyphs vertically, since ascent is negative. Example: size
            // 100, ascent -30 and descent 8 give y = 50 + 11 = 61.
            val y = (size / 2) - ((paint.descent() + paint.ascent()) / 2)
            canvas.drawText(letter.toString(), x, y, paint)
        }

        val drawable = RoundedBitmapDrawable(
            bitmap = bitmap,
            cornerRadius = imageCornerRadius.toFloat(),
            borderWidth = 0f,
            borderColor = Color.TRANSPARENT,
            shadowRadius = imageElevation.toFloat(),
            shadowColor = ColorResolver.getColorById(this, R.color.colorShadow),
        )
        drawable.setBounds(0, 0, size, size)
        return drawable
    }

    /**
     * Replaces one character with a drawable, followed by a gap of marginPx, centred on the text
     * line.
     */
    class InlineImageSpan(
        private val drawable: Drawable,
        private val marginPx: Int,
    ) : ReplacementSpan() {

        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val bounds = drawable.bounds

            if (fm != null) {
                val fmInt = paint.fontMetricsInt
                val lineHeight = fmInt.descent - fmInt.ascent
                val drawableHeight = bounds.height()
                // Centres the drawable on the middle of the font's line. Example: ascent -40,
                // descent 10 and a 40 px drawable give top -35 and bottom 5. The line takes the
                // drawable's height, growing if the drawable is taller.
                val top = fmInt.ascent + (lineHeight / 2) - drawableHeight / 2
                val bottom = fmInt.ascent + (lineHeight / 2) + drawableHeight / 2

                fm.ascent = top
                fm.descent = bottom
                fm.top = top
                fm.bottom = bottom
            }

            return bounds.width() + marginPx
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint,
        ) {
            val fmInt = paint.fontMetricsInt
            // Baseline plus half of ascent plus descent is the text's vertical middle. Half the
            // drawable height is subtracted from it to place the drawable's top.
            val yPos = (y + fmInt.ascent / 2 + fmInt.descent / 2 - drawable.bounds.height() / 2f)
            // Restoring in finally undoes the translation even if the drawable throws while
            // drawing.
            val count = canvas.save()
            canvas.translate(x, yPos)
            try {
                drawable.draw(canvas)
            } finally {
                canvas.restoreToCount(count)
            }
        }
    }

    private fun setTextWithInlineImage(text: String, image: Drawable, sizePx: Int, marginPx: Int) {
        image.setBounds(0, 0, sizePx, sizePx)
        val imageSpan = InlineImageSpan(image, marginPx)
        // U+FFFC is the object replacement character, the single character that the image span
        // covers.
        val sequence = "\uFFFC$text"
        val spannable = SpannableString(sequence)
        spannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = spannable
    }

    /**
     * Receives Glide's bitmap and its lifecycle callbacks. Each callback rewrites the view's text
     * with the name and the current image, falling back to the letter placeholder.
     */
    class ImageLoadTarget(
        private val view: StrategyNameView,
        private val safeName: String,
        private val imageUrl: String?,
        private val name: String?,
        private val placeholder: Drawable,
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val drawable = RoundedBitmapDrawable(
                bitmap = resource,
                cornerRadius = view.imageCornerRadius.toFloat(),
                borderWidth = view.imageBorderWidth.toFloat(),
                borderColor = ThemeColors.getColor(view.context, R.attr.color_other_outlined_border),
                shadowRadius = view.imageElevation.toFloat(),
                shadowColor = ColorResolver.getColorById(view, R.color.colorShadow),
            )

            drawable.setBounds(0, 0, view.imageSize, view.imageSize)
            // Starts transparent. The animator then raises alpha to 255 over 300 ms and
            // invalidates the view each frame.
            drawable.alpha = 0

            val animator = ValueAnimator.ofInt(0, 255).apply {
                duration = 300
                addUpdateListener {
                    drawable.alpha = it.animatedValue as Int
                    view.invalidate()
                }
            }

            // The corner radius dimension also serves as the gap between the image and the name.
            view.setTextWithInlineImage(safeName, drawable, view.imageSize, view.imageCornerRadius)

            animator.start()

            // Marks this URL and name as shown, so a later bind with the same values returns
            // early.
            view.tag = "$imageUrl$name"
        }

        override fun onLoadCleared(placeholder: Drawable?) {}

        /**
         * The tag is not set here, so a rebind with the same data while loading starts the load
         * again.
         */
        override fun onLoadStarted(placeholderDrawable: Drawable?) {
            view.setTextWithInlineImage(safeName, placeholderDrawable ?: placeholder, view.imageSize, view.imageCornerRadius)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.setTextWithInlineImage(safeName, errorDrawable ?: placeholder, view.imageSize, view.imageCornerRadius)

            view.tag = "$imageUrl$name"
        }

    }

    fun bind(imageUrl: String?, name: String?) {
        // The tag holds the image and name already shown
        if (this.tag == imageUrl + name) return

        // Cancels any earlier request before a new placeholder or request replaces the text.
        imageTarget?.let { Glide.with(context).clear(it) }
        imageTarget = null

        val safeName = name.orEmpty()
        val drawable = createLetterPlaceholderDrawable(
            letter = safeName.firstOrNull(),
        )

        // Without a URL the placeholder is final, so it is shown at once and the tag is set
        // without any request.
        if (imageUrl.isNullOrBlank()) {
            setTextWithInlineImage(safeName, drawable, imageSize, imageCornerRadius)

            this.tag = imageUrl + name

            return
        }

        val url = imageUrl.sizedPath(ImageSize.LARGE)
        // Requests a bitmap center-cropped to imageSize square. The letter placeholder is used
        // both while loading and on error.
        imageTarget = Glide.with(context)
            .asBitmap()
            .centerCrop()
            .load(url)
            .apply(
                RequestOptions()
                    .placeholder(drawable)
                    .error(drawable)
                    .diskCacheStrategy(DiskCacheStrategy.ALL),
            )
            .override(imageSize, imageSize)
            .into(
                ImageLoadTarget(
                    view = this,
                    safeName = safeName,
                    imageUrl = imageUrl,
                    name = name,
                    placeholder = drawable,
                ),
            )

    }
}
