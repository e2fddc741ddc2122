package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The create-account form's rules: the fragment's field rules (chosen by the field's label) as the
 * form applies them (the first rule broken gives the message), and the consent age that decides
 * whether the joining terms show.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAccountFragmentTest {
    private val texts = mapOf(
        "first_name" to "First name", "last_name" to "Last name", "email" to "Email",
        "date_of_birth" to "Date of birth", "min_length_error" to "Too short",
        "only_alphabetic_error" to "Letters only", "max_length_error" to "Too long",
        "invalid_email" to "Not an e-mail address", "invalid_date_of_birth" to "Use DD/MM/YYYY",
    )
    private val fragment = CreateAccountFragment()

    private fun message(field: String, value: String) =
        firstBrokenRule(value, fragment.getFieldValidationRules(field, texts))?.errorMessage

    @Test
    fun namesTakeTwoToFortyLettersWithSingleSpaces() {
        for (field in listOf("First name", "Last name")) {
            assertNull(message(field, "Al"))
            assertNull(message(field, "Mary Ann"))
            assertEquals("Too short", message(field, "A"))
            assertEquals("Letters only", message(field, "Anne-Marie"))
            assertEquals("Letters only", message(field, "Mary  Ann"))
            assertEquals("Too long", message(field, "A".repeat(41)))
        }
    }

    @Test
    fun emailAndDateOfBirthFollowTheirShapes() {
        assertNull(message("Email", "omar.haddad@example.com"))
        assertEquals("Not an e-mail address", message("Email", "omar.haddad@example"))
        assertNull(message("Date of birth", "29/02/2000"))
        assertEquals("Use DD/MM/YYYY", message("Date of birth", "2000-02-29"))
        assertEquals("Use DD/MM/YYYY", message("Date of birth", "32/01/2000"))
        // A field the form does not know takes anything.
        assertNull(message("Nickname", ""))
    }

    @Test
    fun joiningTermsShowFromTheConsentAge() {
        val today = org.threeten.bp.LocalDate.of(2026, 12, 16)
        assertEquals(true, isAboveConsentAge("16/12/2012", 14, today))
        assertEquals(false, isAboveConsentAge("17/12/2012", 14, today))
        // A date that cannot be read counts as reached.
        assertEquals(true, isAboveConsentAge("", 14, today))
    }
}
