/*
 * Inflates the home layout with no parent and builds a FragmentHomeBinding from its root and two
 * compose views, throwing when either view is missing.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import com.ixrerex.android.etihad.databinding.FragmentHomeBinding

internal object HomeFragmentBindingInflater : (LayoutInflater) -> FragmentHomeBinding {
    override fun invoke(inflater: LayoutInflater): FragmentHomeBinding {
        val root = inflater.inflate(com.ixrerex.android.etihad.R.layout.fragment_home, null, false)
        // Both lookups throw NullPointerException naming the missing resource ID, so a layout
        // without these views fails here rather than later.
        val firstComposeView = ViewBindings.findChildViewById<ComposeView>(root, com.ixrerex.android.etihad.R.id.first_compose_view) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.ixrerex.android.etihad.R.id.first_compose_view))
        val secondComposeView = ViewBindings.findChildViewById<ComposeView>(root, com.ixrerex.android.etihad.R.id.second_compose_view) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(com.ixrerex.android.etihad.R.id.second_compose_view))
        // A root that isn't a FrameLayout throws ClassCastException.
        return FragmentHomeBinding(root as FrameLayout, firstComposeView, secondComposeView)
    }
}
