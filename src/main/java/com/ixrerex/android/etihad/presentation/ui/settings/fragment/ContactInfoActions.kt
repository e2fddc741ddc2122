package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import com.ey.model.api.Resource
import com.ey.model.resource.Country
import androidx.compose.runtime.mutableStateOf

/*
 * The loading and callbacks of the contact form (ContactInfoContent): labels, the reference lists
 * (countries, dialling codes, relationships) and the stored profile.
 */

/** Loads the form's labels (and, before them, the reference data) and hands them over. */
internal suspend fun loadContactInfo(
    fragment: ContactInfoFragment,
    onLoaded: (Map<String, String>) -> Unit,
) {
    val labels = mutableStateOf<Map<String, String>>(emptyMap())
    ContactInfoLabelsLoader(fragment, labels).invoke()
    onLoaded(labels.value)
}

/**
 * Once the country lists are there, the member's profile is fetched (it resolves its country codes
 * against them); the reference lists are asked for while they are still loading.
 */
internal fun observeContactInfo(
    countries: List<Country>,
    relationships: List<Country>,
    fragment: ContactInfoFragment,
    countryIsoList: Resource<*>,
) {
    if (countries.isEmpty() || relationships.isEmpty()) return
    if (countryIsoList is Resource.Success) {
        fragment.contactInfoViewModel.callProfileApi()
    }
}

/** Choosing an entry of a list field: nothing beyond the form's own handling. */
internal fun createOnSaveAction(fragment: ContactInfoFragment): (String) -> Unit = { _ -> }

/** A field action of the form: nothing beyond the form's own handling. */
internal fun createOnCancelAction(fragment: ContactInfoFragment): (String, Any) -> Unit = { _, _ -> }
