package com.ey.resources;

public final class R {
    public static final class anim {}

    public static final class array {}

    public static final class attr {}

    public static final class color {}

    public static final class dimen {}

    public static final class drawable {}

    public static final class font {}

    public static final class id {}

    public static final class layout {}

    public static final class menu {}

    public static final class mipmap {}

    public static final class raw {}

    public static final class string {}

    public static final class style {}

    public static final class styleable {
        public static final int[] attributeIds = {2130968653, 2130968714,
                2130969007, 2130969009, 2130969012, 2130969139, 2130969141, 2130969397,
                2130969410, 2130969557, 2130969762, 2130969780, 2130969872};
    }

    public static final class xml {}
}
