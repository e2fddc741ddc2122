package com.ixrerex.android.crypto;

public final class BuildConfig {
}
