/*
 * Lenient conversions where null stays null and anything not already of a matching type is parsed
 * from its toString().
 */
package unnamed;

import kotlin.text.StringsKt;

public final class ValueConversions {
   public static final Boolean asBooleanOrNull(Object value) {
      // Boolean.parseBoolean yields true only for "true" ignoring case, so "yes" gives false, not
      // null.
      return value != null ? (value instanceof Boolean ? (Boolean)value : Boolean.parseBoolean(value.toString())) : null;
   }

   public static final Integer asIntOrNull(Object value) {
      // Numbers are truncated by intValue, e.g. 3.9 becomes 3; unparsable strings give null.
      return value != null ? (value instanceof Number ? Integer.valueOf(((Number)value).intValue()) : StringsKt.toIntOrNull(value.toString())) : null;
   }
}
