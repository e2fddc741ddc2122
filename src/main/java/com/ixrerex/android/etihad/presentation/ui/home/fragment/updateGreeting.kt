package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.compose.runtime.State
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState

/**
 * Stores the user's name details on the fragment, resolves the salutation
 * and updates the home view model with the greeting text.
 */
internal suspend fun HomeFragment.updateGreeting(viewState: State<HomeViewState>) {
    firstName = viewState.value.userFirstName
    lastName = viewState.value.userLastName
    titleCode = viewState.value.userTitle
    genderCode = viewState.value.userGender

    // An unknown title code gives an empty salutation, which falls back like a missing one.
    val salutationRaw = resourceKit.getSalutationByTitleCode(titleCode.orEmpty()).takeIf { it.isNotEmpty() }
    // Falls back to the "hi_with_comma" text, or empty when it is missing; an empty salutation
    // posts nothing, not even the last name.
    val salutation = salutationRaw ?: viewState.value.texts["hi_with_comma"].orEmpty()
    if (salutation.isNotEmpty()) {
        // Greeting needs a first name; the last name is posted independently.
        if (firstName != null) homeViewModel.mutableBannerLiveData.value = "$salutation $firstName"
        lastName?.let { homeViewModel.mutableLastNameLiveData.value = it }
    }
}
