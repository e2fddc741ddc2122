/*
 * Builds the passenger's display name from the pass and shows it with frequent-flyer details under
 * the fixed label "Name", followed by a vertical gap. Whether the title is dropped depends on a
 * case-insensitive match against allowedTitles.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ey.common.extentions.StringExtensions
import com.ey.model.feature.checkin.BoardingPassData
import ey.material.components.ui.theme.Dimens

@Composable
private fun BoardingPassMainCardNameContent(
    boardingPassData: BoardingPassData?,
    allowedTitles: List<String?>,
    attributes: Map<String, String>?
) {
    Column {
        // Only the first name entry is used. A null pass, traveler or names list, or an empty
        // list, leaves every part empty, so the name comes out as a single space.
        val passengerName = boardingPassData?.traveler?.names?.getOrNull(0)
        val title = StringExtensions.capitalize(passengerName?.title.orEmpty())
        val firstName = StringExtensions.capitalize(passengerName?.firstName.orEmpty())
        val lastName = StringExtensions.capitalize(passengerName?.lastName.orEmpty())
        // The match uses the raw title, not the capitalized one. For example, with allowedTitles
        // ["MR"] and title "mr", both lowercase to "mr" and the title is dropped, while "dr" is
        // not listed and so prefixes the name.
        val lowerCaseAllowedTitles = allowedTitles.map { it?.lowercase() }
        val lowerCaseTitle = passengerName?.title?.lowercase()
        // The title is left out when it is empty, when no titles are listed, or when it is one of the listed titles
        val isTitleAllowed = allowedTitles.isEmpty() || lowerCaseTitle in lowerCaseAllowedTitles
        val name = if (title.isEmpty() || isTitleAllowed) {
            "$firstName $lastName"
        } else {
            "$title $firstName $lastName"
        }
        NameUI("Name", name, boardingPassData, attributes, showFrequentFlyer = true)
        Spacer(Modifier.height(Dimens.dp24))
    }
}
