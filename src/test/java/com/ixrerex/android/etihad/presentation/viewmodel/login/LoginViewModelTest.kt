/*
 * Tests LoginViewModel's sign-in against the local back end held by StandInAccountGraph. exchange
 * posts an authorization code to the graph's token path, and each test waits with await for
 * oktaTokenState or sessionTokenState to settle on Success or Error. An accepted code must leave
 * the access token in prefs and isLoggedIn true before getSessionToken returns a session carrying
 * the member's ffp. A rejected code must leave both unset. The graph owns the prefs and the
 * server, so tearDown closes it after every test.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.login

import com.ey.model.api.Resource
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val graph = StandInAccountGraph()
    private val redirect = "com.ixrerex.android.etihad:/"
    /**
     * Built with graph.prefs, so the assertions on prefs see exactly what the view model wrote.
     */
    private val viewModel = LoginViewModel(
        graph.loginAuthRepository, graph.prefs, graph.resourceKit, graph.deviceRegistrationRepository, graph.fileManager
    )

    @After
    fun tearDown() = graph.close()

    /**
     * Client id, redirect, scope and verifier are fixed and only the code varies. A code minted by
     * graph.oktaCode for this same redirect is accepted, and the second test shows any other code
     * is answered 400.
     */
    private fun exchange(code: String) = viewModel.getOktaToken(
        "${graph.root}/okta/oauth2/v1/token", code, "standin-android", redirect, "openid", "verifier"
    )

    @Test
    fun signInKeepsTheOktaTokenAndTheSessionIsTheMembers() {
        exchange(graph.oktaCode("omar.haddad@example.com", redirect))

        val token = await { viewModel.oktaTokenState.value as? Resource.Success }
        // stored before the state is published, so the screen can ask for the session right away
        assertEquals(token.data!!.accessToken, graph.prefs.getString("okta_access_token", null))
        assertTrue(graph.prefs.isLoggedIn())

        viewModel.getSessionToken()
        val session = await { viewModel.sessionTokenState.value as? Resource.Success }
        // The session is expected to carry the ffp the graph holds for the address that signed in.
        assertEquals("100234567891", (session.data as com.ey.model.session.SessionTokenResponse).ffp)
    }

    @Test
    fun rejectedCodeLeavesTheMemberSignedOut() {
        exchange("not-a-code")

        val error = await { viewModel.oktaTokenState.value as? Resource.Error }
        assertEquals(400, error.errorCode)
        // A failed exchange must not store a partial token.
        assertNull(graph.prefs.getString("okta_access_token", null))
        assertFalse(graph.prefs.isLoggedIn())
    }

    @Test
    fun withoutSignInTheSessionIsAGuestOne() {
        graph.prefs.putString("okta_access_token", "")

        viewModel.getSessionToken()

        val session = await { viewModel.sessionTokenState.value as? Resource.Success }
        // With no usable access token the session request goes out as a guest's, so it carries no
        // ffp.
        assertNull((session.data as com.ey.model.session.SessionTokenResponse).ffp)
    }
}
