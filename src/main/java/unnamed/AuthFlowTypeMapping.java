package unnamed;

public final class AuthFlowTypeMapping {
    /**
     * Sized by values().length, so new constants stay in range. Unlisted ordinals stay 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[AuthFlowType.values().length];

    static {
        $EnumSwitchMapping$0[AuthFlowType.LOGIN.ordinal()] = 1;
        $EnumSwitchMapping$0[AuthFlowType.REGISTER.ordinal()] = 2;
        $EnumSwitchMapping$0[AuthFlowType.REGISTER_VIA_DEEP_LINK.ordinal()] = 3;
        $EnumSwitchMapping$0[AuthFlowType.SET_PIN_CODE.ordinal()] = 4;
    }
}
