/*
 * Stores the incoming tier level. When the new level is numerically higher than the tier currently
 * shown, it publishes the old and new tier names to the view model and sets its saving and
 * logged-in flags. The shown tier state is updated last, so the comparison uses the previous
 * value.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class TierLevelUpdate(
    private val tierLevel: String?,
    private val fragment: ProfileFragment,
    private val tierState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tierLevel?.let { fragment.sharedPreferencesUtils.putString("tier_level", it) }
        // A null or non-numeric level skips the comparison, but it is still stored and assigned
        // below.
        val newTier = tierLevel?.toIntOrNull()
        newTier?.let { newLevel ->
            tierState.value?.toIntOrNull()?.let { currentTier ->
                if (newLevel > currentTier) {
                    // For example, a current tier "2" and a new tier "3" put the name for 2 in
                    // mutableExpiry and the name for 3 in mutableTierName. A null or non-numeric
                    // current tier publishes nothing.
                    fragment.profileViewModel.mutableExpiry.value = getTierNameFromCode(
                        currentTier.toString()
                    )
                    fragment.profileViewModel.mutableTierName.value = getTierNameFromCode(
                        newLevel.toString()
                    )
                    fragment.profileViewModel.mutableSaving.value = true
                    fragment.profileViewModel.mutableLoggedIn.value = true
                }
            }
        }
        // Assigned after the comparison, so a null level leaves the shown tier unchanged.
        tierLevel?.let { tierState.value = it }
    }
}
