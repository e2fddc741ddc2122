package com.ixrerex.android.etihad.data.network
