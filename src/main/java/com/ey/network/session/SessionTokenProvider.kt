/*
 * Token contract that SessionManager implements for fetching, rereading, validating and refreshing
 * sessions.
 */
package com.ey.network.session

interface SessionTokenProvider {
    fun getSessionToken(): String?
    fun getStoredAccessToken(): String?
    fun isSessionValid(): Boolean
    fun refreshSession(): String?
}
