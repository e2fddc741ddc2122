/*
 * Draws a one-dp light-gray divider and then the create-account button container. The click action
 * always reports the inverted enabled flag through onEnabledChange, and submits the request only
 * when the required fields are filled and every consent is checked.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource

import com.ey.model.feature.registration.CreateAccountDataRequest
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.registration.subComponents.CreateAccountButtonContainer

import ey.material.components.ui.theme.Dimens

@Composable
fun CreateAccountButtonItem(
    strings: Map<String, String>?,
    onBackClick: () -> Unit,
    onEnabledChange: (Boolean) -> Unit,
    isEnabled: Boolean,
    checkboxStates: List<MutableState<Boolean>>,
    onSubmit: (CreateAccountDataRequest) -> Unit,
    request: CreateAccountDataRequest,
) {
    Spacer(
        modifier = Modifier.height(Dimens.dp1)
            .fillMaxWidth(1f)
            .background(colorResource(id = R.color.light_gray7), RectangleShape)
    )
    // The inverted isEnabled value is reported on every click, whether or not submission follows.
    val onClick: () -> Unit = {
        onEnabledChange(!isEnabled)
        val required = listOf(
            request.title, request.firstName, request.lastName,
            request.dateOfBirth, request.gender, request.email
        )
        if (required.none { it.isNullOrEmpty() }) {
            // Both checks must pass, for example an email of "" already stops it at the none
            // check. An empty checkboxStates list passes the all check.
            if (request.tAndCAcceptDate && checkboxStates.all { it.value }) onSubmit(request)
        }
    }
    CreateAccountButtonContainer(strings, onClick, onBackClick)
}
