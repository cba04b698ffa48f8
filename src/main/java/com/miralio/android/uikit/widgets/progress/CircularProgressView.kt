/*
 * Draws a round progress indicator: a full circle as the track, an arc from twelve o'clock whose
 * sweep is progress times 360 degrees, and optional center content. Each property setter skips
 * equal values and redraws, and progressSize also requests layout because it alone sets the
 * measured size. Setting content swaps the ContentRenderer, an inner class that reads the outer
 * view's width, height, progress and iconSize while drawing. The init block applies XML attributes
 * through the same setters, then overrides several values with fixed preview values in the layout
 * editor.
 */
package com.miralio.android.uikit.widgets.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.miralio.android.uikit.R
import unnamed.Drawable
import unnamed.FontProvider
import unnamed.ThemeAttrs
import unnamed.dpToPx
import unnamed.dpToPxf
import unnamed.getColorByAttr
import unnamed.spToPxf

/**
 * A custom circular progress indicator that supports:
 * - Determinate progress based on [progress] (0..1)
 * - Custom progress color and background color
 * - Optional center content: icon or text
 *
 * You can also define this view in XML using custom attributes:
 * - `uiKitProgress`: Float in range 0..1 representing the current progress
 * - `uiKitProgressSize`: Size of the view
 * - `uiKitProgressThickness`: Stroke thickness
 * - `uiKitProgressColor`: Color of the progress arc
 * - `uiKitProgressBackgroundColor`: Background track color
 * - `uiKitProgressContent`: Center content (1 = text, 2 = icon)
 * - `uiKitProgressIcon`: Icon drawable to show in center
 * - `uiKitProgressIconTint`: Tint of the icon
 * - `uiKitProgressIconSize`: Size of the icon
 *
 */
public class CircularProgressView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  /**
   * Values are clamped to 0..1 before the equality check, so setting 1.5 when progress is already
   * 1 does nothing.
   */
  public var progress: Float = 0f
    set(value) {
      val clipped = value.coerceIn(0f, 1f)
      if (field == clipped) return
      field = clipped
      invalidate()
    }

  public var progressSize: Int = dpToPx(SIZE_DP)
    set(value) {
      if (field == value) return
      field = value
      requestLayout()
      invalidate()
    }

  public var progressThickness: Float = dpToPxf(THICKNESS_DP)
    set(value) {
      if (field == value) return
      field = value
      invalidate()
    }

  public var progressColor: Int = getColorByAttr(ThemeAttrs.progressColor)
    set(value) {
      if (field == value) return
      field = value
      invalidate()
    }

  public var progressBackgroundColor: Int = getColorByAttr(R.attr.color_background_oncolor)
    set(value) {
      if (field == value) return
      field = value
      invalidate()
    }

  public var content: ProgressContent = ProgressContent.NoContent
    set(value) {
      if (field == value) return
      field = value
      // Each distinct content gets a fresh renderer, so an icon renderer's cached drawable is
      // dropped along with it.
      contentRenderer = getContentRenderer(value)
      invalidate()
    }

  public var iconSize: Int = dpToPx(ICON_SIZE_DP)
    set(value) {
      if (field == value) return
      field = value
      invalidate()
    }

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeCap = Paint.Cap.ROUND
  }

  /**
   * Null means no center content; the initial NoContent value does not run the setter, and null
   * matches what getContentRenderer returns for it.
   */
  private var contentRenderer: ContentRenderer? = null

  init {
    val array = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView, defStyleAttr, 0)
    // Going through the setter, an XML progress outside 0..1 is clamped too.
    progress = array.getFloat(R.styleable.CircularProgressView_uiKitProgress, progress)
    progressSize = array.getDimensionPixelSize(R.styleable.CircularProgressView_uiKitProgressSize, dpToPx(SIZE_DP))
    // Thickness is read as whole pixels and then stored as a Float.
    progressThickness = array.getDimensionPixelSize(R.styleable.CircularProgressView_uiKitProgressThickness, dpToPx(THICKNESS_DP)).toFloat()
    progressColor = array.getColor(R.styleable.CircularProgressView_uiKitProgressColor, progressColor)
    progressBackgroundColor = array.getColor(R.styleable.CircularProgressView_uiKitProgressBackgroundColor, progressBackgroundColor)
    // Code 1 shows percentage text; code 2 shows an icon only when uiKitProgressIcon is set, and
    // otherwise nothing; any other code, including a missing attribute, shows nothing. The tint
    // stays null unless the tint attribute is present.
    content = when (array.getInt(R.styleable.CircularProgressView_uiKitProgressContent, 0)) {
      1 -> ProgressContent.TextContent
      2 -> array.getResourceId(R.styleable.CircularProgressView_uiKitProgressIcon, 0).let { icon ->
        if (icon == 0) ProgressContent.NoContent
        else ProgressContent.Icon(
          resId = icon,
          tint = R.styleable.CircularProgressView_uiKitProgressIconTint
            .takeIf { array.hasValue(it) }
            ?.let { array.getColor(it, progressColor) }
        )
      }
      else -> ProgressContent.NoContent
    }
    iconSize = array.getDimensionPixelSize(R.styleable.CircularProgressView_uiKitProgressIconSize, dpToPx(ICON_SIZE_DP))
    array.recycle()

    // In the layout editor these fixed values replace whatever the attributes gave, so a preview
    // always shows a partly filled ring with text.
    if (isInEditMode) {
      progress = 0.35f
      progressBackgroundColor = Color.LTGRAY
      progressColor = Color.MAGENTA
      content = ProgressContent.TextContent
    }
  }

  private fun getContentRenderer(content: ProgressContent): ContentRenderer? {
    return when (content) {
      is ProgressContent.Icon -> IconRenderer(content)
      ProgressContent.TextContent -> TextRenderer()
      ProgressContent.NoContent -> null
    }
  }

  public override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // One paint serves both the track and the arc, so stroke width and color are set anew on every
    // draw.
    paint.strokeWidth = progressThickness

    val size = width.toFloat()
    val offset = paint.strokeWidth / 2f
    // The radius is inset by half the stroke so the stroke stays inside the view: for width 96 and
    // thickness 8, offset is 4 and radius 44, so the stroke spans 0 to 96.
    val radius = (size / 2) - offset

    // Draw background circle
    paint.color = progressBackgroundColor
    canvas.drawCircle(size / 2, size / 2, radius, paint)

    // Draw progress arc
    val sweep = progress * 360f
    paint.color = progressColor
    // Starting at -90 degrees puts the start at twelve o'clock and a positive sweep runs
    // clockwise, so progress 0.25 ends at three o'clock; useCenter false draws only the stroke.
    canvas.drawArc(
      offset,
      offset,
      size - offset,
      height - offset,
      -90f,
      sweep,
      false,
      paint
    )

    // Draw center content
    contentRenderer?.onDraw(canvas)
  }

  /**
   * Both measure specs are ignored, and the view always asks for a progressSize square.
   */
  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    setMeasuredDimension(progressSize, progressSize)
  }

  public sealed interface ProgressContent {
    public object TextContent : ProgressContent
    public data class Icon(val resId: Int, val tint: Int? = null) : ProgressContent
    public object NoContent : ProgressContent
  }

  public sealed class ContentRenderer {
    public abstract fun onDraw(canvas: Canvas)
  }

  public inner class IconRenderer(private val icon: ProgressContent.Icon) : ContentRenderer() {
    private var drawable: Drawable? = null

    // Creates the drawable once and centers it in the view at creation time
    private fun getOrCreateDrawable(): Drawable {
      return drawable ?: (icon.tint
        ?.let { tint -> Drawable(context, icon.resId, tint) }
        ?: Drawable(context, icon.resId)).also {
        // The drawable's bounds center an iconSize square in the view size at first draw and are
        // kept with the cached drawable; width 96 and iconSize 48 give bounds 24 to 72.
        val start = (width - iconSize) / 2
        val top = (height - iconSize) / 2
        it.setBounds(start, top, iconSize + start, iconSize + top)
        drawable = it
      }
    }

    override fun onDraw(canvas: Canvas) {
      getOrCreateDrawable().draw(canvas)
    }
  }

  public inner class TextRenderer : ContentRenderer() {
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
      color = getColorByAttr(R.attr.color_text_primary)
      textSize = spToPxf(TEXT_SIZE_SP)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        typeface = FontProvider.createTypeface()
      }
    }

    /**
     * Metrics are taken once from the text paint; ascent is negative and descent positive.
     */
    private val metrics = Paint.FontMetrics().apply { textPaint.getFontMetrics(this) }

    init {
      if (isInEditMode) {
        textPaint.color = Color.MAGENTA
      }
    }

    override fun onDraw(canvas: Canvas) {
      // The percentage is truncated, not rounded, so progress 0.356 shows 35%.
      val text = "${(progress * 100).toInt()}%"
      val w = textPaint.measureText(text)
      val h = metrics.descent - metrics.ascent
      canvas.drawText(
        text,
        (width - w) / 2,
        (height - h) / 2 - metrics.ascent,
        textPaint
      )
    }
  }

  /**
   * Sizes are in dp or sp and are converted to pixels where they are used.
   */
  companion object {
    private const val SIZE_DP = 48
    private const val THICKNESS_DP = 4
    private const val ICON_SIZE_DP = 24
    private const val FONT_WEIGHT = 400
    private const val TEXT_SIZE_SP = 12
  }
}
