/*
 * Wraps an AutoCompleteTextView. Dropdown options become an ArrayAdapter using the platform
 * single-line dropdown item layout, setText forwards to the view, and an item-click callback is
 * kept in a field.
 */
package com.ey.resources.ui

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout

class FromDropDown protected constructor() : LinearLayout(null) {

    private var onItemClick: ((String) -> Unit)? = null

    // Never assigned, so the setters below fail with a NullPointerException
    private val autoCompleteTextView: AutoCompleteTextView? = null

    fun setDropdownOptions(options: List<String>) {
        val adapter = ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, options)
        autoCompleteTextView!!.setAdapter(adapter)
    }

    fun setOnItemClickListener(listener: (String) -> Unit) {
        onItemClick = listener
    }

    fun setText(text: String) {
        autoCompleteTextView!!.setText(text)
    }


}
