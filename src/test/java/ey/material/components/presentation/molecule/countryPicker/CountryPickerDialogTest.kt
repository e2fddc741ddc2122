/*
 * Checks CountryPickerModalBottomSheet's search and selection over a fixed list that includes one
 * country with a null name. Rows are found by their "name (code)" text and the search box by its
 * set-text action, and picking a row is expected to report that country once and dismiss the sheet
 * once. The second test changes the list after composition to show that the sheet follows new
 * input.
 */
package ey.material.components.presentation.molecule.countryPicker

import androidx.activity.ComponentActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.ey.model.feature.checkin.response.CountryListData
import ey.material.components.RegisterComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class CountryPickerDialogTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    /**
     * The last entry has a null name, so filtering has to cope with it; no row text is checked for
     * it.
     */
    private val countries = listOf(
        CountryListData("in", "India", "+91"),
        CountryListData("id", "Indonesia", "+62"),
        CountryListData("ae", "United Arab Emirates", "+971"),
        CountryListData("xx", null, "+0"),
    )

    @Test
    fun searchKeepsCaseInsensitiveMatchesAndPickingReportsTheCountry() {
        val picked = mutableListOf<CountryListData>()
        var dismissed = 0
        compose.setContent {
            CountryPickerModalBottomSheet(
                onDismiss = { dismissed++ },
                onCountrySelected = { picked += it },
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                listData = countries,
            )
        }

        val search = compose.onNode(hasSetTextAction())
        // Upper-case "INDO" still finds Indonesia, while India is dropped because its name does
        // not contain "indo".
        search.performTextInput("INDO")
        compose.onNodeWithText("Indonesia (+62)").assertExists()
        compose.onNodeWithText("India (+91)").assertDoesNotExist()

        // "arab" matches inside the name, not only at its start, so United Arab Emirates is kept.
        search.performTextReplacement("arab")
        compose.onNodeWithText("United Arab Emirates (+971)").assertExists()
        compose.onNodeWithText("Indonesia (+62)").assertDoesNotExist()

        // an empty query brings the whole list back
        search.performTextReplacement("")
        compose.onNodeWithText("India (+91)").assertExists()
        compose.onNodeWithText("India (+91)").performClick()

        assertEquals(listOf(countries[0]), picked)
        assertEquals(1, dismissed)
    }

    @Test
    fun countriesLoadedAfterTheSheetOpensAreListed() {
        // listData is snapshot state read inside setContent, so assigning it later recomposes the
        // sheet; it starts empty, so no row exists yet.
        val listData = mutableStateOf(emptyList<CountryListData>())
        compose.setContent {
            CountryPickerModalBottomSheet(
                onDismiss = {},
                onCountrySelected = {},
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                listData = listData.value,
            )
        }
        compose.onNodeWithText("India (+91)").assertDoesNotExist()

        listData.value = countries
        compose.onNodeWithText("India (+91)").assertExists()
    }
}
