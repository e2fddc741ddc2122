/*
 * Applies the selected title to the registration form. It copies the title name into nameState,
 * derives a gender and a title code from the title, reports both through onFieldChanged, and then
 * clears isLoading. hasBothCodes is written here and read back straight away, so other readers of
 * that state also learn whether the title carries both codes.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ey.model.settings.Gender
import com.ey.model.settings.UserTitleObject

internal class CreateAccountTitleChangeHandler(
    private val nameState: MutableState<String>,
    private val titleState: State<UserTitleObject?>,
    private val isLoading: MutableState<Boolean>,
    private val onFieldChanged: (String, String) -> Unit,
    private val hasBothCodes: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        nameState.value = titleState.value?.name.orEmpty()
        titleState.value?.let { title ->
            hasBothCodes.value = title.codeF.isNotEmpty() && title.codeM.isNotEmpty()
            val code =
                when {
                    // For example, name "Mr" with codeM "M1" and an empty codeF gives hasBothCodes
                    // false, gender Male and title "M1". A title with both codes always falls
                    // through to the else branch.
                    !hasBothCodes.value && (title.name == "Mr" || title.name == "Sheikh") -> {
                        onFieldChanged("gender", Gender.Male.description)
                        title.codeM
                    }

                    !hasBothCodes.value && (title.name == "Mrs" || title.name == "Sheikha") -> {
                        onFieldChanged("gender", Gender.Female.description)
                        title.codeF
                    }

                    else -> {
                        // Titles with both codes, or names outside the four listed, report gender
                        // NAN and an empty title code.
                        onFieldChanged("gender", Gender.NAN.description)
                        ""
                    }
                }

            onFieldChanged("title", code)
        }
        // This runs even when no title is selected, so every call clears loading.
        isLoading.value = false
    }
}
