/*
 * Stateless singleton function that maps each Relationship to its name.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import com.ey.model.profile.Relationship

internal object RelationshipNameSelector : (Relationship) -> String {
    override fun invoke(relationship: Relationship): String = relationship.name
}
