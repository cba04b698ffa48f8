package unnamed;

import kotlin.text.StringsKt;

public final class ValueConversionsKt {
   public static final Boolean asBooleanOrNull(Object $this$asBooleanOrNull) {
      // Non-Boolean values parse from toString(); any text except "true", in any case, gives
      // false.
      return $this$asBooleanOrNull != null ? ($this$asBooleanOrNull instanceof Boolean ? (Boolean)$this$asBooleanOrNull : Boolean.parseBoolean($this$asBooleanOrNull.toString())) : null;
   }

   public static final Integer asIntOrNull(Object $this$asIntOrNull) {
      // Numbers truncate through intValue(); other text that is not an integer gives null.
      return $this$asIntOrNull != null ? ($this$asIntOrNull instanceof Number ? Integer.valueOf(((Number)$this$asIntOrNull).intValue()) : StringsKt.toIntOrNull($this$asIntOrNull.toString())) : null;
   }
}
