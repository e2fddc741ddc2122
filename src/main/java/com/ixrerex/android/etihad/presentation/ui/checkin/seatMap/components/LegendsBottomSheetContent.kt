/*
 * Builds the seat-map legend bottom sheet in Jetpack Compose, with one legend list for each cabin
 * type. LegendsBottomSheetContent builds a list of LegendsHelper.LegendsItem once, inside a
 * LaunchedEffect, and keeps it in remembered state. It then draws a header and a LazyColumn of
 * rows. Each row is routed by the item's seatMapCellType: facility, economy, exit, extra-legroom,
 * bulkhead and business-exception items go to FacilityAndEconomySeatComponent, and every other
 * type goes to LegendSeatComponent. The first component draws coloured seat shapes, or a bordered
 * drawable, beside a title and an optional price line; the second draws a drawable, mirrored with
 * a seat overlay for rear-facing entries.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.ey.common.extentions.toDisplayAmount
import com.ey.model.feature.checkin.seatMap.LegendsPricingData
import com.ey.model.feature.checkin.seatMap.SeatCharacteristics
import com.ey.model.feature.checkin.seatMap.SeatMapCellType
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ey.model.feature.checkin.seatMap.SeatState
import com.ey.model.feature.checkin.seatMap.getSeatCharacteristics
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.EySeat
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.SeatMapHelper
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.SeatType
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.characteristics.SeatCharacteristicsWrapper
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.utils.LegendsHelper
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens

/**
 * Draws one EySeat in a fixed colour as a legend swatch, centred in a Box that is always
 * economyWidth wide and bulkHeadWidth tall. A bulkhead seat gets the wider bulkHeadWidth and
 * SeatType.BULKHEAD, so with the defaults it draws 45.22 wide inside a 34-wide box. Any other seat
 * draws 34 wide. iconSize is passed as the corner radius. A null state is drawn as UNAVAILABLE,
 * not as the AVAILABLE default. The default model is an empty row with no seat, and the click does
 * nothing.
 */
@Composable
fun EconomySpecialSeatIcon(
    economyWidth: Float = 34f,
    bulkHeadWidth:Float = 45.22f,
    iconSize: Float =   11.22f,
    state: SeatState? = SeatState.AVAILABLE,
    isBulkhead: Boolean,
    color: Color,
    model: SeatMapPresentationModel = SeatMapPresentationModel(cabinType = null, rowNumber = "", columnLabel = emptyList(), hasSeat = false)
) {
    // The seat type follows only the isBulkhead flag, so extra-legroom and exit swatches both draw
    // as ECONOMY seats and differ only in colour.
    val type = if (isBulkhead) SeatType.BULKHEAD else SeatType.ECONOMY
    val width  = if (isBulkhead) bulkHeadWidth else economyWidth
    // Height is always the bulkhead width, so both kinds of swatch keep the same height and the
    // rows line up.
    val height = bulkHeadWidth
    Box(modifier = Modifier.width(economyWidth.dp).height(height.dp), contentAlignment = Alignment.Center){
        EySeat(modifier = Modifier,
            seatType = type,
            backgroundColor = color,
            width = width,
            height = height,
            cornerRadius =iconSize,
            seatState = state ?: SeatState.UNAVAILABLE,
            label = "",
            onClick = {},
            seatMapModel = model, cellHeight = height )
    }

}

/**
 * Draws one legend row for facility and economy-style items: a swatch or icon on the left, then
 * the title and an optional price line. The from argument is the localized prefix placed before
 * the price.
 */
@Composable
fun FacilityAndEconomySeatComponent(item: LegendsHelper.LegendsItem , from: String?){
    Row (verticalAlignment = Alignment.CenterVertically){
        // Extra legroom and bulkhead share the c_fdbf04 colour and exit seats use c_5a7cd5, so
        // bulkhead is set apart from extra legroom only by its wider shape.
        if (item.seatMapCellType ==SeatMapCellType.EXTRA_LEGROOM) EconomySpecialSeatIcon(isBulkhead = false, color = colorResource(R.color.c_fdbf04))
        else if (item.seatMapCellType ==SeatMapCellType.EXIT_SEAT)EconomySpecialSeatIcon(isBulkhead = false, color =  colorResource(R.color.c_5a7cd5))
        else if (item.seatMapCellType ==SeatMapCellType.BULKHEAD)EconomySpecialSeatIcon(isBulkhead = true, color =  colorResource(R.color.c_fdbf04))
        else if (item.seatMapCellType ==SeatMapCellType.ECONOMY || item.seatMapCellType ==SeatMapCellType.BUSINESS_CLASS_EXCEPTION )
        // Economy and business-exception items all use the same drawable, so their look comes from
        // economySeatState (selected, available or unavailable) drawn through EyEconomySeat.
        EyEconomySeat(
            state = item.economySeatState,
            backgroundColor = colorResource(R.color.c_fdbf04),
            width = 34.dp,
            height =  34.dp,
            onClick = {},
        )
        else Box(modifier = Modifier.border(
                Dimens.dp1,
                colorResource(R.color.c_919191),
                shape = RoundedCornerShape(Dimens.dp4)
            ).padding(Dimens.dp4)) {
            // Items of any other type, such as facilities, show their iconId drawable at 24dp
            // inside a grey rounded border.
            Image(
                painter = painterResource(item.iconId),
                contentDescription = "legendsIconImage",
                modifier = Modifier.size(Dimens.dp24)
            )
        }
        Column (modifier = Modifier.padding(horizontal = Dimens.dp8),
            verticalArrangement = Arrangement.Center){
            FormText(text = TextType.PlainText(item.title))
            // Only the priced entries built in the ECONOMY branch carry a subtitle, so other rows
            // show just the title.
            item.subTitle?.let {
                FormText(text = TextType.AnnotatedText(buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            colorResource(R.color.c_707070), fontSize = Dimens.sp16,fontWeight = FontWeight.Medium
                        )
                    ){
                        // A null "from" label becomes an empty string, so the price is still
                        // shown, just without the prefix.
                        append(from ?: "")
                    }
                    withStyle(
                        style = SpanStyle(
                            colorResource(R.color.c_707070), fontSize = Dimens.sp16,fontWeight = FontWeight.W600
                        )
                    ){
                        // The leading space keeps the prefix and the price apart. For example,
                        // "From" and "AED 120" render as "From AED 120", with the price in the
                        // heavier W600 weight.
                        append(" $it")
                    }
                }))
            }
        }

    }
}
/**
 * Draws a legend row for business, first and fallback items: an icon sized by iconModifier, then a
 * title that takes the remaining width. Rear-facing items get the seat overlay and mirroring.
 */
@Composable
fun LegendSeatComponent(
    iconModifier: Modifier,
    seatModifier: Modifier,
    item: LegendsHelper.LegendsItem,
){
    Row (verticalAlignment = Alignment.CenterVertically){
        // Rear-facing rows are wrapped in SeatCharacteristicsWrapper with only the REAR_FACING
        // code. The Box is flipped horizontally through scaleX = -1, so both the cabin icon and
        // the ic_seat overlay face the other way. The overlay is placed by seatModifier, whose
        // rotation and padding depend on the cabin type.
        if (item.isRearFacing){
            SeatCharacteristicsWrapper(
                characteristics = getSeatCharacteristics(listOf(SeatCharacteristics.SeatCharacteristic.REAR_FACING.code))
            ){
                Box(modifier = Modifier.graphicsLayer(scaleX = -1f)) {

                    Image(
                        modifier = iconModifier,
                        painter = painterResource(id = item.iconId),
                        contentDescription = null
                    )
                    Image(
                        modifier = seatModifier,
                        painter = painterResource(id = R.drawable.ic_seat),
                        contentDescription = null
                    )
                }
            }

        }else
            Image(
            modifier = iconModifier,
            painter = painterResource(id = item.iconId),
            contentDescription = null
        )

        // weight(1f) lets the title fill the rest of the row, so long labels wrap instead of
        // pushing the icon out.
        FormText(
            modifier = Modifier
                .padding(horizontal = Dimens.dp16)
                .weight(1f),
            text = TextType.PlainText(item.title)
        )
    }

}



/**
 * Shows the legend sheet for one cabin type. labels supplies every visible string by key, and a
 * missing key gives an empty title. pricingData and priceScale are used only for ECONOMY, and
 * showRearFacing only for BUSINESS, FIRST and the fallback branch. title becomes the header
 * subtitle.
 */
@Composable
fun LegendsBottomSheetContent(
    labels: Map<String, String>? ,
    seatMapCellType  : SeatMapCellType,
    showRearFacing: Boolean,
    pricingData: List<LegendsPricingData>?,
    priceScale: Int,
    onClose: () -> Unit = {},
    title: String
) {
    // Starts empty, so the first frame shows only the header until the LaunchedEffect fills in the
    // list. remember keeps the built list across recompositions.
    val state = remember { mutableStateOf(emptyList<LegendsHelper.LegendsItem>()) }
    val listState = remember { LazyListState() }
    // Icon size for the cabin type; only LegendSeatComponent rows use it, and types not listed
    // keep their intrinsic drawable size.
    val iconModifier = when (seatMapCellType) {
        SeatMapCellType.EXTRA_LEGROOM -> Modifier.size(Dimens.dp70, Dimens.dp56)
        SeatMapCellType.EXIT_SEAT -> Modifier.size(Dimens.dp65, Dimens.dp78)
        SeatMapCellType.ECONOMY -> Modifier.size(Dimens.dp45, Dimens.dp92)
        else -> Modifier
    }

    // The seat overlay is turned 180 degrees. The padding added below sits inside that rotation,
    // so the "bottom" padding shows up above the seat once drawn.
    val rotatedModifier = Modifier.rotate(180f)

    val seatModifier = when (seatMapCellType) {
        SeatMapCellType.EXIT_SEAT -> rotatedModifier
            .padding(start = Dimens.dp12, end = Dimens.dp8, bottom = Dimens.dp20)
        SeatMapCellType.EXTRA_LEGROOM -> rotatedModifier
            .padding(start = Dimens.dp8, end = Dimens.dp8, bottom = Dimens.dp20)
        SeatMapCellType.ECONOMY  -> rotatedModifier
            .padding(start = Dimens.dp10, end = Dimens.dp8, bottom = Dimens.dp40)
        else -> Modifier
    }

    // Keyed on Unit, so the list is built once when the sheet enters composition. Later changes to
    // labels, seatMapCellType, showRearFacing or pricingData do not rebuild it.
    LaunchedEffect(Unit){
        state.value = when (seatMapCellType) {
            // Business: available, unavailable and selected entries, then an optional rear-facing
            // entry, then the shared facility legends.
            SeatMapCellType.BUSINESS -> {
                val baseItems = listOf(
                    LegendsHelper.LegendsItem(
                        title = labels?.get("available") ?: "",
                        iconId = R.drawable.ic_business_available,
                        seatMapCellType = SeatMapCellType.BUSINESS
                    ),
                    LegendsHelper.LegendsItem(
                        title = labels?.get("unavailable") ?: "",
                        iconId = R.drawable.ic_business_unavailable,
                        seatMapCellType = SeatMapCellType.BUSINESS
                    ),
                    LegendsHelper.LegendsItem(
                        title = labels?.get("selected") ?: "",
                        iconId = R.drawable.ic_business_selected,
                        seatMapCellType = SeatMapCellType.BUSINESS
                    )
                )
                
                // The rear-facing entry reuses the available drawable; isRearFacing sends it to
                // the mirrored branch of LegendSeatComponent.
                val seatItems = if (showRearFacing) {
                    baseItems + LegendsHelper.LegendsItem(
                        title = labels?.get("rear_facing") ?: "",
                        iconId = R.drawable.ic_business_available,
                        seatMapCellType = SeatMapCellType.BUSINESS,
                        isRearFacing = true
                    )
                } else {
                    baseItems
                }
                seatItems + LegendsHelper.createFacilityLegends(labels)
            }

            // First class follows the business layout, with first-class drawables.
            SeatMapCellType.FIRST -> {
                val baseItems = listOf(
                    LegendsHelper.LegendsItem(
                        title = labels?.get("available") ?: "",
                        iconId = R.drawable.ic_first_available,
                        seatMapCellType = SeatMapCellType.FIRST
                    ),
                    LegendsHelper.LegendsItem(
                        title = labels?.get("unavailable") ?: "",
                        iconId = R.drawable.ic_first_unavailable,
                        seatMapCellType = SeatMapCellType.FIRST
                    ),
                    LegendsHelper.LegendsItem(
                        title = labels?.get("selected") ?: "",
                        iconId = R.drawable.ic_first_selected,
                        seatMapCellType = SeatMapCellType.FIRST
                    )
                )
                
                val seatItems = if (showRearFacing) {
                    baseItems + LegendsHelper.LegendsItem(
                        title = labels?.get("rear_facing") ?: "",
                        iconId = R.drawable.ic_first_available,
                        seatMapCellType = SeatMapCellType.FIRST,
                        isRearFacing = true
                    )
                } else {
                    baseItems
                }
                seatItems + LegendsHelper.createFacilityLegends(labels)
            }
            
            // Economy lists selected, available and unavailable in that order. All three share
            // ic_seat_available, and economySeatState sets how each one is drawn.
            SeatMapCellType.ECONOMY -> {
                val baseItems = listOf(
                    LegendsHelper.LegendsItem(
                        title = labels?.get("selected") ?: "",
                        iconId = R.drawable.ic_seat_available,
                        seatMapCellType = SeatMapCellType.ECONOMY,
                        isEconomy = true,
                        economySeatState = SeatState.SELECTED
                    ),
                    LegendsHelper.LegendsItem(
                        title = labels?.get("available") ?: "",
                        iconId = R.drawable.ic_seat_available,
                        seatMapCellType = SeatMapCellType.ECONOMY,
                        isEconomy = true,
                        economySeatState = SeatState.AVAILABLE
                    ),
                    LegendsHelper.LegendsItem(
                        title = labels?.get("unavailable") ?: "",
                        iconId = R.drawable.ic_seat_available,
                        seatMapCellType = SeatMapCellType.ECONOMY,
                        isEconomy = true,
                        economySeatState = SeatState.UNAVAILABLE
                    )
                )


                // Priced seat-type rows are collected first, so they appear above the seat-state
                // and facility rows.
                val mutList = mutableListOf<LegendsHelper.LegendsItem>()
                // map is used only for its side effect of filling mutList, and its result is
                // dropped. A null pricingData adds no priced rows.
                pricingData?.map {pricing->

                    val title = when (pricing.cellType) {
                        SeatMapCellType.EXIT_SEAT -> labels?.get("exit_row")?:""
                        SeatMapCellType.EXTRA_LEGROOM -> labels?.get("extra_legroom")?:""
                        SeatMapCellType.BULKHEAD -> labels?.get("bulkhead")?:""
                        else ->  null
                    }
                    // Only exit, extra-legroom and bulkhead prices get a labelled row. Any other
                    // cell type still adds one row with an empty title, no subtitle and iconId 0,
                    // so each pricing entry yields exactly one row.
                    if (title!=null){
                        // The subtitle is the currency, a space, then the price scaled by
                        // SeatMapHelper.formatPrice with priceScale and shaped by toDisplayAmount.
                        // A null price leaves the subtitle null, so that row drops the "from"
                        // line.
                        val subTitle = if (pricing.price!=null)"${pricing.currency} ${SeatMapHelper.formatPrice(priceScale,pricing.price.toString()).toDisplayAmount()}"else null
                        val icon = R.drawable.ic_seat_available
                        mutList.add(
                            LegendsHelper.LegendsItem(title = title , subTitle = subTitle, iconId = icon, seatMapCellType = pricing.cellType)
                        )
                    } else mutList.add(
                        LegendsHelper.LegendsItem(title = ""  , subTitle = null, iconId = 0, seatMapCellType = pricing.cellType)
                    )
                }

                // Appends the three seat-state rows and then the facility legends after the priced
                // rows.
                mutList.addAll(baseItems + LegendsHelper.createFacilityLegends(labels))
                mutList
            }

            // economy-style seat legend without pricing entries
            SeatMapCellType.BUSINESS_CLASS_EXCEPTION -> {
                // The items are typed ECONOMY, not BUSINESS_CLASS_EXCEPTION, so they draw as
                // economy seats. The order here is available, selected, unavailable.
                val baseItems = listOf(
                    LegendsHelper.LegendsItem(
                        title = labels?.get("available") ?: "",
                        iconId = R.drawable.ic_seat_available,
                        seatMapCellType = SeatMapCellType.ECONOMY,
                        isEconomy = true,
                        economySeatState = SeatState.AVAILABLE
                    ),
                    LegendsHelper.LegendsItem(
                        title = labels?.get("selected") ?: "",
                        iconId = R.drawable.ic_seat_available,
                        seatMapCellType = SeatMapCellType.ECONOMY,
                        isEconomy = true,
                        economySeatState = SeatState.SELECTED
                    ),
                    LegendsHelper.LegendsItem(
                        title = labels?.get("unavailable") ?: "",
                        iconId = R.drawable.ic_seat_available,
                        seatMapCellType = SeatMapCellType.ECONOMY,
                        isEconomy = true,
                        economySeatState = SeatState.UNAVAILABLE
                    )
                )
                baseItems + LegendsHelper.createFacilityLegends(labels)
            }

            else -> {
                // Cabin types not handled above take the helper's generic seat legends, still
                // honouring the rear-facing flag.
                LegendsHelper.createSeatLegends(labels, showRearFacing)
            }

        }

    }
    
    Column(
        modifier = Modifier
            .fillMaxWidth().padding(horizontal = Dimens.dp8, vertical = Dimens.dp16)
    ) {
       // The header title comes from the "seat_map_legend" label and the subtitle from the title
       // parameter; the close action calls onClose.
       EyBottomSheetHeader(title = labels?.get("seat_map_legend") ?:"", subtitle = title, onClick = { onClose() })

        LazyColumn(
            modifier = Modifier.fillMaxWidth().padding(start = Dimens.dp8, end = Dimens.dp8, bottom = Dimens.dp16),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(Dimens.dp24)
        ) {
            // Rows are re-created whenever state.value is replaced, which here happens once, when
            // the effect finishes.
            items(state.value) { item ->
                when (item.seatMapCellType) {
                    // Routes each row by its own seatMapCellType, not by the sheet's type.
                    // Business and first items therefore fall through to LegendSeatComponent,
                    // while priced and economy rows use the swatch component.
                    SeatMapCellType.FACILITIES, SeatMapCellType.ECONOMY,SeatMapCellType.EXIT_SEAT,SeatMapCellType.EXTRA_LEGROOM,SeatMapCellType.BULKHEAD,SeatMapCellType.BUSINESS_CLASS_EXCEPTION -> {
                        FacilityAndEconomySeatComponent(item, labels?.get("from"))
                    }
                    else -> LegendSeatComponent(iconModifier, seatModifier,item)
                }
            }
        }
    }
}
