package com.ixrerex.android.etihad.presentation.ui.checkin

import android.app.DatePickerDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.nodes
import com.ixrerex.android.etihad.presentation.ui.pickDate
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapShown
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapNodeAt
import com.ixrerex.android.etihad.presentation.ui.tapSwitch
import com.ixrerex.android.etihad.presentation.ui.type
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate

/*
 * The forward check-in of K7QX2M / Haddad from the app's start up to the step after passenger information, for the
 * job tests of the seat map, extras, payment and confirmation. Passenger information's form is CheckInFlowTest's
 * job: here the stand-in already holds Omar Haddad's passport (sent through its HTTP API as the app's form sends
 * it, his optional emergency contact declined).
 */

/** The stand-in holds Omar Haddad's (PT1) passport for the outbound journey, his emergency contact declined. */
internal fun documentsHeld() {
    val body = """{"detailsToAdd":[{"document":{"documentType":"passport","number":"P7654321","expiryDate":"2032-06-30",
        |"issuanceCountryCode":"AE","nationalityCode":"AE","name":{"firstName":"Omar","lastName":"Haddad"}}}],
        |"detailsToDecline":["emergencyContact"]}""".trimMargin()
    val url = BuildConfig.AKAMAI_BASE_URL + "ey-ssci-bff-checkin/regulatory-details/v1/K7QX2M-J1/travelers/PT1"
    OkHttpClient().newCall(Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build())
        .execute().use { check(it.isSuccessful) { "regulatory details: ${it.code}" } }
}

/**
 * From the app's start (the dashboard's check-in, as CheckInFlowTest goes) to the step after passenger information:
 * Omar Haddad chosen, then the end of passenger information. His form is not gone through: with his details held by
 * the stand-in (he is cleared once they are fetched), the test asks the check-in for its next passenger as the
 * form's last step does (retrieveNextJourneyDetails), which opens the dangerous-goods sheet ([onTheSheet] runs there); the
 * user agrees to it, which checks him in.
 */
internal fun StartHost.checkInOmar(onTheSheet: () -> Unit = {}): HomeActivity {
    documentsHeld()
    val home = checkInFromTheDashboard()
    step("Omar Haddad")
    tapSwitch()
    tapNode("ConfirmButton")
    step("Enter manually")
    val checkIn = ViewModelProvider(home)[CheckInViewModel::class.java]
    awaitTexts(home) { checkIn.checkInManager?.isAllPassengerCheckedIn() == true }
    checkIn.retrieveNextJourneyDetails()
    onTheSheet()
    agreeToDangerousGoods(home)
    return home
}

/** The details the stand-in holds for traveller PT1 of [pnr]'s first journey: each a one-key object (document, personalDetails, address, ...). */
internal fun storedDetails(pnr: String): List<JsonObject> =
    JsonParser.parseString(URL(BuildConfig.AKAMAI_BASE_URL + "ey-ssci-bff-checkin/regulatory-details/v1/$pnr-J1/travelers/PT1").readText())
        .asJsonObject.getAsJsonObject("data").getAsJsonArray("storedDetails").map { it.asJsonObject }

/** [pnr]'s first journey as the stand-in holds it (its retrieve-order answer): journey elements, contacts, ... */
internal fun storedJourney(pnr: String, lastName: String): JsonObject = (URL(BuildConfig.AKAMAI_BASE_URL + "ey-ssci-bff-order/retrieve-order/v1/gql").openConnection() as HttpURLConnection).run {
    requestMethod = "POST"
    doOutput = true
    setRequestProperty("Content-Type", "application/json")
    outputStream.use { it.write("""{"variables":{"orderId":"$pnr","lastName":"$lastName"}}""".toByteArray()) }
    JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("data").getAsJsonObject("getJourneyData")
        .getAsJsonArray("journeys")[0].asJsonObject
}

/** The stored document of [type] of traveller PT1 of [pnr]. */
internal fun storedDocument(pnr: String, type: String): JsonObject? =
    storedDetails(pnr).mapNotNull { it.getAsJsonObject("document") }.firstOrNull { it["documentType"]?.asString == type }

/** The check-in configuration as downloaded, but without its expiryDateMaxRange: before passenger information opens. */
internal fun StartHost.configurationWithoutExpiryRange() {
    val config = File(app.filesDir, "check_in_configuration.json")
    config.writeText(JsonParser.parseString(config.readText()).asJsonObject.apply { getAsJsonObject("regulatoryDetail").remove("expiryDateMaxRange") }.toString())
}

/**
 * From the app's start, the check-in configuration downloaded without its expiry range, to the step [card] after the
 * passport of [pnr]'s first traveller (as [passportEnteredFor]): the latest date its expiry date picker offers.
 */
internal fun StartHost.latestExpiryOfferedWithoutARange(pnr: String, lastName: String, listed: String, number: String, born: LocalDate, card: String): Long {
    passportEnteredFor(pnr, lastName, listed, number, born, LocalDate.now().plusYears(6)) { configurationWithoutExpiryRange() }
    step(card)
    tapNode("expiryDateField")
    return (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker.maxDate
}

/** The next step of a form: the node showing [tag], awaited. */
internal fun StartHost.step(tag: String) = checkNotNull(await(tag)) { "no $tag: ${shownTexts()}" }

/** The user agrees to the dangerous-goods sheet, which checks the travellers in: the step after passenger information. */
internal fun StartHost.agreeToDangerousGoods(home: HomeActivity) {
    val agree = step("agreeButton")
    fun SemanticsNode.click(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else children.firstNotNullOfOrNull { it.click() }
    val button = checkNotNull(agree.click()).id
    tapShown("agreeButton") { nodes().filter { it.id == button } }
    awaitTexts(home) { home.nav.currentDestination?.id != R.id.checkInFragment }
}

/** From the app's start to the seat map of the checked-in Omar Haddad's flight. */
internal fun StartHost.openSeatMap(): HomeActivity {
    val home = checkInOmar()
    check(home.nav.currentDestination?.id == R.id.chooseSeatMapFragment) { "not on the seat map: ${home.nav.currentDestination}" }
    step("continueButton")
    return home
}

/** The text shown by the node tagged [tag] and the nodes beneath it. */
internal fun textTagged(tag: String): String? = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }?.let { node ->
    fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
    node.texts().joinToString(" ")
}

/** The seat the seat map shows for the chosen passenger. */
internal fun seatShown(): String = shownTexts().first { it.matches(Regex("\\d+[A-K]")) }

/** The user taps the seats of the map in the order shown until one that isn't [other] puts [total] in the cart; [shown] reads the seat. */
internal fun StartHost.tapSeatFor(total: String, other: String? = null, shown: () -> String? = ::seatShown): String {
    val seats = nodes().count { it.config.getOrNull(SemanticsProperties.TestTag) == "boxEyEconomySeat" }
    for (i in 0 until seats) {
        tapNodeAt("boxEyEconomySeat", i)
        if (textTagged("currencyAmountText")!!.endsWith(" $total") && shown() != other) return shown()!!
    }
    error("no seat for $total in the cart")
}

/** Passenger information's passport step, by hand: an Emirati's passport [number], issued in the UAE, confirmed. */
internal fun StartHost.enterPassportByHand(number: String, born: LocalDate, expires: LocalDate, gender: String = "Male") {
    tapNode("Enter manually")
    tapNode("nationalityText")
    tapNode("Emirati")
    type("passportNumberField", number)
    tapNode("dateOfBirthField")
    pickDate(born.year, born.monthValue, born.dayOfMonth)
    tapNode("expiryDateField")
    pickDate(expires.year, expires.monthValue, expires.dayOfMonth)
    tapNode("genderField")
    tapNode(gender)
    tapNode("OK")
    tapNode("issuingAuthorityField")
    tapNode("United Arab Emirates")
    tapNode("confirmButton")
}

/**
 * From the app's start, [pnr]'s first traveller chosen once the passenger list shows [listed], to the step after his
 * passport, entered by hand; [beforeTheForm] runs before passenger information opens.
 */
internal fun StartHost.passportEnteredFor(
    pnr: String, lastName: String, listed: String, number: String, born: LocalDate, expires: LocalDate, beforeTheForm: () -> Unit = {},
): HomeActivity {
    val home = checkInFromTheDashboard(pnr, lastName)
    beforeTheForm()
    step(listed)
    tapSwitch()
    tapNode("ConfirmButton")
    enterPassportByHand(number, born, expires)
    return home
}

/**
 * From the app's start, both travellers of K7QX2M chosen with "Select all" and checked in through their forms: Omar
 * Haddad's passport and contact details (the booking's mobile number given again without its country code), then on
 * Layla Haddad's form (after [onHerForm]) hers, her frequent flyer card passed by (she has none), and the
 * dangerous-goods sheet agreed to (on to the seat map). Neither contact step shows an error before anything is typed.
 */
internal fun StartHost.checkInBothHaddads(onHerForm: () -> Unit = {}): HomeActivity {
    fun contactStep() = step("emergencyNameInput").also { check("Enter valid phone" !in shownTexts()) { "an error before typing: ${shownTexts()}" } }
    val home = checkInFromTheDashboard()
    step("Layla Haddad")
    settle() // the header's "Select all" is stored by the next frame
    tapNode("Select all")
    tapNode("ConfirmButton")
    enterPassportByHand("N1234567", LocalDate.of(1985, 3, 14), LocalDate.of(2030, 6, 1))
    contactStep()
    giveContactDetails("501234567", "Layla Haddad", "507654321")
    onHerForm()
    step("Enter manually")
    enterPassportByHand("N7654321", LocalDate.of(1987, 7, 22), LocalDate.of(2031, 8, 1), "Female")
    step("ffpSubmitButton")
    tapNode("ffpSubmitButton")
    contactStep()
    type("emailAddressInput", "layla.haddad@example.com")
    giveContactDetails("509876543", "Omar Haddad", "501234567")
    agreeToDangerousGoods(home)
    return home
}

/** Passenger information's contact step: the user gives a [mobile] number and an emergency contact, and confirms. */
internal fun StartHost.giveContactDetails(mobile: String, emergencyName: String, emergencyMobile: String) {
    type("mobileNumberInput", mobile)
    type("emergencyNameInput", emergencyName)
    type("emergencyMobileNumberInput", emergencyMobile)
    tapNode("confirmButton")
}
