package com.ixrerex.android.etihad.presentation.ui.profile

import android.content.Context
import androidx.activity.a_2
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.livedata.LiveDataAdapterKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.fragment.findNavController
import com.ey.model.feature.settings.profile.ProfileData
import com.ey.model.profile.enums.ProfileStatus
import com.ixrerex.android.etihad.presentation.ui.profile.components.ProfileBackgroundComponent
import com.ixrerex.android.etihad.presentation.ui.profile.components.ProfileHomeComponent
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
 * Composable body of the profile screen, passed around as a (Composer, Int) function. The
 * MutableState fields are shared with the fragment, so writes here reach every reader of the same
 * state.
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
    private val profileViewState: MutableState<ProfileViewState>,
    private val milesExpandedState: MutableState<Boolean>,
    private val profileStatusState: MutableState<ProfileStatus>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the change flags equal 2 and the composer allows skipping.
        // Otherwise the else branch skips the whole group and keeps the previous output.
        if ((changed and 0xb) != 2 || !composer.s()) {
            // Every M(key) must be closed by exactly one E() whether or not its branch runs. This
            // keeps the group structure identical across recompositions.
            composer.M(2070986097)
            val showBenefits = profileFragment.profileViewModel.showBenefits.value
            // The guest card is composed only while benefits are shown or the card is already
            // expanded. Its state subscriptions exist only in that case.
            if (showBenefits || guestCardExpanded.value) {
                // Reading these states during composition subscribes this scope, so any change to
                // saving, tier name or expiry recomposes the card.
                val value = SnapshotStateKt.b(profileFragment.profileViewModel.saving, composer, 8).value
                val value2 = SnapshotStateKt.b(profileFragment.profileViewModel.tierName, composer, 8).value
                val value3 = SnapshotStateKt.b(profileFragment.profileViewModel.expiry, composer, 8).value
                // The colour is looked up separately for the tier name and for the expiry value,
                // each through getTierColorRes.
                val tierColorRes = getTierColorRes(value2)
                val tierColorRes2 = getTierColorRes(value3)
                val value4 = LiveDataAdapterKt.a(profileFragment.profileViewModel.snackbarMessage, composer).value
                val value5 = LiveDataAdapterKt.a(profileFragment.profileViewModel.errorMessage, composer).value
                val ffp = profileData?.profile?.ffp
                val eliteTierExpirationDate = profileData?.profile?.eliteTierExpirationDate

                val tierProgressState = TierProgressState(value, value2, value3, tierColorRes, tierColorRes2, value4, value5, ffp, eliteTierExpirationDate, 96)
                val resourceKit = profileFragment.resourceKit
                val value6 = guestCardExpanded.value
                val profileFragment1 = ProfileFragmentAction1(profileFragment)

                val action = ProfileFragmentAction2(profileFragment, context)

                GuestCardAnimationComponent(resourceKit, value6, profileFragment1, tierProgressState, action, composer, 8)
            }
            composer.E()
            // The background is emitted before the Box, outside it, so the Box and its scrolling
            // column are drawn above it.
            ProfileBackgroundComponent(composer, 0)
            val fillElement = Modifier.Companion.c
            val fill = SizeKt.e(fillElement, 1.0f)
            val boxPolicy = BoxKt.e(Alignment.Companion.a, false)
            val compositeKey = composer.G()
            val localMap = composer.B()
            val boxModifier = ComposedModifierKt.d(composer, fill)
            // A layout node is set up in a fixed order: check the applier, start the node, then
            // create it on first insertion or reuse it on recomposition. The measure policy,
            // locals, composite key and modifier are applied in that order.
            if (composer.u() !is Applier<*>) {
                ComposablesKt.b()
            }
            composer.r()
            if (composer.m()) {
                composer.v(ComposeUiNode.Companion.b)
            } else {
                composer.C()
            }

            Updater.b(composer, boxPolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            // The composite key is written on first insertion or when it differs from the stored
            // one. An unchanged key costs no write.
            if (composer.m() || composer.f() != compositeKey) {
                a_2.z(compositeKey, composer, compositeKey, ComposeUiNode.Companion.j)
            }
            Updater.b(composer, boxModifier, ComposeUiNode.Companion.d)
            val fillWidth = SizeKt.c
            val padding = PaddingKt.j(fillWidth, Dimens.dp16, Dimens.dp20, Dimens.dp16, 0f, 8)
            // The scroll state is held by the composition, so the scroll position survives
            // recomposition.
            val verticalScroll = ScrollKt.b(composer)

            val scrollModifier = ScrollKt.c(padding, verticalScroll)
            val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
            val compositeKey2 = composer.G()
            val localMap2 = composer.B()
            val columnModifier = ComposedModifierKt.d(composer, scrollModifier)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.b()
            }
            composer.r()
            if (composer.m()) {
                composer.v(ComposeUiNode.Companion.b)
            } else {
                composer.C()
            }

            Updater.b(composer, columnPolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap2, ComposeUiNode.Companion.f)
            if (composer.m() || composer.f() != compositeKey2) {
                a_2.z(compositeKey2, composer, compositeKey2, ComposeUiNode.Companion.j)
            }
            Updater.b(composer, columnModifier, ComposeUiNode.Companion.d)

            val snackbarState = LiveDataAdapterKt.a(profileFragment.profileViewModel.snackbarMessage, composer)
            val errorState = LiveDataAdapterKt.a(profileFragment.profileViewModel.errorMessage, composer)
            val value7 = snackbarState.value
            composer.M(604514984)
            // Loyalty info needs both a snackbar value and an error value. If either LiveData is
            // still null, nothing is shown.
            if (value7 != null) {
                val value8 = errorState.value
                composer.M(604518212)
                if (value8 != null) {
                    val endDateRetainAction = ProfileFragmentAction31111(profileFragment)
                    val endDateRetain = profileData?.profile?.endDateRetain

                    ProfileLoyaltyInfoComponent(profileViewState.value.textsResource, value7, value8, memberName, tierLevelIndex, tierLevelIndexNext, eliteTierLabel, endDateRetainAction, endDateRetain, composer, 8)
                }
                composer.E()
            }
            composer.E()
            composer.M(604559434)
            // Row for copying the FCM token, only shown on staging builds
            if ("prod".contains("staging", false)) {
                val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.j, composer, 0)
                val compositeKey3 = composer.G()
                val localMap3 = composer.B()
                val rowModifier = ComposedModifierKt.d(composer, fillElement)
                if (composer.u() !is Applier<*>) {
                    ComposablesKt.b()
                }
                composer.r()
                if (composer.m()) {
                    composer.v(ComposeUiNode.Companion.b)
                } else {
                    composer.C()
                }

                Updater.b(composer, rowPolicy, ComposeUiNode.Companion.g)
                Updater.b(composer, localMap3, ComposeUiNode.Companion.f)
                if (composer.m() || composer.f() != compositeKey3) {
                    a_2.z(compositeKey3, composer, compositeKey3, ComposeUiNode.Companion.j)
                }
                Updater.b(composer, rowModifier, ComposeUiNode.Companion.d)
                FormText(

                    PaddingKt.j(SizeKt.v(TestTagKt.a(fillElement, "guestNumber"), null, 3), Dimens.dp12, 0f, Dimens.dp6, 0f, 10),

                    TextType.PlainText("Copy Fcm Token"),

                    ColorResources_androidKt.a(composer, 2131100571),

                    0,

                    TextStyle.a(typography.k, 0L, Dimens.sp16, FontWeight.v, null, 0L, null, 0, 0L, null, null, 16777209),
                    0,
                    0,
                    0L,
                    null,
                    0L,
                    null,
                    composer,
                    0,
                    0,
                    2024)
                val text = profileFragment.sharedPreferencesUtils.getString("EY_FCM_TOKEN", null)
                ProfileHomeComponent(text ?: "", ProfileFragmentAction3121(profileFragment), composer, 0)
                composer.K()
            }
            composer.E()
            composer.M(604633246)
            // The tier tracker is left out only when tierCode is exactly "6". Any other code,
            // including an empty one, shows it.
            if (tierCode != "6") {
                ProfileTierTrackerComponent(profileViewState.value.textsResource, memberName, profileData, ProfileFragmentAction313(profileViewState, profileFragment), composer, 520)
            }
            composer.E()
            val miles = profileData?.profile?.miles
            composer.M(604679426)
            // The miles card needs both miles and guestMilesExpiry. If either is null, the whole
            // card is left out.
            if (miles != null) {
                val loadingState = SnapshotStateKt.b(profileFragment.profileViewModel.loading, composer, 8)
                val guestMilesExpiry = profileData?.profile?.guestMilesExpiry
                composer.M(604689784)
                if (guestMilesExpiry != null) {
                    val controller = profileFragment.findNavController()
                    ProfileYourMilesCard(
                        profileViewState.value.textsResource,
                        controller,
                        miles,
                        guestMilesExpiry,
                        loadingState.value,
                        profileFragment.resourceKit,

                        ProfileFragmentAction31411(milesExpandedState, profileFragment),
                        ProfileFragmentAction31412(profileFragment),
                        ProfileFragmentAction31413(profileFragment),
                        ProfileFragmentAction31414(profileFragment),
                        ProfileFragmentAction31415(milesExpandedState, profileFragment),
                        ProfileFragmentAction31416(milesExpandedState, profileFragment),
                        ProfileFragmentAction31417(milesExpandedState, profileFragment),
                        ProfileFragmentAction31418(milesExpandedState, profileFragment),
                        ProfileFragmentAction31419(milesExpandedState, profileFragment),
                        ProfileFragmentAction314110(milesExpandedState, profileFragment),
                        ProfileFragmentAction314111(profileFragment),
                        profileFragment.sharedPreferencesUtils, composer, 266312, 16777216)
                }
                composer.E()
            }
            composer.E()

            // A missing texts map or key produces an empty title or subtitle rather than hiding
            // the card.
            ProfileWebViewNavigationCard(
                profileViewState.value.textsResource?.get("your_transactions") ?: "",
                profileViewState.value.textsResource?.get("profile_miles_transactions_subtitle") ?: "",
                ProfileFragmentAction315(profileFragment),
                composer,
                0
            )

            ProfileWebViewNavigationCard(
                profileViewState.value.textsResource?.get("profile_miles_claim_title") ?: "",
                profileViewState.value.textsResource?.get("profile_miles_claim_subtitle") ?: "",
                ProfileFragmentAction316(profileFragment),
                composer,
                0
            )
            SpacerKt.a(composer, SizeKt.f(fillElement, Dimens.dp8))
            // Refresh the stored profile status once from the latest completion percentage
            val flag = profileFragment.profileViewModel.profileCompletionCheck.value
            // This refresh runs as a side effect inside composition. Clearing the flag below stops
            // it from repeating on every recomposition.
            if (flag) {
                // With no profile data or no completion value, the stored status is left
                // unchanged. The flag is still cleared, so the check is not retried until
                // something sets it again.
                if (profileData != null) {
                    val profileCompletion = profileData.profile?.profileCompletion
                    if (profileCompletion != null) {
                        val completion = profileCompletion.toInt()
                        // The returned status replaces profileStatusState. Because the write
                        // happens before ProfileMyBenefitsCard reads the state, the card gets the
                        // new status in this same pass.
                        profileStatusState.value = profileFragment.sharedPreferencesUtils.updateProfileStatus(
                            completion, "profile_completion"
                        )
                    }
                }
                // The flag must be reset even when no update happened. Otherwise every
                // recomposition would re-enter this block.
                profileFragment.profileViewModel.profileCompletionCheck.value = false
            }

            ProfileMyBenefitsCard(

                ProfileFragmentAction318(profileFragment),

                ProfileFragmentAction319(profileFragment),

                profileViewState.value.textsResource,
                profileData,
                profileFragment.findNavController(),
                profileStatusState.value,
                composer,
                37376)
            // The tagged spacer keeps a fixed gap between the benefits card and the logout button.
            SpacerKt.a(composer, TestTagKt.a(SizeKt.f(fillElement, Dimens.dp50), "profileFragmentSpacer"))
            SpacerKt.a(composer, a_2.D(fillElement, 1.0f))
            profileFragment.LogoutButton(
                ProfileFragmentAction3110.INSTANCE,

                logoutState,
                composer,
                566)
            // The first K() closes the Column and the second closes the Box, in reverse order of
            // opening. Removing either call would leave the node tree unbalanced.
            composer.K()
            composer.K()
        } else {
            // Skipping keeps all child nodes as they are, so no state above is re-read on this
            // pass.
            composer.x()
        }
    }
}
