/*
 * Tests RegistrationViewModel's create-account and activation requests. The default view model
 * uses the graph's registration repository, and graph.enrolments lists what that back end
 * received. register fills and sends the form, returning the encryptedData reference that
 * enrolment uses to find the record sent. The consent tests instead build view models over a
 * LocalHttpServer that always answers ACCOUNT_CREATED. They read isConsentAccepted from each
 * recorded request body in order.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.registration

import com.ey.model.api.Resource
import com.ey.model.feature.registration.CreateAccountResponse
import com.ey.network.RetrofitClient
import com.ey.network.apiservice.RegistrationServices
import com.ey.testing.LocalHttpServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixrerex.android.etihad.data.repository_impl.registration.RegistrationRepoImpl
import com.ixrerex.android.etihad.domain.repository.registration.RegistrationRepository
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph.Companion.await
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegistrationViewModelTest {
    private val graph = StandInAccountGraph()
    private val viewModel = registrationViewModel(graph.registrationRepository)

    @After
    fun tearDown() = graph.close()

    /**
     * Used for the default repository and for server-backed ones; the other dependencies always
     * come from the graph.
     */
    private fun registrationViewModel(repository: RegistrationRepository) = RegistrationViewModel(
        repository, graph.profileRepository, graph.prefs, graph.resourceKit, graph.adobeEventTracker()
    )

    /** The create-account form filled in and sent the way its screen does; the enrolment's reference. */
    private fun register(lastName: String = " Haddad "): String {
        // Fields are set by key as the screen does, and createAccount is then given the values
        // read back from the form.
        viewModel.updateField("title", "MS")
        viewModel.updateField("firstName", "Layla")
        // The default last name has surrounding spaces, which must be trimmed in what is sent.
        viewModel.updateField("lastName", lastName)
        viewModel.updateField("dob", "25/12/1990")
        viewModel.updateField("email", "layla.haddad@example.com")
        viewModel.updateBooleanField("termsAndCondition", true)
        // Read after all updates, so dob has already been copied into dateOfBirth.
        val form = viewModel.createAccountDataRequestFlow.value
        viewModel.createAccount(
            form.title, form.gender, form.firstName, form.lastName, form.tAndCAcceptDate, form.email, form.dateOfBirth, "AE"
        )
        // The result's encryptedData must be present; it is the key for finding the enrolment.
        val created = await { viewModel.createAccountResultFlow.value as? Resource.Success }
        return (created.data as CreateAccountResponse).encryptedData!!
    }

    /**
     * Throws if no received enrolment carries that reference.
     */
    private fun enrolment(reference: String): JsonObject =
        JsonParser.parseString(graph.enrolments()).asJsonArray.map { it.asJsonObject }
            .first { it["encryptedData"].asString == reference }

    @Test
    fun theFormIsSentAsEnteredWithTheBirthDateInIsoOrder() {
        // An unknown key such as nickname leaves the request equal to a default
        // CreateAccountDataRequest.
        viewModel.updateField("nickname", "Lulu")
        assertEquals(viewModel.createAccountDataRequestFlow.value, com.ey.model.feature.registration.CreateAccountDataRequest())
        // Sets only the third of the four consent flags.
        viewModel.updateValidationState(2, true)
        assertEquals(listOf(false, false, true, false), viewModel.consentStatesFlow.value.map { it.value })

        val sent = enrolment(register())

        assertEquals("Haddad", sent["lastName"].asString)
        // The day/month/year entry is sent in year-month-day order.
        assertEquals("1990-12-25", sent["dateOfBirth"].asString)
        assertEquals("AE", sent["countryCode"].asString)
        assertTrue(sent["tAndCAcceptDate"].asBoolean)
    }

    @Test
    fun aRefusedFormIsReportedWithItsApiError() {
        // A last name of only spaces is refused by the back end.
        viewModel.createAccount("MS", null, "Layla", "  ", true, "layla@example.com", "25/12/1990", "AE")

        val error = await { viewModel.createAccountResultFlow.value as? Resource.Error }
        // The error message is used as the assertion message, so a failure shows why.
        assertEquals(error.message, 400, error.errorCode)
        assertEquals("E400", error.apiError?.code)
    }

    @Test
    fun belowTheConsentAgeTheConsentIsSentAsNotApplicable() {
        LocalHttpServer { 200 to """{"action":"ACCOUNT_CREATED","actionCode":"200","apiErrors":[]}""" }.use { server ->
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val services = RetrofitClient(server.baseUrl, OkHttpClient(), moshi).buildRetrofit()
                .create(RegistrationServices::class.java)
            // Each call builds a fresh view model, so consent state cannot carry over between the
            // two runs. It returns consentAccepted as it stands after the activation succeeds.
            fun activate(underConsentAge: Boolean) = registrationViewModel(RegistrationRepoImpl(services)).run {
                consentAccepted.value = true
                applyDateOfBirthOptionState(underConsentAge)
                accountActivationRequest("ref", "Stand-in1!", "United Arab Emirates", "+971", "501234567", "device")
                await { accountActivationResultFlow.value as? Resource.Success }
                consentAccepted.value
            }

            // Under the consent age, consentAccepted ends false and the request carries -1.
            // Otherwise it stays true and carries 1.
            assertFalse(activate(underConsentAge = true))
            assertTrue(activate(underConsentAge = false))

            // Requests are recorded in call order, matching the two activate calls.
            val sent = server.requests.map { JsonParser.parseString(it.body).asJsonObject["isConsentAccepted"].asString }
            assertEquals(listOf("-1", "1"), sent)
        }
    }

    @Test
    fun aBirthDateBelowTheConsentAgeEnteredAfterAnActivationIsSentAsNotApplicable() {
        LocalHttpServer { 200 to """{"action":"ACCOUNT_CREATED","actionCode":"200","apiErrors":[]}""" }.use { server ->
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val services = RetrofitClient(server.baseUrl, OkHttpClient(), moshi).buildRetrofit()
                .create(RegistrationServices::class.java)
            registrationViewModel(RegistrationRepoImpl(services)).run {
                consentAccepted.value = true
                accountActivationRequest("ref", "Stand-in1!", "United Arab Emirates", "+971", "501234567", "device")
                await { accountActivationResultFlow.value as? Resource.Success }
                // The under-age option is applied only after a first activation, and must still
                // change the next request.
                applyDateOfBirthOptionState(true)
                accountActivationRequest("ref", "Stand-in1!", "United Arab Emirates", "+971", "501234567", "device")
                // Waits on the request count, since accountActivationResultFlow already holds the
                // first call's Success.
                await { server.requests.size.takeIf { it == 2 } }
            }

            val sent = server.requests.map { JsonParser.parseString(it.body).asJsonObject["isConsentAccepted"].asString }
            assertEquals(listOf("1", "-1"), sent)
        }
    }
}
