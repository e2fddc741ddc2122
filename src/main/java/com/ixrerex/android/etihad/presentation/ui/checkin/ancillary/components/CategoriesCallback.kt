/*
 * Returns a lambda that passes each list of categories it receives straight to
 * onCategoriesSelected.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

fun CategoriesCallback(onCategoriesSelected: (List<Any?>) -> Unit): (List<Any?>) -> Unit {
    return { categories ->
        onCategoriesSelected(categories)
    }
}
