// Stand-in for MPAndroidChart's Description, written for this project.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/** A text drawn at the bottom right of the chart. */
public class Description extends ComponentBase {

    private String text = "";

    public Description() {
        mTextSize = Utils.convertDpToPixel(8f);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
