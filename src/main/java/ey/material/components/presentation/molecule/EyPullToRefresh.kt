/*
 * Wraps caller content in a full-size column that detects pull gestures and shows a loading header
 * above the content. A pull past distanceThreshold runs onRefreshAction, which either forwards
 * straight to onRefresh or runs a local timed refresh that toggles isRefreshing. The header reads
 * the caller's refreshing flag when visibleOverride is true, and the local isRefreshing state
 * otherwise.
 */
package ey.material.components.presentation.molecule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import ey.material.components.R
import ey.material.components.presentation.atom.EySwipeRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EyPullToRefresh(
    refreshing: Boolean,
    text: String,
    color: Color,
    onRefresh: () -> Unit,
    distanceThreshold: Dp = PullToRefreshDefaults.PositionalThreshold,
    content: @Composable () -> Unit,
    containerColor: Color = colorResource(R.color.white),
    visibleOverride: Boolean,
) {
    val state = rememberPullToRefreshState()
    // The refreshing parameter is read only on first composition, because remember has no key, so
    // later changes to it never reach this state.
    val isRefreshing = remember { mutableStateOf(refreshing) }
    val scope = rememberCoroutineScope()

    // With visibleOverride the caller drives the indicator; otherwise it is shown locally for two seconds.
    val onRefreshAction: () -> Unit = remember(onRefresh, visibleOverride) {
        {
            if (visibleOverride) {
                onRefresh()
            } else {
                // This scope is tied to the composition, so the pending onRefresh is cancelled
                // if this composable leaves before the 2000 ms delay ends.
                scope.launch {
                    // Set before the delay so the header stays visible for the full wait.
                    isRefreshing.value = true
                    delay(timeMillis = 2000L)
                    // onRefresh is a plain function, so the flag clears right after it returns.
                    onRefresh()
                    isRefreshing.value = false
                }
            }
        }
    }

    // With visibleOverride the local state is never written, so the gesture modifier keeps seeing
    // the initial refreshing value.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .pullToRefresh(
                isRefreshing = isRefreshing.value,
                onRefresh = onRefreshAction,
                state = state,
                enabled = true,
                threshold = distanceThreshold,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Sits above content in the column, so while shown it pushes the content down.
        androidx.compose.animation.AnimatedVisibility(
            visible = (if (visibleOverride) refreshing else isRefreshing.value),
            content = {
                EySwipeRefreshLayout(text, color, containerColor)
            }
        )
        // Caller content always composes, whether or not a refresh is running.
        content()
    }
}
