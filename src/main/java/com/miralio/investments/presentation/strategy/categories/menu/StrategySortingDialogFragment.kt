/*
 * Runs a two-level bottom-sheet picker for a sort order, keeping its state in an activity-scoped
 * SortingViewModel. change() seeds that view model, subscribes the caller to appliedOrderLiveData
 * and shows the sheet. Menu entries are built for every sorting field and every SortOption. Each
 * entry carries a predicate: field entries test that no field is open, and order entries test that
 * the open field contains their order. Whenever selectedSortingLiveData or selectedOrderLiveData
 * changes, updateMenu rebuilds the NavigationView menu and toggles each entry's check mark. Apply
 * calls onApply and closes the sheet; the back icon closes the open field.
 */
package com.miralio.investments.presentation.strategy.categories.menu

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.miralio.investments.R
import com.miralio.presentation.BaseBottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import unnamed.ItemPredicate
import unnamed.LiveDataObserver
import unnamed.MenuConfigurator
import unnamed.SortingItem
import unnamed.SortOption
import unnamed.SortingViewModel
import unnamed.gone
import unnamed.setVisibleOrGone
import unnamed.visible
import androidx.lifecycle.ViewModelProviders

class StrategySortingDialogFragment : BaseBottomSheetDialogFragment() {

    override fun getLayoutResource(): Int = R.layout.fragment_strategies_sorting
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogNoBackground)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity returns the same instance that change() seeded, so the
        // selections made here are the ones the caller later receives.
        val viewModel = ViewModelProviders.of(requireActivity())[SortingViewModel::class.java]
        // Check-mark views keyed by their SortingItem or SortOption. updateMenu tells the
        // two key types apart.
        val actionViews = HashMap<Any, View>()
        val menuConfigurator: MenuConfigurator<Unit> = MenuConfigurator()
        // Each field entry uses its titleRes as both menu id and title, so two fields sharing a
        // title resource would share an id.
        viewModel.sortingFields.forEach { sortingItem ->
            val item = MenuConfigurator.MenuItemBuilder<Unit>()
                .withId(sortingItem.titleRes)
                .withTitle(sortingItem.titleRes)
                .withStateAcceptor(NoSortingSelectedPredicate(menuConfigurator, this, viewModel, actionViews))
                .withListener(SortingClickListener(sortingItem, menuConfigurator, this, viewModel, actionViews))

            // Every entry gets a hidden check-mark ImageView as its always-shown action view;
            // updateMenu makes it visible when the entry matches the selected order.
            val imageView = ImageView(context).let { imageView ->
                imageView.setImageResource(R.drawable.ic_check)
                imageView.gone()
                item.withShowAsActionAlways()
                item.withView(imageView)
                imageView
            }
            actionViews[sortingItem] = imageView
            menuConfigurator.withMenuItem(item)
        }
        // Entries are made for every SortOption value, not only those of one field.
        // OrderSelectedPredicate relates them to whichever field is currently open.
        SortOption.values().forEach { order ->
            val orderSelectedPredicate = OrderSelectedPredicate<Unit>(order, menuConfigurator, this, viewModel, actionViews)
            val item = MenuConfigurator.MenuItemBuilder<Unit>()
                .withId(order.titleRes)
                .withTitle(order.titleRes)
                .withStateAcceptor(orderSelectedPredicate)
                .withListener(OrderClickListener(order, menuConfigurator, this, viewModel, actionViews))
            val imageView = ImageView(context).let { imageView ->
                imageView.setImageResource(R.drawable.ic_check)
                imageView.gone()
                item.withShowAsActionAlways()
                item.withView(imageView)
                imageView
            }
            actionViews[order] = imageView
            menuConfigurator.withMenuItem(item)
        }

        // Rebuilds the menu and shows the check mark on the entries matching the selected order
        fun updateMenu() {
            // The configurator is applied to the NavigationView's menu again on every call, so
            // this picks up the current predicate results.
            menuConfigurator.configure(null, requireView().findViewById<NavigationView>(R.id.navigationView).menu)
            actionViews.forEach { actionViewEntry ->
                val selectedOrder = viewModel.selectedOrderLiveData.value
                if (selectedOrder != null) {
                    val viewKey = actionViewEntry.key
                    when (viewKey) {
                        is SortingItem -> actionViewEntry.value.setVisibleOrGone(
                            viewKey.orders.contains(selectedOrder)
                        )
                        is SortOption -> actionViewEntry.value.setVisibleOrGone(
                            selectedOrder == actionViewEntry.key
                        )
                        else -> { //nothing
                        }
                    }
                }
            }
        }
        // Draws the menu once, before any observer has run.
        updateMenu()

        requireView().findViewById<ImageView>(R.id.backAction).setOnClickListener(ClearSortingClickListener(viewModel))

        requireView().findViewById<MaterialButton>(R.id.closeButton).setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<MaterialButton>(R.id.applyButton).setOnClickListener {
            viewModel.onApply()
            dismissAllowingStateLoss()
        }
        val titleTextView = requireView().findViewById<TextView>(R.id.titleTextView)

        // An open field replaces the title with its secondTitleRes and reveals the back icon. A
        // null field restores the default title and hides the back icon.
        viewModel.selectedSortingLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<SortingItem?> {
            override fun onChanged(sortingItem: SortingItem?) {
                updateMenu()
                if (sortingItem == null) {
                    titleTextView.setText(R.string.strategy_categories_sorting_title)
                    requireView().findViewById<ImageView>(R.id.backAction).gone()
                } else {
                    titleTextView.setText(sortingItem.secondTitleRes)
                    requireView().findViewById<ImageView>(R.id.backAction).visible()
                }
            }
        })
        viewModel.selectedOrderLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<SortOption?> {
            override fun onChanged(sortOption: SortOption?) {
                updateMenu()
                // Apply stays disabled until some order is selected.
                requireView().findViewById<MaterialButton>(R.id.applyButton).isEnabled = sortOption != null
            }
        })
    }

    class NoSortingSelectedPredicate<O>(
        private val menuConfigurator: MenuConfigurator<Unit>,
        private val fragment: StrategySortingDialogFragment,
        private val viewModel: SortingViewModel,
        private val actionViews: HashMap<Any, View>
    ) : ItemPredicate<O> {
        override fun test(item: O): Boolean {
            // True only while no field is open.
            return viewModel.selectedSortingLiveData.value == null
        }
    }

    class SortingClickListener<O>(
        private val sorting: SortingItem,
        private val menuConfigurator: MenuConfigurator<Unit>,
        private val fragment: StrategySortingDialogFragment,
        private val viewModel: SortingViewModel,
        private val actionViews: HashMap<Any, View>
    ) : MenuConfigurator.MenuItemClickListener<O> {
        override fun onMenuItemClick(item: O, menuItem: MenuItem) {
            // A field with a single order skips the second level. Orders [A] post A as the
            // selected order, while orders [A, B] open the field instead. postValue delivers on
            // the main thread later, so the observers run after this click returns.
            if (sorting.orders.size == 1) {
                viewModel.selectedOrderLiveData.postValue(sorting.orders.first())
            } else {
                viewModel.selectedSortingLiveData.postValue(sorting)
            }
        }
    }

    class OrderSelectedPredicate<O>(
        private val order: SortOption,
        private val menuConfigurator: MenuConfigurator<Unit>,
        private val fragment: StrategySortingDialogFragment,
        private val viewModel: SortingViewModel,
        private val actionViews: HashMap<Any, View>
    ) : ItemPredicate<O> {
        override fun test(item: O): Boolean {
            // False whenever no field is open, since the null chain falls through to the elvis
            // default.
            return viewModel.selectedSortingLiveData.value?.orders?.contains(order) ?: false
        }
    }

    class OrderClickListener<O>(
        private val order: SortOption,
        private val menuConfigurator: MenuConfigurator<Unit>,
        private val fragment: StrategySortingDialogFragment,
        private val viewModel: SortingViewModel,
        private val actionViews: HashMap<Any, View>
    ) : MenuConfigurator.MenuItemClickListener<O> {
        override fun onMenuItemClick(item: O, menuItem: MenuItem) {
            // Selecting an order leaves the open field unchanged; only the check marks and the
            // Apply button react.
            viewModel.selectedOrderLiveData.postValue(order)
        }
    }

    class ClearSortingClickListener(private val viewModel: SortingViewModel) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Posting null closes the open field, and the sorting observer then restores the
            // default title.
            viewModel.selectedSortingLiveData.postValue(null)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * context must be a FragmentActivity, which is also a LifecycleOwner; any other context
         * fails at these casts.
         */
        fun change(context: Context, sortOption: SortOption?, callback: (SortOption) -> Unit) {
            val activity = context as FragmentActivity
            val viewModel = ViewModelProviders.of(activity)[SortingViewModel::class.java]
            val lifecycleOwner = (context as LifecycleOwner)
            // Drops the observers that earlier calls registered with this owner on
            // appliedOrderLiveData, so only the newest callback is notified.
            viewModel.appliedOrderLiveData.removeObservers(lifecycleOwner)
            // setValue applies immediately, so the dialog opens at the top level with sortOption
            // preselected, or nothing selected when sortOption is null.
            viewModel.selectedSortingLiveData.value = null
            viewModel.selectedOrderLiveData.value = sortOption
            // A new observer also receives any value the LiveData already holds once the owner is
            // active, not only values set after this call.
            viewModel.appliedOrderLiveData.observe(lifecycleOwner, object : LiveDataObserver<SortOption?> {
                override fun onChanged(t: SortOption?) {
                    callback(t!!)
                }
            })
            StrategySortingDialogFragment().show(activity.supportFragmentManager, "StrategySortingDialogFragment")
        }

    }
}
