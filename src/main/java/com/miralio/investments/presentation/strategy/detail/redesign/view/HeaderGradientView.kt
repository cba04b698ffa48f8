/*
 * Paints a header background in three layers. A diagonal two-colour gradient covers the whole
 * view, or a flat neutral colour does when showGradient is false. A vertical fade from transparent
 * to the window background colour is then drawn over the bottom 30%. Both shaders are built from
 * the view size in onSizeChanged, so no gradient appears until a non-zero size has been set.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.miralio.investments.R
import unnamed.ContextColorUtils
import androidx.core.content.ContextCompat

class HeaderGradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
  companion object {
    /**
     * This is where the fade starts. For example, with a height of 200px the fade runs from y=140
     * to y=200.
     */
    private const val TRANSPARENT_GRADIENT_HEIGHT_RATIO = 0.7f
  }

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val disabledPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  /**
   * This colour is resolved once from the theme attribute when the view is constructed.
   */
  private val disabledColor = ContextColorUtils.getColorAttr(context, R.attr.color_neutral_ultralight)

  // Цвета основного градиента: мягкий желтоватый и голубой
  private val firstGradientColors = intArrayOf(
    Color.parseColor("#FFF7D1"), // Желтый градиент
    Color.parseColor("#C9E3FE"), //Блакитный градиент
  )
  /**
   * The fade ends in the window background colour, so the header seems to dissolve into the screen
   * below.
   */
  private val secondGradientColors = intArrayOf(
    ContextCompat.getColor(context, android.R.color.transparent), // Прозрачный
    ContextCompat.getColor(context, R.color.colorWindowBackground)// Цвет фона окна для создания эффекта исчезновения
  )

  var showGradient: Boolean = true
    set(value) {
      field = value
      invalidate()
    }

  private var mainGradientShader: LinearGradient? = null
  private var bottomGradientShader: LinearGradient? = null

  /**
   * The main gradient runs corner to corner, from top-left to bottom-right. CLAMP keeps the end
   * colours beyond those points.
   */
  private fun createGradientShaders(width: Int, height: Int) {
    // Основной градиент на всю высоту
    mainGradientShader = LinearGradient(
      0f,
      0f,
      width.toFloat(),
      height.toFloat(),
      firstGradientColors,
      null,
      Shader.TileMode.CLAMP
    )

    // Градиент для нижней части (от верха 70% высоты до низа)
    bottomGradientShader = LinearGradient(
      0f,
      height * TRANSPARENT_GRADIENT_HEIGHT_RATIO,
      0f,
      height.toFloat(),
      secondGradientColors,
      null,
      Shader.TileMode.CLAMP
    )
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // The alpha is reset to fully opaque on every draw.
    paint.alpha = 0xFF

    // Рисуем основной градиент только если включен
    if (!showGradient) {
      disabledPaint.color = disabledColor
      canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), disabledPaint)
    } else {
      mainGradientShader?.let {
        paint.shader = it
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
      }
    }

    // Всегда рисуем градиент для нижней части (создает эффект исчезновения)
    bottomGradientShader?.let {
      // The same paint is reused for both layers. Its shader is swapped here, replacing the main
      // shader for the fade rectangle.
      paint.shader = it
      val bottomStart = height * TRANSPARENT_GRADIENT_HEIGHT_RATIO
      canvas.drawRect(0f, bottomStart, width.toFloat(), height.toFloat(), paint)
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Zero sizes are skipped, so any earlier shaders are kept.
    if (w != 0 && h != 0) createGradientShaders(w, h)
  }
}
