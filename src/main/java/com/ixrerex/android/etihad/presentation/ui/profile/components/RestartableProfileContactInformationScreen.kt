/*
 * Wraps ProfileContactInformationScreen in its own composable and forwards all eleven arguments
 * unchanged and in the same order. Because it is a separate non-inline composable returning Unit,
 * it gets its own recomposition scope.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import com.ey.model.api.Resource
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.settings.ContactInfoViewModel

/**
 * firstItems and secondItems are typed as ArrayList, so callers must pass that concrete type.
 */
@Composable
fun RestartableProfileContactInformationScreen(contactMap: Map<ContactType, String>, onSelect: (Country) -> Unit, onAction: (Any?, Any?) -> Unit, viewModel: ProfileViewModel, resourceKit: ResourceKit, items: List<CountryDataModel>, firstItems: ArrayList<CountryDataModel>, secondItems: ArrayList<CountryDataModel>, contactInfoViewModel: ContactInfoViewModel, activity: FragmentActivity, resource: Resource<Any?>) {
    // The arguments are passed by position, so any change to the order of parameters must be
    // matched here.
    ProfileContactInformationScreen(
        contactMap,
        onSelect,
        onAction,
        viewModel,
        resourceKit,
        items,
        firstItems,
        secondItems,
        contactInfoViewModel,
        activity,
        resource
    )
}
