package com.ey.cache;

public final class R {
}
