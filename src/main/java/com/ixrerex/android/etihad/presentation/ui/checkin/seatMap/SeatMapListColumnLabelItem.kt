/*
 * Renders one column's label in a grid cell only when the cabin type starts with "Y" or
 * SeatMapUtils accepts the given map. It records the label's measured height in the shared map
 * under columnKey. When neither check passes, nothing is drawn and no height is recorded for that
 * key.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.utils.SeatMapUtils
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

internal class SeatMapListColumnLabelItem(
    private val model: SeatMapPresentationModel,
    // The aircraft names of the seat map's dictionaries, which SeatMapUtils checks for a supported type.
    private val seatsByRow: Map<String, String>?,
    private val columnKey: Int,
    private val onMeasured: (SnapshotStateMap<Int, Int>) -> Unit,
    private val widths: SnapshotStateMap<Int, Int>
) {
    @Composable
    fun LazyGridItemScope.invoke() {
        // A null cabinType gives null == true, which is false, so only the aircraft check decides.
        if (model.cabinType?.startsWith("Y") == true || SeatMapUtils.containsSupportedAircraft(seatsByRow)) {
            // columnIndex is 1-based here, so index 1 reads columnLabel[0]. An index of 0 or one
            // past the end gives null, which orEmpty turns into an empty label instead of
            // throwing.
            val columnLabelText =
                model.columnLabel.getOrNull(model.columnIndex - 1).orEmpty()
            // Labels can wrap to three lines, and the extra lines raise the height that the
            // listener keeps.
            FormText(
                modifier = Modifier
                    .testTag("columnLabelText")
                    .padding(top = Dimens.dp12, bottom = Dimens.dp12)
                    .onGloballyPositioned(
                        remember(columnKey, onMeasured) {
                            ColumnWidthListener(columnKey, widths, onMeasured)
                        }
                    ),
                text = TextType.PlainText(columnLabelText),
                color = colorResource(R.color.colorStandardBlack),
                maxLines = 3,
                style = typography.labelMedium.copy(
                    fontSize = Dimens.sp12,
                    fontWeight = FontWeight.W600
                )
            )
        }
    }
}
