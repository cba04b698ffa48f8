/*
 * Shows a widget with the user's latest strategies, a profile photo and a "see all" action. On
 * every resume it asks the view model for the latest strategies, and the callback toggles the
 * content area, sets the counter and feeds the list. The same lazily built adapter is attached to
 * the RecyclerView in bind and refilled by each reload. Card taps, profile photo updates and the
 * "see all" click all go through the view model.
 */
package com.miralio.investments.presentation.feed.trader.strategies

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import unnamed.ImageSize
import unnamed.LiveDataObserver
import unnamed.StrategiesAdapter
import unnamed.StrategyFeedViewModel
import unnamed.loadScaledProfileImage
import unnamed.setDebounceClickListener
import unnamed.setVisible

class TraderStrategiesWidgetFragment : MvvmFragment<StrategyFeedViewModel>() {
    companion object {
        const val TAG = "TraderStrategiesWidgetFragment"
    }

    /**
     * Built once per fragment instance and shared by bind, which attaches it, and reload, which
     * fills it; a tapped card passes only its strategy on to the view model.
     */
    private val adapter: StrategiesAdapter by lazy {
        StrategiesAdapter { card ->
            viewModel.onOpenStrategy(card.strategy)
        }
    }

    override fun getViewModelType(): Class<StrategyFeedViewModel> = StrategyFeedViewModel::class.java

    override fun getLayoutResource(): Int = R.layout.fragment_feed_trader_strategies_widget

    override val screenName: String? = "feed_my_strategies_widget"

    override fun onResume() {
        super.onResume()
        // Running on each resume refreshes the list whenever the user comes back to this screen,
        // not only on first display.
        reload()
    }

    private fun reload(){
        // The callback may arrive when the view no longer exists, which is why the lookups below
        // go through view?; an empty list hides contentView, and any non-empty list shows it.
        viewModel.getMyStrategiesLatest(requireContext()) { stateId, strategies ->
            view?.findViewById<ConstraintLayout?>(R.id.contentView)?.setVisible(strategies.isNotEmpty())
            // The counter shows the stateId from the callback, not the number of strategies.
            view?.findViewById<TextView?>(R.id.counterView)?.text = stateId.toString()
            adapter.submitList(strategies)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bind(viewModel: StrategyFeedViewModel) {
        // list
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // A vertical, non-reversed layout, so the first strategy in the submitted list is drawn at
        // the top.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // profile photo
        viewModel.reloadProfilePhoto.observe(viewLifecycleOwner, object : LiveDataObserver<String?> {
            override fun onChanged(url: String?) {
                // The url may be null and is handed to loadScaledProfileImage unchanged, with no
                // placeholder.
                requireView().findViewById<ImageView?>(R.id.profilePhotoImageView)?.loadScaledProfileImage(url, null, ImageSize.SMALL)
            }
        })

        // show all strategies
        requireView().findViewById<View>(R.id.seeAllAction).setDebounceClickListener {
            viewModel.onShowAll()
        }

    }

}
