/*
 * Runs the passenger-information step of check-in inside a single Compose view. The step id comes
 * from the activity-scoped CheckInViewModel, and NavigationRequest draws the matching card:
 * frequent flyer, travel documents, emergency contact or review. Each card's callbacks send user
 * edits back to the view model. Each step that is drawn is pushed onto composeStack, and the back
 * handler pops that stack to return to the previous step before it leaves the fragment. Document
 * scanning uses an on-demand feature module whose scan result is turned into passport or visa form
 * data. Payment and confirmation are reached through navigation that carries the selected journey
 * ids.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobePageName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.base.EyBaseFragment
import com.ey.common.CheckInConfigurationManager
import com.ey.common.extentions.StringExtensions
import com.ey.common.extentions.toLanguageCode
import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.CurrentPassengerData
import com.ey.model.feature.checkin.DocumentType
import com.ey.model.feature.checkin.PreviousPassengerData
import com.ey.model.feature.checkin.mapScannedDocToDocumentModel
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.google.android.play.core.splitcompat.SplitCompat
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.ToolbarUpdateListener
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding
import com.ixrerex.android.etihad.domain.repository.checkIn.PassportIdentityCardHelper
import com.ixrerex.android.etihad.domain.repository.checkIn.PaxHelper
import com.ixrerex.android.etihad.domain.repository.checkIn.VisaHelper
import com.ixrerex.android.etihad.presentation.ui.UIUtils
import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInfoCallbackState
import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInformationState
import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState
import com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents.ContactInformationCard
import com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents.FrequentFlyerComponent
import com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents.ReviewDetailsCard
import com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents.ReviewPaxSelectionBottomSheet
import com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents.TravelDocumentCard
import com.ixrerex.android.etihad.presentation.ui.checkin.components.ShowDangerousGoodsBottomSheet
import com.ixrerex.android.etihad.presentation.ui.checkin.payment.EYPaymentActivity
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap.SharedViewModel
import com.ixrerex.android.etihad.utils.DynamicModuleDownloadUtils
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.extensions.getActivity
import ey.material.components.presentation.molecule.EySnackbarType
import ey.material.components.ui.theme.EYTheme
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

// ----------------------------------------
// Fragment
// ----------------------------------------
@AndroidEntryPoint
class PassengerInformationFragment :
    Hilt_PassengerInformationFragment<FragmentCommonComposeLayoutBinding>(FragmentCommonComposeLayoutBinding::inflate),
    DynamicModuleDownloadUtils.DynamicDownloadListener {

    /**
     * Filled in by Hilt when the fragment attaches, so it must not be read before onAttach.
     */
    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker

    /**
     * Set in setUpDocumentScanner, which runs from onViewCreated. Launching before that throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    private lateinit var documentScanLauncher: ActivityResultLauncher<Intent>
    /**
     * Created with this fragment as its listener, so a finished module download comes back through
     * onDynamicModuleDownloaded. launchDocumentScanner reads it, so scanning only works once
     * onViewCreated has run.
     */
    private lateinit var dynamicModuleDownloadUtil: DynamicModuleDownloadUtils

    /**
     * Builds the toolbar from two labels, then prepares the view model. It fetches labels, wraps
     * the check-in config in a CheckInConfigurationManager, recomputes the travel-document options
     * when a journey is already loaded, and loads the country ISO lookup. Later code depends on
     * this: missing config makes the configuration-driven flags fall back to false, and the ISO
     * map is handed to the scan helpers.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        // as? gives null when the host is any activity other than HomeActivity, so the toolbar is
        // simply not configured there.
        val listener: ToolbarUpdateListener? = activity as? HomeActivity

        val title = resourceKit.getLabel("personal_information")
        val stepPlaceHolder = resourceKit.getLabel("step_placeholder")

        // If the step_placeholder label is missing, updatedStepMsg stays null and the toolbar
        // shows only the title. Otherwise the literal "1/3" is put into the label's placeholder
        // slot.
        val updatedStepMsg = stepPlaceHolder?.let {
            StringExtensions.replacePlaceholders(it, listOf("1/3"))
        }
        listener?.configureComposeToolbar {
            Column {
                // A missing title label is shown as empty text, not as "null".
                Text(title.orEmpty())
                updatedStepMsg?.let { Text(it) }
            }
        }

        checkInViewModel.fetchLabels()
        // If getSsciConfigData returns null, configurationManager becomes null. The
        // showCheckboxSameContactDetailAllPassengers reads further down then default to false.
        checkInViewModel.configurationManager = resourceKit.resourceProvider.getSsciConfigData()
            ?.let { CheckInConfigurationManager(it) }
        // The journey's answer may have come before the config: its travel-document options are
        // worked out again with it.
        checkInViewModel.checkInManager?.journey?.let { checkInViewModel.updateTravelDocumentOptions() }

        // handleDocumentScanResult passes this map to PassportIdentityCardHelper and VisaHelper
        // when it maps scanned country fields.
        checkInViewModel.countryIsoMap.value = resourceKit.referenceDataProvider.getData(
            "country-iso2-country-iso3"
        )
    }

    /**
     * activityViewModels makes this instance shared with every fragment of the host activity, so
     * step and form state outlive this fragment's view.
     */
    internal val checkInViewModel: CheckInViewModel by activityViewModels()
    internal val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * A Compose-observable flag: writing to it recomposes any composable that reads it.
     */
    internal var _customBackPressState by mutableStateOf(false)

    /**
     * Sets the Compose content first, then resets the per-visit state: step id, pending
     * selections, requested scan type and scanned documents. After that it declares the selected
     * passengers, asks for the next journey's details, starts observing responses and records the
     * page name. The content collects every form flow, so a change to any of them recomposes
     * NavigationRequest with fresh values.
     */
    override fun initializeViews() {
        binding.composeView.setContent {
            // Collected only to key the LaunchedEffect further down in this block.
            val checkInResponse = checkInViewModel.selectedContactIdFlow.collectAsState()
            EYTheme(false, false) {
                // An empty string means NavigationRequest draws nothing (see its isNotEmpty
                // check).
                val liveComponent by checkInViewModel.currentStepFlow.collectAsState()
                NavigationRequest(
                    liveComponent,
                    checkInViewModel.currentPassengerFlow.collectAsState().value,
                    checkInViewModel.previousPassengerFlow.collectAsState().value,
                    checkInViewModel.passengerInfoFlow.collectAsState().value,
                    checkInViewModel.identityCardFlow.collectAsState().value,
                    checkInViewModel.frequentFlyerFlow.collectAsState().value,
                    checkInViewModel.usScenarioFlow.collectAsState().value,
                    checkInViewModel.visaInfoFlow.collectAsState().value,
                    checkInViewModel.greenCardFlow.collectAsState().value,
                    checkInViewModel.contactInfoState.collectAsState().value,
                    checkInViewModel.destinationAddressFlow.collectAsState().value,
                    checkInViewModel.countryOfResidenceFlow.collectAsState().value,
                )
            }
            LaunchedEffect(checkInResponse.value) {
            }
        }
        // With an empty step id the screen stays blank until something sets currentStepState to a
        // component id.
        checkInViewModel.currentStepState.value = ""
        // This clearing and the next two lines stop a pending selection, a scan type or scanned
        // documents from an earlier pass through this screen being carried into this one.
        checkInViewModel.pendingSelections.clear()
        checkInViewModel.scanningDocumentType.value = null
        checkInViewModel.checkInManager?.clearScannedDocuments()
        // Both safe calls skip the declaration when there is no check-in manager or no selected
        // passenger list.
        checkInViewModel.checkInManager?.getSelectedPassengerList(checkInViewModel.cachedResponses)
            ?.let {
                checkInViewModel.checkInManager?.declarePassengers(
                    it
                )
            }

        checkInViewModel.checkInManager?.passengersList?.isEmpty()
        // Runs after the passengers are declared, so the manager already holds them when the
        // journey details arrive.
        checkInViewModel.retrieveNextJourneyDetails()

        // Starts response handling tied to the view lifecycle (see observeCheckInResponseChanges).
        observeCheckInResponseChanges()
        checkInViewModel.trackPageName(AdobePageName.PASSENGER_INFO.pageName)
    }

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    /**
     * Navigates to the confirmation screen with the journey id, the journey element key and the
     * payment result string. navigateToPaymentPage calls it with null when no payment was needed,
     * so the result entry can be null.
     */
    override fun onCheckInPaymentStatusReceived(responseData: String?) {
        Timber.d("onCheckInPaymentStatusReceived: $responseData")
        val navController = this.navController
        val bundle = Bundle().apply {
            putString("JOURNEY_ID", checkInViewModel.selectedJourneyId)
            putString("JOURNEY_ELEMENT_ID", checkInViewModel.findSelectedJourneyElementKey())
        }
        bundle.putString("CHECKIN_PAYMENT_RSEULT_KEY", responseData)
        navController.navigate(R.id.confirmationFragment, bundle)
    }

    /**
     * Stores the requested type before anything else so handleDocumentScanResult can compare the
     * scanned document against it. A null type clears the travel-document state and scans nothing.
     * If the scanner module is installed, the scan starts at once. Otherwise the module is
     * downloaded and onDynamicModuleDownloaded starts the scan after installation.
     */
    private fun launchDocumentScanner(type: DocumentType?) {
        checkInViewModel.scanningDocumentType.value = type
        if (type == null) {
            checkInViewModel.resetTravelDocumentState()
        } else if (dynamicModuleDownloadUtil.splitInstallManager.installedModules.contains("ey_regula_core_sdk")) {
            startDocumentScanActivity()
        } else {
            dynamicModuleDownloadUtil.downloadDynamicModule()
        }
    }


    /**
     * Same bundle as onCheckInPaymentStatusReceived but without any payment result entry.
     */
    internal fun navigateToConfirmation() {
        val navController = this.navController
        val bundle = Bundle().apply {
            putString("JOURNEY_ID", checkInViewModel.selectedJourneyId)
            putString("JOURNEY_ELEMENT_ID", checkInViewModel.findSelectedJourneyElementKey())
        }
        navController.navigate(R.id.confirmationFragment, bundle)
    }

    /**
     * Every card in NavigationRequest receives this as its analytics callback, so all tracked
     * actions go through CheckInViewModel.sendAdobeAnalytics.
     */
    internal fun sendAdobeAnalytics(model: AdobeTrackActionModel) {
        checkInViewModel.sendAdobeAnalytics(
            model
        )
    }

    /**
     * The payment screen is only opened when the view model reports unpaid ancillaries. The URL
     * template's {0} is filled with the journey id (an empty string when it is null) and {1} with
     * the stored language's code. The payment page name is tracked before the payment activity
     * launches. With nothing unpaid, control goes straight to confirmation through
     * onCheckInPaymentStatusReceived(null).
     */
    internal fun navigateToPaymentPage(journeyId: String?) {
        if (checkInViewModel.hasUnpaidAncillaries()) {
            val paymentUrl = StringExtensions.replacePlaceholders(
                "https://airline.example/onlinecheckin/journey/app/payment/{0}?lang={1}",
                listOf(
                    journeyId ?: "",
                    sharedPreferencesUtils.getLanguage().toLanguageCode()
                )
            )
            checkInViewModel.trackPageName(AdobePageName.PAYMENT.pageName)
            launchCheckInPaymentActivity(paymentUrl, EYPaymentActivity::class.java)
        } else {
            onCheckInPaymentStatusReceived(null)
        }
    }

    /**
     * SplitCompat.install lets this context load code and resources from split modules installed
     * while the app is running. The launcher is registered here, from onViewCreated, because
     * registerForActivityResult must be called before the fragment reaches STARTED, or it throws
     * IllegalStateException.
     */
    private fun setUpDocumentScanner(){
        SplitCompat.install(requireContext())
        dynamicModuleDownloadUtil = DynamicModuleDownloadUtils(requireContext(), this)
        documentScanLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ::handleDocumentScanResult
            )
    }

    /**
     * Handles four outcomes. OK with a document of the requested type: the scan is stored and
     * mapped into passport or visa data, and the method returns with no message. OK with a
     * different type: the travel-document state is reset and "scan_valid_document" is shown. OK
     * with no usable data: the method returns silently. Any other result code: "unable_to_scan" is
     * shown. A missing label gives an empty snackbar text.
     */
    private fun handleDocumentScanResult(activityResult: ActivityResult) {
        val message: String
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val intentData = activityResult.data
            val documentDetails =
                intentData?.getSerializableExtra("scanned_result_map") as? Map<String, String>
            val scannedDocumentModel =
                documentDetails?.let { mapScannedDocToDocumentModel(it, checkInViewModel.currentPassengerFlow.value.fullName) }
            if (scannedDocumentModel != null) {
                // Compared with the type stored by launchDocumentScanner. For example, asking for
                // VISA and scanning a passport takes the else branch, which resets the state and
                // shows the warning.
                if (scannedDocumentModel.type == checkInViewModel.scanningDocumentType.value) {
                    // The new value is a copy of travelDocumentFlow's current value with only
                    // scanResult replaced.
                    checkInViewModel.travelDocumentState.update {
                        checkInViewModel.travelDocumentFlow.value.copy(
                            scanResult = scannedDocumentModel
                        )
                    }
                    val scannedDocumentType = scannedDocumentModel.type
                    val scannedDictionary = checkInViewModel.countryIsoMap.value
                    val documentType = checkInViewModel.scanningDocumentType
                    // Only PASSPORT and VISA fill form fields. Any other matching type keeps just
                    // the stored scanResult.
                    when (scannedDocumentType) {
                        DocumentType.PASSPORT -> {
                            documentType.value = DocumentType.PASSPORT
                            // The helper merges the scanned fields into the current passenger
                            // info, using the ISO map for country fields.
                            checkInViewModel.updatePassengerInfo(
                                PassportIdentityCardHelper.handleScannedData(
                                    scannedDocumentModel,
                                    checkInViewModel.passengerInfoFlow.value,
                                    scannedDictionary
                                )
                            )
                        }

                        DocumentType.VISA -> {
                            documentType.value = DocumentType.VISA
                            checkInViewModel.updateVisaInfo(
                                VisaHelper.handleScannedData(
                                    scannedDocumentModel,
                                    checkInViewModel.visaInfoFlow.value,
                                    scannedDictionary
                                )
                            )
                        }

                        else -> {}
                    }
                    // Returning here skips the snackbar at the end, which is only meant for the
                    // failure paths.
                    return
                } else {
                    checkInViewModel.resetTravelDocumentState()
                    message =
                        checkInViewModel.viewStateFlow.value.texts["scan_valid_document"]
                            ?: ""
                }
            } else {
                return
            }
        } else {
            message = checkInViewModel.viewStateFlow.value.texts["unable_to_scan"]
                ?: ""
        }
        // If the fragment has no context or no activity, no message is shown.
        context?.getActivity()?.let {
            with(UIUtils) {
                it.showSnackBar(
                    message,
                    EySnackbarType.INFO,
                    true
                )
            }
        }
    }

    /**
     * The activity is addressed by a class-name string inside this app's package, so this code
     * compiles without the feature module's classes. The outcome arrives in
     * handleDocumentScanResult through documentScanLauncher.
     */
    private fun startDocumentScanActivity() {
        documentScanLauncher.launch(
            Intent().setClassName(
                requireContext().packageName,
                "com.ixrerex.android.etihad.ey_regula_core_sdk.DocumentScanActivity"
            )
        )
    }


    /**
     * Called by DynamicModuleDownloadUtils once the module is installed. It resumes the scan that
     * launchDocumentScanner asked for.
     */
    override fun onDynamicModuleDownloaded() {
        // Start DocumentScanActivity
        startDocumentScanActivity()
    }

    // Triggers contact info validation and reports whether the form can be submitted
    internal fun triggerValidationAndGetSubmissionState(
        validationStatesList: List<MutableState<Boolean>>,
    ): Boolean {
        // Raising the counter (for example from 2 to 3) always emits a new state, so observers run
        // validation again even when nothing else in the form has changed.
        checkInViewModel.contactInfoState.update {
            it.copy(
                triggerContactInfoValidation =
                checkInViewModel.contactInfoState.value.triggerContactInfoValidation + 1
            )
        }

        // Only entries 3 and 4 of the selection-state list decide the result, so the list needs at
        // least five entries or this throws IndexOutOfBoundsException. If either entry is true,
        // the emergency validation trigger is cleared and the method returns true. Otherwise the
        // trigger is set and it returns false.
        if (validationStatesList[3].value || validationStatesList[4].value) {
            checkInViewModel.setEmergencyValidationTrigger(false)
            return true
        } else {
            checkInViewModel.setEmergencyValidationTrigger(true)
            return false
        }
    }

    /**
     * Chooses a card from liveComponent and connects each card's callbacks to view-model updates.
     * Every branch calls pushComposeToStack in the composition body, so the call repeats on every
     * recomposition. For any non-empty step it also composes the dangerous-goods sheet, plus the
     * passenger-selection sheet when the review state holds a previous-passenger list. Flow values
     * arrive as parameters from initializeViews, while several other flows are collected here
     * directly.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @SuppressLint("CoroutineCreationDuringComposition")
    @Composable
    fun NavigationRequest(
        liveComponent: String,
        currentPassengerData: CurrentPassengerData,
        previousPassengerData: List<PreviousPassengerData>,
        passportInfoViewState: PassengerInfoViewState,
        idCardInfoViewState: PassengerInfoViewState,
        frequentFlyerViewState: FrequentFlyerViewState,
        usScenarioViewState: USScenarioViewState,
        visaInfoViewState: VisaInfoViewState,
        greenCardInfoViewState: GreenCardInfoViewState,
        contactInfoState: ContactInfoState,
        destinationAddressViewState: DestinationAddressViewState,
        countryOfResidenceViewState: CountryOfResidenceViewState,
    ) {
        // Filled once by the LaunchedEffect(Unit) below. Until then it is null, and the contact
        // card and the dangerous-goods sheet receive null labels.
        val contactInformationStringResources = remember { mutableStateOf<Map<String, String>?>(null) }

        val contactInfoValidationState by checkInViewModel.contactInfoState.collectAsState()
        val validationStates = checkInViewModel.selectionStatesFlow.collectAsState().value
        // With skipPartiallyExpanded set, the sheet opens straight to full height.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
        val currentReviewModalStepState = checkInViewModel.reviewScreenFlow.collectAsState()
        val currentReviewModalStep by currentReviewModalStepState
        val genderFields = checkInViewModel.currentComponentState
        // When this is null, ReviewPaxSelectionBottomSheet is not composed at all.
        val previousPassengerList = currentReviewModalStep?.previousPassengerList

        val navigatePassengerInfo by checkInViewModel.allPassengersCheckedInState.collectAsState()

        // Shows the dangerous-goods sheet when allPassengersCheckedInState becomes true. A change
        // back to false does not hide it here.
        LaunchedEffect(navigatePassengerInfo) {
            if (navigatePassengerInfo) {
                sheetState.show()
            }
        }

        // Keyed on Unit, so the labels are looked up once each time NavigationRequest enters the
        // composition.
        LaunchedEffect(Unit) {
            val stringKeys = listOf(
                "contactInformation" to "contact_information",
                "fullName" to "full_name",
                "emailAddress" to "email_address",
                "mobileNumber" to "mobile_number",
                "emergencyContactInformation" to "emergency_contact_information",
                "sameContactForAllPassengers" to "same_contact_for_all_passengers",
                "sameAsFor" to "same_as_for",
                "name" to "name",
                "confirm" to "confirm",
                "optional_with_brackets" to "optional_with_brackets",
                "dangerousGoods" to "dangerous_goods",
                "contactInformation" to "contact_information",
                "fullName" to "full_name",
                "emailAddress" to "email_address",
                "mobileNumber" to "mobile_number",
                "emergencyContactInformation" to "emergency_contact_information",
                "sameContactForAllPassengers" to "same_contact_for_all_passengers",
                "sameAsFor" to "same_as_for",
                "name" to "name",
                "confirm" to "confirm",
                "dangerousGoods" to "dangerous_goods",
                "search_country" to "search_country",
                "country_code" to "country_code",
                "select_country_code" to "select_country_code",
                "enter_valid_phone" to "enter_valid_phone",
                "only_number_error" to "only_number_error",
                "invalid_full_name_error" to "invalid_full_name_error",
                "invalid_name_error" to "invalid_name_error",
                "enter_valid_email" to "enter_valid_email",
                "invalid_email" to "invalid_email",
                "field_cannot_be_empty" to "field_cannot_be_empty"
            )

            // Several pairs appear twice with the same label key. toMap keeps the last value for
            // each key, so the result is the same either way. A missing label becomes an empty
            // string.
            val resolvedMap = stringKeys.map { (targetKey, resourceKey) ->
                targetKey to (resourceKit.getLabel(resourceKey) ?: "")
            }.toMap()

            contactInformationStringResources.value = resolvedMap
        }

        Box(Modifier) {
            // An empty step id draws nothing, including both bottom sheets.
            if (liveComponent.isNotEmpty()) {
                when (liveComponent) {
                    ComponentType.FREQUENT_FLYER_DETAILS -> {
                        FrequentFlyerComponent(
                            currentPassengerData,
                            previousPassengerData,
                            resourceKit,
                            frequentFlyerViewState,
                            Modifier,
                            checkInViewModel.isLoadingFlow,
                            FrequentFlyerCallbacks(
                                { isConfirm ->
                                    if (isConfirm) {
                                        // Confirming submits the frequent-flyer details. Skipping
                                        // marks the state as skipped, moves straight to
                                        // EMERGENCY_CONTACT and records a skip click.
                                        checkInViewModel.submitFrequentFlyerAPICALL()
                                    } else {
                                        // Sets the flag on the state object passed in rather than
                                        // emitting a new copy, so it causes no recomposition on
                                        // its own.
                                        frequentFlyerViewState.isSkipped = true
                                        checkInViewModel.currentStepState.value =
                                            ComponentType.EMERGENCY_CONTACT
                                        sendAdobeAnalytics(AdobeTrackActionModel(linkName = AdobeEventName.SKIP_BUTTON_CLICK.eventName))
                                    }
                                },
                                { checkInViewModel.updateFrequentFlyer(it) },
                                { checkInViewModel.updateReviewScreenData(it) }
                            ),
                            { model -> sendAdobeAnalytics(model) },
                        )

                        // Records the step so that back navigation can return to it.
                        pushComposeToStack(liveComponent)
                    }

                    ComponentType.REVIEW -> {
                        val currentPassengerInfo = currentReviewModalStep?.currentPassengerInfo

                        // The destination feeds the missing-document check below. The first two
                        // parts of that check's result are joined into missingDocuments, and the
                        // third part is ignored. The whole assignment is skipped when
                        // reviewScreenState holds null, and it writes null when the passenger or
                        // its recent response is missing.
                        val destination = checkInViewModel.resolveArrivalCountry(
                            checkInViewModel.checkInManager?.journey,
                            checkInViewModel.journeyDictionaryFlow.value?.location
                        )

                        // Set the missing documents on the global review state
                        checkInViewModel.reviewScreenState.value?.missingDocuments =
                            checkInViewModel.checkInManager
                                ?.getPassenger(currentReviewModalStep?.currentPassengerInfo?.travellerIdStr.orEmpty())
                                ?.recentResponseStr
                                ?.let { recentResponse ->
                                    checkInViewModel.checkInManager?.getMissingRegulatoryAndStatus(
                                        recentResponse,
                                        checkInViewModel.frequentFlyerFlow.value,
                                        checkInViewModel.findPassengerType(),
                                        destination
                                    )
                                }
                                ?.let { (missing, documents, _) -> missing + documents }

                        // Read from reviewScreenFlow's collected value, not from the assignment
                        // just above.
                        val missingDocuments = currentReviewModalStep?.missingDocuments
                        // Without current passenger info nothing is drawn and the review step is
                        // not pushed onto composeStack.
                        if (currentPassengerInfo != null) {
                            val travelDoc by checkInViewModel.frequentFlyerFlow.collectAsState()
                            val flightList by checkInViewModel.journeyDataFlow.collectAsState()
                            val travelDocState = checkInViewModel.travelDocumentFlow.collectAsState().value
                            val checkInList = checkInViewModel.isLoadingFlow
                            val reviewDetailsMData = checkInViewModel.contactsLiveData
                            // A null answer from shouldShowContactInfo hides contact info.
                            val showContactInfo =
                                checkInViewModel.shouldShowContactInfo(checkInViewModel.selectedTravellerId) ?: false
                            val filledEmergencyContact = checkInViewModel.emergencyContact
                            val contactInfoValidation = checkInViewModel.contactInfoState.collectAsState()
                            val showCheckboxSameContactDetailAllPassengers =
                                checkInViewModel.configurationManager?.checkInConfigData?.regulatoryDetail?.showCheckboxSameContactDetailAllPassengers
                                    ?: false
                            val isFirstTime = checkInViewModel.isFirstRun
                            // The passport tab (and the visa tab below) is only visible when the
                            // manager holds that document type for the selected traveller.
                            val isPassportTabVisible =
                                checkInViewModel.checkInManager?.getPassportDocument(checkInViewModel.selectedTravellerId) != null
                            val isVisaTabVisible =
                                checkInViewModel.checkInManager?.getVisaDocument(checkInViewModel.selectedTravellerId) != null

                            // Arguments are positional, so their order must match the
                            // ReviewDetailsCardState constructor.
                            val reviewDetailsCardState = ReviewDetailsCardState(
                                currentPassengerInfo,
                                passportInfoViewState,
                                travelDocState,
                                idCardInfoViewState,
                                visaInfoViewState,
                                checkInList,
                                usScenarioViewState,
                                currentReviewModalStepState,
                                missingDocuments,
                                greenCardInfoViewState,
                                destinationAddressViewState,
                                countryOfResidenceViewState,
                                reviewDetailsMData,
                                travelDoc,
                                flightList,
                                filledEmergencyContact,
                                contactInfoValidation,
                                checkInViewModel.emergencyContact,
                                showCheckboxSameContactDetailAllPassengers,
                                showContactInfo,
                                isFirstTime,
                                isPassportTabVisible,
                                isVisaTabVisible
                            )

                            // Positional lambdas: swapping two with the same type still compiles
                            // but connects the wrong action. The order must follow the
                            // ReviewDetailsCallbacks declaration exactly.
                            val reviewDetailsCallbacks = ReviewDetailsCallbacks(
                                { checkInViewModel.updatePassengerInfo(it) },
                                { checkInViewModel.updateVisaInfo(it) },
                                {
                                    // Submits the review, then hides the keyboard.
                                    checkInViewModel.submitReviewJourneyDetails()
                                    hideKeyboard()
                                },
                                { number ->
                                    checkInViewModel.updateFrequentFlyer(
                                        frequentFlyerViewState.copy(
                                            frequentFlyerCardNumber = number
                                        )
                                    )
                                },
                                { checkInViewModel.updateFrequentFlyer(it) },
                                { checkInViewModel.updateUsScenario(it) },
                                { data ->
                                    data?.let { checkInViewModel.currentComponentState.value = it }
                                },
                                { checkInViewModel.updateGreenCard(it) },
                                { checkInViewModel.updateDestinationAddress(it) },
                                { checkInViewModel.updateCountryOfResidence(it) },
                                { checkInViewModel.updateContactInfo(it) },
                                { check -> checkInViewModel.isFirstRun = check },
                                { checkInViewModel.updateReviewScreenData(null) },
                                {
                                    // Returns the selected passengers from cachedResponses, or
                                    // null when there is no manager.
                                    checkInViewModel.checkInManager?.getSelectedPassengerList(checkInViewModel.cachedResponses)
                                },
                                { checkInViewModel.updateFrequentFlyer(it) },
                                checkInViewModel::setSelectionState,
                                { triggerValidationAndGetSubmissionState(validationStates) },
                                {
                                    // Bumps the frequent-flyer validation counter so its form
                                    // validates again, the same way contact info is handled in
                                    // triggerValidationAndGetSubmissionState.
                                    checkInViewModel.frequentFlyerState.update {
                                        it.copy(
                                            triggerValidation = checkInViewModel.frequentFlyerFlow.value.triggerValidation + 1
                                        )
                                    }
                                },
                                { triggerValidationAndGetSubmissionState(validationStates) },
                                { checkInViewModel.clearSelectionStates() },
                                { type -> checkInViewModel.removeDocument(type) }
                            )

                            // Drawn only when current passenger info exists (see the check above).
                            ReviewDetailsCard(
                                reviewDetailsCardState,
                                reviewDetailsCallbacks,
                                resourceKit,
                                Modifier,
                                { model -> sendAdobeAnalytics(model) },
                                frequentFlyerViewState
                            )

                            // Pushed only after the card is composed, so a review step with no
                            // passenger is never recorded.
                            pushComposeToStack(liveComponent)
                        }
                    }

                    // Each field callback copies contactInfoState's current value with one field
                    // changed and passes the copy to updateContactInfo.
                    ComponentType.EMERGENCY_CONTACT -> {
                        val onContactInfoCallback = ContactInfoCallbackState(
                            { full ->
                                checkInViewModel.updateContactInfo(
                                    checkInViewModel.contactInfoState.value.copy(fullName = full)
                                )
                            },
                            { email ->
                                checkInViewModel.updateContactInfo(
                                    checkInViewModel.contactInfoState.value.copy(emailAddress = email)
                                )
                            },
                            { number ->
                                checkInViewModel.updateContactInfo(
                                    checkInViewModel.contactInfoState.value.copy(mobileNumber = number)
                                )
                            },
                            { checkInViewModel.clearSelectionStates() },
                            { data ->
                                checkInViewModel.updateContactInfo(
                                    checkInViewModel.contactInfoState.value.copy(
                                        selectedCountryPhonePrefix = data?.phonePrefix
                                            ?: "+971"
                                    )
                                )

                                // The country-code pick is written as two separate updates, prefix
                                // first and country code second. When the picker passes null, both
                                // fall back to fixed defaults.
                                checkInViewModel.updateContactInfo(
                                    checkInViewModel.contactInfoState.value.copy(
                                        selectedCountryCode = data?.countryCode
                                            ?: "ae"
                                    )
                                )
                            },
                            checkInViewModel::setSelectionState,
                            { triggerValidationAndGetSubmissionState(validationStates) }
                        )

                        // isFirstRun is read as a value when the composition runs, not on each
                        // callback.
                        val onEmergencyContactCallback = EmergencyContactCallbackState(
                            checkInViewModel.isFirstRun,
                            { newValue ->
                                checkInViewModel.updateContactInfo(
                                    checkInViewModel.contactInfoState.value.copy(isSameContact = newValue)
                                )
                                // The first same-contact toggle also clears isFirstRun for later
                                // compositions.
                                checkInViewModel.isFirstRun = false
                            },
                            { newValue ->
                                checkInViewModel.updateContactInfo(
                                    checkInViewModel.contactInfoState.value.copy(emergencyFullName = newValue)
                                )
                            },
                            { newValue ->
                                checkInViewModel.updateContactInfo(
                                    checkInViewModel.contactInfoState.value.copy(emergencyMobileNumber = newValue)
                                )
                            },
                            { data ->
                                checkInViewModel.updateContactInfo(
                                    checkInViewModel.contactInfoState.value.copy(
                                        emergencySelectedCountryCode = data?.countryCode
                                            ?: (checkInViewModel.contactInfoState.value.selectedCountryCode)
                                    )
                                )
                                // When no country is picked, the emergency contact's code and
                                // prefix fall back to those already chosen for the primary
                                // contact.
                                checkInViewModel.updateContactInfo(
                                    checkInViewModel.contactInfoState.value.copy(
                                        emergencySelectedCountryPhonePrefix = data?.phonePrefix
                                            ?: (checkInViewModel.contactInfoState.value.selectedCountryPhonePrefix)
                                    )
                                )
                            },
                            checkInViewModel::setSelectionState,
                            { triggerValidationAndGetSubmissionState(validationStates) }
                        )

                        val stringResources = checkInViewModel.isLoadingFlow
                        val showCheckboxSameContactDetailAllPassengers =
                            checkInViewModel.configurationManager?.checkInConfigData?.regulatoryDetail?.showCheckboxSameContactDetailAllPassengers
                                ?: false
                        // Shows an empty list until contactsLiveData emits its first value.
                        val reviewDetailsList =
                            checkInViewModel.contactsLiveData.observeAsState(emptyList()).value
                        val travellerSectionsResource = checkInViewModel.journeyDataFlow.collectAsState().value
                        val contactInfoValidation = checkInViewModel.contactInfoState.collectAsState()
                        val filledEmergencyContact = checkInViewModel.emergencyContact

                        val contactInformationState = ContactInformationState(
                            currentPassengerData,
                            previousPassengerData,
                            stringResources,
                            reviewDetailsList,
                            travellerSectionsResource,
                            contactInfoValidation,
                            filledEmergencyContact,
                            onContactInfoCallback,
                            showCheckboxSameContactDetailAllPassengers,
                            onEmergencyContactCallback,
                            { data ->
                                checkInViewModel.updateReviewScreenData(
                                    data
                                )
                            },
                            {
                                checkInViewModel.checkInManager?.getSelectedPassengerList(checkInViewModel.cachedResponses)
                            },
                            {
                                // Validation runs first, bumping the trigger counter. On success,
                                // the current contact state is written through updateContactInfo.
                                // ContactInfoSubmitAction is then invoked whatever the validation
                                // result was.
                                if (triggerValidationAndGetSubmissionState(validationStates)) {
                                    checkInViewModel.updateContactInfo(contactInfoValidationState)
                                }
                                // The fields are checked again and, when valid, the contact and the
                                // emergency contact are sent, which moves the passenger on.
                                ContactInfoSubmitAction(
                                    contactInfoValidation as MutableState<ContactInfoState>,
                                    onContactInfoCallback,
                                    this@PassengerInformationFragment,
                                    validationStates
                                )()
                            },
                        )

                        // Null until the label lookup finishes.
                        val resKit = contactInformationStringResources.value

                        ContactInformationCard(
                            resourceKit,
                            Modifier,
                            contactInformationState,
                            resKit,
                            { checkInViewModel.clearSelectionStates() },
                            { country ->
                                checkInViewModel.updateContactInfo(
                                    checkInViewModel.contactInfoState.value.copy(
                                        selectedCountryPhonePrefix = country.phonePrefix.orEmpty()
                                    )
                                )
                            },
                            { model -> sendAdobeAnalytics(model) },
                            frequentFlyerViewState
                        )

                        // Records the contact step so that back navigation can return to it.
                        pushComposeToStack(liveComponent)
                    }

                    "residentAlienCard",
                    "redressNumber",
                    "knownTravelerNumber",
                    "visa",
                    "countryOfResidence",
                    "permanentResidentCard",
                    "passport",
                    "countryEntryDocument",
                    ComponentType.PERSONAL_DETAILS,
                    "destinationAddress" -> {
                        // Every document step and PERSONAL_DETAILS share TravelDocumentCard.
                        // liveComponent is passed in so the card can tell which section to show,
                        // and the scan callback goes to launchDocumentScanner.
                        TravelDocumentCard(
                            currentPassengerData,
                            previousPassengerData,
                            resourceKit,
                            checkInViewModel.travelDocumentFlow.collectAsState().value,
                            passportInfoViewState,
                            idCardInfoViewState,
                            { checkInViewModel.updatePassengerInfo(it) },
                            visaInfoViewState,
                            { checkInViewModel.updateVisaInfo(it) },
                            usScenarioViewState,
                            { checkInViewModel.updateUsScenario(it) },
                            { checkInViewModel.incrementValidationCount(it) },
                            {
                                // Continuing asks the view model for the details of the current
                                // component, then hides the keyboard.
                                checkInViewModel.requestComponentDetails(
                                    liveComponent,
                                )
                                hideKeyboard()
                            },
                            Modifier,
                            checkInViewModel.isLoadingFlow,
                            liveComponent,
                            { data -> checkInViewModel.updateReviewScreenData(data) },
                            genderFields,
                            { tab -> tab?.let { checkInViewModel.currentComponentState.value = it } },
                            greenCardInfoViewState,
                            { checkInViewModel.updateGreenCard(it) },
                            destinationAddressViewState,
                            { checkInViewModel.updateDestinationAddress(it) },
                            countryOfResidenceViewState,
                            { checkInViewModel.updateCountryOfResidence(it) },
                            { launchDocumentScanner(it) },
                            { checkInViewModel.removeDocument(it) },
                            { model -> sendAdobeAnalytics(model) },
                            frequentFlyerViewState
                        )

                        pushComposeToStack(liveComponent)
                    }

                    else -> {
                        // Any step id not listed above falls through to here. It renders the same
                        // TravelDocumentCard with the same callbacks.
                        val travelDocumentState = checkInViewModel.travelDocumentFlow.collectAsState().value
                        TravelDocumentCard(
                            currentPassengerData,
                            previousPassengerData,
                            resourceKit,
                            travelDocumentState,
                            passportInfoViewState,
                            idCardInfoViewState,
                            { checkInViewModel.updatePassengerInfo(it) },
                            visaInfoViewState,
                            { checkInViewModel.updateVisaInfo(it) },
                            usScenarioViewState,
                            { checkInViewModel.updateUsScenario(it) },
                            { checkInViewModel.incrementValidationCount(it) },
                            {
                                checkInViewModel.requestComponentDetails(
                                    liveComponent,
                                )
                                hideKeyboard()
                            },
                            Modifier,
                            checkInViewModel.isLoadingFlow,
                            liveComponent,
                            { data -> checkInViewModel.updateReviewScreenData(data) },
                            checkInViewModel.currentComponentState,
                            { tab -> tab?.let { checkInViewModel.currentComponentState.value = it } },
                            greenCardInfoViewState,
                            { checkInViewModel.updateGreenCard(it) },
                            destinationAddressViewState,
                            { checkInViewModel.updateDestinationAddress(it) },
                            countryOfResidenceViewState,
                            { checkInViewModel.updateCountryOfResidence(it) },
                            { launchDocumentScanner(it) },
                            { checkInViewModel.removeDocument(it) },
                            { model -> sendAdobeAnalytics(model) },
                            frequentFlyerViewState
                        )

                        // Unknown step ids are recorded too, so back navigation can return to
                        // them.
                        pushComposeToStack(liveComponent)
                    }
                }
                // Composed for every non-empty step but only becomes visible through sheetState,
                // which the allPassengersCheckedIn effect opens. Confirming starts processCheckIn
                // for the selected journey and shows a progress dialog when a context is
                // available.
                ShowDangerousGoodsBottomSheet(
                    contactInformationStringResources.value,
                    resourceKit,
                    sheetState,
                    {
                        checkInViewModel.processCheckIn(checkInViewModel.selectedJourneyId)
                        context?.let {
                            ProgressDialogUtil.showProgressWithMessage(
                                it,
                                "Loading..."
                            )
                        }
                    },
                    { model -> sendAdobeAnalytics(model) },
                )
                // The passenger-selection sheet only exists while the review state carries a
                // previous-passenger list.
                if (previousPassengerList != null) {
                    ReviewPaxSelectionBottomSheet(
                        resourceKit,
                        previousPassengerList,
                        checkInViewModel.reviewPaxSheetVisibleFlow,
                        { newPassenger ->
                            checkInViewModel.updateReviewScreenData(
                                ReviewScreenState(
                                    newPassenger?.let {
                                        // Choosing a passenger replaces the review state with a
                                        // copy of that passenger's data and null for the second
                                        // field. A null choice leaves null in both.
                                        PaxHelper.copyPreviousPassengerData(
                                            it
                                        )
                                    },
                                    null
                                )
                            )

                        })
                }
            }
        }
    }

    /**
     * repeatOnLifecycle collects while the view is at least STARTED. Collection is cancelled on
     * stop and restarted on start, so no responses are handled while the screen is stopped.
     * Because it uses viewLifecycleOwner, collection ends when the view is destroyed.
     */
    private fun observeCheckInResponseChanges() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCheckInResponses(this@PassengerInformationFragment)
            }
        }
    }

    /**
     * Handles back in this order. An open review state is closed first. Otherwise, with more than
     * one step recorded, the top step is popped and the one below becomes current:
     * [personalDetails, frequentFlyerDetails, emergencyContact] goes back to frequentFlyerDetails.
     * Otherwise the back press is handed on to the activity's dispatcher. An analytics back event
     * is recorded first in every case.
     */
    internal fun onBackPressed() {
        sendAdobeAnalytics(
            AdobeTrackActionModel(
                linkName = AdobeLinkName.BACK.value,
                linkLocation = AdobeLinkLocation.NAVIGATION.value
            )
        )
        lifecycleScope.launch {
            if (checkInViewModel.reviewScreenFlow.value != null) {
                checkInViewModel.updateReviewScreenData(null)
            } else if (composeStack.size > 1) {
                composeStack.pop()
                val previousFragment = composeStack.peek()
                checkInViewModel.currentStepState.value = previousFragment
            } else {
                try {
                    // Disabling this callback first stops the dispatcher from sending the press
                    // straight back here, which would loop. It is enabled again afterwards so
                    // later presses reach it.
                    backPressedCallback?.isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    backPressedCallback?.isEnabled = true
                } catch (e: Exception) {
                    // requireActivity throws when the fragment is detached. The exception is
                    // logged instead of crashing.
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Holds step ids in the order they were first drawn, with no duplicates. It is cleared
     * whenever PERSONAL_DETAILS is drawn.
     */
    val composeStack = Stack<String>()
    private var backPressedCallback: OnBackPressedCallback? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts enabled, so back presses come here until onBackPressed disables it for the final
        // hand-off.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                lifecycleScope.launch {
                    onBackPressed()
                }
            }
        }
        backPressedCallback = callback
        // Registering with this fragment as owner keeps the callback active only while the
        // fragment is started and removes it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    private fun pushComposeToStack(
        composeValue: String,
    ) {
        // Drawing PERSONAL_DETAILS resets the history. With a single entry, back from that step
        // leaves the fragment.
        if (composeValue == ComponentType.PERSONAL_DETAILS) {
            composeStack.clear()
        }
        // The contains check lets repeated recomposition push the same step harmlessly. Revisiting
        // an earlier step does not move it to the top: with [personalDetails,
        // frequentFlyerDetails], drawing personalDetails clears and restarts the stack, while
        // drawing frequentFlyerDetails again changes nothing.
        if (!composeStack.contains(composeValue))
            composeStack.add(composeValue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so requireContext is available. It is also early enough for
        // registerForActivityResult, since the fragment has not started yet.
        setUpDocumentScanner()
    }
}

/**
 * Step ids that currentStepState holds and that NavigationRequest's when compares against.
 * Document steps use plain string literals there instead.
 */
object ComponentType {
    const val PERSONAL_DETAILS = "personalDetails"
    const val FREQUENT_FLYER_DETAILS = "frequentFlyerDetails"
    const val EMERGENCY_CONTACT = "emergencyContact"
    const val REVIEW = "review"
}
