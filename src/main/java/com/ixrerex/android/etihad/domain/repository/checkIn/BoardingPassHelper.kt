package com.ixrerex.android.etihad.domain.repository.checkIn

import android.content.Context
import android.graphics.Bitmap
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.ey.cache.roomdb.entity.BoardingPassEntity
import com.ey.cache.roomdb.repository.CheckInCacheRepository
import com.ey.model.feature.checkin.BoardingPassData
import com.ey.model.feature.checkin.BoardingPassDictionaries
import com.ey.model.feature.checkin.BoardingPassResponse
import com.ey.model.feature.trips.response.FrequentFlyerCard
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.domain.repository.trips.TripDateTimeHelper

/**
 * Boarding passes: which ones may be shown, how they are stored for offline use, and how the
 * boarding pass card draws them (cabin, tier colours, QR code, ticket shape).
 */
object BoardingPassHelper {

    /** Which corners of a ticket part are cut out. */
    enum class TicketCornerStyle { TOP, BOTTOM, ALL }

    /**
     * A ticket outline: a rectangle with quarter circles of [cornerRadius] cut out of the corners
     * that [cornerStyle] names.
     */
    class TicketShape(
        private val cornerRadius: Float,
        private val cornerStyle: TicketCornerStyle,
    ) : Shape {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
            Outline.Generic(ticketPath(size, cornerRadius, cornerStyle))
    }

    /** The ticket shape with the card's 12dp cut corners. */
    fun customShape(cornerStyle: TicketCornerStyle): Shape = object : Shape {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
            TicketShape(with(density) { 12.dp.toPx() }, cornerStyle).createOutline(size, layoutDirection, density)
    }

    /** The outline of a ticket part whose top corners are cut. */
    fun drawTicketPathTopOnly(size: Size, cornerRadius: Float): Path =
        ticketPath(size, cornerRadius, TicketCornerStyle.TOP)

    private fun ticketPath(size: Size, cornerRadius: Float, cornerStyle: TicketCornerStyle): Path {
        val card = Path().apply { addRect(Rect(0f, 0f, size.width, size.height)) }
        val cuts = Path()
        val top = cornerStyle == TicketCornerStyle.TOP || cornerStyle == TicketCornerStyle.ALL
        val bottom = cornerStyle == TicketCornerStyle.BOTTOM || cornerStyle == TicketCornerStyle.ALL
        fun cut(x: Float, y: Float) =
            cuts.addOval(Rect(x - cornerRadius, y - cornerRadius, x + cornerRadius, y + cornerRadius))
        if (top) {
            cut(0f, 0f)
            cut(size.width, 0f)
        }
        if (bottom) {
            cut(0f, size.height)
            cut(size.width, size.height)
        }
        return Path().apply { op(card, cuts, PathOperation.Difference) }
    }

    /** The local time of a boarding pass date-time, such as "10:30". */
    fun formatToDOTTripTime(dateTime: String): String? = TripDateTimeHelper.formatToDOTTripTime(dateTime)

    /** The boarding sequence without leading zeros ("012" gives "12"; "000" gives "0"). */
    fun formatSequenceNumber(sequenceNumber: String): String {
        if (sequenceNumber.isEmpty()) return ""
        return sequenceNumber.trimStart('0').ifEmpty { "0" }
    }

    fun convertDpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /** The QR code of the boarding pass barcode data, black on white; null when it cannot be encoded. */
    fun generateQrCode(content: String, width: Int, height: Int): Bitmap? {
        if (content.isEmpty() || width <= 0 || height <= 0) return null
        return try {
            val matrix = QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                width,
                height,
                mapOf(EncodeHintType.MARGIN to 0),
            )
            val pixels = IntArray(width * height) { index ->
                if (matrix.get(index % width, index / width)) android.graphics.Color.BLACK else android.graphics.Color.WHITE
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The cabin of the pass as the card labels it: "First", "Business" or "Economy" after the
     * cabin of the first leg's seat (a cabin name or code), "—" when it is unknown.
     */
    fun getCabinType(boardingPass: BoardingPassData?): String {
        val cabin = boardingPass?.legs?.firstOrNull()?.seat?.cabin?.trim()?.lowercase() ?: return "—"
        return when {
            cabin == "f" || cabin.startsWith("first") -> "First"
            cabin == "j" || cabin == "c" || cabin.startsWith("business") -> "Business"
            cabin == "y" || cabin.startsWith("eco") -> "Economy"
            else -> "—"
        }
    }

    /** First and business class board with priority. */
    fun hasPriorityCabinType(boardingPass: BoardingPassData?): Boolean =
        getCabinType(boardingPass).let { it == "First" || it == "Business" }

    @ColorRes
    fun getBoardingTierColorFromTierLevel(tierLevelName: String?): Int = when (tierLevelName?.lowercase()) {
        "silver" -> R.color.tier_silver
        "gold" -> R.color.tier_gold
        "platinum" -> R.color.tier_platinum
        "emerald", "exclusive" -> R.color.tier_exclusive
        else -> R.color.tier_guest
    }

    @ColorRes
    fun getBoardingTierTextColorFromTierLevel(tierLevelName: String?): Int = when (tierLevelName?.lowercase()) {
        "platinum", "emerald", "exclusive" -> R.color.tier_text_light
        else -> R.color.tier_text_dark
    }

    /**
     * The stored form of a boarding pass: the pass data, completed with its flight id, fare family,
     * dictionaries and frequent flyer card, as JSON, keyed by booking, passenger and flight.
     */
    fun prepareBoardingPassData(
        boardingPassData: BoardingPassData,
        flightId: String?,
        fareFamily: String?,
        dictionaries: BoardingPassDictionaries?,
        frequentFlyerCard: FrequentFlyerCard?,
    ): BoardingPassEntity {
        val completed = boardingPassData.copy(
            fareFamilyCode = fareFamily ?: boardingPassData.fareFamilyCode,
            dictionaries = dictionaries ?: boardingPassData.dictionaries,
            frequentFlyerCard = frequentFlyerCard ?: boardingPassData.frequentFlyerCard,
        )
        val flight = boardingPassData.flight
        return BoardingPassEntity(
            paxId = boardingPassData.traveler.id,
            pnr = boardingPassData.orderId,
            flightId = flightId ?: flight?.id,
            flightCode = flight?.let { "${it.marketingAirlineCode.orEmpty()}${it.marketingFlightNumber.orEmpty()}" },
            departureDateTime = flight?.departure?.dateTime,
            value = Gson().toJson(completed),
        )
    }

    /**
     * Stores every boarding pass of [boardingPasses] that may be shown (its journey element is
     * eligible and it has legs), replacing the stored copy of the same pass.
     */
    suspend fun insertBoardingPassData(
        boardingPasses: List<BoardingPassResponse>?,
        checkInCacheRepository: CheckInCacheRepository,
    ) {
        boardingPasses.orEmpty().forEach { response ->
            response.data.orEmpty().filterNotNull().forEach { entry ->
                val data = entry.boardingPassData
                val element = entry.journeyElementIds?.firstOrNull()
                    ?.let { response.dictionaries?.journeyElements?.get(it) }
                if (data != null && !data.legs.isNullOrEmpty() &&
                    element?.boardingPassEligibility?.status.equals("eligible", ignoreCase = true)
                ) {
                    val entity = prepareBoardingPassData(
                        data,
                        element?.flightId,
                        element?.fareFamily?.code,
                        response.dictionaries,
                        element?.frequentFlyerCard,
                    )
                    checkInCacheRepository.saveBoardingPass(entity).collect { }
                }
            }
        }
    }

    /** True when at least one pass may be shown: its journey element is eligible and it has legs. */
    fun isAnyBoardingPassEligibleToBeShown(boardingPasses: List<BoardingPassResponse>): Boolean =
        boardingPasses.any { response ->
            response.data.orEmpty().filterNotNull().any { entry ->
                val element = entry.journeyElementIds?.firstOrNull()
                    ?.let { response.dictionaries?.journeyElements?.get(it) }
                !entry.boardingPassData?.legs.isNullOrEmpty() &&
                    element?.boardingPassEligibility?.status.equals("eligible", ignoreCase = true)
            }
        }
}
