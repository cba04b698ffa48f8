/*
 * Checks under Robolectric, with the platform Application, that the card number formatter rewrites
 * an over-long input in place and reports the same text to its callback.
 */
package unnamed

import android.app.Application
import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardNumberFormatterTest {

    @Test
    fun `typed digits are grouped by four and cut at sixteen`() {
        var reported = ""
        val formatter = CardNumberFormatter { reported = it }
        // Twenty digits and a letter go in; everything after the sixteenth digit is cut.
        val text = SpannableStringBuilder("12345678901234567890x")
        formatter.afterTextChanged(text)
        assertEquals("1234 5678 9012 3456", text.toString())
        assertEquals("1234 5678 9012 3456", reported)
    }
}
