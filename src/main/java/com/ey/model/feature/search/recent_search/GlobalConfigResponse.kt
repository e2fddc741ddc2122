/*
 * Models the global configuration payload as four nullable sections, each bound to a JSON key
 * through Gson annotations and made Parcelable so it can be passed between Android components.
 */
package com.ey.model.feature.search.recent_search

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Constructor defaults give each section a new instance, but the types stay nullable, so reads
 * still need null checks.
 */
@Keep
@Parcelize
data class GlobalConfigResponse(
    @Expose
    @SerializedName("flightSearchPanel")
    val flightSearchPanel: FlightSearchPanel? = FlightSearchPanel(),

    @Expose
    @SerializedName("mobileAppConfigs")
    val mobileAppConfigs: MobileAppConfigs? = MobileAppConfigs(),

    @Expose
    @SerializedName("aemHeadlessEndPoints")
    val aemHeadlessEndPoints: AemHeadlessEndPoints? = AemHeadlessEndPoints(),

    @Expose
    @SerializedName("dealsConfig")
    val dealsConfig: DealsConfig? = DealsConfig()

): Parcelable
