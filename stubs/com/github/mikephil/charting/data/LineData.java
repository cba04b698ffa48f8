// Stand-in for MPAndroidChart's LineData, written for this project.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** The data of a LineChart. */
public class LineData extends ChartData<ILineDataSet> {

    public LineData(List<? extends ILineDataSet> dataSets) {
        super(dataSets);
    }
}
