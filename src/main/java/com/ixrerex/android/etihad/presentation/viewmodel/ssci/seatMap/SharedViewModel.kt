/*
 * Holds an insertion-ordered map of selections keyed by string, and a LiveData that carries a
 * result of any type.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap

import androidx.lifecycle.MutableLiveData
import com.ey.base.EyBaseViewModel

class SharedViewModel : EyBaseViewModel() {

    var selectionMap = linkedMapOf<String, Any>()
    val resultLiveData = MutableLiveData<Any>()
}
