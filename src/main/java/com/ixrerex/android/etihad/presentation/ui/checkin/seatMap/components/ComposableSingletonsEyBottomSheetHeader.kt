package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

/**
 * Exposes the shared bottom-sheet close-icon composable at package level.
 */
internal val `headerLambda` = EyBottomSheetHeaderLambda.instance
