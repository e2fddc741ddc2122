/*
 * Wraps a lambda as a LiveData Observer that passes every emitted value to it.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

import androidx.lifecycle.Observer

private inline fun <T> observerOf(crossinline block: (T) -> Unit): Observer<T> {
    return Observer { value -> block(value) }
}
