/*
 * Decrypts the credential and prefixes it with a fixed name and "=" to form the token string. It
 * then saves the account info and publishes each state through SaveAccountInfoCollector.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import com.ey.common.SecurityUtils
import com.ey.model.profile.SaveAccountInfoRequest

internal suspend fun ProfileViewModel.postAccountInfo(
    saveAccountInfoRequest: SaveAccountInfoRequest,
    credential: String,
) {
    val token = "ey-sso-prod-cms-one-jwt=${SecurityUtils.decrypt(credential)}"
    profileRepository
        .saveAccountInfo(token, saveAccountInfoRequest)
        .collect(SaveAccountInfoCollector(this))
}
