package unnamed;

import android.text.GetChars;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Wraps a SpannableString copy of the given text and delegates every call to it. Spans set here
 * never reach the source sequence.
 */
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

    @Override
    public int nextSpanTransition(int i, int i1, Class aClass) {
        return text.nextSpanTransition(i, i1, aClass);
    }

    @Override
    public void getChars(int i, int i1, char[] chars, int i2) {
        text.getChars(i, i1, chars, i2);
    }

    @Override
    public void setSpan(Object o, int i, int i1, int i2) {
        text.setSpan(o, i, i1, i2);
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

    @Override
    public boolean equals(Object object) {
        // equals and hashCode both follow the wrapped SpannableString, so they stay consistent
        // with each other.
        return text.equals(object);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
