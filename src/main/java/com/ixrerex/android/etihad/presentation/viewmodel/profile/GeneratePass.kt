/*
 * Encrypts the credential, requests a pass from the repository and collects the result with
 * PassResponseCollector, which shows and dismisses the progress dialog.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import android.content.Context

import com.ey.common.SecurityUtils

import okhttp3.ResponseBody

internal suspend fun ProfileViewModel.generatePass(
    credential: String?,
    callback: (ResponseBody?) -> Unit,
    context: Context,
) {
    // orEmpty turns a null credential into an empty string before encryption.
    val encryptedCredential = SecurityUtils.encrypt(credential.orEmpty())
    profileRepository
        .generatePass(encryptedCredential)
        .collect(PassResponseCollector(context, callback))
}
