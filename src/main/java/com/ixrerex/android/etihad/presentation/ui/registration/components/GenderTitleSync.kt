package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.compose.runtime.MutableState

import com.ey.model.settings.Gender
import com.ey.model.settings.GenderDataObject
import com.ey.model.settings.UserTitleObject

/** Keeps the gender and title fields consistent after a gender change. */
class GenderTitleSync(
    private val genderState: MutableState<GenderDataObject?>,
    private val titles: MutableState<List<UserTitleObject>>,
    private val genderExpanded: MutableState<Boolean>,
    private val titleState: MutableState<String?>,
    private val onFieldChange: (String, String?) -> Unit,
) : () -> Unit {

    /**
     * A null gender or any code other than "F" or "M" sends no field change and only closes the
     * dropdown.
     */
    override fun invoke() {
        val genderCode = genderState.value?.code ?: ""
        val gender = when (genderCode) {
            "F" -> Gender.Female
            "M" -> Gender.Male
            else -> Gender.NAN
        }
        when (gender) {
            Gender.Male -> {
                onFieldChange("gender", Gender.Male.description)
                // No title change is sent unless some title's name equals titleState.value. The
                // gender-specific code of that same title is then sent.
                val title = titles.value.firstOrNull { it.name == titleState.value }
                if (title != null) onFieldChange("title", title.codeM)
            }
            Gender.Female -> {
                onFieldChange("gender", Gender.Female.description)
                val title = titles.value.firstOrNull { it.name == titleState.value }
                if (title != null) onFieldChange("title", title.codeF)
            }
            else -> Unit
        }
        // Runs for every gender, so the dropdown always closes.
        genderExpanded.value = false
    }
}
