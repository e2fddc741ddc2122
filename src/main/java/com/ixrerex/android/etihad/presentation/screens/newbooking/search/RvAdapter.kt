/*
 * Shows airport rows from filteredDataList and narrows them through getFilter, which keeps entries
 * where any of four fields starts with the query, ignoring case. The filter then publishes them
 * sorted by city. Nothing is shown until a filter runs, because filteredDataList starts empty, so
 * callers fill dataList first and then call filter. A tapped row passes its IATA code to
 * itemClickListener. Taps are debounced through clickEnabled.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.view.doOnDetach
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.databinding.ItemAirportSearchBinding
import com.ixrerex.android.etihad.freamwork.extensions.clickEnabled
import com.ixrerex.android.etihad.freamwork.extensions.handler
import com.ixrerex.android.etihad.presentation.views.CLICK_DEBOUNCE_MILLIS

class RvAdapter(val appPersistedStorage: AppPersistedStorage) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The full unfiltered source list. performFiltering reads it on the filter's worker thread, so
     * changing it while a filter runs can race.
     */
    var dataList: ArrayList<RvModel> = arrayListOf()
    /**
     * The list that is displayed; getItemCount, binding and click positions all index it, and
     * publishResults replaces it wholesale.
     */
    var filteredDataList: ArrayList<RvModel> = arrayListOf()

    /**
     * Receives the iataCode of the tapped row, for example "LHR".
     */
    var itemClickListener: ((String) -> Unit)? = null

    inner class ViewHolder(val binding: ItemAirportSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            with(itemView) {
                // Clicks are debounced; re-enable them once the view is detached
                doOnDetach { clickEnabled.set(true) }
                setOnClickListener {
                    // While the flag is false, further taps do nothing until the delayed post
                    // below sets it back to true.
                    if (clickEnabled.get()) {
                        clickEnabled.set(false)
                        val position = this@ViewHolder.adapterPosition
                        // adapterPosition is NO_POSITION while the list is being laid out, and
                        // indexing filteredDataList with it would throw.
                        if (position != RecyclerView.NO_POSITION) itemClickListener?.invoke(filteredDataList[position].iataCode)
                        handler.postDelayed({ clickEnabled.set(true) }, CLICK_DEBOUNCE_MILLIS)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as ViewHolder
        val model = filteredDataList[position]
        myViewHolder.binding.model = model
        // The row layout receives the stored locale alongside the model, read fresh on every bind.
        myViewHolder.binding.text = appPersistedStorage.locale
        // Binds immediately so a recycled row does not briefly show its previous airport.
        myViewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context),
                R.layout.item_airport_search,
                viewGroup,
                false
            )
        )
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                var filtered: ArrayList<RvModel> = arrayListOf()
                // A null query is treated like an empty one, which returns every entry.
                val searchString = constraint?.toString() ?: ""
                if (searchString.isEmpty()) {
                    // The source list itself is returned, not a copy; publishResults copies it
                    // before sorting, so dataList keeps its order.
                    filtered = dataList
                } else {
                    // Matching is by prefix of the whole field: "lo" matches the city "London",
                    // but "orly" does not match the airport name "Paris Orly".
                    dataList.forEach { data ->
                        if (data.airportName.startsWith(searchString, true) ||
                            data.countryName.startsWith(searchString, true) ||
                            data.cityName.startsWith(searchString, true) ||
                            data.iataCode.startsWith(searchString, true)
                        ) {
                            filtered.add(data)
                        }
                    }
                }
                return FilterResults().apply { values = filtered }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the main thread. Results that are null or not an ArrayList yield an
                // empty list, and sorting by cityName puts "Abu Dhabi" before "Dubai".
                filteredDataList =
                    ((results?.values as? ArrayList<RvModel>)?.toList()?.sortedBy { it.cityName }
                        ?: arrayListOf())
                        .toCollection(ArrayList())
                this@RvAdapter.notifyDataSetChanged()
            }

        }
    }
}
