package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents
