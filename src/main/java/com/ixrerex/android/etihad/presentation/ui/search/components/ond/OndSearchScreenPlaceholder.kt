/*
 * A no-argument callback that throws NullPointerException whenever it is invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

internal class OndSearchScreenPlaceholder : () -> Unit {

    override fun invoke() {
        throw NullPointerException()
    }
}
