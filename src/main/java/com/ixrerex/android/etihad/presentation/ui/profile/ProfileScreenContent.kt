/*
 * Builds the signed-in profile screen as one Compose tree. invoke may first emit an animated guest
 * card, then draws a background with a scrolling column of profile sections on top of it. Data
 * comes from the fragment's view model, the ProfileData snapshot and the view state texts. User
 * taps go to small action objects that wrap the fragment. The guest card flag, the miles sheet
 * option and the profile status live in MutableState passed in from outside, so lambdas here write
 * to them and their readers recompose. ProfileSections needs a ColumnScope receiver because it
 * uses weight.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.fragment.findNavController
import com.ey.model.feature.settings.profile.ProfileData
import com.ey.model.profile.enums.ProfileStatus
import com.ixrerex.android.etihad.presentation.ui.profile.components.ProfileBackgroundComponent
import com.ixrerex.android.etihad.presentation.ui.profile.components.CopyButton
import com.ixrerex.android.etihad.presentation.ui.profile.components.ProfileLoyaltyInfoComponent
import com.ixrerex.android.etihad.presentation.ui.profile.components.ProfileMyBenefitsCard
import com.ixrerex.android.etihad.presentation.ui.profile.components.ProfileTierTrackerComponent
import com.ixrerex.android.etihad.presentation.ui.profile.components.ProfileWebViewNavigationCard
import com.ixrerex.android.etihad.presentation.ui.profile.components.ProfileYourMilesCard
import com.ixrerex.android.etihad.presentation.ui.profile.loyalty.components.GuestCardAnimationComponent
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Composable body of the signed-in profile screen. The MutableState fields are shared with the
 * fragment, so writes here reach every reader of the same state.
 */
class ProfileScreenContent(
    private val profileFragment: ProfileFragment,
    private val profileData: ProfileData?,
    private val guestCardExpanded: MutableState<Boolean>,
    private val context: Context,
    private val tierCode: String,
    private val memberName: String,
    private val logoutState: MutableState<Boolean>,
    private val tierLevelIndex: Int,
    private val tierLevelIndexNext: Int,
    private val eliteTierLabel: String,
    private val profileViewState: State<ProfileViewState>,
    /** The product string / web link of the last option chosen in the miles sheet. */
    private val milesExpandedState: MutableState<String>,
    private val profileStatusState: MutableState<ProfileStatus>
) {

    /**
     * Recomposes whenever any state read here changes. The guest card block comes before the Box,
     * so it is emitted ahead of the Box in the caller's layout rather than inside the scrolling
     * column.
     */
    @Composable
    operator fun invoke() {
        val showBenefits = profileFragment.profileViewModel.showBenefits.value
        // The card is composed when the view model's showBenefits is true or the shared
        // guestCardExpanded is true. When both are false, nothing below is composed, so the
        // collectAsState calls inside this branch do not subscribe to their flows.
        if (showBenefits || guestCardExpanded.value) {
            val saving = profileFragment.profileViewModel.saving.collectAsState().value
            val tierName = profileFragment.profileViewModel.tierName.collectAsState().value
            val expiry = profileFragment.profileViewModel.expiry.collectAsState().value
            // Colour resources are looked up separately: once for the tier name, and once for the
            // expiry value, which is passed as previousTier below.
            val tierColorRes = getTierColorRes(tierName)
            val previousTierColorRes = getTierColorRes(expiry)
            val greeting = profileFragment.profileViewModel.snackbarMessage.valueAsState()
            val lastName = profileFragment.profileViewModel.errorMessage.valueAsState()
            val ffp = profileData?.profile?.ffp
            val eliteTierExpirationDate = profileData?.profile?.eliteTierExpirationDate

            // Values are mapped by role, not by name. saving becomes isUpgraded, expiry becomes
            // previousTier, snackbarMessage becomes firstName and errorMessage becomes lastName.
            // ffp and the expiration date stay null when profileData or its profile is null.
            val tierProgressState = TierProgressState(
                isUpgraded = saving,
                currentTier = tierName,
                previousTier = expiry,
                currentTierColorCode = tierColorRes,
                previousTierColorCode = previousTierColorRes,
                firstName = greeting,
                lastName = lastName,
                tierEYGNumber = ffp,
                expiryDate = eliteTierExpirationDate,
            )
            // Dismiss only sets guestCardExpanded to false. If showBenefits is still true, the
            // card stays composed but receives false as its expanded argument.
            GuestCardAnimationComponent(
                profileFragment.resourceKit,
                guestCardExpanded.value,
                ProfileFragmentDismissAction { guestCardExpanded.value = false },
                tierProgressState,
                ProfileFragmentAddToWalletAction(profileFragment, context),
            )
        }
        // The background is the Box's first child, so the scrolling column is drawn above it.
        Box(modifier = Modifier.fillMaxSize()) {
            ProfileBackgroundComponent()
            // verticalScroll comes after padding in the modifier chain, so the padding sits
            // outside the scrolling content and does not scroll away with it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Dimens.dp16, top = Dimens.dp20, end = Dimens.dp16)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ProfileSections()
            }
        }
    }

    @Composable
    private fun ColumnScope.ProfileSections() {
        // These are read again here rather than passed in from invoke, because invoke reads them
        // only inside the guest card branch, which may not be composed.
        val greeting = profileFragment.profileViewModel.snackbarMessage.valueAsState()
        val lastName = profileFragment.profileViewModel.errorMessage.valueAsState()
        // Loyalty info needs both a greeting and a last name. If either LiveData is still null,
        // nothing is shown.
        if (greeting != null && lastName != null) {
            ProfileLoyaltyInfoComponent(
                profileViewState.value.textsResource,
                greeting,
                lastName,
                memberName,
                tierLevelIndex,
                tierLevelIndexNext,
                eliteTierLabel,
                ProfileFragmentCopyActionA(profileFragment),
                profileData?.profile?.endDateRetain,
            )
        }
        // Row for copying the FCM token, only shown on staging builds
        if ("prod".contains("staging", false)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                FormText(
                    modifier = Modifier
                        .testTag("guestNumber")
                        .wrapContentWidth()
                        .padding(start = Dimens.dp12, end = Dimens.dp6),
                    text = TextType.PlainText("Copy Fcm Token"),
                    color = colorResource(2131100571),
                    style = typography.bodyMedium.copy(fontSize = Dimens.sp16, fontWeight = FontWeight.SemiBold),
                )
                val text = profileFragment.sharedPreferencesUtils.getString("EY_FCM_TOKEN", null)
                CopyButton(text ?: "", ProfileFragmentCopyActionB(profileFragment))
            }
        }
        // The tracker is left out for tier code "6" and whenever profileData is null. profileData
        // is a val, so the null check smart-casts it to non-null for the call.
        if (tierCode != "6" && profileData != null) {
            ProfileTierTrackerComponent(
                profileViewState.value.textsResource,
                memberName,
                profileData,
                ProfileFragmentSnackbarAction(profileFragment, profileViewState),
            )
        }
        // The miles card needs both miles and guestMilesExpiry. If either is null the card is left
        // out entirely.
        val miles = profileData?.profile?.miles
        if (miles != null) {
            val guestMilesExpiry = profileData.profile?.guestMilesExpiry
            if (guestMilesExpiry != null) {
                // This sheet flag is remembered inside the conditional, so it is dropped whenever
                // the card leaves composition, and the sheet starts hidden when the card returns.
                // The two lambdas below open and close the sheet. The click actions that receive
                // milesExpandedState write the chosen option to that shared state.
                val milesSheetVisible = remember { mutableStateOf(false) }
                ProfileYourMilesCard(
                    profileViewState.value.textsResource,
                    profileFragment.findNavController(),
                    miles,
                    guestMilesExpiry,
                    milesSheetVisible.value,
                    profileFragment.resourceKit,
                    ProfileFragmentWebViewAction(profileFragment, milesExpandedState),
                    { milesSheetVisible.value = true },
                    { milesSheetVisible.value = false },
                    BookFlightAdobeClick(profileFragment),
                    BookFlightWithValueAdobeClick(milesExpandedState, profileFragment),
                    BuyMilesAdobeClick(milesExpandedState, profileFragment),
                    BoostMilesAdobeClick(milesExpandedState, profileFragment),
                    ConvertMilesAdobeClick(milesExpandedState, profileFragment),
                    FamilyAccountAdobeClick(milesExpandedState, profileFragment),
                    ProfileFragmentRewardShopAction(profileFragment, milesExpandedState),
                    ProfileFragmentMoreGuestMilesAction(profileFragment),
                    profileFragment.sharedPreferencesUtils,
                )
            }
        }

        // Missing texts fall back to empty strings, so both navigation cards still render while
        // textsResource is null or lacks a key.
        ProfileWebViewNavigationCard(
            profileViewState.value.textsResource?.get("your_transactions") ?: "",
            profileViewState.value.textsResource?.get("profile_miles_transactions_subtitle") ?: "",
            YourTransactionsClick(profileFragment),
        )

        ProfileWebViewNavigationCard(
            profileViewState.value.textsResource?.get("profile_miles_claim_title") ?: "",
            profileViewState.value.textsResource?.get("profile_miles_claim_subtitle") ?: "",
            AddMissingTierMilesClick(profileFragment),
        )
        Spacer(modifier = Modifier.height(Dimens.dp8))
        // The stored profile status follows the latest completion percentage. The update runs
        // as a side effect inside composition, once per completion value.
        val profileCompletion = profileData?.profile?.profileCompletion
        val checkedCompletion = remember { mutableStateOf<String?>(null) }
        // Comparing string forms makes the update run once per distinct value. For example, a
        // change from 60 to 80 stores "80" and calls updateProfileStatus once, and a later
        // recomposition still at 80 skips the block. checkedCompletion is written before
        // profileStatusState, so the recomposition caused by the status write already sees the
        // value as handled.
        if (profileCompletion != null && checkedCompletion.value != profileCompletion.toString()) {
            checkedCompletion.value = profileCompletion.toString()
            // The status returned for the integer completion value replaces the shared
            // profileStatusState, and every reader of that state is updated.
            profileStatusState.value = profileFragment.sharedPreferencesUtils.updateProfileStatus(
                profileCompletion.toInt(), "profile_completion"
            )
        }

        // It receives profileStatusState.value, so it recomposes with the new status after the
        // update above.
        ProfileMyBenefitsCard(
            MyDetailsClick(profileFragment),
            MyBenefitsClick(profileFragment),
            profileViewState.value.textsResource,
            profileData,
            profileFragment.findNavController(),
            profileStatusState.value,
        )
        Spacer(modifier = Modifier.height(Dimens.dp50).testTag("profileFragmentSpacer"))
        // weight is the reason ProfileSections is declared on ColumnScope. It sits between the
        // fixed spacer and the logout button.
        Spacer(modifier = Modifier.weight(1.0f))
        // The button gets an empty lambda as its first argument, together with the shared
        // logoutState.
        profileFragment.LogoutButton(
            {},
            logoutState,
        )
    }
}

