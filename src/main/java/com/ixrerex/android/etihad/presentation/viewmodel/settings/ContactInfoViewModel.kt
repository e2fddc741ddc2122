/*
 * Loads a profile and the reference lists that a contact-information settings screen needs, and
 * exposes them as StateFlows plus one LiveData. A successful network profile is turned into JSON
 * and saved as cache row 1. The profile is then read back from the cache, parsed and published. A
 * network error instead publishes whatever the cache already holds. Country and phone-code lists
 * come from resourceKit at construction, while getReferenceDataForProfile joins reference-data
 * maps into country, ISO and relationship lists. Profile failures all end in setError, which turns
 * the profile flow into an error state.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.base.EyBaseViewModel
import com.ey.cache.roomdb.entity.ProfileEntity
import com.ey.cache.roomdb.entity.converter.ProfileConverter
import com.ey.cache.roomdb.repository.PublicCacheRepository
import com.ey.model.api.Resource
import com.ey.model.resource.Country
import com.ey.model.feature.checkin.response.CountryISO2TOISO3TOCountryName
import com.ey.model.feature.checkin.response.CountryListData
import com.ey.model.feature.settings.profile.Profile
import com.ey.model.profile.Relationship
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.domain.repository.settings.profile.ProfileRepository
import com.ixrerex.android.etihad.domain.repository.settings.reference_data.ReferenceDataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each call to a public method starts new collectors, so calling callProfileApi twice runs two
 * independent pipelines that both write _profile.
 */
@HiltViewModel
class ContactInfoViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val publicCacheRepository: PublicCacheRepository,
    private val referenceDataRepository: ReferenceDataRepository,
    private val resourceKit: ResourceKit
) : EyBaseViewModel() {

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message

    /**
     * Starts as Loading so observers can show progress until the first Success or Error arrives
     * from the network path, the cache path or setError.
     */
    private val _profile = MutableStateFlow<Resource<Profile>>(Resource.Loading())
    val profile: StateFlow<Resource<Profile>> get() = _profile

    private val _countries = MutableStateFlow<List<Country>>(emptyList())
    val countries: StateFlow<List<Country>> get() = _countries

    /**
     * Filled in init from getCountryPhoneCodeList; the Relationship items built from reference
     * data go to relationshipList instead.
     */
    private val _relationships = MutableStateFlow<List<Country>>(emptyList())
    val relationships: StateFlow<List<Country>> get() = _relationships

    /**
     * Receives reference-data failures only; profile failures are written to _profile through
     * setError.
     */
    private val _mutableError = MutableStateFlow<Resource<*>?>(value = null)

    /**
     * Starts as an empty list, not null, and becomes null when the reference data has no
     * countryCodeToCountryName map.
     */
    val countryListLiveData = MutableLiveData<List<CountryListData>?>(emptyList())

    /**
     * Stays Loading if reference data fails, because those failures are written to _mutableError
     * and not here.
     */
    private val _countryIsoList = MutableStateFlow<Resource<List<CountryISO2TOISO3TOCountryName>?>>(Resource.Loading())
    val countryIsoList: StateFlow<Resource<List<CountryISO2TOISO3TOCountryName>?>> get() = _countryIsoList

    /**
     * Null until the first successful reference-data load, which lets observers tell "not loaded"
     * apart from an empty list.
     */
    private val _relationshipList = MutableStateFlow<Resource<List<Relationship>?>?>(null)
    val relationshipList: StateFlow<Resource<List<Relationship>?>?> = _relationshipList

    /**
     * Runs once per instance, so these two lists are not refreshed by later profile or
     * reference-data calls.
     */
    init {
        viewModelScope.launch {
            _countries.value = resourceKit.getCountryNameCodeList()
            _relationships.value = resourceKit.getCountryPhoneCodeList()
        }
    }

    /**
     * The network profile is never published directly: on success it goes through
     * save-then-read-back, and on error the cache is read, so the screen always shows the cached
     * form of the profile.
     */
    fun callProfileApi() {
        launchSafely {
            // Only Success and Error emissions act; Loading and any other state fall into the
            // empty else branch.
            profileRepository.getProfile().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // When the success carries no data, nothing runs and _profile keeps its
                        // previous value.
                        result.data?.apply {
                            val profile = this.data.profile

                            // A separate viewModelScope coroutine does the cache work, and its try
                            // catches exceptions from the IO block so they end in setError instead
                            // of leaving _profile unchanged.
                            viewModelScope.launch {
                                try {
                                    withContext(Dispatchers.IO) {

                                        // save cache
                                        val publicProfile = ProfileConverter().profileAdapter.toJson(profile)
                                        // If serialisation yields null, nothing is saved and
                                        // _profile is not updated by this emission.
                                        publicProfile?.let {
                                            // Always writes id 1, and the reads below take element
                                            // 0, so the cache is used as a single-profile store.
                                            publicCacheRepository.savePublicProfile(
                                                ProfileEntity(1, it)
                                            ).collect { result ->
                                                if (result.data == true) {
                                                    // The profile is read back only after the save
                                                    // reports true, so what is published is what the
                                                    // cache now holds.
                                                    viewModelScope.launch {
                                                        try {
                                                            withContext(Dispatchers.IO) {
                                                                publicCacheRepository.getPublicCache().collect { result ->
                                                                    result.data?.let {
                                                                        if (it.isNotEmpty()) {
                                                                            // Only the first row is used; any further rows are
                                                                            // ignored.
                                                                            val jsonString = it[0].profileJson
                                                                            val profileProfile = ProfileConverter().profileAdapter.fromJson(jsonString)
                                                                            _profile.value = Resource.Success(profileProfile)

                                                                        } else {
                                                                            setError("No data found")
                                                                        }
                                                                    } ?: run {
                                                                        setError("No data found")
                                                                    }
                                                                }
                                                            }
                                                        } catch (e: Exception) {
                                                            setError(e.message ?: "An error occurred")
                                                        }
                                                    }

                                                } else {
                                                    // A save that reports false or carries no data skips
                                                    // the read-back and shows a generic error.
                                                    setError("An error occurred")
                                                }
                                            }
                                        }
                                    }



                                } catch (e: Exception) {
                                    setError(e.message ?: "An error occurred")
                                }
                            }
                        }

                    }

                    is Resource.Error -> {

                        // Fallback for a network failure: the network error message is dropped,
                        // and the UI gets either the cached profile or "No data found".
                        viewModelScope.launch {
                            try {
                                withContext(Dispatchers.IO) {

                                    publicCacheRepository.getPublicCache().collect { result ->
                                        result.data?.let {
                                            if (it.isNotEmpty()) {
                                                val jsonString = it[0].profileJson
                                                val profileProfile = ProfileConverter().profileAdapter.fromJson(jsonString)
                                                _profile.value = Resource.Success(profileProfile)

                                            } else {
                                                setError("No data found")
                                            }
                                        } ?: run {
                                            setError("No data found")
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                setError(e.message ?: "An error occurred")
                            }
                        }

                    }

                    else-> {}
                }
            }
        }
    }

    /**
     * The resourceKit parameter shadows the constructor field, so the reference data is fetched
     * with the instance the caller passes in.
     */
    fun getReferenceDataForProfile(resourceKit: ResourceKit) {
        launchSafely {
            referenceDataRepository.getReferenceDataObject(resourceKit)
                .collect { result ->
                    when(result){
                        is Resource.Success -> {
                            val referenceData= result.data
                            if (referenceData != null) {
                                // Joins the two maps on country code and drops codes with no
                                // dialing code: names {AA→"Aland", BB→"Bland"} with dialing codes
                                // {AA→"+1"} give one CountryListData(AA, "Aland", "+1").
                                countryListLiveData.value=referenceData.countryCodeToCountryName?.mapNotNull { (code, name) ->
                                    referenceData.countryCodeToDialingCode?.get(code)?.let { phoneCode ->
                                        CountryListData(code, name, phoneCode)
                                    }
                                }

                                // CountryISO2TOISO3TOCountryName
                                // Retrieve the list of countries safely
                                _countryIsoList.value=Resource.Success(referenceData.countryIso2CountryIso3?.mapNotNull { (iso2, iso3) ->
                                    referenceData.iso3CountryCodeToName?.get(iso3)?.let {name->
                                        CountryISO2TOISO3TOCountryName(iso2,iso3,name)
                                    }
                                })

                                // Relationship items
                                _relationshipList.value =  Resource.Success(referenceData.contactRelationCodeToName?.map { (code, name) ->
                                    Relationship(code, name)
                                })

                            } else {
                                // A success with null data is treated as a failure but reported
                                // only through _mutableError.
                                _mutableError.value = Resource.Error<Any>("Data not found")
                            }
                        }

                        is Resource.Error -> {
                            _mutableError.value = Resource.Error<Any>(result.message)
                        }

                        else-> {}
                    }
                }
        }
    }

    /**
     * Replaces any profile already shown with the error. MutableStateFlow accepts writes from any
     * thread, so the IO-dispatcher callers above need no context switch.
     */
    fun setError(errorMessage: String) {
        _profile.value = Resource.Error<Profile>(errorMessage)
    }


}
