/*
 * Maps Gson's NUMBER, STRING and BOOLEAN tokens to switch cases 1 to 3; every other token stays 0
 * and reaches the default branch.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

public final class JsonTokenMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[JsonToken.values().length];

    static {
        $EnumSwitchMapping$0[JsonToken.NUMBER.ordinal()] = 1;
        $EnumSwitchMapping$0[JsonToken.STRING.ordinal()] = 2;
        $EnumSwitchMapping$0[JsonToken.BOOLEAN.ordinal()] = 3;
    }
}
