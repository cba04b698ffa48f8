/*
 * Hands each paged list of related strategies to the adapter. Once the adapter has taken the list,
 * it shows or hides the whole related-strategies section as one unit.
 */
package com.miralio.investments.presentation.calendar.event

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.google.android.material.button.MaterialButton
import unnamed.LiveDataObserver
import androidx.paging.PagedList
import unnamed.Strategy
import unnamed.StrategyAdapter
import unnamed.gone
import unnamed.visible

class StrategiesListObserver(
    private val observer: RelatedStrategiesObserver,
    private val strategiesAdapter: StrategyAdapter
) : LiveDataObserver<PagedList<Strategy>> {
    override fun onChanged(strategies: PagedList<Strategy>?) {
        // The callback runs after the adapter has committed the list, so visibility matches what
        // the list actually shows.
        strategiesAdapter.submitList(strategies) {
            // The callback can run after the fragment's view has been destroyed; returning here
            // keeps the requireView calls below from throwing.
            if (observer.fragment.view == null) return@submitList
            // A null or empty list hides the button, label, text and list together; any non-empty
            // list shows all four.
            if (strategies.isNullOrEmpty()) {
                observer.fragment.requireView().findViewById<MaterialButton>(R.id.seeAllStrategiesAction).gone()
                observer.fragment.requireView().findViewById<TextView>(R.id.relatedStrategiesLabel).gone()
                observer.fragment.requireView().findViewById<TextView>(R.id.relatedStrategiesText).gone()
                observer.fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).gone()
            } else {
                observer.fragment.requireView().findViewById<MaterialButton>(R.id.seeAllStrategiesAction).visible()
                observer.fragment.requireView().findViewById<TextView>(R.id.relatedStrategiesLabel).visible()
                observer.fragment.requireView().findViewById<TextView>(R.id.relatedStrategiesText).visible()
                observer.fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).visible()
            }
        }
    }
}
