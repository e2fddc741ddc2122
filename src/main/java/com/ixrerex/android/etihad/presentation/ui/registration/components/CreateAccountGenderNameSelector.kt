/*
 * Stateless singleton that maps a GenderDataObject to its name, for use wherever a label function
 * is expected.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import com.ey.model.settings.GenderDataObject

internal object CreateAccountGenderNameSelector : (GenderDataObject) -> String {
    override fun invoke(it: GenderDataObject): String = it.name
}
