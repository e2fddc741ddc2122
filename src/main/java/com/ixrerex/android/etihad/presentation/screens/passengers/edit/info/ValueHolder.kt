package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info

/**
 * All fields are mutable; copy() and equals include the validation function.
 */
data class ValueHolder<T> constructor(var validation: () -> Boolean, var required: Boolean = false, var value: T? = null) {

    // Without an explicit validation a value is valid once it has been given
    constructor(required: Boolean = false, value: T? = null) : this(ValuePresenceValidation(value), required, value) {
        validation = { ValuePresenceValidation(this.value)() }
    }
}
