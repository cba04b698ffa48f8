/*
 * Forwards every CharSequence, GetChars and Spannable call to a SpannableString built from the
 * given text. Length, characters, substrings and all span operations therefore follow
 * SpannableString's own rules and bounds checks.
 */
package unnamed;

import android.text.GetChars;
import android.text.Spannable;
import android.text.SpannableString;

public class SpannableCharSequence implements CharSequence, GetChars, Spannable {
    public SpannableString text;

    public SpannableCharSequence(CharSequence text) {
        this.text = new SpannableString(text);
    }

    @Override
    public String toString() {
        return text.toString();
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    /**
     * Returns the first index after start, up to limit, at which a span of the given type begins
     * or ends.
     */
    @Override
    public int nextSpanTransition(int start, int limit, Class type) {
        return text.nextSpanTransition(start, limit, type);
    }

    @Override
    public void getChars(int start, int end, char[] dest, int destoff) {
        text.getChars(start, end, dest, destoff);
    }

    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        text.setSpan(what, start, end, flags);
    }

    @Override
    public void removeSpan(Object o) {
        text.removeSpan(o);
    }

    @Override
    public <T> T[] getSpans(int start, int end, Class<T> type) {
        return text.getSpans(start, end, type);
    }

    @Override
    public int getSpanStart(Object o) {
        return text.getSpanStart(o);
    }

    @Override
    public int getSpanEnd(Object o) {
        return text.getSpanEnd(o);
    }

    @Override
    public int getSpanFlags(Object o) {
        return text.getSpanFlags(o);
    }

    /**
     * Equality and hashing are those of the wrapped SpannableString, applied to the argument as
     * passed.
     */
    @Override
    public boolean equals(Object object) {
        return text.equals(object);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
