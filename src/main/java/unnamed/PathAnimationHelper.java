package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.util.Property;

/**
 * Builds animation values that move a PointF property along a path.
 */
public class PathAnimationHelper
{
    /**
     * Get the PropertyValuesHolder associated with a given Property that only has a path
     * parameter set
     *
     * @param property The property with which to associate the path
     * @param path     The path to be used in the property's value calculation
     * @return The PropertyValuesHolder instance with the path set appropriately
     */
    public static PropertyValuesHolder createPathValuesHolder(
            Property<?, PointF> property, Path path)
    {
        int sdkInt = Build.VERSION.SDK_INT;
        // With a null converter, the path's points go straight into the PointF property.
        return PropertyValuesHolder.ofObject(property, null, path);
    }
}
