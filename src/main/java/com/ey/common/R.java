package com.ey.common;

public final class R {
    public static final class color {
    }

    public static final class style {
    }

    public static final class xml {
    }
}
