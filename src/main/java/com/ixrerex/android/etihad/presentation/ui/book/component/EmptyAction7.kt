/*
 * A () -> Unit callback that performs nothing when called.
 */
package com.ixrerex.android.etihad.presentation.ui.book.component

class EmptyAction7 : Function0<Unit> {
    override fun invoke() {}
}
