/*
 * Stores every argument for OndBookScreen when it is built and passes them on unchanged when it is
 * invoked as a composable, so the whole screen setup can be handed around as one value. Nothing is
 * read or changed here. The invoke call must list its arguments in the same order as the
 * constructor parameters.
 */
package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.runtime.Composable
import com.ey.model.feature.search.SearchData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.StopOverSearchViewModel

class OndBookScreenContent(
    private val searchViewModel: OnDSearchViewModel,
    private val stopOverSearchViewModel: StopOverSearchViewModel,
    private val flag: Boolean,
    private val items: List<SearchData>,
    private val resourceKit: ResourceKit,
    private val title: String,
    private val onFirstAction: () -> Unit,
    private val onSelected: (SearchData) -> Unit,
    private val onSecondAction: () -> Unit,
    private val onThirdAction: () -> Unit,
    private val onFourthAction: () -> Unit,
    private val onFifthAction: () -> Unit,
    private val onSixthAction: () -> Unit,
    private val onSeventhAction: () -> Unit,
    private val onEighthAction: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, and eight of the callbacks share the type () -> Unit,
        // so the compiler cannot catch two of them being swapped.
        OndBookScreen(
            searchViewModel,
            stopOverSearchViewModel,
            flag,
            items,
            resourceKit,
            title,
            onFirstAction,
            onSelected,
            onSecondAction,
            onThirdAction,
            onFourthAction,
            onFifthAction,
            onSixthAction,
            onSeventhAction,
            onEighthAction
        )
    }
}
