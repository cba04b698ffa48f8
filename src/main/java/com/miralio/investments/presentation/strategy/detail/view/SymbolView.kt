/*
 * Shows a currency-pair symbol as two images, or as a single fallback image when the first three
 * letters are too short or not a known code. Setting symbol splits it into a base (characters 0–3)
 * and a quote (characters 3–6). Each part is looked up in the CurrencySymbol table and gets either
 * its drawable resource or, for an unknown code, a TextCircleDrawable showing its first letter.
 * The layout is inflated in init, and the setter depends on the views it adds.
 */
package com.miralio.investments.presentation.strategy.detail.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.miralio.investments.R
import java.util.Locale
import unnamed.ThemeColors
import unnamed.drawTextCentered
import unnamed.gone
import unnamed.spToPx
import unnamed.visible

class SymbolView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    var symbol: String? = null
        set(value) {
            field = value
            // The isOther check comes first. A null value matches neither branch, so the views
            // keep their previous images and visibility.
            if (CurrencySymbol.isOther(value)) {
                findViewById<ImageView>(R.id.ivOther).visible()
                findViewById<Group>(R.id.grCurrencies).gone()
            } else if (value != null) {
                findViewById<ImageView>(R.id.ivOther).gone()
                findViewById<Group>(R.id.grCurrencies).visible()
                // Example: "EURUSD" gives base EUR and quote USD. "EURUS" gives a null quote,
                // which maps to UNKNOWN and draws a circle with no text. Characters after the
                // sixth are ignored.
                val base = value.takeIf { it.length >= 3 }?.substring(0, 3)
                val currency = value.takeIf { it.length >= 6 }?.substring(3, 6)
                findViewById<ImageView>(R.id.ivBase).setSymbolImage(base)
                findViewById<ImageView>(R.id.ivQuote).setSymbolImage(currency)
            }
        }

    init {
        // The layout is attached to this view, so the findViewById calls in the symbol setter find
        // its children.
        inflate(context, R.layout.view_symbols, this)
    }

    private fun ImageView.setSymbolImage(symbol: String?) {
        CurrencySymbol.fromCurrency(symbol).apply(this, symbol)
    }

    enum class CurrencySymbol(val symbol: String?, val imageRes: Int) {
        EUR("EUR", R.drawable.ic_symbol_eur), USD("USD", R.drawable.ic_symbol_usd),
        AUD("AUD", R.drawable.ic_symbol_aud), BTC("BTC", R.drawable.ic_symbol_btc),
        CAD("CAD", R.drawable.ic_symbol_cad), CHF("CHF", R.drawable.ic_symbol_chf),
        DKK("DKK", R.drawable.ic_symbol_dkk), GBP("GBP", R.drawable.ic_symbol_gbp),
        HKD("HKD", R.drawable.ic_symbol_hkd), ILS("ILS", R.drawable.ic_symbol_ils),
        MXN("MXN", R.drawable.ic_symbol_mxn), NOK("NOK", R.drawable.ic_symbol_nok),
        NZD("NZD", R.drawable.ic_symbol_nzd), PLN("PLN", R.drawable.ic_symbol_pln),
        RUB("RUB", R.drawable.ic_symbol_rub), SEK("SEK", R.drawable.ic_symbol_sek),
        SGD("SGD", R.drawable.ic_symbol_sgd), TRY("TRY", R.drawable.ic_symbol_try),
        XAG("XAG", R.drawable.ic_symbol_xag), XAU("XAU", R.drawable.ic_symbol_xau),
        ZAR("ZAR", R.drawable.ic_symbol_zar), JPY("JPY", R.drawable.ic_symbol_jpy),
        CNH("CNH", R.drawable.ic_symbol_cnh), BRL("BRL", R.drawable.ic_symbol_brl),
        CNY("CNY", R.drawable.ic_symbol_cny), CZK("CZK", R.drawable.ic_symbol_czk),
        EGP("EGP", R.drawable.ic_symbol_egp), HUF("HUF", R.drawable.ic_symbol_huf),
        IDR("IDR", R.drawable.ic_symbol_idr), INR("INR", R.drawable.ic_symbol_inr),
        ISK("ISK", R.drawable.ic_symbol_isk), KRW("KRW", R.drawable.ic_symbol_krw),
        MYR("MYR", R.drawable.ic_symbol_myr), PEN("PEN", R.drawable.ic_symbol_pen),
        PHP("PHP", R.drawable.ic_symbol_php), RON("RON", R.drawable.ic_symbol_ron),
        SAR("SAR", R.drawable.ic_symbol_sar), THB("THB", R.drawable.ic_symbol_thb),
        ARS("ARS", R.drawable.ic_symbol_ars), COP("COP", R.drawable.ic_symbol_cop),
        BCH("BCH", R.drawable.ic_symbol_bch), LTC("LTC", R.drawable.ic_symbol_ltc),
        ETH("ETH", R.drawable.ic_symbol_eth), XRP("XRP", R.drawable.ic_symbol_xrp),
        /**
         * UNKNOWN's null symbol makes it the map entry for a null key, and -1 marks that it has no
         * drawable resource.
         */
        UNKNOWN(null, -1);

        /**
         * symbol defaults to this constant's own code. The setter passes the raw text instead, so
         * an unknown code can show its own first character.
         */
        fun apply(iv: ImageView?, symbol: String? = this.symbol) {
            iv ?: return
            when {
                // Known codes use their drawable. UNKNOWN draws a themed circle with the first
                // character of the given text, or with no text when that is null.
                imageRes != -1 -> iv.setImageResource(imageRes)
                else -> iv.context.let { ctx ->
                    iv.setImageDrawable(TextCircleDrawable(ctx,
                            bgColor = ThemeColors.getColor(ctx, R.attr.backgroundColorSecondary),
                            textColor = ThemeColors.getColor(ctx, android.R.attr.textColorSecondary),
                            text = symbol?.substring(0, 1) ?: ""
                    ))
                }
            }
        }

        companion object {
            /**
             * Keys are the upper-case codes, plus null, which maps to UNKNOWN.
             */
            val enumMap = CurrencySymbol.values().associateBy(CurrencySymbol::symbol)

            fun fromCurrency(s: String?): CurrencySymbol {
                // Upper-casing with Locale.ROOT keeps lookups independent of the device locale, so
                // "eur" finds EUR. Null or unmatched input gives UNKNOWN.
                return enumMap[s?.uppercase(Locale.ROOT)] ?: UNKNOWN
            }

            // Too short symbols and symbols without a known base currency are shown as "other"
            fun isOther(s: String?): Boolean {
                // Null does not count as other, which leaves the setter doing nothing.
                s ?: return false
                // Examples: "AB" and "XYZUSD" are other. "EURxyz" is not, because only the base is
                // checked; its quote is then drawn as a circle showing "x".
                return s.length < 3 || fromCurrency(s.substring(0, 3)) == UNKNOWN
            }
        }
    }

    /**
     * Fallback icon: a filled circle as wide as its bounds, with one character centred in it.
     */
    class TextCircleDrawable(private val context: Context, private val bgColor: Int, private val textColor: Int, private val text: String) :
            Drawable() {
        private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bgColor
            style = Paint.Style.FILL
        }

        private val textPaint = TextPaint(Paint.SUBPIXEL_TEXT_FLAG).apply {
            color = textColor
            style = Paint.Style.FILL
            // The text size is fixed at 14sp, whatever size the bounds are.
            textSize = context.spToPx(14f)
        }

        /**
         * Scratch Rect passed to drawTextCentered, kept as a field so that draw does not create
         * one on each call.
         */
        private val boundsHolder = Rect()

        override fun draw(canvas: Canvas) {
            // The radius is half the bounds width, so for non-square bounds the circle fits the
            // width and is centred vertically.
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.width() / 2f, bgPaint)
            canvas.drawTextCentered(text.take(1),
                    bounds.exactCenterX(), bounds.exactCenterY(), boundsHolder, textPaint)
        }

        /**
         * Alpha and colour-filter requests are ignored, so both paints keep the colours given at
         * construction.
         */
        override fun setAlpha(alpha: Int) {
            // Do nothing
        }

        override fun setColorFilter(filter: ColorFilter?) {
            // Do nothing
        }

        /**
         * Reported as translucent because the area outside the circle is left unpainted.
         */
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
