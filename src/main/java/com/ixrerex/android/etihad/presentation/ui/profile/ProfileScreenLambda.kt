/*
 * Renders the profile screen from a view state. Signed-out users get the non-logged-in screen.
 * Signed-in users get the profile content inside pull-to-refresh, along with a loyalty-card bottom
 * sheet and a logout dialog. On each composition it writes the login flag into the fragment's view
 * model, collects the profile resource, and derives the tier name and tier resource ids from the
 * profile's elite tier code. Effects keep side state in step: the stored tier level in
 * preferences, the greeting texts and the sheet's expansion.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
 * The fragment supplies view models, preferences and resources, and the caller supplies the
 * observed state and the context. Because invoke is composable, it can only be called from
 * composition.
 */
internal class ProfileScreenLambda(
    private val fragment: ProfileFragment,
    private val state: State<ProfileViewState>,
    private val context: Context
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // A null login flag is handled like false, so an unknown state shows the signed-out
        // screen.
        when (state.value.isLoggedIn) {
            false, null -> {
                // This branch writes the view model's login flag on every recomposition, not only
                // when the flag changes.
                fragment.profileViewModel.mutableLoggedIn.value = false
                ProfileNonLoggedInScreen(
                    translations = state.value.textsResource,
                    resourceKit = fragment.resourceKit,
                    onLoginClick = ProfileFragmentLoginAction(fragment),
                    onCreateAccountClick = CreateAccountLambda(fragment),
                    // Back from a successful sign-in: the signed-in layout is drawn from a fresh
                    // profile.
                    onLoginSuccess = { fragment.profileViewModel.refreshProfile() },
                    origin = fragment.sharedPreferencesUtils.getCountry().orEmpty()
                )
            }

            true -> {
                fragment.profileViewModel.mutableLoggedIn.value = true
                // Subscribes to the view model's profile flow. Each emission recomposes this
                // branch and recalculates every value below.
                val profileResponse = fragment.profileViewModel.profileResource.collectAsState()
                val resource = profileResponse.value
                // Each step is null-safe, so a missing resource or body leaves the profile fields
                // null and sends the tier code to the default branches below.
                val profileResponseBody = resource?.data?.data
                val eliteTierCode = profileResponseBody?.profile?.eliteTierCode
                // For example, code "3" gives "Gold", while null or an unknown code gives an empty
                // name.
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
                // Uses the same tier codes as the colour selection above but a separate set of
                // ids. Code "1", null and unknown codes share the else branch in both.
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
                // Remembered flag that is passed to the content as logoutState; while it is true,
                // the dialog at the end is composed.
                val logoutDialog = remember { mutableStateOf(false) }
                val profile = profileResponseBody?.profile
                val loyaltyNumber = profile?.ffp.orEmpty()
                val firstName = profile?.firstName
                val lastName = profile?.lastName
                val title = profile?.title

                // Seeded once from the stored "tier_level" preference and kept across
                // recompositions, so the effect below compares each new code with the last saved
                // tier.
                var sharedCurrentTier by remember {
                    mutableStateOf(
                        fragment.sharedPreferencesUtils.getString("tier_level", null)
                    )
                }
                val currentTierState = remember { mutableStateOf("") }

                LaunchedEffect(eliteTierCode) {
                    // Only a non-empty code that differs from the remembered tier is saved. A null
                    // or empty emission keeps the stored value, and the same code arriving again
                    // writes nothing.
                    if (!eliteTierCode.isNullOrEmpty() && eliteTierCode != sharedCurrentTier) {
                        sharedCurrentTier = eliteTierCode
                        if (!eliteTierCode.isNullOrEmpty()) {
                            fragment.sharedPreferencesUtils.putString(
                                "tier_level",
                                eliteTierCode
                            )
                        }
                    }
                }

                // Keyed on the collected resource and the labels: the greeting ("<salutation>
                // <first name>") and the last name are set again after every profile emission.
                LaunchedEffect(Unit, profileResponse.value, state.value.textsResource) {
                    // The effect's coroutine scope is passed in, so any work started in it is
                    // cancelled when a key changes or this branch leaves composition.
                    ProfileContentSync(fragment, title, firstName, lastName, state).invoke(this)
                }
                // The guest card (the member's loyalty card) is opened from the toolbar's card
                // icon; the fragment holds its visibility.
                val profilePageState = fragment.loyaltyCardVisible
                // Remembered across recompositions, so the effect below always drives the same
                // sheet instance.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

                // Remembered and starting at INCOMPLETE; this function only creates it and hands
                // it to the content.
                val profileStatus = remember { mutableStateOf(ProfileStatus.INCOMPLETE) }

                // The visibility flag drives the sheet. With partial expansion skipped, expand()
                // opens it fully and hide() closes it.
                LaunchedEffect(profilePageState.value) {
                    // expand and hide suspend inside the effect's coroutine, and a new flag value
                    // cancels an animation that is still running before the effect starts again.
                    if (profilePageState.value) {
                        sheetState.expand()
                    } else {
                        sheetState.hide()
                    }
                }
                // pull to refresh
                val isRefreshing by fragment.profileViewModel.loading.collectAsState()
                // Kept apart from the view model's loading flag; this local flag is shared by the
                // fetch action and the content.
                val isRefreshingState = remember { mutableStateOf(false) }
                // The time of the last pull-to-refresh as stored in preferences, compared with the
                // current time to build a relative label.
                val longValue =
                    fragment.sharedPreferencesUtils.getLongValue("last_updated_time_profile_pull_to_refresh")
                // The relative text uses the "justNow" and "minAgo" labels. When
                // formatRelativeTime returns null, the stored date-and-time string is used
                // instead, and an empty string if that is missing as well.
                val lastUpdated = EYDateUtils.formatRelativeTime(
                    longValue,
                    EYDateUtils.getCurrentTimeMillis(),
                    justNowLabel = state.value.textsResource?.get("justNow").orEmpty(),
                    minuteAgoLabel = state.value.textsResource?.get("minAgo").orEmpty()
                ) ?: fragment.sharedPreferencesUtils.getString(
                    "last_updated_date_and_time_profile_page",
                    null
                ).orEmpty()
                // The "lastUpdated" label is prefixed only when there is a time to show, so an
                // empty time gives an empty text rather than a bare label.
                val lastUpdatedText = lastUpdated
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        "${state.value.textsResource?.get("lastUpdated").orEmpty()} $it"
                    }.orEmpty()
                // Remembered here so the miles options keep their expanded state when the content
                // lambda recomposes.
                val milesOptionState = remember { mutableStateOf("") }
                // The refresh colour id goes through colorResource, and onRefresh receives a
                // RefreshWithSpinnerLambda built from the fragment.
                EyPullToRefresh(
                    refreshing = isRefreshing,
                    text = lastUpdatedText,
                    color = colorResource(2131100529),
                    onRefresh = RefreshWithSpinnerLambda(fragment),
                    // Follows the view model's loading flag while a refresh runs.
                    visibleOverride = isRefreshing || isRefreshingState.value,
                    content = {
                        ProfileScreenContent(
                            profileFragment = fragment,
                            profileData = profileResponseBody,
                            guestCardExpanded = profilePageState,
                            context = context,
                            tierCode = eliteTierCode.orEmpty(),
                            memberName = tier,
                            logoutState = logoutDialog,
                            tierLevelIndex = selectTierColor,
                            tierLevelIndexNext = selectTierText,
                            eliteTierLabel = loyaltyNumber,
                            profileViewState = state,
                            milesExpandedState = milesOptionState,
                            profileStatusState = profileStatus
                        )()
                    }
                )
                // The dialog is composed only while the flag is true, so showDialog is always true
                // at this point.
                if (logoutDialog.value) {
                    fragment.ShowLogoutDialog(
                        data = state.value.textsResource,
                        onDismiss = remember {
                            // remember keeps one dismiss handler instance instead of building a
                            // new one on every recomposition.
                            DialogDismissLambda(logoutDialog)
                        },
                        showDialog = (logoutDialog.value == true)
                    )
                }
            }
        }
    }
}
