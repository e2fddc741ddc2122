/*
 * Shows a row of text tabs above a horizontal pager inside a transparent card, and one pager state
 * drives both. The pager's current page decides which tab is selected and gets the selected
 * background. Tapping a tab scrolls the pager to that page in a coroutine, and swiping the pager
 * moves the highlight. The caller supplies the titles, how each title is drawn and what each page
 * shows.
 */
package ey.material.components.presentation.atom

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import ey.material.components.ui.theme.EYTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

/**
 * selectedIndex only sets the starting page when the pager state is first created, so later
 * changes to it do not move the pager.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EYTabWithBackground(
    modifier: Modifier = Modifier,
    containerColor: Color = Color(0xFFF5F4F8),
    contentColor: Color = EYTheme.colors.background.primary,
    selectedBackgroundColor: Color = EYTheme.colors.icon.action,
    pager: @Composable PagerScope.(Int) -> Unit,
    items: ImmutableList<String>,
    selectedIndex: Int = 0,
    cell: @Composable (text: String) -> Unit
) {
    // The page count follows the number of tab titles
    val pagerState = rememberPagerState(initialPage = selectedIndex) { items.size }
    // Click handlers launch in this scope, which is cancelled when the composable leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    EyCard(
        backgroundColor = Color.Transparent
    ) {
        // Reading currentPage here makes the tabs recompose whenever the pager's current page
        // changes, so the highlight follows a swipe.
        val selectedTabIndex = pagerState.currentPage
        Column(
            modifier = Modifier
                .clip(EYTheme.shapes.filled5)
                .background(containerColor)
        ) {
            TabRow(
                selectedTabIndex = selectedTabIndex,
                containerColor = Color.Transparent,
                indicator = { tabPositions ->
                    if (tabPositions.isNotEmpty()) {
                        // The indicator is transparent, so the selected tab shows only through its
                        // own background. The isNotEmpty check stops tabPositions from being
                        // indexed when items is empty.
                        TabRowDefaults.Indicator(
                            modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                            color = Color.Transparent
                        )
                    }
                }
            ) {
                // A title's list index is also its page index, so the tab at index 2 scrolls to
                // page 2.
                items.forEachIndexed { tabIndex, splitName ->
                    Tab(
                        modifier = Modifier
                            .clip(EYTheme.shapes.filled5)
                            .then(
                                if (selectedTabIndex == tabIndex) Modifier.background(
                                    selectedBackgroundColor
                                )
                                else Modifier
                            ),
                        selected = selectedTabIndex == tabIndex,
                        onClick = {
                            coroutineScope.launch {
                                // scrollToPage jumps straight to the page without animating.
                                pagerState.scrollToPage(tabIndex)
                            }
                        },
                        text = {
                            cell.invoke(splitName)
                        },
                        selectedContentColor = EYTheme.colors.background.primary,
                        unselectedContentColor = EYTheme.colors.typography.primary
                    )
                }
            }
            // The page count is items.size, so pages run from 0 to items.size minus 1.
            HorizontalPager(state = pagerState) { page ->
                pager(page)
            }
        }
    }
}
