/*
 * Loads the benefits shown on a profile tab and saves the user's choices through
 * ProfileRepository, publishing each outcome as a Resource in two state flows. getAllCoreBenefits
 * fetches the catalogue for the app language and keeps the entries matching the profile's resolved
 * tier in benefitsByTier. fetchUserBenefits then gets a JWT via getAccessToken and merges the
 * user's selected and selectable flags into one BenefitsContainer for benefitsState.
 * saveUserBenefits posts the chosen codes with a pool code read from benefitsState, then refreshes
 * through fetchUserBenefits with isSaving true, so saveState turns Success only after that refresh
 * succeeds. profileData should be set before either call, and a save needs an earlier successful
 * load to have a tier list and pool code.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.common.SecurityUtils
import com.ey.common.extentions.StringExtensions.toLanguageCode
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.model.eygbenefits.BenefitsContainer
import com.ey.model.eygbenefits.Benefits
import com.ey.model.eygbenefits.GetUserBenefitsRequest
import com.ey.model.eygbenefits.SelectedBenefit
import com.ey.model.eygbenefits.SelectedBenefitsData
import com.ey.model.feature.settings.profile.ProfileData
import com.ixrerex.android.etihad.EyCommonViewModel
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.domain.repository.settings.profile.ProfileRepository
import com.ixrerex.android.etihad.presentation.ui.profile.BenefitTypes
import com.ixrerex.android.etihad.presentation.ui.profile.resolveTierName
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

@HiltViewModel
class BenefitsTabViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val sharedPreferencesUtils: SharedPreferencesUtils,
    private val adobeEventTracker: AdobeEventTracker,
    adobePageTracker: AdobePageTracker,
) : EyCommonViewModel(adobeEventTracker, adobePageTracker) {
    /**
     * Read for tier, FFP and expiry on every call; while it is null, the tier is resolved from
     * null and the JWT is requested with an encrypted empty FFP.
     */
    var profileData: ProfileData? = null

    /**
     * Starts as Loading, so observers see a loading state before getAllCoreBenefits has run; it
     * also holds the last user data that saveUserBenefits reads its pool code from.
     */
    private val mutableBenefitsState =
        MutableStateFlow<Resource<BenefitsContainer>>(Resource.Loading())
    val benefitsState: StateFlow<Resource<BenefitsContainer>> =
        mutableBenefitsState

    /**
     * Starts as Reset, meaning no save is in progress or finished.
     */
    private val mutableSaveState = MutableStateFlow<Resource<Boolean>>(Resource.Reset())
    val saveState: StateFlow<Resource<Boolean>> = mutableSaveState

    /**
     * Tier-filtered catalogue from the last successful getAllCoreBenefits, empty until then, so a
     * refresh before that builds empty lists; fetchUserBenefits sets flags on these same objects.
     */
    private var benefitsByTier: List<Benefits> = emptyList()

    fun getAllCoreBenefits() {
        taskLauncher {
            // The language is read on each call, so a changed app language applies to the next
            // load.
            val language = sharedPreferencesUtils.getLanguage().toLanguageCode()
            profileRepository.getAllCoreBenefits(language).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // A success with null data is ignored and leaves benefitsState as it was.
                        val benefits = result.data ?: return@collect
                        val tier = resolveTierName(
                            ffpTier = profileData?.profile?.eliteTierCode,
                            currentTier = profileData?.profile?.eliteTierCode
                        )
                        // The match ignores case: a resolved tier of gold keeps entries whose
                        // benefitTier is Gold or GOLD.
                        val filteredBenefits = benefits.filter {
                            it.benefitTier.equals(tier, true)
                        }
                        benefitsByTier = filteredBenefits
                        // isSaving is false here, so a plain load never touches saveState.
                        fetchUserBenefits(filteredBenefits, false)
                    }

                    is Resource.Error -> {
                        // The error is logged and published to benefitsState.
                        Timber.d("Error getting all core benefits: ${result.message}")
                        mutableBenefitsState.value = Resource.Error(result.message)
                    }

                    is Resource.Loading -> {
                        mutableBenefitsState.value = Resource.Loading()
                    }

                    else -> {}
                }
            }
        }
    }

    // Function to save user benefits
    fun saveUserBenefits(benefitTypes: BenefitTypes, selectedBenefits: List<Benefits>) {
        // Set before any network work so the UI shows progress at once, even if getting a token
        // then fails.
        mutableSaveState.value = Resource.Loading()
        taskLauncher {
            // The save runs only inside the token callback; an empty token ends in saveState Error
            // without calling the repository.
            getAccessToken { token ->
                if (token.isNotEmpty()) {
                    taskLauncher {
                        // Only benefit codes are sent; the local selected and selectable flags are
                        // not.
                        val selectedBenefits = selectedBenefits.map { benefit ->
                            SelectedBenefit(benefit.benefitCode)
                        }
                        // The pool code comes from the last published user data, using the first
                        // entry with a non-empty pool code. If benefitsState holds no data yet, it
                        // is null.
                        val benefitData = mutableBenefitsState.value.data
                        // Any type other than Custom reads the beyond list.
                        val userBenefitData = when (benefitTypes) {
                            BenefitTypes.Custom -> {
                                benefitData?.userBenefitData?.customBenefits
                            }

                            else -> {
                                benefitData?.userBenefitData?.beyondBenefits
                            }
                        }
                        // For user entries whose pool codes are null, empty, P1 and P2, the result
                        // is P1; with no non-empty entry the pool code is null.
                        val selectedBenefitsData = SelectedBenefitsData(
                            benefitPoolCode = userBenefitData?.firstOrNull { !it.benefitPoolCode.isNullOrEmpty() }?.benefitPoolCode,
                            selectedBenefits = selectedBenefits
                        )

                        // The token is encoded and prefixed the same way in fetchUserBenefits, so
                        // both places must change together.
                        val jwtToken = "ey-sso-prod-cms-one-jwt=" + SecurityUtils.encodeToken(token)
                        profileRepository.saveUserBenefits(
                            jwtToken,
                            selectedBenefitsData
                        ).collect { result ->
                            when (result) {
                                is Resource.Success -> {
                                    //Make getUserBenefits Call
                                    fetchUserBenefits(benefitsByTier, true)
                                    // Sent once the save reports success, with codes joined by a
                                    // pipe: codes A1 and B2 give A1|B2, and a null code adds an
                                    // empty segment.
                                    adobeEventTracker.trackAction(
                                        AdobeTrackActionModel(
                                            eventName = AdobeEventName.BENEFITS_ADDED.eventName,
                                            linkName = AdobeLinkName.BENEFITS_ADDED.value
                                        ),
                                        mapOf(
                                            "_etihadairways" to mapOf("page" to mapOf("pageName" to "profile-benefits:benefits-added")),
                                            "_etihadairways.user.benefitsSelected" to
                                                selectedBenefitsData.selectedBenefits?.joinToString("|") { it.benefitCode.orEmpty() }
                                        )
                                    )
                                }

                                is Resource.Error -> {
                                    Timber.d("Error saving user benefits: ${result.message}")
                                    // saveState gets the repository's message; benefitsState is
                                    // left unchanged.
                                    mutableSaveState.value = Resource.Error(result.message)
                                }

                                is Resource.Loading -> {
                                    mutableSaveState.value = Resource.Loading()
                                }

                                is Resource.Reset -> {
                                    mutableSaveState.value = Resource.Reset()
                                }
                                is Resource.Complete -> {}
                            }
                        }

                    }
                } else {
                    // Reached once for each empty token that getAccessToken passes on.
                    mutableSaveState.value = Resource.Error("Unable to get access token")
                }
            }
        }
    }

    // Function to fetch user benefits
    private fun fetchUserBenefits(
        benefitsByTier: List<Benefits>,
        isSaving: Boolean
    ) {
        // The benefitsByTier parameter shadows the field and both callers pass the field; isSaving
        // decides whether the outcome is also written to saveState.
        taskLauncher {
            getAccessToken { token ->
                if (token.isNotEmpty()) {
                    taskLauncher {
                        // The tier is resolved again from profileData, so it matches the tier
                        // getAllCoreBenefits filtered by only while profileData is unchanged
                        // between the calls.
                        val request = GetUserBenefitsRequest(
                            langCode = sharedPreferencesUtils.getLanguage().toLanguageCode(),
                            tier = resolveTierName(
                                ffpTier = profileData?.profile?.eliteTierCode,
                                currentTier = profileData?.profile?.eliteTierCode
                            )
                        )
                        val jwtToken = "ey-sso-prod-cms-one-jwt=" + SecurityUtils.encodeToken(token)
                        profileRepository.getUserBenefits(
                            jwtToken,
                            request
                        ).collect { result ->
                            when (result) {
                                is Resource.Success -> {
                                    // A success with null data leaves both flows as they were;
                                    // during a save, saveState then stays Loading.
                                    val response = result.data ?: return@collect
                                    val userBenefitData = response.data

                                    // Process custom benefits; kept only when the user data has a custom list
                                    val customBenefits = benefitsByTier
                                        .filter { it.benefitType == "Custom" }
                                        .mapNotNull { benefit ->
                                            userBenefitData?.customBenefits?.let { userCustomBenefits ->
                                                val customBenefit = userCustomBenefits.find {
                                                    // Codes are compared with ==, so case matters; a
                                                    // catalogue custom benefit missing from the user
                                                    // list gets selected and selectable false.
                                                    it.benefitCode == benefit.benefitCode
                                                }
                                                // apply sets the flags on the catalogue objects
                                                // themselves and returns them; when the user data
                                                // has no custom list, let yields null and mapNotNull
                                                // drops every custom benefit.
                                                benefit.apply {
                                                    selected = customBenefit?.selected ?: false
                                                    selectable = customBenefit?.selectable ?: false
                                                }
                                            }
                                        }.toMutableList()

                                    // Process beyond benefits
                                    val beyondBenefits = benefitsByTier
                                        .filter { it.benefitType == "Beyond" }
                                        .map { benefit ->
                                            benefit.apply {
                                                // Unlike custom benefits, beyond benefits are kept
                                                // when the user data has no beyond list; their flags
                                                // then keep whatever values they already had, for
                                                // example from an earlier refresh.
                                                userBenefitData?.beyondBenefits?.let { userBeyondBenefits ->
                                                    val beyondBenefit = userBeyondBenefits.find {
                                                        it.benefitCode == benefit.benefitCode
                                                    }
                                                    selected = beyondBenefit?.selected ?: false
                                                    selectable = beyondBenefit?.selectable ?: false
                                                }
                                            }
                                        }.toMutableList()

                                    // Filter benefits based on limits
                                    val filteredCustomBenefits =
                                        if (userBenefitData?.customBenefitsLimit == 0 &&
                                            customBenefits.isNotEmpty() &&
                                            customBenefits.any { it.selected == true }
                                        ) {
                                            // A limit of 0 with some selection shows only the
                                            // chosen ones: 4 custom benefits with 1 selected give
                                            // a list of 1; with none selected, or any other limit,
                                            // all 4 stay.
                                            customBenefits.filter { it.selected == true }
                                                .toMutableList()
                                        } else {
                                            customBenefits
                                        }

                                    // Same rule for beyond benefits, using beyondBenefitsLimit.
                                    val filteredBeyondBenefits =
                                        if (userBenefitData?.beyondBenefitsLimit == 0 &&
                                            beyondBenefits.isNotEmpty() &&
                                            beyondBenefits.any { it.selected == true }
                                        ) {
                                            beyondBenefits.filter { it.selected == true }
                                                .toMutableList()
                                        } else {
                                            beyondBenefits
                                        }

                                    // Get core benefits
                                    val coreBenefits =
                                        benefitsByTier.filter { it.benefitType == "Core" }

                                    // Create combined BenefitsData
                                    val benefitsData = BenefitsContainer(
                                        coreTierBenefits = coreBenefits,
                                        customBenefits = filteredCustomBenefits,
                                        beyondBenefits = filteredBeyondBenefits,
                                        userBenefitData = response.data,
                                        tierLevel = profileData?.profile?.eliteTierCode ?: "",
                                        eliteTierExpirationDate = profileData?.profile?.eliteTierExpirationDate
                                    )

                                    // Update UI based on operation type
                                    mutableBenefitsState.value = Resource.Success(benefitsData)
                                    // saveState turns Success only after benefitsState already
                                    // holds the refreshed data.
                                    if (isSaving) {
                                        mutableSaveState.value = Resource.Success(true)
                                    }
                                }

                                is Resource.Error -> {
                                    Timber.d("Error getting user benefits: ${result.message}")
                                    // A failed refresh after a save also sets saveState to Error.
                                    mutableBenefitsState.value = Resource.Error(result.message)
                                    if (isSaving) {
                                        mutableSaveState.value = Resource.Error(result.message)
                                    }
                                }

                                is Resource.Loading -> {
                                    // Loading here also hides the data saveUserBenefits reads its
                                    // pool code from until the next success.
                                    mutableBenefitsState.value = Resource.Loading()
                                }

                                else -> {}
                            }
                        }
                    }
                } else if (isSaving) {
                    // On a plain load an empty token is silent: benefitsState keeps its current
                    // value, which is Loading on the first load.
                    mutableSaveState.value = Resource.Error("Unable to get access token")
                }
            }
        }
    }

    /**
     * Fetches a JWT for the profile's FFP and passes it to [tokenResult]; an empty token on error.
     */
    private fun getAccessToken(
        tokenResult: (String) -> Unit
    ) {
        taskLauncher {
            // A null profile or FFP sends an encrypted empty string instead of skipping the
            // request.
            val encryptedFFP = SecurityUtils.encrypt(profileData?.profile?.ffp.orEmpty())
            profileRepository.getJwtAccessToken(encryptedFFP)
                .collect {
                    // tokenResult runs for each Success or Error emission, so a flow emitting
                    // several results starts the follow-up work several times; Loading and other
                    // states are ignored.
                    when (it) {
                        is Resource.Success -> {
                            // A success without data passes an empty token to tokenResult.
                            val token: String = it.data ?: ""
                            tokenResult(token)
                        }

                        is Resource.Error -> {
                            tokenResult("")
                            Timber.d("Error getting jwt token: ${it.message}")
                        }

                        else -> {}
                    }
                }
        }
    }
}
