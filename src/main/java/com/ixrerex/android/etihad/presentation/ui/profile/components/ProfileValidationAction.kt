/*
 * Checks the profile form held in ProfileViewModel and, when every check passes, builds a
 * SaveAccountInfoRequest and asks the view model to save it. Each check writes into a fixed slot,
 * 0 to 7, of validationStates, so the list needs at least eight entries. It is a plain () -> Unit,
 * so it can be passed as any callback that takes no arguments.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ey.model.api.Resource
import com.ey.model.feature.settings.profile.Profile
import com.ey.model.profile.AlternateContactInfo
import com.ey.model.profile.SaveAccountInfoRequest
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel
import com.ixrerex.android.etihad.utils.PhoneNumberValidationRule

class ProfileValidationAction(
    private val viewModel: ProfileViewModel,
    private val validationStates: List<MutableState<Boolean>>,
    private val onValidationResult: (Boolean) -> Unit,
    private val allowEmpty: Boolean,
    private val profileResourceState: State<Resource<*>>
) : () -> Unit {
    override fun invoke() {
        // Two phone numbers are checked: emeraldText against the code in flyingTierText, and
        // totalSpendText against the code in tierProgressText.
        val emergencyPhoneNumber = viewModel.emeraldText.value
        val expiryText = viewModel.flyingTierText
        val emergencyPhoneCountryCode = viewModel.tierProgressText.value

        val isEmergencyPhoneValid =
            PhoneNumberValidationRule.isValidPhoneNumber(
                emergencyPhoneNumber,
                expiryText.value
            )

        val emergencyPhoneText = viewModel.totalSpendText.value
        val isEmergencyPhoneValidPhoneNumber =
            PhoneNumberValidationRule.isValidPhoneNumber(
                emergencyPhoneText,
                emergencyPhoneCountryCode
            )

        val emailStatus = viewModel.greetingText
        validationStates[0].value = emailStatus.value.matches(
            Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
        )

        val tierName = viewModel.tierNameText.value
        // Slot 1 requires 2 to 40 characters. The second pattern has no (?s), so any line break
        // fails it: "A" fails and "Al" passes.
        validationStates[1].value = tierName.matches(Regex("^(?s).{2,}$")) &&
                tierName.matches(Regex("^.{0,40}$"))

        val accountName = viewModel.milesText.value
        // Whitespace runs collapse to one space and the ends are trimmed before the check, so "
        // Jo   Bo " is checked as "Jo Bo", with up to 100 characters allowed.
        val accountValue = accountName.replace(Regex("\\s+"), " ").trim()
        validationStates[2].value = accountValue.matches(Regex("^(?s).{2,}$")) &&
                accountValue.matches(Regex("(?s)^.{0,100}$"))

        val bankName = viewModel.goldReachText.value
        // Slot 3 requires 2 to 40 characters of letter words split by single spaces: "Ab Cd"
        // passes, while "Ab  Cd" and "Ab1" fail.
        validationStates[3].value = bankName.matches(Regex("^(?s).{2,}$")) &&
                bankName.matches(Regex("^[A-Za-z]+(?:\\s[A-Za-z]+)*$")) &&
                bankName.matches(Regex("^.{0,40}$"))

        // Slot 4 requires digit groups split by single spaces, 2 to 20 characters long, and
        // PhoneNumberValidationRule must also accept the number for its code.
        validationStates[4].value =
            emergencyPhoneNumber.matches(Regex("^(?s).{2,}$")) &&
                    emergencyPhoneNumber.matches(Regex("^[0-9]+(?:\\s[0-9]+)*$")) &&
                    emergencyPhoneNumber.matches(Regex("^.{0,20}$")) &&
                    isEmergencyPhoneValid
        val ifscCode = viewModel.tierRetainText.value
        // Slots 5 and 6 reuse the slot 3 rules, except that an empty value passes.
        validationStates[5].value = ifscCode.isEmpty() || (
                ifscCode.matches(Regex("^(?s).{2,}$")) &&
                        ifscCode.matches(Regex("^[A-Za-z]+(?:\\s[A-Za-z]+)*$")) &&
                        ifscCode.matches(Regex("^.{0,40}$"))
                )

        val taxId = viewModel.tierMilesText.value
        validationStates[6].value = taxId.isEmpty() || (
                taxId.matches(Regex("^(?s).{2,}$")) &&
                        taxId.matches(Regex("^[A-Za-z]+(?:\\s[A-Za-z]+)*$")) &&
                        taxId.matches(Regex("^.{0,40}$"))
                )
        // Slot 7 is optional as well; when filled, it follows the slot 4 rules against the
        // tierProgressText code.
        validationStates[7].value = emergencyPhoneText.isEmpty() ||
                (
                        emergencyPhoneText.matches(Regex("^(?s).{2,}$")) &&
                                emergencyPhoneText.matches(Regex("^[0-9]+(?:\\s[0-9]+)*$")) &&
                                emergencyPhoneText.matches(Regex("^.{0,20}$")) &&
                                isEmergencyPhoneValidPhoneNumber
                        )

        // Emptiness is tested only on the five required raw values, so an accountName made of
        // spaces gets past this test but fails slot 2. Every branch reports the same value,
        // !allowEmpty, and only the branch where all slots are valid goes on to save.
        if (listOf(
                emailStatus.value,
                tierName,
                accountName,
                bankName,
                emergencyPhoneNumber
            ).any { it.isEmpty() }
        ) {
            onValidationResult(!allowEmpty)
        } else if (validationStates.all { it.value }) {
            onValidationResult(!allowEmpty)

            // The alternate contact phone is only sent when one was entered
            val (emergencyPhoneCountryCode, emergencyPhoneNumber) = if (emergencyPhoneText.isEmpty()) {
                Pair("", "")
            } else {
                Pair(emergencyPhoneCountryCode, emergencyPhoneText)
            }

            // Both ends are trimmed here, matching the value checked for slot 2. For
            // example, "  Jo  " becomes "Jo".
            val accountNameTrimmed =
                accountName.replace(Regex("\\s+"), " ").trim()
            // Arguments are positional. Outside the alternate-contact part, only tierStatusText,
            // flyingTierText, emeraldText, the trimmed name and bankName are set, and the rest are
            // null.
            val accountRequest = SaveAccountInfoRequest(
                null,
                null,
                null,
                viewModel.tierStatusText.value,
                null,
                expiryText.value,
                viewModel.emeraldText.value,
                accountNameTrimmed,
                null,
                bankName,
                null,
                null,
                null,
                null,
                null,
                null,
                AlternateContactInfo(
                    ifscCode,
                    taxId,
                    emailStatus.value,
                    viewModel.lastUpdatedText.value,
                    emergencyPhoneCountryCode,
                    emergencyPhoneNumber
                )
            )
            // The ffp comes from the loaded profile. Null data gives an empty string, while data
            // of any other type makes the cast throw.
            viewModel.saveAccountInfo(
                (
                        profileResourceState.value.data as Profile?
                        )?.ffp.orEmpty(),
                accountRequest
            )

        } else {
            onValidationResult(!allowEmpty)
        }
    }
}
