package com.ixrerex.android.etihad.presentation.screens.pin

/**
 * The digit keys of the PIN pad; value() is the digit the key adds to the entered PIN.
 */
enum class PinCodeButtonKey(private val digit: Int) {
    BUTTON_0(0),
    BUTTON_1(1),
    BUTTON_2(2),
    BUTTON_3(3),
    BUTTON_4(4),
    BUTTON_5(5),
    BUTTON_6(6),
    BUTTON_7(7),
    BUTTON_8(8),
    BUTTON_9(9);

    fun value(): String = digit.toString()
}
