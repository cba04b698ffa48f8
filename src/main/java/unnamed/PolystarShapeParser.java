/*
 * Reads one JSON object of shape properties from a streaming reader and builds a ShapeEnum from
 * them. Keys are matched by their position in the names list. Each recognised key fills one local,
 * and unknown keys are skipped. Missing values stay null, false or 0. The d array is split into a
 * dash offset and a list of dash values, and any d or g entry also flags the composition context.
 * The caller must open and close the object; this method reads only its members.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PolystarShapeParser {

    /**
     * Order matters here: selectName returns the index in this list, and cases 0 to 8 of the
     * switch depend on it.
     */
    public static JsonReader2.JsonOptions names = JsonReader2.JsonOptions.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
    /**
     * Same rule for dash entries: index 0 is the entry name and index 1 is its value.
     */
    public static final JsonReader2.JsonOptions propertyNames = JsonReader2.JsonOptions.of("n", "v");


    public static ShapeEnum parse(JsonReader2 reader, CompositionContext composition) throws IOException {
        AnimatableFloatValue dashOffset = null;
        List<AnimatableFloatValue> dashPattern = new ArrayList<>();

        AnimatablePointValue p = null;

        boolean isNotDashed = false;
        String name = null;
        AnimatableIntegerValue startingRotation = null;
        AnimatableFloatValue widthRadius = null;
        ShapeEnum.CapType capType = null;
        ShapeEnum.JoinType joinType = null;
        float miterLimit = 0f;

        while (reader.hasNext()) {
            switch (reader.selectName(names)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    p = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case 2:
                    widthRadius = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 3:
                    startingRotation = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 4:
                    // Codes are 1-based, so 1 selects the first CapType. A code of 0, or one past
                    // the last constant, throws ArrayIndexOutOfBoundsException.
                    capType = ShapeEnum.CapType.values()[reader.nextInt() - 1];
                    break;
                case 5:
                    // Same 1-based mapping, applied to JoinType.
                    joinType = ShapeEnum.JoinType.values()[reader.nextInt() - 1];
                    break;
                case 6:
                    // Narrowed from double to float; for example, 4.0 becomes 4.0f.
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 7:
                    isNotDashed = reader.nextBoolean();
                    break;
                case 8:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        String n = null;
                        AnimatableFloatValue val = null;
                        while (reader.hasNext()) {
                            switch (reader.selectName(propertyNames)) {
                                case 0:
                                    n = reader.nextString();
                                    break;
                                case 1:
                                    val = AnimatableValueParser.parseFloat(reader, composition);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                                    break;
                            }
                        }
                        reader.endObject();
                        // An o entry sets the offset, and a later o overwrites an earlier one. d
                        // and g entries are appended in array order. Entries with any other name
                        // are dropped.
                        switch (n) {
                            case "o":
                                dashOffset = val;
                                break;
                            case "d":
                            case "g":
                                // Set on the shared composition context, not per shape, so it
                                // stays true once any shape has a dash entry.
                                composition.hasDashPattern = true;
                                dashPattern.add(val);
                                break;
                        }
                    }
                    reader.endArray();
                    // A single dash value is added a second time, so the list holds two entries:
                    // for example, [5] becomes [5, 5], with the same value object in both places.
                    // An empty list stays empty.
                    if (dashPattern.size() == 1) {
                        dashPattern.add(dashPattern.get(0));
                    }
                    break;
                default:
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        // The unset fields may be null here; dashPattern is never null but may be empty.
        return new ShapeEnum(name, dashOffset, dashPattern, p, startingRotation, widthRadius, capType, joinType, miterLimit, isNotDashed);
    }
}
