package com.miralio.investments.presentation.strategy.detail.redesign.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.miralio.investments.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Кастомный View для отображения кругового прогрессбара с плавным градиентом.
 * При прогрессе < 100% на концах дуги рисуются начальная и конечная точки.
 * При 100% рисуется только конечная точка.
 */
internal class GradientCircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  // ===== PRIVATE PROPERTIES =====
  private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    // BUTT caps end the arc exactly at its angle. The rounded ends are painted separately as dots
    // in drawStartDot and drawEndDot.
    strokeCap = Paint.Cap.BUTT
  }

  private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
  }

  // Кисть с заливкой для концов дуги
  private val capPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
  }

  private var gradient: SweepGradient? = null
  private val gradientMatrix: Matrix = Matrix()

  // --- Анимация ---
  private var progressAnimator: ValueAnimator? = null

  // --- Размеры и цвета ---
  private var progress: Float = 0f
  private var strokeWidth: Float = 20f
  /**
   * The first and last colours match, so the sweep gradient has no visible seam where it wraps at
   * the top.
   */
  private var gradientColors: IntArray = intArrayOf(Color.RED, Color.YELLOW, Color.BLUE, Color.RED)
  private var trackColor: Int = Color.LTGRAY
  private var oval = RectF()

  init {
    // Читаем атрибуты из XML
    context.obtainStyledAttributes(attrs, R.styleable.GradientCircularProgressView, 0, 0).run {
      trackColor = getColor(R.styleable.GradientCircularProgressView_trackColor, Color.LTGRAY)
      // getDimension returns pixels, so the 20f default is raw pixels, not dp.
      strokeWidth = getDimension(R.styleable.GradientCircularProgressView_strokeWidth, 20f)

      // Читаем массив цветов из TypedArray
      val colorsId = getResourceId(R.styleable.GradientCircularProgressView_gradientColors, 0)
      if (colorsId != 0) {
        val colorsArray = resources.obtainTypedArray(colorsId)
        gradientColors = IntArray(colorsArray.length()) { index ->
          colorsArray.getColor(index, Color.RED)
        }
        // The nested colour array is recycled before the outer TypedArray.
        colorsArray.recycle()
      }
      recycle()
    }

    trackPaint.color = trackColor
    trackPaint.strokeWidth = strokeWidth
    progressPaint.strokeWidth = strokeWidth
  }

  /**
   * Вычисляет цвет для конкретной точки градиента используя линейную интерполяцию
   */
  private fun getGradientColorAt(position: Float): Int {
    val clampedPosition = position.coerceIn(0f, 1f)
    val colorsCount = gradientColors.size

    if (colorsCount < 2) return gradientColors.first()

    // Example: with 4 colours and position 0.5, scaled is 1.5, so the result is halfway between
    // colours[1] and colours[2]. At 1.0, scaled is 3 and there is no next colour, so the last
    // colour is returned.
    val scaledPosition = clampedPosition * (colorsCount - 1)
    val floorIndex = scaledPosition.toInt()
    val fraction = scaledPosition - floorIndex

    val startColor = gradientColors[floorIndex]
    val endColor = gradientColors.getOrNull(floorIndex + 1) ?: startColor

    return blendColors(startColor, endColor, fraction)
  }

  /**
   * Линейно интерполирует между двумя цветами
   */
  private fun blendColors(color1: Int, color2: Int, ratio: Float): Int {
    val inverseRatio = 1f - ratio
    // Each channel is blended separately and truncated by toInt.
    val a = (Color.alpha(color1) * inverseRatio + Color.alpha(color2) * ratio).toInt()
    val r = (Color.red(color1) * inverseRatio + Color.red(color2) * ratio).toInt()
    val g = (Color.green(color1) * inverseRatio + Color.green(color2) * ratio).toInt()
    val b = (Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio).toInt()
    return Color.argb(a, r, g, b)
  }

  /**
   * Рисует точку конца арки с заливкой цветом из градиента
   */
  private fun drawEndDot(
    canvas: Canvas,
    centerX: Float,
    centerY: Float,
    radius: Float
  ) {
    // -90 puts zero progress at 12 o'clock, and angles grow clockwise because y points down. For
    // example, progress 0.25 gives 0 degrees, which is 3 o'clock.
    val endDegrees = -90f + (progress * 360f)
    val startAngleRad = Math.toRadians(endDegrees.toDouble())
    val dotX = (centerX + (cos(startAngleRad) * radius)).toFloat()
    val dotY = (centerY + (sin(startAngleRad) * radius)).toFloat()

    // Получаем цвет для конечной точки из массива gradientColors
    val endColor = getGradientColorAt(progress)

    // Рисуем заполненный круг с соответствующим цветом в точке конца
    capPaint.color = endColor
    canvas.drawCircle(dotX, dotY, strokeWidth / 2f, capPaint)
  }

  /**
   * Рисует точку начала арки с заливкой цветом из градиента
   */
  private fun drawStartDot(
    canvas: Canvas,
    centerX: Float,
    centerY: Float,
    radius: Float
  ) {
    val startAngleRad = Math.toRadians(-90.0) // Начало всегда под -90 градусов
    val dotX = (centerX + (cos(startAngleRad) * radius)).toFloat()
    val dotY = (centerY + (sin(startAngleRad) * radius)).toFloat()

    // Получаем цвет для начальной точки (прогресс 0) из массива gradientColors
    val startColor = getGradientColorAt(0f)

    // Рисуем заполненный круг с соответствующим цветом в точке начала
    capPaint.color = startColor
    canvas.drawCircle(dotX, dotY, strokeWidth / 2f, capPaint)
  }

  /**
   * Пересоздаёт градиент и его матрицу поворота под заданный размер.
   */
  private fun updateGradient(w: Int, h: Int) {
    val cx = w / 2f
    val cy = h / 2f

    gradient = SweepGradient(cx, cy, gradientColors, null)

    // SweepGradient starts at 3 o'clock. Rotating it by -90 around the centre lines up its first
    // colour with the arc start, so the dot colours match the stroke beneath them.
    gradientMatrix.setRotate(-90f, cx, cy)
    gradient?.setLocalMatrix(gradientMatrix)

    progressPaint.shader = gradient
  }

  /**
   * Пересчитываем границы RectF, если размер/stroke изменился
   */
  private fun updateBounds() {
    // Subtracting the stroke keeps its outer edge inside the shorter side. For example, 200x160
    // with a 20px stroke gives a radius of 70.
    val radius = (min(width, height) - strokeWidth) / 2f
    val centerX = (width / 2f)
    val centerY = (height / 2f)
    oval.set(
      centerX - radius,
      centerY - radius,
      centerX + radius,
      centerY + radius
    )
  }

  override fun onDetachedFromWindow() {
    // Stops the animator from updating and invalidating a detached view.
    super.onDetachedFromWindow()
    // Отключаем анимацию, если она запущена
    progressAnimator?.cancel()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Рисуем track (фон)
    canvas.drawArc(oval, 0f, 360f, false, trackPaint)
    // Рисуем прогресс поверх — одним arc, не более!
    canvas.drawArc(oval, -90f, progress * 360f, false, progressPaint)

    // No dots are drawn at zero. At exactly 1 the start and end points coincide, so only the end
    // dot is drawn.
    if (progress > 0f) {
      val centerX = width / 2f
      val centerY = height / 2f
      val radius = (min(width, height) - strokeWidth) / 2f

      // Если прогресс полный (100%), начальная точка не рисуется
      if (progress == 1.0f) {
        // При полном круге рисуем только точку конца
        drawEndDot(canvas, centerX, centerY, radius)
      } else {
        // При неполном прогрессе рисуем начальную и конечную точки
        drawStartDot(canvas, centerX, centerY, radius)
        drawEndDot(canvas, centerX, centerY, radius)
      }
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // The gradient centre and the oval both depend on the view size.
    updateGradient(w, h)
    updateBounds()
  }

  /**
   * Меняет цвета градиента прогресс-бара программно.
   */
  fun setGradientColors(colors: IntArray) {
    gradientColors = colors
    // Before the first layout width and height are 0; onSizeChanged rebuilds the gradient once a
    // size is known.
    updateGradient(width, height)
    invalidate()
  }

  /**
   * Устанавливает текущий процент прогресса (например, 76).
   * @param percent значение от 0 до 100.
   * @param animate если true — использовать анимацию, если false — сразу установить значение.
   */
  fun setProgressPercent(percent: Int, animate: Boolean = false) {
    // For example, 76 becomes 0.76. Values outside 0..100 are clamped.
    val target = percent.coerceIn(0, 100) / 100f
    if (progress == target) return

    if (animate) {
      // Cancelling first prevents two animators from writing progress at the same time.
      progressAnimator?.cancel()
      progressAnimator = ValueAnimator.ofFloat(progress, target).apply {
        duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        interpolator = DecelerateInterpolator()
        addUpdateListener { updateProgressFromAnimator(it) }
        start()
      }
    } else {
      // A running animation is cancelled so it cannot overwrite the value set directly.
      progressAnimator?.cancel()
      progress = target
      invalidate()
    }
  }

  private fun updateProgressFromAnimator(animator: ValueAnimator) {
    progress = animator.animatedValue as Float
    invalidate()
  }

  fun setStrokeWidth(width: Float) {
    strokeWidth = width
    progressPaint.strokeWidth = width
    trackPaint.strokeWidth = width
    // The radius depends on the stroke width, but the gradient does not, so only the bounds are
    // recomputed.
    updateBounds()
    invalidate()
  }

  fun setTrackColor(color: Int) {
    trackColor = color
    trackPaint.color = color
    invalidate()
  }
}
