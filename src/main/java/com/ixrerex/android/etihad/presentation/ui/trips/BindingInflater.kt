/*
 * Builds the trip store fragment's view binding by hand from a layout inflater. It inflates the
 * layout with no parent, finds the required Compose child and wraps both in the binding.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentTripStoreBinding

class BindingInflater : (LayoutInflater) -> FragmentTripStoreBinding {
    override fun invoke(inflater: LayoutInflater): FragmentTripStoreBinding {
        val view = inflater.inflate(R.layout.fragment_trip_store, null, false)
        val composeViewId = R.id.composeView
        // If the Compose child is missing, this fails at once and names the resource ID it could
        // not find, so no partial binding is ever returned.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, composeViewId) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(composeViewId)}")
        val root = view as FrameLayout
        return FragmentTripStoreBinding(root, composeView)
    }
}
