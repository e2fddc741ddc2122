/*
 * Shows pages 1 to numPages as a horizontal list whose rows come from a PaginationListAdapter.
 * setupPages builds that list and adapter and may report the initial page. setSelectedPage and
 * setCompletion forward to the adapter that setupPages installs, so setupPages must run before
 * them.
 */
package com.dalrotia.mdp.uikit.pagination

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import q4.PaginationBinding
import uc.PaginationItem
import uc.PaginationListAdapter

/**
 * Pagination Selector component.
 * Displays a horizontal list of page numbers.
 */
class PaginationSelector(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    lateinit var binding: PaginationBinding
    lateinit var paginationListView: RecyclerView

    init {
        val inflater = LayoutInflater.from(context)
        binding = PaginationBinding.inflate(inflater, this, true)
        paginationListView = binding.paginationListView
    }

    fun setupPages(numPages: Int, currentPage: Int, callback: ((Int, Int) -> Unit)? = null) {
        val pages = (1..numPages).toList()

        paginationListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // currentPage is a zero-based index, while page numbers start at 1. With numPages 5 and
        // currentPage 2, the callback gets (3, 2); an index outside the list skips the call.
        if (pages.isNotEmpty() && pages.size > currentPage) {
            callback?.let { it(pages[currentPage], currentPage) }
        }
        val items = pages.map(::PaginationItem)
        // SelectionCallback wraps the nullable callback, so the adapter always gets a function.
        paginationListView.adapter = PaginationListAdapter(context, items, currentPage, SelectionCallback(callback))
    }

    fun setSelectedPage(position: Int) {
        val adapter = paginationListView.adapter as PaginationListAdapter
        adapter.setSelectedPage(position)
    }

    fun setCompletion(completion: Int) {
        val adapter = paginationListView.adapter as PaginationListAdapter
        adapter.setCompletion(completion)
    }
}
