package ey.material.components;

public final class R {
    public static final class drawable {
    }
}
