/*
 * Launches a coroutine that encrypts the credential, requests a JWT access token and passes it to
 * the callback through JwtTokenCollector.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import com.ey.common.SecurityUtils

internal fun ProfileViewModel.getAccessToken(
    credential: String?,
    callback: (String) -> Unit,
) {
    launchCoroutine {
        val encryptedCredential = SecurityUtils.encrypt(credential.orEmpty())
        profileRepository
            .getJwtAccessToken(encryptedCredential)
            .collect(JwtTokenCollector(callback))
    }
}
