/*
 * Reads one polystar shape object from a streaming JSON reader and builds a PolystarShape from it.
 * Each key is matched by its index in the ten short names of NAMES, its value is decoded by the
 * matching parser, and unknown keys are skipped together with their values. Fields missing from
 * the JSON stay null, and hidden stays false.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class StarShapeParser {
  /**
   * The positions 0 to 9 in this list are the case labels in parse, so adding or reordering a name
   * requires changing the switch as well.
   */
  public static final JsonReader2.JsonOptions NAMES = JsonReader2.JsonOptions.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

  public static PolystarShape parse(JsonReader2 reader, CompositionContext composition) throws IOException {
    String name = null;
    PolystarShape.Type type = null;

    AnimatableFloatValue points = null;
    AnimatablePointValue<PointF, PointF> position = null;
    AnimatableFloatValue rotation = null;
    AnimatableFloatValue outerRadius = null;
    AnimatableFloatValue outerRoundedness = null;
    AnimatableFloatValue innerRadius = null;
    AnimatableFloatValue innerRoundedness = null;

    boolean hidden = false;

    // Parse neither begins nor ends the object, so the caller must open it before this loop and
    // close it afterwards.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1: {
          // Unknown type values leave the type null
          int typeValue = reader.nextInt();
          type = null;
          // For example, an sy of 1 selects the Type whose value field is 1, and the loop stops at
          // the first match.
          for (PolystarShape.Type candidate : PolystarShape.Type.values()) {
            if (candidate.value == typeValue) {
              type = candidate;
              break;
            }
          }
          break;
        }
        case 2:
          // Points, rotation and both roundednesses pass false as a third argument. Both radii
          // use the two-argument form.
          points = Disposables.parseFloat(reader, composition, false);
          break;
        case 3:
          position = AnimatablePointParser.parsePoint(reader, composition);
          break;
        case 4:
          rotation = Disposables.parseFloat(reader, composition, false);
          break;
        case 5:
          outerRadius = Disposables.parseFloat(reader, composition);
          break;
        case 6:
          outerRoundedness = Disposables.parseFloat(reader, composition, false);
          break;
        case 7:
          innerRadius = Disposables.parseFloat(reader, composition);
          break;
        case 8:
          innerRoundedness = Disposables.parseFloat(reader, composition, false);
          break;
        case 9:
          hidden = reader.nextBoolean();
          break;
        default:
          // Both the name and its value must be consumed, or the next read would land on the
          // skipped value.
          reader.skipName();
          reader.skipValue();
      }
    }

    return new PolystarShape(name, type, points, position, rotation,
        outerRadius, outerRoundedness, innerRadius, innerRoundedness, hidden);
  }
}
