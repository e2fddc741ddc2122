package com.ey.network;

public final class BuildConfig {
}
