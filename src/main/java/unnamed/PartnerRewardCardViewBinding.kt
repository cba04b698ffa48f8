/*
 * Binds the share button of the partner reward card layout, which is inflated straight into a
 * parent view group.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.miralio.investments.R

/**
 * View binding of layout partner_reward_card_view, a merge layout: its root is the parent it is
 * inflated into.
 */
class PartnerRewardCardViewBinding private constructor(
    private val rootView: ViewGroup,
    val shareButton: MaterialButton,
) : ViewBinding {

    /**
     * Returns the parent group, not a view of its own.
     */
    override fun getRoot(): View = rootView

    companion object {
        fun bind(parent: ViewGroup): PartnerRewardCardViewBinding =
            PartnerRewardCardViewBinding(parent, parent.findViewById(R.id.shareButton))

        fun inflate(inflater: LayoutInflater, parent: ViewGroup): PartnerRewardCardViewBinding {
            // Inflating with a parent attaches the merge layout's children to it, so bind then
            // finds shareButton among them.
            inflater.inflate(R.layout.partner_reward_card_view, parent)
            return bind(parent)
        }
    }
}
