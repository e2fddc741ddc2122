/*
 * Shows a row of tabs above a horizontal pager, with one page per tab. The pager state is what
 * decides the current page. The tab row, its indicator and the label colours all read that state.
 * A valid initialPage is pushed into the state by a keyed effect and also fixes the row's selected
 * index. Tab clicks are only reported through onTabSelected. The pager moves when the user swipes,
 * if scrolling is on, or when the caller passes a new initialPage. Nothing is drawn unless there
 * is at least one tab and one content lambda per tab.
 */
package ey.material.components.presentation.atom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import ey.material.components.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun EyTab(
    tabs: List<TabInfo>,
    pageContents: List<@Composable () -> Unit>,
    onTabSelected: (TabInfo) -> Unit,
    scrollable: Boolean = true,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    backgroundColor: Color,
    selectedColor: Color = colorResource(R.color.primary_yellow),
    unselectedColor: Color = colorResource(R.color.text_2nd),
    indicatorColor: Color = colorResource(R.color.primary_yellow),
    indicatorPadding: PaddingValues = PaddingValues(horizontal = Dimens.dp60),
    rowPadding: PaddingValues = PaddingValues(horizontal = Dimens.dp0),
    initialPage: Int = -1,
    pageCount: Int,
    showIndicator: Boolean = true,
    initialIndex: Int = 0
) {
    // An empty tab list or a size mismatch draws nothing rather than failing, so a caller that
    // passes two tabs and three pages sees an empty area.
    if (tabs.isNotEmpty() && pageContents.size == tabs.size) {
        require(tabs.size == pageContents.size) {
            "The number of tabs must match the number of page contents."
        }

        // The page count comes from tabs.size, which the guard above ties to pageContents.size, so
        // every page index the pager produces is valid for both lists; initialIndex only sets the
        // starting page when the state is first remembered.
        val pagerState = rememberPagerState(
            initialPage = initialIndex,
            pageCount = { tabs.size },
        )

        // Runs again whenever initialPage changes: with three tabs, initialPage 2 jumps to page 2
        // without animation, while the default -1 or any value outside 0..2 does nothing.
        LaunchedEffect(initialPage) {
            if (initialPage in tabs.indices) {
                if (pagerState.currentPage != initialPage) {
                    pagerState.scrollToPage(initialPage)
                }
            }
        }

        Column(
            modifier = Modifier,
        ) {
            // When false, the whole tab row is left out, not only the indicator, so only the pager
            // is shown.
            if (showIndicator) {
                // A valid initialPage takes precedence over the pager's current page
                TabRow(
                    selectedTabIndex = if (initialPage in tabs.indices) initialPage else pagerState.currentPage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(rowPadding)
                        .testTag("tab_indicator_row"),
                    contentColor = colorResource(R.color.primary_yellow),
                    indicator = { tabPositions ->
                        if (tabPositions.isNotEmpty()) {
                            // The indicator follows the pager's current page, which is always
                            // below tabs.size, so this lookup stays in range even when the row's
                            // selected index is fixed to initialPage.
                            Box(
                                modifier = Modifier.tabIndicatorOffset(
                                    currentTabPosition = tabPositions[pagerState.currentPage],
                                )
                                    .height(Dimens.dp3)
                                    .padding(indicatorPadding)
                                    .testTag("tab_indicator")
                                    .background(
                                        indicatorColor,
                                        shape = RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp)
                                    )
                            )
                        }
                    },
                ) {
                    tabs.forEachIndexed { index, tab ->
                        val isSelected = pagerState.currentPage == index
                        // Selection and label colour follow the pager's current page, so tapping a
                        // tab changes neither until the pager itself reaches that index.
                        Tab(
                            selected = isSelected,
                            onClick = { onTabSelected(tab) },
                            modifier = Modifier
                                .background(backgroundColor, RectangleShape)
                                .testTag("tab_${tab.name}"),
                            text = {
                                FormText(
                                    modifier = Modifier.testTag("text_${tab.name}"),
                                    text = TextType.PlainText(tab.name),
                                    color = if (pagerState.currentPage == index) {
                                        selectedColor
                                    } else {
                                        unselectedColor
                                    },
                                    style = typography.titleSmall,
                                    maxLines = 1
                                )
                            },
                        )
                    }
                }
            }
            // Swiping is turned off when scrollable is false; each page runs the content lambda at
            // the same index as its tab.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("horizontal_pager"),
                    verticalAlignment = verticalAlignment,
                    userScrollEnabled = scrollable,
                    reverseLayout = false,
                    ) { page ->
                pageContents[page]()
            }
        }
    }
}
