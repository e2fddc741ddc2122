package com.ixrerex.android.etihad.presentation.ui.profile

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.colorResource
import com.ey.common.EYDateUtils
import com.ey.model.profile.enums.ProfileStatus
import com.ixrerex.android.etihad.presentation.ui.profile.components.ProfileNonLoggedInScreen
import ey.material.components.presentation.molecule.EyPullToRefresh

/**
 * Draws the profile tab and chooses the signed-out or signed-in layout from state.isLoggedIn each
 * time it composes.
 */
internal class ProfileScreenLambda(
    private val fragment: ProfileFragment,
    private val state: MutableState<ProfileViewState>,
    private val context: Context
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // A null login flag is handled like false, so the sign-in screen shows until the state
        // says true.
        when (state.value.isLoggedIn) {
            false, null -> {
                // Runs on every recomposition of this branch, so profileViewModel.isUserLoggedIn
                // keeps matching the layout on screen.
                fragment.profileViewModel.isUserLoggedIn.k(false)
                ProfileNonLoggedInScreen(
                    localizationTexts = state.value.textsResource,
                    resources = fragment.resourceKit,
                    onSignInClick = ProfileFragmentSignInAction(fragment),
                    onSignUpClick = ProfileFragmentRegisterAction(fragment),
                    onBrowserClick = ProfileFragmentThirdAction(fragment),
                    country = fragment.sharedPreferencesUtils.getCountry()
                )
            }

            true -> {
                fragment.profileViewModel.isUserLoggedIn.k(true)
                // Collected only while signed in; each new emission recomposes this branch and
                // reruns the keyed effects below.
                val profileResponse = fragment.profileViewModel.profileDetails.collectAsState()
                val resource = profileResponse.value
                // Everything taken from the response is nullable: before the profile arrives the
                // names are null and loyaltyNumber is "".
                val profileResponseBody = resource?.data?.data
                val eliteTierCode = profileResponseBody?.profile?.eliteTierCode
                val tier = getTierNameFromCode(eliteTierCode)
                // color resource ids for the member's tier
                val selectTierColor = when (eliteTierCode) {
                    "2" -> {
                        2131100557
                    }

                    "3" -> {
                        2131100555
                    }

                    "4" -> {
                        2131100556
                    }

                    "5" -> {
                        2131100553
                    }

                    "6" -> {
                        2131100554
                    }

                    else -> {
                        2131100552
                    }
                }
                // Uses the same codes as the colour above; null, "1" or any code outside "2".."6"
                // takes the else id.
                val selectTierText = when (eliteTierCode) {
                    "2" -> {
                        2131100563
                    }

                    "3" -> {
                        2131100561
                    }

                    "4" -> {
                        2131100562
                    }

                    "5" -> {
                        2131100559
                    }

                    "6" -> {
                        2131100560
                    }

                    else -> {
                        2131100558
                    }
                }
                val logoutDialog = remember { mutableStateOf(false) }
                val profile = profileResponseBody?.profile
                val loyaltyNumber = profile?.ffp.orEmpty()
                val firstName = profile?.firstName
                val lastName = profile?.lastName
                val title = profile?.title

                // Seeded once from the stored "tier_level" and kept across recompositions, so the
                // comparison below does not re-read preferences.
                var sharedCurrentTier by remember {
                    mutableStateOf(
                        fragment.sharedPreferencesUtils.getString("tier_level", null)
                    )
                }
                val currentTierState = remember { mutableStateOf("") }

                // Reruns only when the tier code changes. A null or empty code never overwrites
                // the saved tier, and an unchanged code skips the write.
                LaunchedEffect(eliteTierCode) {
                    if (!eliteTierCode.isNullOrEmpty() && eliteTierCode != sharedCurrentTier) {
                        sharedCurrentTier = eliteTierCode
                        if (!eliteTierCode.isNullOrEmpty()) {
                            fragment.sharedPreferencesUtils.saveStringValue(
                                "tier_level",
                                eliteTierCode
                            )
                        }
                    }
                }

                // Keyed on the collected resource, so the store is rewritten after every profile
                // emission; missing names are saved as empty strings.
                LaunchedEffect(Unit, profileResponse.value) {
                    fragment.etihadDataStoreManager.updateProfileInfo(
                        title = title.orEmpty(),
                        firstName = firstName.orEmpty(),
                        lastName = lastName.orEmpty(),
                        isLoggedIn = true,
                        status = state.value.textsResource?.get("status").orEmpty()
                    )
                }
                val profilePageState = fragment.profileViewModel.showProfileSheet.collectAsState()
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

                val profileStatus = remember { mutableStateOf(ProfileStatus.INCOMPLETE) }

                // The view-model flag drives the sheet. With partial expansion skipped, expand()
                // opens it fully and hide() closes it.
                LaunchedEffect(profilePageState.value) {
                    if (profilePageState.value) {
                        sheetState.expand()
                    } else {
                        sheetState.hide()
                    }
                }
                // pull to refresh
                val isRefreshing by fragment.profileViewModel.isRefreshing.collectAsState()
                // Kept apart from the view model's isRefreshing; this local flag is shared by the
                // fetch action and the content.
                val isRefreshingState = remember { mutableStateOf(false) }
                val fetchProfileData = ProfileFetchProfileData(isRefreshingState, fragment)
                val longValue =
                    fragment.sharedPreferencesUtils.getLongValue("last_updated_time_profile_pull_to_refresh")
                // When the relative form is null, the stored date string is used, and "" if
                // neither exists.
                val lastUpdated = EYDateUtils.formatRelativeTime(
                    longValue,
                    EYDateUtils.getCurrentTimeMillis(),
                    justNow = state.value.textsResource?.get("justNow").orEmpty(),
                    minAgo = state.value.textsResource?.get("minAgo").orEmpty()
                ) ?: fragment.sharedPreferencesUtils.getString(
                    "last_updated_date_and_time_profile_page",
                    null
                ).orEmpty()
                // The localized prefix is added only to a non-empty time, as prefix + space +
                // time; no time gives an empty label, not a lone prefix.
                val lastUpdatedText = lastUpdated
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        "${state.value.textsResource?.get("lastUpdated").orEmpty()} $it"
                    }.orEmpty()
                // If the stored network flag comes back null, pull-to-refresh stays enabled.
                EyPullToRefresh(
                    isRefreshing = isRefreshing,
                    lastUpdatedText = lastUpdatedText,
                    indicatorColor = colorResource(2131100529),
                    onRefresh = ProfileFragmentRefreshAction(fragment),
                    textColor = colorResource(2131100532),
                    enabled = fragment.sharedPreferencesUtils.getBooleanOrNull(
                        "is_last_network_state_online", false
                    ) ?: true,
                    content = {
                        ProfileContentLambda(
                            fragment = fragment,
                            isRefreshingState = isRefreshingState,
                            refreshProfileData = fetchProfileData,
                            resourceState = profileResponse,
                            profileResponse = profileResponseBody,
                            isSheetExpanded = profilePageState,
                            context = context,
                            eliteTierCode = eliteTierCode,
                            tier = tier,
                            showLogoutDialog = logoutDialog,
                            selectTierColor = selectTierColor,
                            selectTierText = selectTierText,
                            loyaltyNumber = loyaltyNumber,
                            state = state,
                            currentTier = currentTierState,
                            currentProfileStatus = profileStatus
                        )
                    }
                )
                // The dialog exists only while the flag is true; the remembered dismiss action
                // stays the same instance across recompositions.
                if (logoutDialog.value) {
                    fragment.ShowLogoutDialog(
                        localizedText = state.value.textsResource,
                        onDismiss = remember {
                            ProfileDismissLogoutAction(logoutDialog)
                        },
                        showLogoutDialog = (logoutDialog.value == true)
                    )
                }
            }
        }
    }
}
