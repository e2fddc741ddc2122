/*
 * Models one JSON payload that bundles every i18n category under a single version number, reusing
 * the entry types of the standalone category models so one Moshi parse fills all of them.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Combined(
    @Json(name = "version") val version: Int,
    @Json(name = "i18n") val i18n: CombinedTranslation,
) {
    /**
     * Every list is nullable, so a payload that leaves out a category still parses, and that
     * category comes back as null rather than as an empty list.
     */
    @Keep
    data class CombinedTranslation(
        @Json(name = "airports") val airports: List<AirportName.AirportNameTranslation>?,
        @Json(name = "app") val app: List<AppStrings.Item>?,
        @Json(name = "cities") val cities: List<CityName.CityNameTranslation>?,
        @Json(name = "countries") val countries: List<CountryName.CountryNameTranslation>?,
        @Json(name = "first_time_carousel_items") val firstTimeCarouselItems: List<FirstLaunchCarouselTranslation.Entry>?,
        @Json(name = "genders") val genders: List<GenderTranslation.Entry>?,
        @Json(name = "meals") val meals: List<MealTranslation.Entry>?,
        @Json(name = "statuses") val statuses: List<StatusesTranslation.Entry>?,
        @Json(name = "titles") val titles: List<TitlesTranslation.Entry>?,
        @Json(name = "urls") val urls: List<UrlsTranslation.Entry>?,
        @Json(name = "wheelchairs") val wheelchairs: List<WheelchairTranslation.Entry>?,
        @Json(name = "widgets") val widgets: List<WidgetTranslation.WidgetKeyTranslation>?
    )
}
