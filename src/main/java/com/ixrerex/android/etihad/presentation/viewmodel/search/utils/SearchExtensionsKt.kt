package com.ixrerex.android.etihad.presentation.viewmodel.search.utils
