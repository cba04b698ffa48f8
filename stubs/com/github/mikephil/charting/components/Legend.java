// Stand-in for MPAndroidChart's Legend, written for this project.
package com.github.mikephil.charting.components;

/** A row of colour keys with the labels of the data sets, drawn below the content. */
public class Legend extends ComponentBase {

    /** Shape of a colour key. */
    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    private LegendForm form = LegendForm.SQUARE;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
