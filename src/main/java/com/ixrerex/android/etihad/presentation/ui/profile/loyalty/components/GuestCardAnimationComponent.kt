/*
 * Shows a loyalty-card bottom sheet whose visibility follows a flag from the caller, with content
 * that changes depending on whether the member was upgraded. GuestCardAnimationComponent drives a
 * Material3 sheet state from shouldShow and composes EyModalBottomSheet only while that state
 * reports visible. GuestCardBottomSheet fills the sheet. It loads four labels from ResourceKit
 * once, then lays out a title block, a card (flippable when upgraded) and a wallet button. A
 * one-shot Lottie animation is drawn on top of that layout and removed once it ends. Dismiss and
 * wallet actions are passed back through the caller's lambdas.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.loyalty.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.profile.TierProgressState
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyModalBottomSheet
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because rememberModalBottomSheetState is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GuestCardAnimationComponent(
    resourceKit: ResourceKit,
    shouldShow: Boolean,
    onDismiss: () -> Unit,
    tierProgress: TierProgressState,
    onAddToWallet: () -> Unit
) {
    // With skipPartiallyExpanded set to true, show() goes straight to full expansion and never
    // stops at a half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is tied to this composable and is used to run onDismiss from the sheet's dismiss
    // callback.
    val coroutineScope = rememberCoroutineScope()

    // Handle visibility with LaunchedEffect
    LaunchedEffect(shouldShow) {
        // The effect is keyed on shouldShow, so each change cancels any running show or hide
        // animation and starts the opposite one.
        if (shouldShow) {
            sheetState.show()
        } else {
            // This branch also runs on first composition when shouldShow starts false, and the
            // sheet is already hidden at that point.
            sheetState.hide()
        }
    }

    // Only render the modal if it should be visible
    if (sheetState.isVisible) {
        // Rendering is gated on sheetState.isVisible rather than on shouldShow, so the sheet stays
        // composed while hide() animates it out.
        EyModalBottomSheet(
            onDismiss = {
                coroutineScope.launch {
                    // This callback does not hide the sheet itself. The sheet only goes away when
                    // the caller sets shouldShow to false and the effect above calls hide().
                    onDismiss()
                }
            },
            content = {
                GuestCardBottomSheet(resourceKit, tierProgress, { onAddToWallet() })
            },
            sheetState = sheetState,
        )
    }
}

/**
 * Stacks two full-size layers in a Box: the card content, and a Lottie overlay that is shown only
 * for upgraded members until the animation finishes.
 */
@Composable
fun GuestCardBottomSheet(
    resourceKit: ResourceKit,
    tierProgress: TierProgressState,
    onAddToWallet: () -> Unit
) {
    // This starts from the nullable isUpgraded value, so false or null keeps the overlay off.
    // Because remember has no key, a later change to isUpgraded does not reset it.
    var visible by remember { mutableStateOf<Boolean?>(tierProgress.isUpgraded) }
    // The composition loads asynchronously, and its value is null until it is ready.
    val lottieComposition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.bcp_modal_eligible)
    )
    // isPlaying is always true, so progress advances even when the overlay is hidden. With
    // iterations set to 1, it stops at 1f.
    val progress = animateLottieCompositionAsState(
        composition = lottieComposition.value,
        iterations = 1,
        isPlaying = true,
        restartOnPlay = false
    )
    // Hide the animation once it has played to the end
    LaunchedEffect(progress.value) {
        // Progress reaches exactly 1f at the end of the single iteration. Nothing in this
        // composition sets visible back to true after this.
        if (progress.value == 1f) {
            visible = false
        }
    }

    // This stays null until the effect below runs, and every read falls back to "", so the first
    // frames show empty text.
    var translations by remember {
        mutableStateOf<Map<String, String>?>(null)
    }

    // Keyed on Unit, so the labels load once per entry into composition and are not reloaded if
    // resourceKit changes.
    LaunchedEffect(Unit) {
        // A missing label becomes "" instead of null.
        val congratulations = resourceKit.getLabel("congratulations") ?: ""
        val yourCard = resourceKit.getLabel("your_etihad_guest_card") ?: ""
        val youHaveReached = resourceKit.getLabel("you_have_reached") ?: ""
        val status = resourceKit.getLabel("status") ?: ""

        // All four labels are set in one assignment, which triggers a single recomposition.
        translations = mapOf(
            "congratulations" to congratulations,
            "your_etihad_guest_card" to yourCard,
            "you_have_reached" to youHaveReached,
            "status" to status,
        )
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(R.color.bg_cards)
    ) {
        // Later children of a Box draw above earlier ones, so the second Column overlays the
        // animation on the content.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Spacer for some top padding
                Spacer(modifier = Modifier.weight(0.3f))

                // Only show congratulations message if user is upgraded
                if (tierProgress.isUpgraded == true) {
                    // The == true check treats a null isUpgraded the same as not upgraded. In the
                    // subtitle below, labels "You have reached" and "status" with tier Gold give
                    // "You have reached Gold status". With the labels missing it becomes " Gold ",
                    // with the spaces kept.
                    FormText(
                        modifier = Modifier.testTag("congratulationsText"),
                        text = TextType.PlainText(
                            translations?.get("congratulations") ?: ""
                        ),
                        color = colorResource(id = R.color.title_text),
                        textAlign = TextAlign.Center,
                        style = typography.headlineSmall.copy(
                            fontWeight = FontWeight.Bold,
                            fontSize = Dimens.textSizeLarge
                        )
                    )

                    // Show subtitle with tier information only for upgraded users
                    FormText(
                        modifier = Modifier
                            .padding(top = Dimens.spacingSmall)
                            .testTag("congratulationsSubtitle"),
                        text = TextType.PlainText(
                            "${translations?.get("you_have_reached") ?: ""} ${tierProgress.currentTier} ${
                                translations?.get("status") ?: ""
                            }"
                        ),
                        color = colorResource(id = R.color.marine),
                        textAlign = TextAlign.Center,
                        style = typography.headlineSmall.copy(
                            fontWeight = FontWeight.Normal,
                            fontSize = Dimens.textSizeMedium
                        )
                    )
                } else {
                    // Show appropriate title message for non-upgraded users
                    FormText(
                        modifier = Modifier
                            .padding(top = Dimens.spacingSmall)
                            .testTag("congratulationsTitle"),
                        text = TextType.PlainText(
                            translations?.get("your_etihad_guest_card") ?: ""
                        ),
                        color = colorResource(id = R.color.title_text),
                        textAlign = TextAlign.Center,
                        style = typography.headlineSmall.copy(
                            fontWeight = FontWeight.Medium,
                            fontSize = Dimens.textSizeMedium
                        )
                    )
                }

                // Spacer for design break
                Spacer(modifier = Modifier.weight(0.2f))

                // Conditionally render the card based on upgrade status
                if (tierProgress.isUpgraded == true) {
                    // Use the flippable card component for upgraded users
                    EtihadGuestCardWithFlip(
                        resourceKit = resourceKit,
                        tierProgressState = tierProgress
                    )
                } else {
                    // Use the normal card component for other users
                    EtihadGuestCard(resourceKit, Modifier, false, tierProgress)
                }

                // Spacer for design break
                Spacer(modifier = Modifier.weight(1.0f))

                // The spacer weights 0.3, 0.2 and 1.0 split the free height, and the last spacer
                // pushes this button to the bottom.
                AddToGoogleWalletButton(
                    modifier = Modifier
                        .padding(
                            Dimens.spacingLarge
                        )
                        .testTag("addToWalletButton"),
                    resourceKit = resourceKit,
                    onClick = { onAddToWallet() }
                )
            }

            // This Column fills the same area as the content Column, so the animation is drawn
            // over the card.
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {

                // Both checks are required: the overlay must still be wanted and the composition
                // must have loaded, or there is nothing to draw.
                if (visible == true && lottieComposition.value != null) {
                    // Progress is passed as a lambda, so the animation reads it each frame instead
                    // of recomposing this block.
                    LottieAnimation(
                        composition = lottieComposition.value,
                        progress = { progress.value },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("lottieAnimation"),
                        alignment = Alignment.TopEnd
                    )
                }
                // The weighted spacer takes all the remaining height, which holds the animation at
                // the top despite the centered arrangement.
                Spacer(modifier = Modifier.weight(1.0f))
            }
        }
    }
}
