/*
 * Maps LOGIN, REGISTER, REGISTER_VIA_DEEP_LINK and SET_PIN_CODE to switch cases 1 to 4 by ordinal;
 * any other LoginLaunchMode constant stays 0 and reaches the switch default.
 */
package unnamed;

import com.miralio.android.auth.presentation.login.LoginLaunchMode;

public final class AuthFlowTypeMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[LoginLaunchMode.values().length];

    static {
        $EnumSwitchMapping$0[LoginLaunchMode.LOGIN.ordinal()] = 1;
        $EnumSwitchMapping$0[LoginLaunchMode.REGISTER.ordinal()] = 2;
        $EnumSwitchMapping$0[LoginLaunchMode.REGISTER_VIA_DEEP_LINK.ordinal()] = 3;
        $EnumSwitchMapping$0[LoginLaunchMode.SET_PIN_CODE.ordinal()] = 4;
    }
}
