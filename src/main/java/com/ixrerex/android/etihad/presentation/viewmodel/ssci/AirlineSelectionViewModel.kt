/*
 * Keeps two observable states, each in a private mutable flow exposed read-only: a list result
 * that starts as loading and a selection that starts empty.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.ssci

import com.ey.base.EyBaseViewModel
import com.ey.model.api.Resource
import com.ixrerex.android.etihad.domain.repository.ssci.AirlinesListRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class AirlineSelectionViewModel @Inject constructor(val airlinesListRepository: AirlinesListRepository) :
    EyBaseViewModel() {


    /**
     * Starts as Loading, so collectors see a pending state before any result arrives.
     */
    private val mutableAirlines: MutableStateFlow<Resource<*>> =
        MutableStateFlow(Resource.Loading<Any>())
    /**
     * Typed as StateFlow, so callers only read; updates go through mutableAirlines.
     */
    val airlines: StateFlow<Resource<*>> = mutableAirlines

    /**
     * Null means nothing is chosen yet.
     */
    private val mutableSelectedAirline: MutableStateFlow<Any?> = MutableStateFlow(null)
    val selectedAirline = mutableSelectedAirline.asStateFlow()


}
