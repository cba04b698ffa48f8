/*
 * Reads one shape object from a JSON stream into a ShapeLayer. parseShapeLayer walks the object's
 * fields, matching each name against SHAPE_FIELD_NAMES by position. Nested values go to the
 * Disposables helpers along with the shared CompositionContext, and unknown fields are skipped.
 * Fields missing from the JSON stay null, 0 or false, and the dash list can stay empty.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeLayerParser {

    /**
     * The position of each name is the case number in the switch below, e.g. "w" is 6 and "d" is
     * 11, so reordering this list changes which branch runs.
     */
    public static JsonReader2.JsonOptions SHAPE_FIELD_NAMES = JsonReader2.JsonOptions.of("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
    public static final JsonReader2.JsonOptions POSITION_FIELD_NAMES = JsonReader2.JsonOptions.of("p", "k");
    public static final JsonReader2.JsonOptions VALUE_FIELD_NAMES = JsonReader2.JsonOptions.of("n", "v");

    public static ShapeLayer parseShapeLayer(JsonReader2 reader, CompositionContext compositionContext) throws IOException {
        String name = null;
        GradientType gradientType = null;
        Fill color = null;
        ShapePath shapePath = null;
        ShapeStroke strokeColor = null;
        ShapeStroke strokeWidth = null;
        AnimatableFloatValue rotationAngle = null;
        StrokeShape.CapType capType = null;
        StrokeShape.JoinType joinType = null;
        float miterLimit = 0f;
        boolean hidden = false;
        List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();
        AnimatableFloatValue dashOffset = null;
        // This method neither opens nor closes the object, so the caller must have entered it
        // already and must close it afterwards.
        while (reader.hasNext()) {
            switch (reader.selectName(SHAPE_FIELD_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // The count from "p" must come before "k" in the JSON; if "k" comes first,
                    // ShapeIndex is built with -1.
                    int type = -1;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(POSITION_FIELD_NAMES)) {
                            case 0:
                                type = reader.nextInt();
                                break;
                            case 1:
                                color = new Fill(Disposables.parseKeyframes(reader, compositionContext, new ShapeIndex(type)));
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 2:
                    shapePath = Disposables.parseShapePath(reader, compositionContext);
                    break;
                case 3:
                    // Only the value 1 gives LINEAR; any other integer, such as 0 or 2, gives
                    // RADIAL.
                    if (reader.nextInt() == 1) {
                        gradientType = GradientType.LINEAR;
                    } else {
                        gradientType = GradientType.RADIAL;
                    }
                    break;
                case 4:
                    strokeColor = Disposables.parseShapeStroke(reader, compositionContext);
                    break;
                case 5:
                    strokeWidth = Disposables.parseShapeStroke(reader, compositionContext);
                    break;
                case 6:
                    rotationAngle = Disposables.parseFloatValue(reader, compositionContext);
                    break;
                case 7:
                    // The JSON value is 1-based: 1 picks the first constant. A 0, or a value
                    // larger than the number of constants, throws ArrayIndexOutOfBoundsException.
                    capType = StrokeShape.CapType.values()[reader.nextInt() - 1];
                    break;
                case 8:
                    joinType = StrokeShape.JoinType.values()[reader.nextInt() - 1];
                    break;
                case 9:
                    // The double is narrowed to float.
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 10:
                    hidden = reader.nextBoolean();
                    break;
                case 11:
                    // Each array entry is an object holding a name under "n" and an animated value
                    // under "v".
                    reader.beginArray();
                    while (reader.hasNext()) {
                        String n = null;
                        AnimatableFloatValue val = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.selectName(VALUE_FIELD_NAMES)) {
                                case 0:
                                    n = reader.nextString();
                                    break;
                                case 1:
                                    val = Disposables.parseFloatValue(reader, compositionContext);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        // Every entry must carry "n", since its name is compared here. "o" sets
                        // the dash offset, "d" and "g" both append to the pattern and flag the
                        // context, and any other name is dropped.
                        if (n.equals("o")) {
                            dashOffset = val;
                        } else if (n.equals("d") || n.equals("g")) {
                            compositionContext.hasDashPattern = true;
                            lineDashPattern.add(val);
                        }
                    }
                    reader.endArray();
                    // A single value is repeated, so [5] becomes [5, 5]; longer or empty lists are
                    // left as they are.
                    if (lineDashPattern.size() == 1) {
                        lineDashPattern.add(lineDashPattern.get(0));
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        return new ShapeLayer(name, gradientType, color, shapePath, strokeColor,
                strokeWidth, rotationAngle, capType, joinType, miterLimit,
                lineDashPattern, dashOffset, hidden);
    }
}
