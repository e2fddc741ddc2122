/*
 * Runs as a suspending effect that builds a greeting from the title and first name and posts it,
 * along with the last name, to view model live data.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class ProfileContentSync(
    private val fragment: ProfileFragment,
    private val title: String?,
    private val firstName: String?,
    private val lastName: String?,
    private val viewState: State<ProfileViewState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the title's salutation if it is non-empty, otherwise the "hi_with_comma" text,
        // otherwise an empty string. A null title is passed as an empty string.
        val salutationByTitleCode = fragment.resourceKit.getSalutationByTitleCode(title.orEmpty()).takeIf { it.isNotEmpty() }
            ?: viewState.value.textsResource?.get("hi_with_comma")
            ?: ""
        // When no salutation is found, neither name is posted.
        if (salutationByTitleCode.isNotEmpty()) {
            firstName?.let {
                fragment.profileViewModel.snackbarLiveData.value = "$salutationByTitleCode $it"
            }
            lastName?.let {
                // The last name is posted on its own, whether or not a first name exists.
                fragment.profileViewModel.errorLiveData.value = it
            }
        }
    }
}
