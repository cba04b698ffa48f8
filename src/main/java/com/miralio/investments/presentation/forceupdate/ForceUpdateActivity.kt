/*
 * Hosts the forced-update screen and blocks back navigation; on first creation it puts a
 * ForceUpdateFragment into R.id.container and passes it the launching intent's extras as
 * arguments.
 */
package com.miralio.investments.presentation.forceupdate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.commit
import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BaseActivity

@AndroidEntryPoint
class ForceUpdateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, because the fragment manager restores the existing fragment and
        // another replace would reset its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.container, ForceUpdateFragment().also { it.arguments = intent.extras })
            }
        }
        // The first back press is consumed here, and the callback then unregisters itself.
        onBackPressedDispatcher.addCallback(this) { remove() }
    }

    override fun getLayoutResource(): Int = R.layout.activity_force_update

    override fun onBackPressed() {
        // no op
    }

    companion object {

        fun intent(context: Context): Intent {
            return Intent(context, ForceUpdateActivity::class.java).apply {
                addFlags(0)
            }
        }
    }
}
