/*
 * Maps each AuthorizationState constant's ordinal to a small case number (AUTHORIZED to 1,
 * NOT_AUTHORIZED to 2) for switch statements.
 */
package unnamed;

public final class AuthorizationSwitchMap
{
    public static final int[] $EnumSwitchMapping$0 = new int[AuthorizationState.values().length];

    static
    {
        $EnumSwitchMapping$0[AuthorizationState.AUTHORIZED.ordinal()] = 1;
        $EnumSwitchMapping$0[AuthorizationState.NOT_AUTHORIZED.ordinal()] = 2;
    }
}
