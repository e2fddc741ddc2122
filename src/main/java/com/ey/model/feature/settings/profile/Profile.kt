/*
 * Holds a loyalty member's profile as read from JSON, with each property bound to its JSON key by
 * a field-level SerializedName annotation, so Kotlin names can differ from the wire names. Most
 * values, including miles, amounts, percentages and dates, stay as nullable strings, so any
 * parsing or arithmetic is left to callers. The class is Parcelable, so a whole profile can be
 * passed between Android components. Its one method, getDefaultAddress, picks a single entry out
 * of the address list.
 */
package com.ey.model.feature.settings.profile

import android.os.Parcelable
import com.ey.model.profile.AlternateContactInfo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every property here
 * must itself be parcelable. gender and completionMetrics are declared non-null, but Gson sets
 * fields by reflection and does not enforce Kotlin nullability, so a missing key can still leave
 * them null at runtime. The null default for alternateContactInfo applies only when Kotlin code
 * calls the constructor.
 */
@Parcelize
data class Profile(

	@field:SerializedName("accountStatus")
	val accountStatus: String?,

	@field:SerializedName("accountType")
	val accountType: String?,

	@field:SerializedName("address")
	val address: List<ProfileAddress?>?,

	@field:SerializedName("airMilesBalanceToRetain")
	val airMilesBalanceToRetain: String?,

	@field:SerializedName("airtierMiles")
	val airtierMiles: String?,

	@field:SerializedName("airtierMilestoRetain")
	val airtierMilestoRetain: String?,

	@field:SerializedName("airtierMilestoUpgrade")
	val airtierMilestoUpgrade: String?,

	@field:SerializedName("amounttoRetain")
	val amounttoRetain: String?,

	@field:SerializedName("amounttoUpgrade")
	val amounttoUpgrade: String?,

	@field:SerializedName("companyName")
	val companyName: String?,

	@field:SerializedName("dateOfBirth")
	val dateOfBirth: String?,

	@field:SerializedName("eliteTierCode")
	val eliteTierCode: String?,

	@field:SerializedName("eliteTierExpirationDate")
	val eliteTierExpirationDate: String?,

	@field:SerializedName("email")
	val email: String?,

	@field:SerializedName("endDateRetain")
	val endDateRetain: String?,

	@field:SerializedName("endDateUpgrade")
	val endDateUpgrade: String?,

	@field:SerializedName("ffp")
	val ffp: String?,

	@field:SerializedName("firstName")
	val firstName: String?,

	@field:SerializedName("gender")
	val gender: String,

	@field:SerializedName("guestMilesExpiry")
	val guestMilesExpiry: List<GuestMilesExpiry>?,

	@field:SerializedName("householdHead")
	val householdHead: Boolean?,

	@field:SerializedName("householdMember")
	val householdMember: Boolean?,

	@field:SerializedName("lastName")
	val lastName: String?,

	@field:SerializedName("loyaltyProgrammeNumber")
	val loyaltyProgrammeNumber: String?,

	@field:SerializedName("maximumAmount")
	val maximumAmount: String?,

	@field:SerializedName("miles")
	val miles: String?,

	@field:SerializedName("minimumAmount")
	val minimumAmount: String?,

	@field:SerializedName("mobileNumber")
	val mobileNumber: String?,

	@field:SerializedName("nationality")
	val nationality: String?,

	@field:SerializedName("nextTierLevel")
	val nextTierLevel: String?,

	@field:SerializedName("nonairtierMiles")
	val nonairtierMiles: String?,

	@field:SerializedName("nonairtierMilestoRetain")
	val nonairtierMilestoRetain: String?,

	@field:SerializedName("nonairtierMilestoUpgrade")
	val nonairtierMilestoUpgrade: String?,

	@field:SerializedName("preferredLanguage")
	val preferredLanguage: String?,

	@field:SerializedName("retainAirMilesPercentage")
	val retainAirMilesPercentage: String?,

	@field:SerializedName("retainAmountPercentage")
	val retainAmountPercentage: String?,

	@field:SerializedName("retainFlag")
	val retainFlag: String?,

	@field:SerializedName("retainMilesPercentage")
	val retainMilesPercentage: String?,

	@field:SerializedName("retainNonAirMilesPercentage")
	val retainNonAirMilesPercentage: String?,

	@field:SerializedName("startDateRetain")
	val startDateRetain: String?,

	@field:SerializedName("startDateUpgrade")
	val startDateUpgrade: String?,

	@field:SerializedName("tierMiles")
	val tierMiles: String?,

	@field:SerializedName("countryCode")
	val countryCode: String?,

	@field:SerializedName("tierMilesRenewal")
	val tierMilesRenewal: String?,

	@field:SerializedName("tierMilesToRetain")
	val tierMilesToRetain: String?,

	@field:SerializedName("tierMilesToUpgrade")
	val tierMilesToUpgrade: String?,

	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("upgradFlag")
	val upgradFlag: String?,

	@field:SerializedName("upgradeAirMilesPercentage")
	val upgradeAirMilesPercentage: String?,

	@field:SerializedName("upgradeAmountPercentage")
	val upgradeAmountPercentage: String?,

	@field:SerializedName("upgradeMilesPercentage")
	val upgradeMilesPercentage: String?,

	@field:SerializedName("upgradeNonAirMilesPercentage")
	val upgradeNonAirMilesPercentage: String?,

	@field:SerializedName("completionMetrics")
	val completionMetrics: CompletionMetrics,

	@field:SerializedName("profileCompletion")
	val profileCompletion: Int?,

	@field:SerializedName("alternateContactInfo")
	val alternateContactInfo: AlternateContactInfo? = null,

) : Parcelable{
	// Scans address in list order and returns the first entry whose defaultAddress flag converts
	// to true. If several entries are flagged, the earliest one wins. It returns null when address
	// is null, when the list is empty, or when no entry is flagged.
	fun getDefaultAddress(): ProfileAddress? {
		// The safe call makes a null list entry yield a null flag, and toBoolean then treats that
		// flag as false. For example, the list [null, flag false, flag true] returns the third
		// element.
		return address?.firstOrNull { it?.defaultAddress.toBoolean() }
	}
}
