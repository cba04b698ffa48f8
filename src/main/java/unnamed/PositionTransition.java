/*
 * Sets popup view bounds through Property objects read reflectively from ChangeBounds, and falls
 * back to TransitionBase.setBounds when either property is unavailable. Both properties are
 * resolved once, when the class loads.
 */
package unnamed;

import android.graphics.PointF;
import android.transition.ChangeBounds;
import android.util.Property;
import android.view.View;

public class PositionTransition extends TransitionBase {
  public final static Property<View, PointF> positionProperty = createProperty("POSITION_PROPERTY");

  public final static Property<View, PointF> bottomRightOnlyProperty = createProperty("BOTTOM_RIGHT_ONLY_PROPERTY");

  public static Property<View, PointF> createProperty(final String name) {
    // A null receiver reads the field statically; if the lookup yields no Property, the method
    // returns null.
    Object obj = ReflectionHelper.getFieldValue((Object)null, (Object)null, ReflectionHelper.findField(ChangeBounds.class, name));

    if (obj instanceof Property) {
      Property<View, PointF> z = (Property<View, PointF>) obj;

      // Check if this property actually works
      try {
        // Probes the property with a null view. A NullPointerException only means it tried to use
        // the view, so it is kept; any other exception marks it unusable (null).
        z.set(null, new PointF());
      } catch (NullPointerException ex) {
        // This means no exception. Weird, but OK
      } catch(Exception ex) {
        z = null;
      }

      return z;
    }

    return null;
  }

  /**
   * One shared point is reused by every call: it is filled with the top-left corner, applied, and
   * then refilled with the bottom-right corner.
   */
  public final static PointF tempPoint = new PointF();

  @Override
  public void setBounds(final View popupView,
                 final int left,
                 final int top,
                 final int right,
                 final int bottom) {
    // Both properties are needed; if either failed its probe, the base implementation handles the
    // whole call.
    if (positionProperty != null && bottomRightOnlyProperty != null) {
      tempPoint.set(left, top);
      positionProperty.set(popupView, tempPoint);
      tempPoint.set(right, bottom);
      bottomRightOnlyProperty.set(popupView, tempPoint);
    } else {
      super.setBounds(popupView, left, top, right, bottom);
    }
  }

}
