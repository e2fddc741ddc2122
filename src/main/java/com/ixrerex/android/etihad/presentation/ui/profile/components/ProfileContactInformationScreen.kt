/*
 * Renders the profile contact form as a scrolling column with two cards, the user's own contact
 * fields and the optional emergency contact fields. Below it sit a summary and save bar,
 * save-result feedback and one country and phone-code bottom sheet shared by both cards. The
 * states remembered here (chosen countries, selection type, focus flags, save click, email error)
 * are handed to contactInformationFields, emergencyContactFields, summaryContent and
 * handleCountrySelection, which read and write them. loadContactInformation refills the form
 * whenever the profile flow or the country-name resource changes. profileViewModel.saveResource
 * drives the progress dialog and the snackbars.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.FragmentActivity
import com.ey.model.api.Resource
import com.ey.model.resource.Country
import com.ey.model.feature.checkin.response.CountryISO2TOISO3TOCountryName
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.EyCountryPhoneBottomSheet
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.settings.ContactInfoViewModel
import ey.material.components.extensions.loadPainter
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.presentation.dialogs.EYAlertDialogList
import ey.material.components.presentation.molecule.EySnackBar
import ey.material.components.presentation.molecule.EySnackbarType
import ey.material.components.presentation.molecule.EySummaryBottomView
import ey.material.components.ui.theme.Dimens
import java.util.Locale

/**
 * Leading-icon slot for contact section titles, tinted with a color resource and tagged
 * "titleLeadingIcon" for UI tests.
 */
val contactIconSlot: @Composable () -> Unit = {
    Icon(
        painter = loadPainter(2131230999),
        contentDescription = "icon",
        modifier = Modifier.testTag("titleLeadingIcon"),
        tint = androidx.compose.ui.res.colorResource(id = 2131099730),
    )
}

/**
 * Same icon, tint resource and test tag as contactIconSlot; the fully qualified and the imported
 * colorResource are the same function.
 */
val contactIconSlotSecond: @Composable () -> Unit = {
    Icon(
        painter = loadPainter(2131230999),
        contentDescription = "icon",
        modifier = Modifier.testTag("titleLeadingIcon"),
        tint = colorResource(id = 2131099730),
    )
}

/**
 * Any label key missing from map shows as an empty string. A null context falls back to the
 * composition's LocalContext when loading data.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileContactInformationScreen(
    map: Map<String, String>?,
    onSelect: ((key: String) -> Unit)?,
    onAction: ((String, Any) -> Unit)?,
    profileViewModel: ProfileViewModel,
    resourceKit: ResourceKit,
    relationshipList: List<String>?,
    countryList: ArrayList<Country>?,
    otherCountryDialCodes: ArrayList<Country>?,
    contactInfoViewModel: ContactInfoViewModel,
    context: FragmentActivity?,
    countryCodeToNameState: Resource<*>,
) {
    // List shown in the bottom sheet. It starts as a single blank Country and is passed to
    // contactFieldsSync each time selectionType changes.
    var countries = remember { mutableStateOf<List<Country>>(mutableListOf(Country("", "", ""))) }
    // Three blank-initialised holders back the sheet's current choice. selectedCountry is used
    // when selectionType is COUNTRYLAYOUT, otherSelectedCountry when isOtherCountryCode is set,
    // and selectedCountryLayout otherwise (see the country argument of the sheet).
    val selectedCountry =
        remember { mutableStateOf(Country("", "", "")) }
    val otherSelectedCountry =
        remember { mutableStateOf(Country("", "", "")) }
    val selectedCountryLayout =
        remember { mutableStateOf(Country("", "", "")) }
    // Starts true and is cleared at the start of each load effect. The same state object is also
    // handed to loadContactInformation as isDataLoaded.
    val LoadingState = remember { mutableStateOf(true) }
    // The flag goes to both field groups, and its setter goes to summaryContent, so the save bar
    // can mark a save attempt for the fields to react to.
    val (isSaveClicked, setSaveClicked) = remember { mutableStateOf(false) }
    var loading by LoadingState
    val scope = rememberCoroutineScope()
    // Opened through emergencyContactFields and closed by the dialog's cancel or confirm.
    var relationshipDialog = remember { mutableStateOf(false) }
    // Holds the pick inside the dialog until confirm. Cancel leaves it as it was, so reopening the
    // dialog shows that pick still selected.
    var selectedRelationship by remember { mutableStateOf<String?>(null) }
    // Decides whether the phone code sheet edits the other (emergency) country code
    var isOtherCountryCode = remember { mutableStateOf(false) }
    // One error flag shared by both field groups.
    var invalidEmailError = remember { mutableStateOf(false) }
    // skipPartiallyExpanded opens the sheet straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var selectionType = remember { mutableStateOf(SelectionType.NONE) }
    // Keyed on selectionType.value, so the sync reruns on every change, including the reset to
    // NONE when the sheet closes.
    LaunchedEffect(selectionType.value) {
        contactFieldsSync(
            countryList = countryList,
            otherCountryDialCodes = otherCountryDialCodes,
            selectionType = selectionType,
            countries = countries
        )
    }

    // Eight focus flags, created once and shared by both field groups and the summary bar.
    var focusStates = remember {
        List(8) { mutableStateOf(false) }
    }

    if (relationshipDialog.value) {
        // Picking an item only updates selectedRelationship; the view model changes on confirm. If
        // the relationship data is null or no entry has that name, the saved id becomes an empty
        // string.
        EYAlertDialogList(
            title = map?.get("relationship") ?: "",
            items = relationshipList ?: listOf(),
            selected = selectedRelationship,
            onItemLabel = { it },
            onItemSelected = { selectedRelationship = it },
            onCancel = { relationshipDialog.value = false },
            onConfirm = {
                relationshipDialog.value = false
                // The relationship goes into the form (its name shown, its id saved); the save bar
                // sends it with the rest.
                profileViewModel.milesDateText.value = selectedRelationship.orEmpty()
                profileViewModel.lastUpdatedText.value = contactInfoViewModel.relationshipList.value?.data
                    ?.firstOrNull { it.name == selectedRelationship }?.id.orEmpty()
            },
            confirmText = map?.get("ok") ?: "",
            dismissText = map?.get("cancel") ?: "",
        )
    }

    // Profile data as Compose state. It keys the load effect below and is passed on to
    // summaryContent.
    var dataObserved = contactInfoViewModel.profile.collectAsState()

    // LocalContext can only be read in composition, so it is captured here for use inside the
    // LaunchedEffect coroutine.
    val localContext = LocalContext.current
    // Restarts, cancelling any earlier run, whenever the profile value or the country-name
    // resource changes.
    LaunchedEffect(dataObserved.value, countryCodeToNameState) {
        loading = false
        // Temporary holders let loadContactInformation report its picks. Only non-null results are
        // copied into the screen's states afterwards.
        val selected = mutableStateOf<Country?>(null)
        val phoneCountry = mutableStateOf<Country?>(null)
        // Generic types are erased, so this cast checks only that the value is a Resource; the
        // element type is assumed. defaultCountry gets the live selectedCountry state, unlike the
        // two temporary holders.
        @Suppress("UNCHECKED_CAST")
        loadContactInformation(
            context = context ?: localContext,
            userProfileObserver = dataObserved,
            isDataLoaded = LoadingState,
            viewModel = profileViewModel,
            countryNamesResponse = countryCodeToNameState as Resource<List<CountryISO2TOISO3TOCountryName>>,
            countries = otherCountryDialCodes.orEmpty(),
            resourceKit = resourceKit,
            relationships = null,
            selectedCountry = selected,
            phoneCountryNumber = phoneCountry,
            countriesIso = countryList.orEmpty(),
            defaultCountry = selectedCountry,
        )
        // A null pick keeps the current choice. For example, if phoneCountry stays null,
        // selectedCountryLayout keeps its previous value.
        selected.value?.let { otherSelectedCountry.value = it }
        phoneCountry.value?.let { selectedCountryLayout.value = it }
    }

    // The Box layers the scrolling form, the bottom bar, the save snackbars and the bottom sheet
    // over one another.
    Box(
        modifier = Modifier
            .background(colorResource(R.color.white), shape = RectangleShape)
    ) {
        // The dp100 bottom padding leaves room at the end of the scroll for the summary bar that
        // overlays the bottom of the Box.
        Column(
            modifier = Modifier
                .background(colorResource(R.color.white), shape = RectangleShape)
                .verticalScroll(rememberScrollState())
                .padding(Dimens.dp16, Dimens.dp16, Dimens.dp16, Dimens.dp100),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column {
                // Uppercasing with Locale.ROOT keeps the header the same on every device locale; a
                // missing key yields an empty header.
                FormText(
                    modifier = Modifier.padding(start = Dimens.dp8),
                    text = TextType.PlainText(
                        (map?.get("yourContactInformation") ?: "").uppercase(Locale.ROOT)
                    ),
                    color = colorResource(R.color.black),
                    style = MaterialTheme.typography.bodyMedium,
                    fontSize = Dimens.sp12,
                )

                EyCard(
                    modifier = Modifier.padding(top = Dimens.dp5),
                    shape = RoundedCornerShape(Dimens.dp6),
                    backgroundColor = (colorResource(R.color.card_background))
                ) {
                    // Arguments are positional, so their order must match
                    // contactInformationFields' parameter list.
                    contactInformationFields(
                        map,
                        onAction,
                        profileViewModel,
                        isSaveClicked,
                        focusStates,
                        scope,
                        sheetState,
                        selectionType,
                        resourceKit,
                        isOtherCountryCode,
                        invalidEmailError
                    )
                }
            }

            Column {
                // Two labels are joined before uppercasing. For example, "Emergency contact" plus
                // " (optional)" gives "EMERGENCY CONTACT (OPTIONAL)", kept to one line.
                FormText(
                    modifier = Modifier.padding(start = Dimens.dp14, top = Dimens.dp14),
                    text = TextType.PlainText(
                        ((map?.get("emergencyContactInformation") ?: "") + (map?.get("optionalWithBrackets") ?: ""))
                            .uppercase(Locale.ROOT)
                    ),
                    color = colorResource(R.color.black),
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 1,
                    fontSize = Dimens.sp12
                )

                EyCard(
                    modifier = Modifier.padding(top = Dimens.dp5),
                    shape = RoundedCornerShape(Dimens.dp6),
                    backgroundColor = (colorResource(R.color.card_background))
                ) {
                    // Same shared states as the first card but in a different positional order,
                    // plus relationshipDialog so these fields can open the relationship picker.
                    emergencyContactFields(
                        profileViewModel,
                        onAction,
                        map,
                        isSaveClicked,
                        focusStates,
                        resourceKit,
                        scope,
                        sheetState,
                        invalidEmailError,
                        isOtherCountryCode,
                        selectionType,
                        relationshipDialog
                    )
                }
            }
        }

        // Aligned to the bottom of the Box and drawn over the scrolling column. summaryContent
        // gets the save setter and the profile state.
        EySummaryBottomView(
            modifier = Modifier
                .background(Color.White, shape = RectangleShape)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .testTag("eySummaryBottomView"),
            content = {
                summaryContent(map, profileViewModel, focusStates, setSaveClicked, isSaveClicked, dataObserved)
            }
        )

        val savedResource by profileViewModel.saveResource.collectAsState()

        // Each save state shows its own feedback; any other Resource state shows nothing.
        when (savedResource) {
            is Resource.Loading -> {
                val context = LocalContext.current
                // Keyed on Unit, so the progress dialog is shown once when the Loading branch
                // enters composition and dismissed when the state moves to another branch.
                DisposableEffect(Unit) {
                    ProgressDialogUtil.showProgress(context)
                    onDispose { ProgressDialogUtil.dismissProgress() }
                }
            }
            is Resource.Success -> {
                // Called directly during composition, so it runs again on each recomposition while
                // the state stays Success.
                ProgressDialogUtil.dismissProgress()

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // onDismiss does nothing, so savedResource stays Success and this branch stays
                    // composed after the snackbar auto-dismisses.
                    EySnackBar(
                        message = map?.get("profile_success") ?: "",
                        type = EySnackbarType.SUCCESS,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .testTag("successSnackBar"),
                        autoDismiss = true,
                        onDismiss = {}
                    )
                }
            }
            is Resource.Error -> {
                // Same handling as the success branch, with the generic error message.
                ProgressDialogUtil.dismissProgress()

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    EySnackBar(
                        message = map?.get("generic_error") ?: "",
                        type = EySnackbarType.ERROR,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .testTag("errorSnackBar"),
                        autoDismiss = true,
                        onDismiss = {}
                    )
                }
            }
            else -> {}
        }

        // The title key depends on the selection type: "select_country" for COUNTRYLAYOUT,
        // otherwise "country_code". A pick is routed to handleCountrySelection together with all
        // three country holders.
        EyCountryPhoneBottomSheet(
            title = map?.get(if (selectionType.value == SelectionType.COUNTRYLAYOUT) "select_country" else "country_code") ?: "",
            hint = map?.get("search_country") ?: "",
            selectionType = selectionType.value,
            countryList = countries.value,
            onCountrySelected = { citizenshipEncoded ->
                handleCountrySelection(
                    citizenshipEncoded,
                    profileViewModel,
                    countryCodeToNameState,
                    selectionType,
                    selectedCountry,
                    isOtherCountryCode,
                    otherSelectedCountry,
                    selectedCountryLayout
                )
            },
            country = when {
                // Checked in order: COUNTRYLAYOUT wins even when isOtherCountryCode is true, and
                // the user's own phone code is the fallback.
                selectionType.value == SelectionType.COUNTRYLAYOUT -> selectedCountry.value
                isOtherCountryCode.value -> otherSelectedCountry.value
                else -> selectedCountryLayout.value
            },
            sheetState = sheetState,
            onDismiss = { selectionType.value = SelectionType.NONE },
            resourceKit = resourceKit,
        )
    }
}
