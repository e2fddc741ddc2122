/*
 * Draws the header row of a bottom-sheet country picker, with a label on the left and a close icon
 * on the right pushed apart by SpaceBetween. Tapping the icon runs the caller's onClick first and
 * then launches a coroutine that animates the given SheetState closed. The file-wide opt-in is
 * needed for the experimental SheetState API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ey.material.components.presentation.molecule.countryPicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import ey.material.components.R
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.launch

@Composable
 fun CountryPickerTitleRow(onClick: () -> Unit,sheetState:SheetState) {
    // hide() is a suspend call and cannot run directly in the click lambda. This scope is tied to
    // the row's composition, so a pending hide is cancelled if the row leaves the screen.
    val scope = rememberCoroutineScope()
     Row(
         modifier = Modifier
             .fillMaxWidth()
             .padding(Dimens.dp16),

         horizontalArrangement = Arrangement.SpaceBetween,
         verticalAlignment = Alignment.CenterVertically
     ) {
         Text(
             text = "Select country",
             modifier = Modifier.padding(bottom = Dimens.dp8),
             color = colorResource(id = R.color.noticeBoardColor)
         )
         Image(
             painter = painterResource(id = R.drawable.closecircle),
             contentDescription = null,
             modifier = Modifier
                 .size(Dimens.dp24)
                 .clickable {
                     // onClick runs synchronously before the hide animation starts, so the caller
                     // is notified of the dismissal before the sheet has finished closing.
                     onClick.invoke()
                     scope.launch {
                         sheetState.hide()
                     }
                 },
             contentScale = ContentScale.Crop
         )
     }
}
