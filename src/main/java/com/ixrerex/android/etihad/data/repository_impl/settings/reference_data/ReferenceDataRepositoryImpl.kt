/*
 * Gathers thirteen lookup tables from the kit's reference data provider into one ReferenceData
 * object and delivers it as a single Success value through a Flow. Callers collect the flow to get
 * the assembled tables.
 */
package com.ixrerex.android.etihad.data.repository_impl.settings.reference_data

import com.ey.model.api.Resource
import com.ey.model.resource.reference_data.ReferenceData
import com.ey.network.apiservice.ReferenceDataApiService
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.domain.repository.settings.reference_data.ReferenceDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReferenceDataRepositoryImpl(
    private val apiService: ReferenceDataApiService
) : ReferenceDataRepository {

    /**
     * The flow is cold, so no lookup runs until a collector starts, and each new collection reads
     * every table again. It emits exactly one value and then completes. Nothing here emits a
     * loading or error state, so any exception thrown by getData reaches the collector.
     */
    override suspend fun getReferenceDataObject(kit: ResourceKit): Flow<Resource<ReferenceData>> {
        return flow {
            // Each string key selects one table from the provider. The maps are passed by named
            // argument below, so the reading order here need not match the parameter order.
            val countryMap = kit.referenceDataProvider.getData("country-code-to-country-name")
            val dialingCodeMap = kit.referenceDataProvider.getData("country-code-to-dialing-code")
            val iso2ToIso3Map = kit.referenceDataProvider.getData("country-iso2-country-iso3")
            val iso3ToCountryMap = kit.referenceDataProvider.getData("iso3_country_code_to_name")
            val relationCodeMap = kit.referenceDataProvider.getData("alt-contact-relation-code-to-name")
            val genderCodeMap = kit.referenceDataProvider.getData("gender-code-gender-name")
            val nationalityMap = kit.referenceDataProvider.getData("country-code-iso3-to-nationality")
            val stateCodeMap = kit.referenceDataProvider.getData("state-code-to-state-name")
            val titleCodeMap = kit.referenceDataProvider.getData("title-code-title-name")
            val partnerCodeMap = kit.referenceDataProvider.getData("loyalty-partner-code-to-partner-name")
            val airportMap = kit.referenceDataProvider.getData("airport-code-to-airport-name")
            val cityCodeMap = kit.referenceDataProvider.getData("city-code-to-city-name")
            val salutationCodeMap = kit.referenceDataProvider.getData("title-code-to-salutation")

            // Named arguments keep each map tied to its field. For example, iso3ToCountryMap fills
            // iso3CountryCodeToName, while countryMap fills countryCodeToCountryName.
            emit(Resource.Success(ReferenceData(
                iso3CountryCodeToName = iso3ToCountryMap,
                countryCodeToDialingCode = dialingCodeMap,
                countryCodeToCountryName = countryMap,
                iso3Nationality = nationalityMap,
                titleCodeToTitleName = titleCodeMap,
                genderCodeToGenderName = genderCodeMap,
                stateCodeToStateName = stateCodeMap,
                countryIso2CountryIso3 = iso2ToIso3Map,
                contactRelationCodeToName = relationCodeMap,
                loyaltyPartnerCodeToPartnerName = partnerCodeMap,
                airportCodeToName = airportMap,
                cityCodeToName = cityCodeMap,
                titleCodeToSalutation = salutationCodeMap
            )))
        }
    }
}
