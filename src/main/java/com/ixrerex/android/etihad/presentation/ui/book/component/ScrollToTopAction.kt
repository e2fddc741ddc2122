/*
 * Acts as a Boolean callback. When passed true, it launches a coroutine that animates the held
 * ScrollState to offset 800 with a default SpringSpec. When passed false, it does nothing.
 */
package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToTopAction(
    private val scope: CoroutineScope,
    private val scrollState: Ref.ObjectRef<ScrollState>
) : Function1<Boolean, Unit> {
    override fun invoke(shouldScroll: Boolean) {
        if (shouldScroll) {
            scope.launch {
                // element is read when the coroutine runs, so whatever ScrollState the ObjectRef
                // holds at that moment is the one scrolled.
                scrollState.element.animateScrollTo(800, SpringSpec())
            }
        }
    }
}
