/*
 * RecyclerView adapter that shows cabin load for a flight either as rows of figures or as animated
 * progress bars, chosen by the item's view type. onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder hands the item at a position to that holder. Each holder hides all three
 * column containers, shows one per cabin, and fills each container's children by position.
 * updateItemsWithDiffUtill diffs the current list against a new one on the main thread, dispatches
 * the changes, then stores the new list.
 */
package com.ixrerex.android.etihad.presentation.screens.staffTravel

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.databinding.ItemFlightLoadGraphsBinding
import com.ixrerex.android.etihad.databinding.ItemFlightLoadNumbersBinding
import com.ixrerex.android.etihad.presentation.screens.base.BaseAdapter
import com.ixrerex.android.etihad.presentation.screens.base.BaseDiffUtilCallback
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelFlightLoadGraphs
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelFlightLoadNumbers
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adapter for flight classes load. Shows load in digits or graphs.
 */
class RvAdapterFlightLoad : BaseAdapter<RvModelBase, RecyclerView.ViewHolder>(){

    inner class ViewHolderFlightLoadNumbers(val binding: ItemFlightLoadNumbersBinding) : RecyclerView.ViewHolder(binding.root), BaseAdapter.Bindable<RvModelBase> {

        override fun bind(data: RvModelBase) {
            // The cast throws ClassCastException if the item at this position is not a numbers
            // model, so each view type must be paired with its own model class.
            val number = data as RvModelFlightLoadNumbers
            binding.numbers = number
            // Applies the data-binding expressions right away rather than on the next frame,
            // before the column texts are set by hand below.
            binding.executePendingBindings()

            // Cabins fill from the bottom: with two entries, take(2) gives fourthColumn, thirdColumn,
            // reversed so the first cabin lands in thirdColumn and the second in fourthColumn. At
            // most three entries fit, and a fourth makes contentLayouts[index] throw.
            val contentLayouts = listOf(binding.fourthColumn, binding.thirdColumn, binding.secondColumn).onEach { it.visibility = View.GONE }.take(number.numbers.size).reversed()
            contentLayouts.forEach { it.visibility = View.VISIBLE }

            number.numbers.forEachIndexed { index, numbers ->

                val contentLayout: ViewGroup = contentLayouts[index] as ViewGroup
                // Children are read in layout order: the first five must be TextViews for name,
                // capacity, booked, check-in and seats, or a cast or index fails.
                val layouts = contentLayout.children.toList()


                (layouts[0] as TextView).text = numbers.cabinName
                (layouts[1] as TextView).text = numbers.capacity
                (layouts[2] as TextView).text = numbers.booked
                (layouts[3] as TextView).text = numbers.checkIn
                (layouts[4] as TextView).text = numbers.seats
            }
        }
    }


    inner class ViewHolderFlightLoadGraphs(val binding: ItemFlightLoadGraphsBinding) : RecyclerView.ViewHolder(binding.root), BaseAdapter.Bindable<RvModelBase> {

        override fun bind(data: RvModelBase) {
            val graph = data as RvModelFlightLoadGraphs
            binding.graphs = graph
            binding.executePendingBindings()

            // Unlike the numbers holder, columns fill from the top without reversing: two cabins
            // use graphicLayout1 and graphicLayout2. A fourth cabin makes contentLayouts[index]
            // throw.
            val contentLayouts = listOf(binding.graphicLayout1, binding.graphicLayout2, binding.graphicLayout3).onEach { it.visibility = View.GONE }.take(graph.numbers.size)
            contentLayouts.forEach { it.visibility = View.VISIBLE }


            graph.numbers.forEachIndexed { index, numbers ->

                val contentLayout: ViewGroup = contentLayouts[index] as ViewGroup
                val layouts = contentLayout.children.toList()


                (layouts[0] as TextView).text = numbers.cabinName
                (layouts[1] as TextView).text = numbers.labelCapacity
                // Starts from the bar's current progress, so a recycled bar animates from the
                // value it showed for an earlier item. A progressBooked of 40 gives a target of
                // 4000.
                animateProgress(layouts[2] as ProgressBar, numbers.progressBooked)
                animateProgress(layouts[3] as ProgressBar, numbers.progressCheckIn)
                (layouts[4] as TextView).text = numbers.capacity
            }
        }

    }


    private fun animateProgress(bar: ProgressBar, to:Int) {
        // Animates from the current progress towards the target value scaled by 100
        val animation: ObjectAnimator = ObjectAnimator.ofInt(bar, "progress",
                bar.progress, to * 100)
        // Five seconds at a constant rate, because the interpolator is linear.
        animation.duration = 5000 // in milliseconds
        animation.interpolator = LinearInterpolator()
        animation.start()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that are not Bindable are left unbound, and a position outside items returns
        // early through getOrNull instead of throwing.
        if (holder is BaseAdapter.Bindable<*>) {
            (holder as BaseAdapter.Bindable<RvModelBase>).bind(items.getOrNull(position) ?: return)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == RvAdapterTypes.StaffTravel.FLIGHT_LOAD_NUMBERS.value) {
                val binding: ItemFlightLoadNumbersBinding =
                        ItemFlightLoadNumbersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderFlightLoadNumbers(binding)
            } else if (viewType == RvAdapterTypes.StaffTravel.FLIGHT_LOAD_GRAPHS.value) {
                val binding: ItemFlightLoadGraphsBinding =
                        ItemFlightLoadGraphsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderFlightLoadGraphs(binding)
            } else {
                throw IllegalArgumentException("ViewHolder is missing!")
            }

    suspend fun updateItemsWithDiffUtill(newItems: ArrayList<RvModelBase>) {
        // Both the diff and the list swap run on the main thread, so calculateDiff's work on a
        // large list runs on the UI thread.
        withContext(Dispatchers.Main) {

            val diffUtilCallback = object : BaseDiffUtilCallback<RvModelBase>(items, newItems) {
                // Two items match as the same item only when they are equal as whole objects.
                // Their contents then count as unchanged whenever their itemType values are equal.
                override fun compareItems(oldItem: RvModelBase, newItem: RvModelBase): Boolean = oldItem == newItem

                override fun compareContents(oldItem: RvModelBase, newItem: RvModelBase): Boolean =
                        oldItem.itemType == newItem.itemType

            }

            // The diff is computed against the current items, so it has to run before setItems
            // replaces them.
            DiffUtil.calculateDiff(diffUtilCallback).dispatchUpdatesTo(this@RvAdapterFlightLoad)
            setItems(newItems)
        }
    }
}
