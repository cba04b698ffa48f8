package com.miralio.investments.presentation.invitefriends

import com.miralio.investments.R
import unnamed.BaseActivity2

/**
 * The screen consists only of its layout resource.
 */
class InviteFriendsActivity : BaseActivity2() {

    override fun getLayoutResource(): Int = R.layout.activity_invite_friends

}
