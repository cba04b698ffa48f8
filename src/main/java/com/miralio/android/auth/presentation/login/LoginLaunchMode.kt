package com.miralio.android.auth.presentation.login

/** Describe entry modes for login screen */
enum class LoginLaunchMode {

    /** Regular login screen */
    LOGIN,

    /** Registration first step */
    REGISTER,

    /** Set pin code first step */
    SET_PIN_CODE,

    /** Registration opened via deep link */
    REGISTER_VIA_DEEP_LINK,

    /**
     * Unlike the other entries, names no entry screen or step.
     */
    NONE,
}
