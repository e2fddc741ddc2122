/*
 * Holds a full set of arguments for BoardingPassWithPager and repeats that call when invoked from
 * composable code, so the same pager can be drawn again with the same inputs. It does no work of
 * its own. Each field passes straight through in its declared order, and the lists and callbacks
 * are kept as the references that were given.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable
import com.ey.model.feature.checkin.BoardingPassData
import com.ey.model.feature.trips.response.JourneyElement
import com.ey.resources.ResourceKit

/**
 * Re-invokes BoardingPassWithPager with the captured arguments.
 */
private class BoardingPassWithPagerRestart(
    private val onShareClick: () -> Unit,
    private val onDownloadClick: () -> Unit,
    private val initialPage: Int,
    private val boardingPasses: ArrayList<BoardingPassData>,
    private val isEnabled: Boolean,
    private val onDetailsClick: (String) -> String,
    private val onSeatClick: (String) -> String,
    private val pnr: String,
    private val onFlightClick: (Int) -> Unit,
    private val resourceKit: ResourceKit,
    private val onPassengerClick: (String?) -> Unit,
    private val services: ArrayList<JourneyElement?>,
    private val passengerName: String,
    private val labels: Map<String, String>,
    private val steps: List<String>
) {
    /**
     * Must be called from composable code, because the annotation makes the operator a composable
     * function.
     */
    @Composable
    operator fun invoke() {
        // Arguments are positional and must follow BoardingPassWithPager's parameter order. The
        // city callbacks map a code to a name.
        BoardingPassWithPager(
            onShareClick, onDownloadClick, initialPage, boardingPasses, isEnabled, onDetailsClick, onSeatClick,
            pnr, onFlightClick, resourceKit, onPassengerClick, services, passengerName,
            labels, steps
        )
    }
}
