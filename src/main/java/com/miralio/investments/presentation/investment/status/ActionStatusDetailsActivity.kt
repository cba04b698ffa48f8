/*
 * Shows the status details of an investment action. The companion show method posts a State to the
 * view model's stateLiveData and then starts this activity; that State carries the investment id,
 * action uid, title resource and optional trades. For each State it observes, bind rebuilds the
 * toolbar with the action title, back navigation and a chat menu item. It then asks the view model
 * for closing details and fills the error text and the trade list from them. The try-again button
 * sets a completed state on a StateViewModel and closes the screen.
 */
package com.miralio.investments.presentation.investment.status

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.presentation.brick.InternetConnectionFragment
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import unnamed.BaseViewModelActivity
import unnamed.ChatManager
import io.reactivex.functions.Consumer
import androidx.recyclerview.widget.DividerItemDecoration
import unnamed.InvestmentActionViewModel
import unnamed.LiveDataObserver
import unnamed.MenuConfigurator
import unnamed.ScreenState
import unnamed.StateViewModel
import unnamed.ThemeColors
import unnamed.ToolbarConfigurator
import unnamed.Trade
import unnamed.TradeListAdapter
import unnamed.ViewModelFactory

class ActionStatusDetailsActivity : BaseViewModelActivity<InvestmentActionViewModel>(false) {

    /**
     * Injected chat entry point, opened from the toolbar's support menu item.
     */
    @Inject
    lateinit var chat: ChatManager

    override val layoutResource: Int = R.layout.activity_investment_action_status

    override val viewModelType: Class<InvestmentActionViewModel>
        get() = InvestmentActionViewModel::class.java

    override fun bind(viewModel: InvestmentActionViewModel) {
    	findViewById<MaterialButton>(R.id.tryAgainButton).setOnClickListener {
			// The completed state is set on a StateViewModel from the factory before finish is
			// called.
			viewModelFactory.create(StateViewModel::class.java).setState(ScreenState.CompletedState())
			finish()
		}
	
	    viewModel.stateLiveData.observe(this, LiveDataObserver {
		    val viewId = 1
		    
		    ToolbarConfigurator<Void?>()
			    .withTitleRes(it.actionTitleRes)
			    .withBackNavigation()
			    .withMenuItem(MenuConfigurator.MenuItemBuilder<Void?>()
				    .withIcon(R.drawable.ic_support)
				    .withIconColor(ThemeColors.getColor(this@ActionStatusDetailsActivity, R.attr.actionIconColorNormal))
				    .withShowAsActionAlways()
				    .withTitle(R.string.menu_chat)
				    .withListener(object : MenuConfigurator.MenuItemClickListener<Void?> {
					    override fun onMenuItemClick(v: Void?, item: MenuItem) {
						    chat.start(this@ActionStatusDetailsActivity)
					    }
				    })
				    .withId(viewId))
			    .configure(null, findViewById<Toolbar>(R.id.toolbar))
		    
		    // Details arrive through the Consumer callback, and a null message falls back to the
		    // default stop-details text.
		    viewModel.getClosingDetails(it.investmentId, it.actionUid, Consumer { details ->
			    
			    findViewById<TextView>(R.id.errorText).text = details.message
				    ?: getString(R.string.investment_stop_details_text_default)
			    
			    // The list view is looked up as nullable and skipped if absent. Divider
			    // orientation 1 matches the vertical LinearLayoutManager. When the details carry
			    // no orders and no trades were passed, the adapter gets an empty list.
			    findViewById<RecyclerView?>(R.id.recyclerView)?.apply {
				    addItemDecoration(DividerItemDecoration(context, 1))
				    layoutManager = LinearLayoutManager(context)
				    // Prefer the orders from the closing details, fall back to the trades passed in
				    adapter = TradeListAdapter(if (details.orders.isNotEmpty()) details.orders else it.trades
					    ?: emptyList())
			    }
			    
		    })
		    
	    })
	
	    InternetConnectionFragment.attach(this)
    }

    companion object {
        fun show(context: Context,
                 viewModelFactory: ViewModelFactory,
                 investmentId: Long,
                 actionUid: String,
                 @StringRes actionTitleRes: Int,
		         trades: List<Trade>? = null,
		         text: CharSequence? = null) {
	
	        viewModelFactory.create(InvestmentActionViewModel::class.java)
		        .stateLiveData.postValue(InvestmentActionViewModel.State(actionUid, investmentId, actionTitleRes, trades, text))
	
            context.startActivity(Intent(context, ActionStatusDetailsActivity::class.java))
        }
    }
}
