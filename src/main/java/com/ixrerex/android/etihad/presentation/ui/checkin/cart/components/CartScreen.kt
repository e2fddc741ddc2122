/*
 * Renders the check-in cart as a list of ancillary categories, each with a header followed by
 * swipeable passenger rows, and a bottom summary that shows the amount still to pay. Which rows
 * are swiped open is kept locally in a map keyed by category name and row index. Delete mode opens
 * every row at once, and leaving it closes them all. All visible texts are looked up by key in
 * cartState, and a missing entry shows as an empty string. A success or error snackbar is laid
 * over the content, and the error one offers a retry that replays the last passenger action.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.cart.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.ey.common.extentions.NumberExtension
import com.ey.model.feature.ancillary.Unpaid
import com.ey.model.feature.checkin.ancillary.AncillaryMode
import com.ey.model.feature.checkin.ancillary.CartCategory
import com.ey.model.feature.checkin.ancillary.Passenger
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components.ancillarySnackBar
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.subComponents.CategoryHeader
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.subComponents.EmptyCart
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.subComponents.PassengerItem
import com.ixrerex.android.etihad.presentation.ui.checkin.cart.subComponents.SwipeAbleItemActionIcons
import com.ixrerex.android.etihad.presentation.ui.checkin.cart.subComponents.SwipeAbleItemWithActions
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.molecule.EySnackbarType
import ey.material.components.presentation.molecule.EySummaryBottomView
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * The caller supplies all data and flags, and every user action goes back out through onClickItem
 * or onDismiss; only swipe state and the last tapped passenger live here.
 */
@Composable
fun CartScreen(
    onClickItem: (Passenger) -> Unit,
    cartState: Map<String, String>?,
    unpaidState: Unpaid?,
    cartItems: ArrayList<CartCategory>,
    isDeleteClicked: Boolean,
    showToast: Boolean,
    showErrorToast: Boolean,
    isPageLoading: Boolean,
    onDismiss: () -> Unit
) {
    // Open state per row, keyed "<category name>_<index>", so a category named Meals yields
    // Meals_0, Meals_1 and so on; a missing key reads as closed because the row checks for ==
    // true.
    val isSelected = remember { mutableStateMapOf<String, Boolean>() }
    // Remembered so the error snackbar's retry can resend the same passenger; it is set before
    // onClickItem runs and is never cleared in this composable.
    val lastClickedPassenger = remember { mutableStateOf<Passenger?>(null) }

    // Keyed only on isDeleteClicked, so it runs when the flag flips, not when cartItems changes;
    // rows added while the flag stays true are not opened by this effect.
    LaunchedEffect(isDeleteClicked) {
        if (isDeleteClicked) {
            cartItems.forEach { category ->
                category.passengers.forEachIndexed { index, _ ->
                    val key = "${category.name}_$index"
                    // Uses the same key format as the row lookup inside the list, otherwise delete
                    // mode would not open the matching rows.
                    isSelected[key] = true
                }
            }
        } else isSelected.clear()
    }

    // A Box lets the snackbars, drawn after the column, sit on top of it.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize()
                .background(colorResource(id = R.color.background), shape = RectangleShape)
                .testTag("MainColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no categories, the empty-cart message replaces both the list and the price
            // summary.
            if (cartItems.isNotEmpty()) {
                // weight(1f) gives this column the height left over after the bottom summary, so
                // the total stays pinned below the list.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .weight(1f)
                        .background(color = Color.White, shape = RectangleShape)
                        .padding(horizontal = Dimens.dp8)
                        .testTag("ContentColumn"),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // While loading, an empty box holds the space, but the summary below still
                    // renders with whatever cartState and unpaidState hold.
                    if (isPageLoading) {
                        // Empty placeholder while the page is loading
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        }
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize()
                                .weight(1f)
                                .testTag("PassengerList") // All passengers listed here
                        ) {
                            // For each category, in cartItems order, the list emits one header
                            // item followed by one item per passenger.
                            cartItems.forEach { category ->
                                //for categories
                                item {
                                    CategoryHeader(
                                        modifier = Modifier.testTag("CategoryHeader_${category.name}"),
                                        title = category.name,
                                        segmentData = cartState,
                                        type = category.ancillaryMode
                                    )
                                }

                                // No stable item keys are given, so a row's open state follows its
                                // position within the category, not the passenger itself.
                                itemsIndexed(
                                    category.passengers
                                ) { index, passenger ->
                                    val key = "${category.name}_$index"
                                    // Swiping is disabled in delete mode so that rows stay as the
                                    // effect set them. Tapping the revealed action stores the
                                    // passenger for retry, forwards it to onClickItem and removes
                                    // its key, which closes the row.
                                    SwipeAbleItemWithActions(
                                        modifier = Modifier
                                            .padding(Dimens.dp4)
                                            .height(IntrinsicSize.Min)
                                            .testTag("SwipeAbleItem_${category.name}_$index"), // Swipe actions for each passenger
                                        isOpen = isSelected[key] == true,
                                        onOpen = { isSelected[key] = true },
                                        onClose = { isSelected[key] = false },
                                        swipeEnabled = !isDeleteClicked,
                                        actions = {
                                            val color: Color = when (passenger.mode) {
                                                // This when has no else branch, so it covers exactly
                                                // EDIT and DELETE; the icon choice below must match
                                                // it for each mode.
                                                AncillaryMode.EDIT -> colorResource(id = R.color.edit)
                                                AncillaryMode.DELETE -> colorResource(id = R.color.delete_ancillary)
                                            }
                                            val clickAction: () -> Unit = {
                                                lastClickedPassenger.value = passenger
                                                onClickItem(passenger)
                                                isSelected.remove(key)
                                            }
                                            val painter = painterResource(
                                                id = when (passenger.mode) {
                                                    // EDIT shows the manage icon and DELETE the delete
                                                    // icon, paired with the colours chosen above.
                                                    AncillaryMode.EDIT -> R.drawable.ic_manage
                                                    AncillaryMode.DELETE -> R.drawable.ic_delete
                                                },
                                            )

                                            SwipeAbleItemActionIcons(
                                                onClick = clickAction, color = color, icon = painter,
                                                modifier = Modifier
                                                    .size(Dimens.dp40)
                                                    .fillMaxHeight(1f)
                                                    .padding(horizontal = Dimens.dp2)
                                                    .testTag("ActionIcon_${passenger.mode}_$index"),
                                                cornerRadius = 0f
                                            )
                                        },
                                    ) { alpha: Float ->
                                        PassengerItem(
                                            modifier = Modifier
                                                .clip(RoundedCornerShape(Dimens.dp8))
                                                .background(
                                                    colorResource(id = R.color.background_secondary),
                                                    shape = RectangleShape
                                                ).testTag("PassengerItem_${passenger.name}"),
                                            title = passenger.name,
                                            subtitle = passenger.subtitle,
                                            rightText = passenger.rightText,
                                            offsetX = alpha
                                        )
                                    }

                                }
                            }
                        }
                    }
                }
                // The total line joins three parts with single spaces: the cart_total label, the
                // currency code and the formatted amount. The decimal places come from the
                // currency dictionary entry for that code, so a currency listed with 2 places is
                // formatted to 2 places, while an unknown code falls back to 0.
                EySummaryBottomView(content = {
                    HorizontalDivider(
                        modifier = Modifier.testTag("Divider"),
                        thickness = Dimens.dp1,
                        color = colorResource(id = R.color.divider)
                    )
                    FormText(
                        modifier = Modifier.padding(Dimens.dp16).align(Alignment.End).testTag("TotalPrice"),
                        text = TextType.PlainText(
                            listOf(
                                cartState?.get("cart_total").orEmpty(),
                                unpaidState?.data?.total?.currencyCode,
                                unpaidState?.data?.total?.value?.let { value ->
                                    NumberExtension.format(value,
                                        unpaidState.dictionaries?.currency?.get(unpaidState.data?.total?.currencyCode)?.decimalPlaces ?: 0,
                                        true,
                                        true
                                    ) }
                            ).joinToString(" ")
                        ),
                        color = colorResource(id = R.color.error),
                        style = typography.bodyMedium.copy(
                            fontSize = Dimens.sp14,
                            fontWeight = FontWeight.W600
                        )
                    )
                })

            } else {
                //no category items
                EmptyCart(
                    Modifier,
                    title = cartState?.get("empty_cart_title").orEmpty(),
                    subtitle = cartState?.get("empty_cart_desc").orEmpty()
                )
            }
        }
        // The success snackbar takes precedence, so if both flags are true only the success
        // message shows; dismissing it calls onDismiss.
        if (showToast) {
            ancillarySnackBar(
                snackBarText = cartState?.get("removed_from_cart").orEmpty(),
                EySnackbarType.SUCCESS
            ) { onDismiss() }
        } else if (showErrorToast) {
            // The error snackbar adds a try_again action that re-invokes onClickItem with the last
            // tapped passenger; if none has been recorded, the action does nothing.
            ancillarySnackBar(
                snackBarText = cartState?.get("unable_to_remove_from_cart").orEmpty(),
                EySnackbarType.ERROR,
                cartState?.get("try_again").orEmpty(),
                { lastClickedPassenger.value?.let { onClickItem(it) } },
                { onDismiss() }
            )
        }
    }
}
