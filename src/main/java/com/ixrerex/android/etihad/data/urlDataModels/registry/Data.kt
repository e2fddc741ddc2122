/*
 * Holds one list of versioned paths, none tied to a locale, for each kind of reference data, such
 * as meals, airports, countries and widgets.
 */
package com.ixrerex.android.etihad.data.urlDataModels.registry

/**
 * No field has a default value, so every list must be passed when building an instance, even if
 * empty.
 */
data class Data(
	val loyalty_programs: List<NonLocalePath>,
	val meals: List<NonLocalePath>,
	val genders: List<NonLocalePath>,
	val wheelchairs: List<NonLocalePath>,
	val airlines: List<NonLocalePath>,
	val airports: List<NonLocalePath>,
	val airport_images: List<NonLocalePath>,
	val cabin_class: List<NonLocalePath>,
	val countries: List<NonLocalePath>,
	val equipment: List<NonLocalePath>,
	val incidents: List<NonLocalePath>,
	val locales: List<NonLocalePath>,
	val ond: List<NonLocalePath>,
	val statuses: List<NonLocalePath>,
	val ond_flight_status: List<NonLocalePath>,
	val profile_widgets: List<NonLocalePath>,
	val static_widgets: List<NonLocalePath>,
	val first_time_carousel: List<NonLocalePath>,
)
