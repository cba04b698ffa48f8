/*
 * Hosts the invite-friends screen by supplying only its layout resource.
 */
package com.miralio.investments.presentation.invitefriends

import com.miralio.investments.R
import unnamed.BaseActivity2

class InviteFriendsActivity : BaseActivity2() {

    override val layoutResource: Int = R.layout.activity_invite_friends

}
