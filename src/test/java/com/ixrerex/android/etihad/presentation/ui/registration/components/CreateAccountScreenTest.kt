/*
 * Composes CreateAccountScreen bound to a real RegistrationViewModel built on StandInAccountGraph.
 * Every field change goes through the fragment's listener classes into the view model. The view
 * model's request flow feeds back into the form's `request`, so what was typed or picked shows
 * again after recomposition. Continue calls `createAccount` with the form's values and a fixed
 * country "AE". Tests read either the view model's flows or the graph's record of enrolments, and
 * the graph is closed after each test.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.ey.model.api.Resource
import com.ey.model.settings.GenderDataObject
import com.ey.model.settings.UserTitleObject
import com.google.gson.JsonParser
import com.ixrerex.android.etihad.presentation.ui.registration.fragment.ConsentCheckedListener
import com.ixrerex.android.etihad.presentation.ui.registration.fragment.FieldChangeListener
import com.ixrerex.android.etihad.presentation.ui.registration.fragment.TermsChangeListener
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph.Companion.await
import com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel
import ey.material.components.RegisterComponentActivity
import ey.material.components.presentation.atom.ValidationRule
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The create-account form as the fragment joins it: its fields write the registration view model
 * through the fragment's listeners, and continue sends the enrolment to the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAccountScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    private val graph = StandInAccountGraph()
    /**
     * Built lazily, on first use inside `showForm`, from the graph of this test instance.
     */
    private val viewModel by lazy {
        RegistrationViewModel(
            graph.registrationRepository, graph.profileRepository, graph.prefs, graph.resourceKit, graph.adobeEventTracker()
        )
    }

    /**
     * Each test gets a fresh graph, so closing it here keeps enrolments from one test out of the
     * next.
     */
    @After
    fun tearDown() = graph.close()

    /**
     * The two error labels match the messages `fieldRules` returns, so a broken rule shows a text
     * present in this map.
     */
    private val labels = mapOf(
        "title" to "Title", "first_name" to "First name", "last_name" to "Last name", "email" to "Email",
        "date_of_birth" to "Date of birth", "continue" to "Continue", "tx_ok" to "OK", "cancel" to "Cancel",
        "only_alphabetic_error" to "Letters only", "invalid_email" to "Not an e-mail address",
    )

    // The kinds of rule the fragment gives (getFieldValidationRules): names letters only, e-mail an address.
    private fun fieldRules(field: String, texts: Map<String, String>?): List<ValidationRule> = when (field) {
        "First name", "Last name" -> listOf(ValidationRule("^[A-Za-z]+(?:\\s[A-Za-z]+)*$", "Letters only"))
        "Email" -> listOf(ValidationRule("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", "Not an e-mail address"))
        else -> emptyList()
    }

    private fun showForm() {
        compose.setContent {
            // Collecting the flow as state recomposes the screen whenever a listener updates the
            // request.
            val request = viewModel.createAccountDataRequestFlow.collectAsState()
            CreateAccountScreen(
                labels = labels,
                request = request.value,
                titles = remember {
                    // Mr carries only the second code and Mrs only the third, while Dr carries
                    // both. The tests show Mrs enrolling as "MRS" with gender Female. Dr, holding
                    // both codes, makes the form ask for a gender, and picking Female selects
                    // "DRF".
                    mutableStateOf(listOf(UserTitleObject("Mr", "MR", ""), UserTitleObject("Mrs", "", "MRS"), UserTitleObject("Dr", "DRM", "DRF")))
                },
                genders = listOf(GenderDataObject("Male", "M"), GenderDataObject("Female", "F")),
                validityFlags = viewModel.consentStatesFlow.value,
                isLoading = false,
                emailMessage = remember { mutableStateOf(null) },
                showJoiningTerms = true,
                getFieldValidationRules = ::fieldRules,
                onFieldChange = FieldChangeListener(viewModel),
                onSwitchChange = TermsChangeListener(viewModel),
                onValidationChange = ConsentCheckedListener(viewModel),
                onDateOfBirthSelected = {},
                onTermsClick = {},
                onPrivacyClick = {},
                onRegisterClick = { form ->
                    viewModel.createAccount(
                        form.title, form.gender, form.firstName, form.lastName, form.tAndCAcceptDate, form.email, form.dateOfBirth, "AE"
                    )
                },
                onLoginClick = {},
            )
        }
    }

    private fun chooseTitle(name: String) {
        // Scrolls the title field into view before tapping it, then picks the title in the dialog
        // and confirms with OK.
        compose.onNodeWithTag("titleField").performScrollTo().performClick()
        compose.onNodeWithText(name).performClick()
        compose.onNodeWithText("OK").performClick()
    }

    /**
     * The last name is always "Haddad". The date of birth skips the picker and goes to the
     * listener as "dob" in day/month/year form. The terms checkbox is ticked last.
     */
    private fun fill(firstName: String, email: String) {
        compose.onNodeWithTag("firstNameField").performTextReplacement(firstName)
        compose.onNodeWithTag("lastNameField").performTextReplacement("Haddad")
        compose.onNodeWithTag("emailField").performTextReplacement(email)
        // what the date picker hands back (CreateAccountDatePickerCallback)
        FieldChangeListener(viewModel).invoke("dob", "25/12/1990")
        compose.onNodeWithTag("checkboxAcceptEtihadGuestTermsCondition").performScrollTo().performClick()
    }

    @Test
    fun aFilledFormIsSentAsTheMembersEnrolment() {
        showForm()
        chooseTitle("Mrs")
        // The title gives the gender, so the form does not ask for it.
        compose.onAllNodesWithTag("genderField").assertCountEquals(0)
        fill("Layla", "layla.haddad@example.com")

        compose.onNodeWithTag("continue").performScrollTo().performClick()

        // Waits until the view model reports a successful create-account result, after which the
        // enrolment should be recorded.
        await { viewModel.createAccountResultFlow.value as? Resource.Success }
        // `single()` throws unless exactly one enrolment was sent.
        val enrolment = JsonParser.parseString(graph.enrolments()).asJsonArray.single().asJsonObject
        assertEquals("MRS", enrolment["title"].asString)
        assertEquals("Female", enrolment["gender"].asString)
        assertEquals("Layla", enrolment["firstName"].asString)
        // The "25/12/1990" given to the listener is sent as "1990-12-25".
        assertEquals("1990-12-25", enrolment["dateOfBirth"].asString)
    }

    @Test
    fun aTitleForEitherGenderAsksForItAndTakesTheGendersCode() {
        showForm()
        chooseTitle("Dr")
        compose.onNodeWithTag("genderField").performScrollTo().performClick()
        compose.onNodeWithText("Female").performClick()
        compose.onNodeWithText("OK").performClick()

        // The flow is read with no continue tap, so this checks only what the listeners wrote from
        // the dialogs.
        val form = viewModel.createAccountDataRequestFlow.value
        assertEquals("DRF", form.title)
        assertEquals("Female", form.gender)
    }

    @Test
    fun continueSendsNothingWhileAFieldBreaksItsRuleOrTheGenderIsOpen() {
        showForm()
        // First attempt: a first name with a digit breaks its letters-only rule. Second attempt:
        // the name is fixed but the new title Dr leaves the gender open.
        chooseTitle("Mr")
        fill("Layla2", "layla.haddad@example.com")
        compose.onNodeWithTag("continue").performScrollTo().performClick()

        chooseTitle("Dr")
        compose.onNodeWithTag("firstNameField").performTextReplacement("Layla")
        compose.onNodeWithTag("continue").performScrollTo().performClick()

        // Runs the main looper for two seconds, long enough for any queued create-account call to
        // show up in the result or the enrolments.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(viewModel.createAccountResultFlow.value is Resource.Reset)
        // An empty array means neither continue tap reached the back end.
        assertEquals(0, JsonParser.parseString(graph.enrolments()).asJsonArray.size())
    }
}
