package com.ixrerex.android.etihad.presentation.viewmodel.home
