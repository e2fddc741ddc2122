package com.ey.common.extentions

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Amounts and numbers as the screens show them: a fixed number of decimals (the currency's
 * decimal places), optionally with thousands separators, always with "." as decimal point.
 */
object NumberExtension {

    /**
     * [value] rounded half-up to [decimalPlaces]; [grouped] adds "," between thousands;
     * [keepDecimals] false drops a fraction that is all zeros ("120.00" -> "120").
     */
    fun formatAmount(
        value: Number,
        decimalPlaces: Int,
        grouped: Boolean = false,
        keepDecimals: Boolean = true
    ): String {
        val places = decimalPlaces.coerceAtLeast(0)
        val rounded = BigDecimal(value.toString()).setScale(places, RoundingMode.HALF_UP)
        val pattern = buildString {
            append(if (grouped) "#,##0" else "0")
            if (places > 0) append('.').append("0".repeat(places))
        }
        val text = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH)).format(rounded)
        return if (!keepDecimals && places > 0 && rounded.stripTrailingZeros().scale() <= 0) {
            text.substringBefore('.')
        } else {
            text
        }
    }

    fun format(value: Number, decimalPlaces: Int, grouped: Boolean, keepDecimals: Boolean): String =
        formatAmount(value, decimalPlaces, grouped, keepDecimals)

    fun formatNumber(number: Number, decimalPlaces: Int): String = formatAmount(number, decimalPlaces)
}

/** The amount with [decimalPlaces] decimals; [grouped] adds thousands separators. */
fun Number.formatAmount(decimalPlaces: Int = 2, grouped: Boolean = false): String =
    NumberExtension.formatAmount(this, decimalPlaces, grouped)

/** An amount held as text, formatted like [Number.formatAmount]; text that is no number as is. */
fun String.formatAmount(decimalPlaces: Int = 2, grouped: Boolean = false): String =
    toBigDecimalOrNull()?.let { NumberExtension.formatAmount(it, decimalPlaces, grouped) } ?: this

fun Double.formatToTwoDecimals(decimalPlaces: Int = 2): String =
    NumberExtension.formatAmount(this, decimalPlaces)

/** A whole number with thousands separators: 12500 -> "12,500". */
fun Number.formatNumber(): String = NumberExtension.formatAmount(this, 0, grouped = true)

/** Miles and similar counts sent as text with separators ("12,500") back to plain digits. */
fun String?.normalizeNumber(): String? = this?.filter { it.isDigit() || it == '-' || it == '.' }

/** A price text with thousands separators: "1234.5" -> "1,234.5". */
fun String.toDisplayAmount(): String {
    val number = toBigDecimalOrNull() ?: return this
    val places = number.scale().coerceAtLeast(0)
    return NumberExtension.formatAmount(number, places, grouped = true)
}

/** A price text with thousands separators and a fraction only when it isn't zero. */
fun String.toFormattedPrice(): String {
    val number = toBigDecimalOrNull() ?: return this
    val places = number.scale().coerceAtLeast(0)
    return NumberExtension.formatAmount(number, places, grouped = true, keepDecimals = false)
}
