/*
 * Hosts the lock screen and finishes itself when either AuthListener callback fires. Back presses
 * go to the pinLock fragment if it is a BackPressedHandler. If that fragment does not consume the
 * press, the confirm-to-exit helper runs; with no such fragment, the default behaviour runs.
 */
package com.miralio.android.auth.presentation.lockscreen

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.miralio.android.auth.R
import dagger.android.AndroidInjection
import unnamed.AuthListener
import unnamed.BackPressHelper
import unnamed.BackPressedHandler
import unnamed.BaseActivity

class LockActivity : BaseActivity(), AuthListener {

    override fun getLayoutResource(): Int = R.layout.activity_lock

    override fun onBackPressed() {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.pinLock)
        (fragment as? BackPressedHandler)?.let {
            if (!it.onFragmentBackPressed()) {
                BackPressHelper.finishAffinityOnBackPressConfirm(this)
            }
        } ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the base class and restored fragments find
        // their dependencies already set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onUnlocked() = finish()
    override fun onUnauthorized() = finish()
}
