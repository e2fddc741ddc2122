/*
 * Chains two requests: it first fetches an access token for the given token, then posts the
 * account info with it in a new coroutine, but only if the token is non-empty.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import com.ey.model.profile.SaveAccountInfoRequest

internal fun ProfileViewModel.saveAccountInfoCall(
    saveAccountInfoRequest: SaveAccountInfoRequest,
    token: String,
) {
    val callback: (String) -> Unit = { accessToken ->
        if (accessToken.isNotEmpty()) {
            launchCoroutine {
                postAccountInfo(
                    saveAccountInfoRequest = saveAccountInfoRequest,
                    credential = accessToken,
                )
            }
        }
    }
    launchCoroutine {
        getAccessToken(token, callback)
    }
}
