/*
 * Builds a check-in screen for a lounge-access ancillary and the pieces it draws.
 * LoungeAccessScreen keeps a local list of selected passengers and a formatted total, passes
 * per-passenger switch changes down to LoungeAccessScreenComponents, and shows the total in a
 * bottom summary bar whose click sends the selection to onSelectionChange. It watches three
 * request states held by the caller as Resource values: delete, post and extra. While any of them
 * is Loading the window ignores touches. When the delete outcome arrives with a post outcome
 * already recorded, it either moves on through the next callbacks or shows an error snackbar. The
 * other composables draw the banner pager, description, price line, amenities link, info rows,
 * passenger card and snackbar, and updateTotalPrice sums the unit prices of the selected
 * passengers.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.ey.common.constants.AncillaryType
import com.ey.common.extentions.NumberExtension
import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.ServiceItem
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.presentation.molecule.EyBackgroundColor
import ey.material.components.presentation.molecule.EySnackBar
import ey.material.components.presentation.molecule.EySnackbarType
import ey.material.components.presentation.molecule.EySummaryBottomView
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Every flag below is a remembered MutableState, so it survives recomposition but starts over when
 * this composable leaves the composition. The caller owns the Resource states and is asked to
 * reset them through onClearAncillaries and onClearAmenities once each outcome has been read.
 */
@Composable
fun LoungeAccessScreen(
    imageUrl:String,
    translations: Map<String, String>,
    navController: NavController,
    serviceItem: ServiceItem?,
    ancillaryType: AncillaryType,
    ancillaries: List<AncillaryPresentationModel>?,
    onSelectionChange: (ServiceItem?, List<AncillaryPresentationModel>) -> Unit,
    postAncillaryResponse: Resource<*>,
    onToggleTraveler: (String, Boolean) -> Unit,
    onSummaryNext: () -> Unit,
    onSelectionNext: () -> Unit,
    deleteState: Resource<*>,
    onClearAllPassengers: () -> Unit,
    ancillaryExtraState: Resource<*>,
    onClearAmenities: () -> Unit,
    onClearAncillaries: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // Local copy of the switch states. It starts empty and is replaced whenever a new ancillaries
    // list arrives.
    val selectedPassengers = remember { mutableStateOf<List<AncillaryPresentationModel>>(emptyList()) }
    // Formatted sum of the selected passengers' unit prices. It is empty until updateTotalPrice
    // first runs, so the bar then shows only the currency and a space.
    val totalPrice = remember { mutableStateOf("") }
    // Set when a delete outcome (success or error) has been recorded, and cleared when a new
    // delete starts loading. The two navigation and error effects are keyed on it.
    val hasResult = remember { mutableStateOf(false) }
    val isDeleteSuccess = remember { mutableStateOf(false) }
    val isPostSuccess = remember { mutableStateOf(false) }
    val hasServerError = remember { mutableStateOf(false) }

    // Travelers that already have this ancillary
    val getTravelerIds = remember(ancillaries) {
        ancillaries
            ?.filter { it.travellerDetail?.isAlreadyAdded == true }
            ?.map { it.travellerDetail?.travelerId }
            ?.toSet()
            ?: emptySet()
    }
    // derivedStateOf reads selectedPassengers, so the flag updates as switches change. Because
    // sets are compared, order does not matter. For example, with already added {A}, selecting A
    // and B gives {A, B} ≠ {A}, which enables the bar; turning B off again gives {A} and disables
    // it.
    val isButtonEnabled = remember {
        derivedStateOf {
            selectedPassengers.value.map { it.travellerDetail?.travelerId }.toSet() != getTravelerIds
        }
    }

    // Keyed on the state object, so each new Success instance triggers one clear request to the
    // caller.
    LaunchedEffect(ancillaryExtraState) {
        if (ancillaryExtraState is Resource.Success) {
            onClearAmenities()
        }
    }

    // Each new ancillaries list resets the selection to the travellers already added (the
    // priority screen's rule). The price is then recomputed to match.
    LaunchedEffect(ancillaries) {
        ancillaries?.let {
            selectedPassengers.value = it.filter { p -> p.travellerDetail?.isAlreadyAdded == true }
            updateTotalPrice(serviceItem, totalPrice, selectedPassengers.value)
        }
    }

    // Blocks touches while any of the ancillary requests is in progress
    LaunchedEffect(deleteState, postAncillaryResponse, ancillaryExtraState) {
        // Counts as in progress if any one of the three requests is Loading. For example, delete
        // Success with post Loading still blocks touches.
        val isInProgress = deleteState is Resource.Loading ||
            postAncillaryResponse is Resource.Loading ||
            ancillaryExtraState is Resource.Loading
        (context as? Activity)?.window?.let { window ->
            if (isInProgress) {
                // Passing the same value as both flags and mask sets only FLAG_NOT_TOUCHABLE and
                // leaves the other window flags as they are.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    // The Unit key makes this run once. On leaving the composition it clears the flag, so the
    // window does not stay untouchable if the screen goes away while a request is loading.
    DisposableEffect(Unit) {
        onDispose {
            (context as? Activity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    // Only the delete result sets hasResult. The checks at the bottom therefore run when the
    // delete outcome arrives, and the post outcome must already be recorded by then. hasResult
    // is cleared when a new delete starts loading; a later post result alone does not re-run them.
    LaunchedEffect(deleteState) {
        if (deleteState is Resource.Loading) {
            hasResult.value = false
        } else if (deleteState is Resource.Success) {
            isDeleteSuccess.value = true
            hasResult.value = true
            // The caller is told whether the delete succeeded when it is asked to reset the
            // request state.
            onClearAncillaries(true)
        } else if (deleteState is Resource.Error) {
            isDeleteSuccess.value = false
            hasResult.value = true
            onClearAncillaries(false)
        }
    }

    // The post outcome only records isPostSuccess and never sets hasResult. It is read later, when
    // the delete outcome triggers the checks below.
    LaunchedEffect(postAncillaryResponse) {
        if (postAncillaryResponse is Resource.Success) {
            isPostSuccess.value = true
            onClearAncillaries(true)
        } else if (postAncillaryResponse is Resource.Error) {
            isPostSuccess.value = false
            onClearAncillaries(false)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White, RectangleShape),
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The lambda receives a passenger and the new switch value. "+" appends the passenger,
            // and "-" removes the first element equal to it.
            LoungeAccessScreenComponents(
                navController,
                translations,
                serviceItem,
                ancillaryType,
                ancillaries,
                { passenger: AncillaryPresentationModel, isSelected: Boolean ->
                    selectedPassengers.value = if (isSelected) {
                        selectedPassengers.value + passenger
                    } else {
                        selectedPassengers.value - passenger
                    }
                    // The caller is notified only for passengers that have a travelerId. The local
                    // selection changes either way.
                    passenger.travellerDetail?.travelerId?.let { onToggleTraveler(it, isSelected) }
                    // The total is recomputed from the whole new selection rather than adjusted by
                    // one price.
                    updateTotalPrice(serviceItem, totalPrice, selectedPassengers.value)
                },
                imageUrl
            )
        }

        EySummaryBottomView(
            modifier = Modifier
                .background(color = Color.White, RectangleShape)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .testTag("eySummaryBottomView"),
        ) {
            // The amount text itself is the tap target. It is disabled while the selected ids
            // match the ids already added, so an unchanged selection cannot be submitted.
            FormText(
                modifier = Modifier.clickable(enabled = isButtonEnabled.value) {
                    onSelectionChange(serviceItem, selectedPassengers.value)
                },
                text = TextType.PlainText("${serviceItem?.currency.orEmpty()} ${totalPrice.value}"),
                color = Color.Black,
                style = typography.bodyMedium
            )
        }

        // Moves on once both the removal and the update of ancillaries have succeeded
        LaunchedEffect(hasResult.value) {
            // The effect re-runs only when hasResult changes. Both successes must be recorded, and
            // then the three callbacks run in this order.
            if (hasResult.value && isDeleteSuccess.value && isPostSuccess.value) {
                onSummaryNext()
                onSelectionNext()
                onClearAllPassengers()
            }
        }

        LaunchedEffect(hasResult.value) {
            // This is true when a delete outcome is in but either request failed. For example,
            // delete Success with post Error sets the error flag. A new delete Loading clears
            // hasResult and so hides the snackbar.
            hasServerError.value = hasResult.value && !(isDeleteSuccess.value && isPostSuccess.value)
        }

        // Show snackbar for server errors
        if (hasServerError.value) {
            // autoDismiss is false and onDismiss does nothing, so the snackbar stays until
            // hasServerError turns false.
            AncillarySnackBar(
                message = translations["generic_error"].orEmpty(),
                type = EySnackbarType.ERROR,
                onDismiss = {}
            )
        }
    }
}

@Composable
fun BannerPager(bannerImages: List<String>, pagerState: PagerState) {
    // Swiping is allowed only when there is more than one image. One page on each side beyond the
    // visible one is kept composed, and the content padding lets neighbouring banners show at the
    // edges.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("offerHorizontalPager"),
        contentPadding = PaddingValues(horizontal = Dimens.defaultPadding),
        beyondViewportPageCount = 1,
        pageSpacing = Dimens.smallPadding,
        userScrollEnabled = bannerImages.size > 1
    ) { page ->
        AsyncImage(
            model = bannerImages[page],
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun LoungeDescription(
    translations: Map<String, String>,
    ancillaryType: AncillaryType,
) {
    // BUSINESS_CLASS uses one translation key and every other type uses the first-lounge key. A
    // missing key yields empty text.
    val loungeDescription = if (ancillaryType == AncillaryType.BUSINESS_CLASS) {
        translations["lounge_access_description"] ?: ""
    } else {
        translations["first_lounge_description"] ?: ""
    }

    FormText(
        modifier = Modifier
            .testTag("loungeAccess")
            .padding(start = Dimens.defaultPadding, top = Dimens.smallPadding, end = Dimens.defaultPadding),
        text = TextType.PlainText(loungeDescription),
        color = colorResource(id = 2131099688),
        textAlign = TextAlign.Start,
        style = typography.bodyMedium.copy(
            fontSize = Dimens.bodyTextSize,
            fontWeight = FontWeight.Normal
        )
    )
}

/**
 * Builds one annotated line. When a non-zero discount exists, it starts with an optional "from"
 * label and a struck-through discountedAmount, then the bold totalAmount, then the per-person
 * suffix.
 */
@Composable
fun PricingText(
    translations: Map<String, String>,
    item: ServiceItem?
) {
    // True when discountedAmount is exactly 0.0, or when the item or its discount is null, so
    // the struck-through block is drawn only for a non-zero discount.
    val isDiscountedAmountZeroOrNull = item?.discountedAmount?.let { it == 0.toDouble() } ?: true
    val annotatedString = buildAnnotatedString {
        if (!isDiscountedAmountZeroOrNull) {
            // The label is added only when its translation exists. The price that follows is drawn
            // either way.
            translations["text_from"]?.let {
                withStyle(
                    SpanStyle(
                        color = colorResource(id = 2131099683),
                        fontWeight = FontWeight.Bold,
                        fontSize = Dimens.smallTextSize
                    )
                ) {
                    append("$it ")
                }
            }
            withStyle(
                SpanStyle(
                    color = colorResource(id = 2131099683),
                    fontWeight = FontWeight.Bold,
                    fontSize = Dimens.discountPriceTextSize,
                    textDecoration = TextDecoration.LineThrough
                )
            ) {
                // A null currency still leaves the separating space. The amount is formatted with
                // decimalPlaces, which falls back to 0.
                append(
                    (item?.currency ?: "") + " " + (item?.discountedAmount?.let {
                        NumberExtension.formatAmount(it, item?.decimalPlaces ?: 0)
                    } ?: "")
                )
            }
        }
        withStyle(
            SpanStyle(
                color = colorResource(id = R.color.price_color_text),
                fontWeight = FontWeight.Bold,
                fontSize = Dimens.bodyTextSize
            )
        ) {
            // For example, currency "USD" with totalAmount 120.5 and decimalPlaces 2 appends "USD
            // " followed by formatAmount(120.5, 2). A null totalAmount leaves only the currency
            // and a space.
            append(
                (item?.currency ?: "") + " " + (item?.totalAmount?.let {
                    NumberExtension.formatAmount(it, item?.decimalPlaces ?: 0)
                } ?: "")
            )
        }
        withStyle(
            SpanStyle(
                color = colorResource(id = R.color.text_color_dark_grey),
                fontWeight = FontWeight.Normal,
                fontSize = Dimens.smallTextSize
            )
        ) {
            // A missing per_person translation still appends the leading space.
            append(" " + (translations["per_person"] ?: ""))
        }
    }
    // The top gap grows to priceTopPadding only when the discount block is drawn above the price.
    FormText(
        modifier = Modifier
            .padding(
                start = Dimens.defaultPadding,
                top = if (isDiscountedAmountZeroOrNull) Dimens.smallPadding else Dimens.priceTopPadding
            )
            .testTag("currencyAndPriceText"),
        text = TextType.AnnotatedText(annotatedString),
        color = Color.White,
        style = typography.titleMedium.copy(
            fontSize = Dimens.bodyTextSize,
            fontWeight = FontWeight.Normal
        )
    )
}

@Composable
fun AmenitiesText(
    onClickAmenities: () -> Unit,
    translations: Map<String, String>
) {
    // A missing translation gives an empty, still clickable text. maxLines is 1, so a long label
    // is cut to one line.
    val fullListOfAmenities = translations["full_list_of_amenities"] ?: ""
    FormText(
        modifier = Modifier
            .testTag("AmenitiesText")
            .padding(top = Dimens.defaultPadding, start = Dimens.defaultPadding)
            .clickable {
                onClickAmenities()
            },
        text = TextType.PlainText(fullListOfAmenities),
        color = colorResource(id = 2131100546),
        textAlign = TextAlign.Start,
        maxLines = 1,
        style = typography.bodyMedium.copy(
            fontSize = Dimens.bodyTextSize,
            fontWeight = FontWeight.Bold
        )
    )
}

@Composable
fun AncillaryDivider() {
    // Modifier order matters here. The start padding is applied before background, so the coloured
    // line begins defaultPadding in from the leading edge while the height stays dividerHeight.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = Dimens.dividerHeight)
            .padding(start = Dimens.defaultPadding)
            .background(colorResource(id = R.color.background_border), shape = RectangleShape)
    )
}

@Composable
internal fun AncillaryInfoSection(translations: Map<String, String>) {
    // A missing key gives an empty string, but the row and its icon are still drawn.
    val priorityCheckInMessage = translations["priority_check_in"] ?: ""
    val priorityBoardingMessage = translations["priority_boarding"] ?: ""
    val fastTrackBaggageMessage = translations["fast_track_baggage"] ?: ""

    Column(
        modifier = Modifier.padding(top = Dimens.defaultPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        InfoRow(
            imageRes = R.drawable.ancillary_high_priority_icon,
            rowText = priorityCheckInMessage,
            tag = "priorityCheckIn"
        )

        InfoRow(
            imageRes = R.drawable.ancillary_priorityboarding,
            rowText = priorityBoardingMessage,
            tag = "priorityBoarding"
        )

        InfoRow(
            imageRes = R.drawable.ancillary_hurryicon,
            rowText = fastTrackBaggageMessage,
            tag = "FastTrackBaggage"
        )
    }
}

@Composable
internal fun InfoRow(
    imageRes: Int,
    rowText: String,
    tag: String
) {
    Row(
        modifier = Modifier.padding(start = Dimens.defaultPadding, top = Dimens.defaultPadding)
    ) {
        // Only the top corners are rounded by the clip. Every icon shares the same test tag, and
        // the text carries the row-specific tag.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier
                .testTag("ancillaryInfoSectionIcon")
                .size(size = Dimens.iconSize)
                .clip(RoundedCornerShape(topStart = Dimens.defaultPadding, topEnd = Dimens.defaultPadding)),
            contentScale = ContentScale.Fit
        )

        FormText(
            modifier = Modifier
                .padding(start = Dimens.iconTextSpacing)
                .testTag(tag),
            text = TextType.PlainText(rowText),
            color = colorResource(id = 2131099688),
            textAlign = TextAlign.Center,
            style = typography.bodyMedium.copy(
                fontSize = Dimens.bodyTextSize,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

@Composable
fun AncillaryPassengerList(
    passengers: List<AncillaryPresentationModel>,
    translations: Map<String, String>,
    onPassengerSelected: (AncillaryPresentationModel, Boolean, Int) -> Unit,
    isEnabled: Boolean
) {
    // Wraps the passenger rows in one rounded card. It reorders the body's (index, passenger,
    // checked) callback into the (passenger, checked, index) form that callers receive.
    EyCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.defaultPadding,
                top = Dimens.smallPadding,
                end = Dimens.defaultPadding,
                bottom = Dimens.cardBottomPadding
            ),
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        backgroundColor = colorResource(id = 2131099798)
    ) {
        // One card per passenger (name, price or "included", switch), dividers between them.
        AncillaryPassengerListBody(passengers, translations, isEnabled) { index, passenger, isChecked ->
            onPassengerSelected(passenger, isChecked, index)
        }()
    }
}

@Composable
fun AncillarySnackBar(
    message: String,
    type: EySnackbarType,
    actionLabel: String? = null,
    onAction: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // The full-size box with bottom-centre alignment puts the snackbar at the bottom of whatever
    // container this is placed in, on top of earlier children.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        EySnackBar(
            message = message,
            type = type,
            modifier = Modifier.testTag("snackBar"),
            actionLabel = actionLabel,
            color = EyBackgroundColor.SPECIFIC_SNACK_BG_COLOR,
            onAction = onAction,
            autoDismiss = false,
            onDismiss = onDismiss
        )
    }
}

/**
 * Adds travellerDetail.unitPrices.total for each passenger and counts a missing value as 0.0, so
 * an empty list gives 0.0. For example, 50.0 and 75.5 with decimalPlaces 2 give
 * formatAmount(125.5, 2, false). The result is written straight into the shared state, which
 * recomposes the summary bar.
 */
private fun updateTotalPrice(
    serviceItem: ServiceItem?,
    totalPrice: MutableState<String>,
    list: List<AncillaryPresentationModel>
) {
    var total = 0.0
    list.forEach {
        total += it.travellerDetail?.unitPrices?.total?:0.0
    }
    totalPrice.value = NumberExtension.formatAmount(total, serviceItem?.decimalPlaces?:0, false)
}
