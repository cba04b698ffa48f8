/*
 * Opens the in-app messaging screen. It reads a UIConfiguration from the launching intent, builds
 * a messaging state from it, and renders MessagingInapp with that state.
 */
package com.salesforce.android.smi.ui

import android.os.Bundle

import unnamed.BaseActivity
import unnamed.MessagingInappState
import unnamed.MessagingInappStateFactory
import unnamed.getParcelable
import unnamed.setContent

public class MessagingInappActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a "configuration" extra, the activity finishes and returns at once, so no state
        // is built and no content is set.
        val configuration: UIConfiguration = intent.getParcelable("configuration", UIConfiguration::class.java) ?: run {
            finish()
            return
        }

        val state: MessagingInappState = MessagingInappStateFactory.create(
            configuration,
        )

        setContent {
            MessagingInapp(
                state = state,
            )
        }
    }
}
