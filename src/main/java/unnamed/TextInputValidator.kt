package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.miralio.android.auth.R
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

/** Helper to validate [TextInputLayout] and draw error state. */
class TextInputValidator(
    /** Validator takes a text from this [TextInputLayout]. */
    val layout: TextInputLayout
) {

    /** Rule to validate something. */
    abstract class ValidationRule(
        val title: CharSequence
    ) {

        /** Validate given [text]. */
        abstract fun test(text: String?): Boolean

        /** Rule is valid? */
        internal var isValid = true

        /**
         * Should skip highlight if rule is valid.
         * Use invalid color for it!.
         */
        open fun isAutoHighligt(): Boolean = false

    }

    /** [ValidationRule] which checks using [regExp]. */
    open class RegexRule(
        regExp: String,
        title: CharSequence
    ) : ValidationRule(title) {

        private val pattern = Pattern.compile(regExp)

        override fun test(text: String?): Boolean {
            // find() matches anywhere in the text unless the pattern is anchored. Null text always
            // fails.
            return text != null && pattern.matcher(text).find()
        }

    }

    /** All added rules. */
    val validationRules = mutableListOf<ValidationRule>()

    /** Color for default state. */
    var defaultColor = Color.GRAY

    /** Color for valid state. */
    var validColor = Color.GREEN

    /** Color for invalid state. */
    var invalidColor = Color.RED

    /** @see withDefaultBullet */
    private var defaultBulletRes = 0

    /** @see withInvalidBullet  */
    private var invalidBulletRes = 0

    /** @see withValidBullet */
    private var validBulletRes = 0

    /** Creates a text from all [ValidationRule.title] using passed colors. */
    private fun getText(
        context: Context,
        validColor: Int = this.validColor,
        invalidColor: Int = this.defaultColor
    ): CharSequence {
        val builder = SpannableBuilder()
        for (rule in validationRules) {
            // Skip valid if rule says so
            if (rule.isAutoHighligt() && rule.isValid) continue

            val iconColor: Int
            val textColor: Int
            if (rule.isAutoHighligt()) {
                iconColor = this.invalidColor
                textColor = this.invalidColor
            } else if (rule.isValid) {
                iconColor = validColor
                textColor = defaultColor
            } else {
                iconColor = invalidColor
                textColor = defaultColor
            }

            // The bullet is picked by comparing colors, and the first equal branch wins. If
            // defaultColor equals invalidColor, defaultBulletRes is used. A color matching none of
            // them gets auth_bullet_default.
            val bullet = when (iconColor) {
                defaultColor -> defaultBulletRes
                this.invalidColor -> invalidBulletRes
                this.validColor -> validBulletRes
                else -> R.drawable.auth_bullet_default
            }
            // 0 means no drawable was set, so a dot tinted with iconColor is drawn instead.
            if (bullet != 0) {
                builder.append("•", ImageSpan(context, bullet, ImageSpan.ALIGN_BASELINE))
            } else {
                builder.append("•", ForegroundColorSpan(iconColor))
            }
            builder.append("  ")
            builder.append(rule.title, ForegroundColorSpan(textColor))

            builder.append("\n")
        }
        // trim() drops the newline after the last rule.
        return builder.build().trim()
    }

    /** Internal validation method. */
    private fun validateText(
        fromButton: Boolean,
        layout: TextInputLayout,
        text: CharSequence?
    ) {
        // True if any rule changed its state
        var tryApply = false

        // Scan all rules
        for (rule in validationRules) {
            // Records whether any rule flipped, which decides if the helper text needs redrawing.
            val oldState = rule.isValid
            rule.isValid = rule.test(text?.toString())
            if (oldState != rule.isValid) tryApply = true
        }

        // Refresh helperText if an error is shown or the hint has the invalid color
        val currentError = layout.error

        // If button -> force update
        if (!tryApply && !fromButton) {
            // Typing with no rule change still refreshes while an error is shown or the hint uses
            // invalidColor. The first edit then clears the red state and the error.
            tryApply = !(currentError.isNullOrBlank() && layout.hintTextColor != ColorStateList.valueOf(
                invalidColor
            ))
            if (!currentError.isNullOrBlank()) {
                layout.error = null
            }
        }

        if (tryApply || fromButton) {
            val valid = isValid()
            val context = layout.context
            // Failing rules get invalidColor bullets while an error remains or after a failed
            // button check. Otherwise they get defaultColor.
            val helperText = getText(
                context,
                validColor,
                if (layout.error.isNullOrBlank() && (!fromButton || valid)) defaultColor else invalidColor
            )
            // Helper text is set on every path. Only the accent differs: invalidColor after a
            // failed button check, otherwise the theme accent.
            @ColorInt val accentColor = if (fromButton && !valid) {
                layout.helperText = helperText
                invalidColor
            } else {
                layout.helperText = helperText
                ThemeColors.getColorAccent(context)
            }
            if (valid) layout.helperText = helperText

            layout.hintTextColor = ColorStateList.valueOf(accentColor)
            // Throws NullPointerException if the layout has no EditText.
            layout.editText!!.tint(layout.hintTextColor)
        }
    }

    /**
     * Apply listener to apply realtime highlighting.
     * But the validation result is not known in this method.
     * Use [takeIfValid] instead.
     */
    fun apply(): TextInputValidator {
        // Rules start valid, so the first helper text hides auto-highlight rules and draws every
        // other bullet in defaultColor.
        val context = layout.context
        layout.helperText =
            getText(context, defaultColor, defaultColor)
        layout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Ignore
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Ignore
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                validateText(false, layout, s)
            }

        })
        return this
    }

    /** All rules are valid. */
    fun isValid(): Boolean {
        // True when no rules were added.
        return validationRules.firstOrNull { !it.isValid } == null
    }

    /** Revalidate text and call [callback] on valid state. */
    fun takeIfValid(
        callback: (text: CharSequence?) -> Unit
    ) {
        // Text is null without an EditText, and a RegexRule then fails. The callback receives the
        // same Editable that was validated.
        val text = layout.editText?.text
        validateText(true, layout, text)
        if (isValid()) callback(text)
    }

    /** Revalidate text just return state. */
    @Suppress("MemberVisibilityCanBePrivate", "unused")
    fun validate(): Boolean {
        val text = layout.editText?.text
        // Uses the typing path, so the invalid accent is not forced here.
        validateText(false, layout, text)
        return isValid()
    }

    /** @see defaultBulletRes */
    fun withDefaultBullet(@DrawableRes defaultBullet: Int): TextInputValidator {
        this.defaultBulletRes = defaultBullet
        return this
    }

    /** @see defaultColor */
    fun withDefaultColor(@ColorInt defaultColor: Int): TextInputValidator {
        this.defaultColor = defaultColor
        return this
    }

    /** @see invalidBulletRes */
    fun withInvalidBullet(@DrawableRes invalidBullet: Int): TextInputValidator {
        this.invalidBulletRes = invalidBullet
        return this
    }

    /** @see invalidColor */
    fun withInvalidColor(@ColorInt invalidColor: Int): TextInputValidator {
        this.invalidColor = invalidColor
        return this
    }

    /** Add [RegexRule] into [validationRules]. */
    fun withRegexRule(regex: String, title: CharSequence): TextInputValidator {
        return withRule(RegexRule(regex, title))
    }

    /** Add [rule] into [validationRules]. */
    fun withRule(rule: ValidationRule): TextInputValidator {
        validationRules += rule
        return this
    }

    /** @see validBulletRes */
    fun withValidBullet(@DrawableRes validBullet: Int): TextInputValidator {
        this.validBulletRes = validBullet
        return this
    }

    /** @see validColor */
    fun withValidColor(@ColorInt validColor: Int): TextInputValidator {
        this.validColor = validColor
        return this
    }

    /**
     * Examples: "abc12345" passes REGEX_AT_LEAST_8. An empty string passes
     * REGEX_HAS_NOT_SPECIAL_SYMBOLS. "a1" passes REGEX_HAS_SYMBOL_AND_NUMBER and "123" fails it.
     * "aB" passes REGEX_LATIN_SYMBOLS_IN_BOTH_CASES and "ab" fails it.
     */
    companion object {
        /** String of at least 8 characters. */
        const val REGEX_AT_LEAST_8 = ".{8,}"

        /** String which has only latin letters and digits. */
        const val REGEX_HAS_NOT_SPECIAL_SYMBOLS = "^[0-9a-zA-Z]*$"

        /** String which has a symbol and a number. */
        const val REGEX_HAS_SYMBOL_AND_NUMBER = "(\\d+.?\\D+)|(\\D+.?\\d+)"

        /** String which has latin letters in both cases. */
        const val REGEX_LATIN_SYMBOLS_IN_BOTH_CASES = "([a-z]+(.+|)[A-Z]+)|([A-Z]+(.+|)[a-z]+)"
    }

}

/** Tints the field's underline with [color]. */
private fun EditText.tint(color: ColorStateList?) {
    ViewCompat.setBackgroundTintList(this, color)
}
