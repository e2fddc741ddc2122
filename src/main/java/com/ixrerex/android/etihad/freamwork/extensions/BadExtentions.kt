package com.ixrerex.android.etihad.freamwork.extensions
