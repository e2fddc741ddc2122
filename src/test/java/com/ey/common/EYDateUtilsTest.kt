/*
 * Checks that EYDateUtils.reformatDate converts a date between two patterns and gives null for
 * input that cannot be parsed.
 */
package com.ey.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EYDateUtilsTest {
    @Test
    fun reformatDateConvertsKeepsOrRejects() {
        assertEquals("25/12/2024", EYDateUtils.reformatDate("2024-12-25", "yyyy-MM-dd", "dd/MM/yyyy"))
        // already in the output format: returned as it is
        assertEquals("25/12/2024", EYDateUtils.reformatDate("25/12/2024", "yyyy-MM-dd", "dd/MM/yyyy"))
        // Month 13 and day 45 give null instead of being rolled over into a later date.
        assertNull(EYDateUtils.reformatDate("2024-13-45", "yyyy-MM-dd", "dd/MM/yyyy"))
        // Blank input also gives null.
        assertNull(EYDateUtils.reformatDate(" ", "yyyy-MM-dd", "dd/MM/yyyy"))
    }
}
