package unnamed;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import com.github.mikephil.charting.data.BarEntry;

public class BarBuffer {
 /**
  * array holding the calculated rectangle coordinates
  */
 public final float[] buffer;
 public int index = 0;
 // whether entries with several values are drawn as stacks
 public boolean stacked = false;
 // whether the rectangles are built for an inverted axis
 public boolean inverted = false;

 /**
  * initializes the buffer
  */
 public BarBuffer(int size, int dataSetCount, boolean stacked) {
  index = 0;

  buffer = new float[size];
  this.stacked = false;
  this.inverted = false;
  this.barWidth = 1f;
  this.stacked = stacked;
 }

 public float phaseY = 1f;
 public float phaseX = 1f;
 // bar width
 public float barWidth = 1f; // default

 /**
  * Appends one rectangle as four floats, so the buffer needs four free slots from index.
  */
 public void addRect(float left, float top, float right, float bottom) {
  buffer[index++] = left;
  buffer[index++] = top;
  buffer[index++] = right;
  buffer[index++] = bottom;
 }

 public void buildBuffer(IBarDataSet dataSet) {
  float barWidthHalf = barWidth / 2.0f;
  float bottom = 0f;
  float top = 0f;
  float left;
  float right;
  // corrections for phase
  float entryCount = dataSet.getEntryCount() * phaseX;


  // A fractional count still takes the next index: 5 entries at phaseX 0.5 gives 2.5 and draws
  // entries 0, 1 and 2.
  for (int i = 0; i < entryCount; i++) {
   BarEntry entry = dataSet.getEntryForIndex(i);

   if (entry == null) continue;

   final float x = entry.getX();
   float y = entry.getY();
   final float[] vals = entry.mYVals;

   // A non-stacked or single-value entry becomes one rectangle from zero to y.
   if (!stacked || vals == null) {

    left = x - barWidthHalf;
    right = x + barWidthHalf;

    top = 0;
    bottom = 0;

    if (inverted) {
     bottom = y >= 0 ? y : 0;
     top = y <= 0 ? y : 0;
    } else {
     top = y >= 0 ? y : 0;
     bottom = y <= 0 ? y : 0;
    }

    // multiply the height of the rect with the phase
    if (top > 0) top *= phaseY;
    else bottom *= phaseY;

    addRect(left, top, right, bottom);

   }
   else {
    float posY = 0f;
    // Negative parts start at minus the negative sum and climb toward zero. With a sum of 4,
    // values -1 then -3 give spans -4..-3 and -3..0.
    float negY = -entry.mNegativeSum;
    float yStart = 0f;

    // fill the stack
    for (int k = 0; k < vals.length; k++) {

     final float value = vals[k];

     if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
      // a zero value while one side of the stack is still empty
      y = value;
      // The result is a zero-height rectangle at 0, and neither running sum moves.
      yStart = y;
     } else if (value >= 0.0f) {
      // Positive parts stack upward from 0: values 2 then 3 give spans 0..2 and 2..5.
      y = posY;
      yStart = posY + value;
      posY = yStart;
     } else {
      y = negY;
      yStart = negY + Math.abs(value);
      negY += Math.abs(value);
     }

     left = x - barWidthHalf;
     right = x + barWidthHalf;

     if (inverted) {
      bottom = y >= yStart ? y : yStart;
      top = y <= yStart ? y : yStart;
     } else {
      top = y >= yStart ? y : yStart;
      bottom = y <= yStart ? y : yStart;
     }

     // multiply the height of the rect with the phase
     addRect(left, top * phaseY, right, bottom * phaseY);
    }

   }

  }

  // Reset so the next call writes from the start. After this, index no longer gives the filled
  // length.
  index = 0;

 }

}
