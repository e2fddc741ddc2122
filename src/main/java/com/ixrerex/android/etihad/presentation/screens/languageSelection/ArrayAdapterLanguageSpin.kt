/*
 * Spinner adapter that shows each Item's localizedName. getCount and getItem read items rather
 * than the base ArrayAdapter's list. Both view methods let the superclass inflate or recycle the
 * TextView, then overwrite its text.
 */
package com.ixrerex.android.etihad.presentation.screens.languageSelection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.annotation.LayoutRes

class ArrayAdapterLanguageSpin(
    context: Context,
    @LayoutRes
    layoutRes: Int,
    val items: List<Item>
) : ArrayAdapter<String>(context, layoutRes) {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): String? {
        // An out-of-range position gives null instead of throwing.
        return items.getOrNull(position)?.localizedName
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so they change whenever the list changes.
        return position.toLong()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.text = getItem(position)
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.text = getItem(position)
        return view
    }

    class Item(
        val localizedName: String,
        val locale: String,
        val selected: Boolean
    )
}
