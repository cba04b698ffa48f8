/*
 * A chart Entry that also carries a CircleType value; @JvmOverloads lets Java callers omit the
 * icon and data.
 */
package com.miralio.investments.presentation.strategy.detail.statistics.common

import android.graphics.drawable.Drawable
import com.github.mikephil.charting.data.Entry
import unnamed.CircleType

class DrawableCircleEntry @JvmOverloads constructor(val circleType: CircleType,
                          x: Float, y: Float, icon: Drawable? = null, data: Any? = null
) : Entry(x, y, icon, data)
