/*
 * Returns the point on the current keyframe's path at the keyframe's progress. The progress
 * fraction times the path length gives a distance, and PathMeasure gives the position at that
 * distance. A keyframe without a path returns its start value, and a value callback that returns
 * non-null takes priority over the path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

/**
 * Animates a point along the path of the current keyframe.
 */
public class PathKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {

    /**
     * One PointF is reused and returned on every call, so a caller that keeps it sees it change on
     * the next call.
     */
    public final PointF point = new PointF();
    public final float[] pointCoords = new float[2];

    public PathMeasure pathMeasure;

    public PathKeyframe lastPath;

    public PathKeyframeAnimation(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
        pathMeasure = new PathMeasure();
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            return keyframe.startValue;
        }

        if (valueCallback != null) {
            PointF value = valueCallback.getValueInternal(pathKeyframe.startFrame, pathKeyframe.endFrame,
                    pathKeyframe.startValue, pathKeyframe.endValue, getLinearCurrentKeyframeProgress(), keyframeProgress,
                    progress);
            if (value != null) {
                return value;
            }
        }

        // The path is loaded into PathMeasure only when the keyframe changes, so repeated calls
        // within one keyframe reuse the measured path.
        if (lastPath != pathKeyframe) {
            pathMeasure.setPath(path, false);
            lastPath = pathKeyframe;
        }
        float length = pathMeasure.getLength();
        // With a path length of 200 and a progress of 0.25, this returns the position at distance
        // 50. The tangent is not needed, so null is passed.
        pathMeasure.getPosTan(keyframeProgress * length, pointCoords, null);
        point.set(pointCoords[0], pointCoords[1]);
        return point;
    }
}
