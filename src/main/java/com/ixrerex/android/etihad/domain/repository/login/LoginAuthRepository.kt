package com.ixrerex.android.etihad.domain.repository.login

import com.ey.model.api.Resource
import com.ey.model.resource.LoginAuth
import com.ey.model.session.SessionTokenRequest
import com.ey.model.session.SessionTokenResponse
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for managing authentication operations, specifically for OKTA-based authentication.
 */
interface LoginAuthRepository {

    /**
     * Exchanges an authorization code for an OKTA token.
     *
     * @param url The URL to send the token request to.
     * @param grantType The grant type used for the token exchange (e.g., "authorization_code").
     * @param code The authorization code received from the authorization server.
     * @param clientId The client ID for the OKTA application.
     * @param redirectUri The redirect URI that was used during the authorization request.
     * @param scope The scope of the access request (e.g., "openid profile email").
     * @param codeVerifier The code verifier used in PKCE (Proof Key for Code Exchange).
     * @return A Flow of Resource<LoginAuth> representing the state of the operation and the token (if successful).
     */
    fun getOktaToken(
        url: String,
        grantType: String,
        code: String,
        clientId: String,
        redirectUri: String,
        scope: String,
        codeVerifier: String
    ): Flow<Resource<LoginAuth>>

    /**
     * Retrieves a session token from the backend.
     *
     * @param sessionTokenRequest The request object containing the necessary information to obtain the session token.
     * @return A Flow of Resource<SessionTokenResponse> representing the state of the operation and the session token response (if successful).
     */
    suspend fun getSessionToken(sessionTokenRequest: SessionTokenRequest): Flow<Resource<SessionTokenResponse>>

    /**
     * Logs out the current user.
     *
     * @return A Flow of Resource<Void> representing the state of the logout operation.
     */
    suspend fun logout(): Flow<Resource<Void>>
}
