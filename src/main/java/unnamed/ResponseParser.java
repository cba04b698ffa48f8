/*
 * Reads a JSON object of repeater properties into a RepeaterModel. Each key is matched against a
 * fixed option list, and animatable and transform values are handed to their own parsers. Keys
 * absent from the input leave their fields null, or hidden false.
 */
package unnamed;

import java.io.IOException;

public class ResponseParser {
  /**
   * Order matters: selectName returns the position in this list, and parse maps positions 0 to 4
   * to name, copies, offset, transform and hidden.
   */
  public static JsonReader2.JsonOptions FIELD_NAMES = JsonReader2.JsonOptions.of("nm", "c", "o", "tr", "hd");
  public static RepeaterModel parse(JsonReader2 reader, CompositionContext context) throws IOException {
    boolean hidden = false;
    String name = null;
    AnimatableFloatValue copies = null;
    AnimatableFloatValue offset = null;
    TransformValue transform = null;
    while (reader.hasNext()) {
      int index = reader.selectName(FIELD_NAMES);
      if (index != 0) {
        if (index != 1) {
          if (index != 2) {
            if (index != 3) {
              if (index != 4) {
                // Unknown keys are consumed as name and value so reading continues with the next
                // key.
                reader.skipName();
                reader.skipValue();
                continue;
              }
              hidden = reader.nextBoolean();
              continue;
            }
            transform = TransformValueParser.parse(reader, context);
            continue;
          }
          offset = FloatValueParser.parse(reader, context, false);
          continue;
        }
        copies = FloatValueParser.parse(reader, context, false);
        continue;
      }
      name = reader.nextString();
    }
    return new RepeaterModel(name, copies, offset, transform, hidden);
  }
}
