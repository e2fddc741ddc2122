package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

internal class GreenCardViewCardRender(val resourceKit: ResourceKit,val viewState: GreenCardInfoViewState,
                                       val onStateChanged: Function1<GreenCardInfoViewState, Unit>,val modifier: Modifier,
                                       val changedFlags: Int,): Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unused: Int) {
        // This re-runs GreenCardViewCard with the captured arguments. Or-ing with 1 sets the
        // lowest bit of changedFlags, so 4 becomes 5 and 5 stays 5. The passed-in Int is ignored.
        GreenCardViewCard(resourceKit,viewState,onStateChanged,modifier,composer,RecomposeScopeImplKt.a(changedFlags or 1))
    }

}
