/*
 * Callback that stores each picked Relationship in the given state, replacing any earlier pick; it
 * does not update the view model itself.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.MutableState
import com.ey.model.profile.Relationship

internal class SetRelationshipAction(
    private val relationshipState: MutableState<Relationship?>,
) : (Relationship) -> Unit {
    override fun invoke(relationship: Relationship) {
        relationshipState.value = relationship
    }
}
