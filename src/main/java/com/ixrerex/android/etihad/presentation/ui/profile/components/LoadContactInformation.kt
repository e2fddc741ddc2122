/*
 * Maps the current profile load result onto Compose and view-model state for contact information.
 * Loading and Error only toggle isDataLoaded and the progress dialog. Success copies the email,
 * the first address, phone codes and alternate contact fields into the view model's text states,
 * and resolves country objects from the supplied lists. Several later lookups read view-model
 * values written earlier in the same block, so the order of assignments matters. Missing values
 * become empty strings, not null.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.response.CountryISO2TOISO3TOCountryName
import com.ey.model.feature.settings.profile.Profile
import com.ey.model.profile.Relationship
import com.ey.model.resource.Country
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel

internal suspend fun loadContactInformation(
    context: Context,
    userProfileObserver: State<Resource<Profile>>,
    isDataLoaded: MutableState<Boolean>,
    viewModel: ProfileViewModel,
    countryNamesResponse: Resource<List<CountryISO2TOISO3TOCountryName>>,
    countries: List<Country>,
    resourceKit: ResourceKit,
    relationships: List<Relationship>?,
    selectedCountry: MutableState<Country?>,
    phoneCountryNumber: MutableState<Country?>,
    countriesIso: List<Country>,
    defaultCountry: MutableState<Country>,
) {
    when (val result = userProfileObserver.value) {
        is Resource.Loading -> {
            // Loading sets isDataLoaded to true and shows the progress dialog; Success and Error
            // set it false and dismiss the dialog.
            isDataLoaded.value = true
            ProgressDialogUtil.showProgress(context)
        }

        is Resource.Success -> {
            isDataLoaded.value = false
            ProgressDialogUtil.dismissProgress()

            // A Success with null data dismisses the dialog but leaves every field unchanged.
            result.data?.let { profileData ->
                val addressInfo = profileData.address?.firstOrNull()

                viewModel.run {
                    greetingText.value = profileData.email ?: ""
                    milesText.value = addressInfo?.addressLine1 ?: ""
                    goldReachText.value = addressInfo?.city ?: ""
                    emeraldText.value = profileData.mobileNumber ?: ""
                    flyingTierText.value = profileData.countryCode ?: ""
                    val tierStatus = addressInfo?.country
                    tierStatusText.value = tierStatus ?: ""

                    // Relies on tierStatusText having just been set to the address country. That
                    // ISO3 code is matched against the name response, and a null response or no
                    // match gives an empty name.
                    val tierName =
                        countryNamesResponse.data?.find {
                            it.countryCodeIso3 == tierStatusText.value
                        }?.countryName
                    tierNameText.value = tierName ?: ""

                    // Codes are compared without the leading plus, so a mobileCode of "+971"
                    // matches a stored countryCode of "971".
                    val phoneCountry =
                        countries.find {
                            it.mobileCode.removePrefix("+") == flyingTierText.value
                        }
                    tierRetainStateText.value = phoneCountry?.code ?: ""
                    // The alternate contact's phoneIdd wins when it is non-empty; otherwise the
                    // profile countryCode is used, then an empty string.
                    val phoneCodeFlyingTier =
                        profileData.alternateContactInfo?.phoneIdd?.takeIf { it.isNotEmpty() }
                            ?: profileData.countryCode ?: ""
                    val country =
                        countries.find {
                            it.mobileCode.removePrefix("+") == phoneCodeFlyingTier
                        }
                    // Converts the matched country's name to ISO3 so it can be looked up in the
                    // name response; with no matching country the resolved name is empty.
                    val countryCodeIso3 =
                        resourceKit.getIso3CodeByCountryName(country?.name.orEmpty()) ?: ""
                    val countryName =
                        countryNamesResponse.data?.find {
                            it.countryCodeIso3 == countryCodeIso3
                        }?.countryName
                    tierReachText.value = countryName ?: ""
                    expiryText.value = country?.code ?: ""
                    // The shared country states are replaced only on a match, so earlier
                    // selections survive an unknown code.
                    if (country != null) {
                        selectedCountry.value = country
                    }
                    if (phoneCountry != null) {
                        phoneCountryNumber.value = phoneCountry
                    }

                    // Runs only when a country name was resolved. The name is converted to ISO3,
                    // then countriesIso is searched for the entry whose ISO2 code maps to that
                    // same ISO3.
                    tierNameText.value.takeIf { it.isNotEmpty() }?.let { countryCode ->
                        val countryCodeTwo =
                            resourceKit.getIso3CodeByCountryName(countryCode)
                        countriesIso.find { countrySect ->
                            resourceKit.getIso3CodeFromIso2Code(countrySect.code) ==
                                countryCodeTwo
                        }.also { countryLoop ->
                            // Falls back to the UAE when no country matches
                            defaultCountry.value =
                                countryLoop ?: Country("AE", "United Arab Emirates", "")
                        }
                    }

                    val altInfo = profileData.alternateContactInfo
                    tierRetainText.value = altInfo?.firstName ?: ""
                    tierMilesText.value = altInfo?.lastName ?: ""
                    totalSpendText.value = altInfo?.phoneNo ?: ""
                    // Uses the same fallback as phoneCodeFlyingTier, so tierProgressText holds the
                    // code that picked selectedCountry.
                    val alternatePhoneIddCode = if (altInfo?.phoneIdd.isNullOrEmpty()) {
                        profileData.countryCode
                    } else {
                        altInfo?.phoneIdd
                    }

                    tierProgressText.value = alternatePhoneIddCode ?: ""
                    val relationshipId = altInfo?.relationship ?: ""
                    val relationship =
                        relationships?.find {
                            it.id == relationshipId
                        }

                    lastUpdatedText.value = relationshipId
                    // The final value is the matched relationship's id. A stored id that is absent
                    // from relationships, or a null list, leaves lastUpdatedText and milesDateText
                    // empty.
                    lastUpdatedText.value = relationship?.id ?: ""
                    milesDateText.value = relationship?.name ?: ""
                }
            }
        }

        is Resource.Reset, is Resource.Complete -> Unit

        is Resource.Error -> {
            // Errors only clear the flag and dismiss the dialog; fields filled earlier keep their
            // values.
            isDataLoaded.value = false
            ProgressDialogUtil.dismissProgress()
        }
    }
}
