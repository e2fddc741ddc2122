/*
 * Checks that SettingsViewModel, built on the ResourceKit of a StandInAccountGraph, publishes the
 * settings menu as a profile section and a settings section, each with its item ctas in a fixed
 * order; the graph is closed after each test.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.settings

import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val graph = StandInAccountGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun theSettingsMenuShowsItsSectionsInOrder() {
        val viewModel = SettingsViewModel(graph.resourceKit)

        viewModel.getSettings()

        val sections = await { viewModel.settings.value }
        // Sections are compared as title-to-cta pairs, so the test fails if the section order or
        // the item order within a section changes.
        assertEquals(
            listOf(
                "profile" to listOf("PERSONAL_INFORMATION", "CONTACT_INFORMATION"),
                "settings" to listOf("COUNTRY_LANGUAGE", "NOTIFICATIONS", "PRIVACY_SECURITY", "RATE_APP", "HELP"),
            ),
            sections.map { section -> section.title to section.items.map { it.cta } }
        )
    }
}
