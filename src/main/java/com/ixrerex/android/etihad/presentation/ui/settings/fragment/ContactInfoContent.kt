/*
 * Draws the contact-information settings screen for a ContactInfoFragment from its view models. A
 * one-time effect loads the contact map through a callback into local state. Relationship, country
 * and country ISO flows are collected as state, and a keyed effect runs observeContactInfo
 * whenever they change. All of it goes to ProfileContactInformationScreen, with save and cancel
 * actions built from the fragment.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.ey.model.api.Resource
import com.ixrerex.android.etihad.presentation.ui.profile.components.ProfileContactInformationScreen

class ContactInfoContent(
    private val fragment: ContactInfoFragment
) {

    @Composable
    operator fun invoke() {
        // Null until the load callback delivers a map, so the screen gets null in the meantime.
        var contactInfoResponse by remember { mutableStateOf<Map<String, String>?>(null) }
        // Keyed on Unit, so the load runs once each time this content enters composition rather
        // than on every recomposition.
        LaunchedEffect(key1 = Unit) {
            loadContactInfo(fragment, { contactInfoResponse = it })
        }
        Surface(modifier = Modifier.fillMaxSize()) {
            // Null when either the flow's current value or its data is null.
            val relationshipList =
                fragment.contactInfoViewModel.relationshipList.collectAsState().value?.data
            // Starts as Resource.Loading until the flow emits its first value.
            val countryIsoList by fragment.contactInfoViewModel.countryIsoList.collectAsState(
                initial = Resource.Loading()
            )
            // Mutable copies of the current lists, handed on to the screen
            val countries =
                fragment.contactInfoViewModel.countries.collectAsState()
                    .value.toMutableList()
            val relationships =
                fragment.contactInfoViewModel.relationships.collectAsState()
                    .value.toMutableList()
            // Keys are compared with equals, so the fresh list copies made on each recomposition
            // restart the effect only when their contents change.
            LaunchedEffect(
                key1 = countries,
                key2 = relationships,
                key3 = countryIsoList,
                block = {
                    observeContactInfo(
                        countries, relationships, fragment, countryIsoList
                    )
                }
            )
            Surface(modifier = Modifier.fillMaxSize()) {
                ProfileContactInformationScreen(
                    contactInfoResponse,
                    createOnSaveAction(fragment),
                    createOnCancelAction(fragment),
                    fragment.profileViewModel,
                    fragment.resourceKit,
                    relationshipList?.map { it.name.orEmpty() },
                    ArrayList(countries),
                    ArrayList(relationships),
                    fragment.contactInfoViewModel,
                    fragment.requireActivity(),
                    countryIsoList
                )
            }
        }
    }
}
