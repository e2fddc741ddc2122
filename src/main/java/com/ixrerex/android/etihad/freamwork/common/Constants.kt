package com.ixrerex.android.etihad.freamwork.common
