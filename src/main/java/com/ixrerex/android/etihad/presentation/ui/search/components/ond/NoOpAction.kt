/*
 * Zero-argument action whose body is empty; calling it changes nothing.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

private class NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
