/*
 * Turns cached baggage status for one baggage key into view state. A nonempty stored JSON value is
 * parsed with BaggageStatusConverter's adapter and written under that key in the view model's
 * baggageSegments map.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.cache.roomdb.entity.BaggageStatusEntity
import com.ey.cache.roomdb.entity.converter.BaggageStatusConverter
import com.ey.model.api.Resource
import com.ey.model.feature.home.response.BaggageSegment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BaggageStatusCollector(private val viewModel: HomeViewModel, private val baggageKey: String) :
    FlowCollector<Resource<*>> {
    override suspend fun emit(result: Resource<*>) {
        // Null data, or a null or empty value, leaves state untouched.
        if ((result.data as BaggageStatusEntity?)?.value?.isNotEmpty() == true) {
            val converter = BaggageStatusConverter()
            val segment: BaggageSegment? =
                converter.baggageSegmentAdapter.fromJson((result.data as BaggageStatusEntity?)?.value.orEmpty())

            viewModel.mutableViewState.update { state ->
                val updatedSegments = state.baggageSegments.toMutableMap().apply {
                    // The map is copied first, so other keys keep their segments; a null parse
                    // result is still stored under this key.
                    this[baggageKey] = segment
                }
                state.copy(baggageSegments = updatedSegments)
            }
        }
    }
}
