package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

/**
 * Exposes the shared exit-row text composable at package level.
 */
internal val `exitRowLambda` = ExitRowComponentLambda.instance
