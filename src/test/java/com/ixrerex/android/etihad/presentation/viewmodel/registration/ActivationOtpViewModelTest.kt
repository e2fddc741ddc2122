/*
 * Checks that ActivationOtpViewModel lowers its loader once the back end answers, even with an
 * empty body. withAnswer starts a LocalHttpServer that answers every request with the given status
 * and an empty body. It wires a RegistrationRepoImpl over that server, runs the block on a new
 * view model, and closes the server through use. loaderComesDown waits up to five seconds for
 * isLoading to read false.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.registration

import com.ey.network.RetrofitClient
import com.ey.network.apiservice.RegistrationServices
import com.ey.testing.LocalHttpServer
import com.ixrerex.android.etihad.data.repository_impl.registration.RegistrationRepoImpl
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph.Companion.await
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The e-mail code screen's view model: its loader comes down once the back end has answered. */
@RunWith(RobolectricTestRunner::class)
class ActivationOtpViewModelTest {
    private val graph = StandInAccountGraph()

    @After
    fun tearDown() = graph.close()

    /** The view model over a back end that answers every call with [status] and an empty body. */
    private fun withAnswer(status: Int, run: ActivationOtpViewModel.() -> Unit) =
        LocalHttpServer { status to "" }.use { server ->
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val services = RetrofitClient(server.baseUrl, OkHttpClient(), moshi).buildRetrofit()
                .create(RegistrationServices::class.java)
            // The block runs with the view model as receiver, so the tests call its methods
            // directly.
            ActivationOtpViewModel(RegistrationRepoImpl(services), graph.adobeEventTracker()).run()
        }

    private fun ActivationOtpViewModel.loaderComesDown() =
        await(timeoutMs = 5_000) { stateFlow.value.isLoading.value.takeIf { !it } }

    @Test
    fun aNewCodeSentWithoutAnAnswerBodyLowersTheLoader() = withAnswer(204) {
        resendOtp("ref", showLoader = true)
        // The loader must already be raised when the call returns, before any answer arrives.
        assertTrue(stateFlow.value.isLoading.value)
        loaderComesDown()
    }

    @Test
    fun aFailureWithoutAReadableBodyLowersTheLoader() = withAnswer(500) {
        resendOtp("ref", showLoader = true)
        assertTrue(stateFlow.value.isLoading.value)
        loaderComesDown()

        // A second call on the same view model raises the loader again and must lower it on the
        // same failed answer.
        checkAccount("ref", "12345")
        assertTrue(stateFlow.value.isLoading.value)
        loaderComesDown()
    }
}
