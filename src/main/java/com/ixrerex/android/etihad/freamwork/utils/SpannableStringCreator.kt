package com.ixrerex.android.etihad.freamwork.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils

/**
 * Simple class to create SpannableString with different spans.
 * All texts and spans can be appended and set.
 */
class SpannableStringCreator {
    /**
     * Texts and their span ranges are kept apart so that build() joins all texts once and then
     * applies spans by offset.
     */
    private val texts = arrayListOf<CharSequence>()
    private val spanRanges = hashMapOf<IntRange, Iterable<Any>>()
    private var textLength = 0

    fun append(newText: CharSequence, spans: Iterable<Any>): SpannableStringCreator {
        val currentLength = newText.length

        texts += newText
        // The range runs from the current total length to the length after appending. For example,
        // "ab" then "cde" gives 0..2 and 2..5.
        spanRanges += IntRange(textLength, textLength + currentLength) to spans

        textLength += currentLength

        return this
    }

    /**
     * Returns spannable string built from received texts and spans
     */
    fun build(): SpannableString {
        val textSequence = TextUtils.concat(*texts.toTypedArray())
        val spannableString = SpannableString(textSequence)

        spanRanges.forEach { (range, spans) ->
            spans.forEach {
                // The range's last value is the exclusive end, which matches what setSpan expects.
                spannableString.setSpan(it, range.first, range.last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spannableString
    }

}
