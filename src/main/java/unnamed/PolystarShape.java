/*
 * Immutable model of a star or polygon shape: its name, type, animatable point count, position,
 * rotation, and outer and inner radius and roundedness. toContent turns the model into a
 * PolystarContent bound to a drawable and a layer, passing this model along.
 */
package unnamed;

import android.graphics.PointF;

public class PolystarShape implements ContentModel {

    public final String name;
    public final PolystarShape.PolystarType type;
    public final AnimatableFloatValue points;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableFloatValue rotation;
    public final AnimatableFloatValue outerRadius;
    public final AnimatableFloatValue outerRoundedness;
    public final AnimatableFloatValue innerRadius;
    public final AnimatableFloatValue innerRoundedness;
    public final boolean isNotDashed;

    /**
     * Each constant carries an int code in a field named points: 1 for STAR and 2 for POLYGON.
     */
    public enum PolystarType {
        STAR(1),
        POLYGON(2);

        public final int points;

        PolystarType(int points) {
            this.points = points;
        }
    }

    /**
     * Stores every argument as given without checks, so any of the animatable values may be null
     * if the caller passes null.
     */
    public PolystarShape(String name, PolystarShape.PolystarType type, AnimatableFloatValue points,
                         AnimatableValue<PointF, PointF> position,
                         AnimatableFloatValue rotation, AnimatableFloatValue outerRadius,
                         AnimatableFloatValue outerRoundedness, AnimatableFloatValue innerRadius,
                         AnimatableFloatValue innerRoundedness, boolean isNotDashed) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.outerRadius = outerRadius;
        this.outerRoundedness = outerRoundedness;
        this.innerRadius = innerRadius;
        this.innerRoundedness = innerRoundedness;
        this.isNotDashed = isNotDashed;
    }

    /**
     * Makes a new content object on each call; the model itself keeps no per-drawable state.
     */
    @Override
    public Content toContent(
            CompositionDrawable drawable, BaseLayer baseLayer) {
        return new PolystarContent(drawable, baseLayer, this);
    }
}
