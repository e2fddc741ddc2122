package com.ey.di;

public final class R {
}
