/*
 * Checks that mapScannedDocToDocumentModel turns a map of scanned fields and a declared name into
 * a document model.
 */
package com.ey.model.feature.checkin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ScannedDocumentDetailsTest {
    @Test
    fun scannedFieldsMapToTheDocumentModel() {
        val doc = mapScannedDocToDocumentModel(
            mapOf("fullName" to "JANE DOE", "type" to "passport", "number" to "P123", "nationality" to "ARE"),
            declaredName = "Jane Doe"
        )
        assertEquals(DocumentType.PASSPORT, doc.type)
        assertEquals("P123", doc.number)
        // The declared name, not the scanned fullName, is kept as declaredName.
        assertEquals("Jane Doe", doc.declaredName)
        assertEquals("ARE", doc.nationality)
        // JANE DOE against Jane Doe is not a mismatch, so the name check ignores letter case.
        assertFalse(doc.isNameMismatched!!)
    }

    @Test
    fun otherNameIsAMismatchAndUnknownTypeIsNull() {
        val doc = mapScannedDocToDocumentModel(mapOf("fullName" to "JOHN DOE", "type" to "visa?"), "Jane Doe")
        assertTrue(doc.isNameMismatched!!)
        // An unrecognized type string maps to null, and a field the scan lacks, such as the
        // expiration date, stays null.
        assertNull(doc.type)
        assertNull(doc.expirationDate)
    }
}
