/*
 * Screen state. ProfileScreenLambda shows a null login flag as signed out.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

data class ProfileViewState(
    val isLoggedIn: Boolean?, val textsResource: Map<String, String>?
)
