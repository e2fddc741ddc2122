package com.ixrerex.android.etihad.presentation.ui.book.component

// Callback that does nothing
val emptyAction: () -> Unit = {}
