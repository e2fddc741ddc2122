/*
 * Sends one check-in analytics action. It takes the event's nested map and merges into its
 * "_etihadairways" section the page data, built from the view model with the current origin and
 * destination airports. It then merges any extra data on top and passes the result to the tracker.
 * Later merges overwrite earlier keys, so extra data wins over page data, and page data wins over
 * the event's own fields. An exception while building or sending is caught and printed, so it does
 * not reach the caller.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.adobe.model.AdobeEventCheckIn
import com.ey.adobe.model.AdobeTrackActionModel

class CheckInViewModelSendAdobeAnalytics(
        private val isError: Boolean,
        private val event: AdobeEventCheckIn,
        private val errorMessage: String?,
        private val errorCode: String?,
        private val viewModel: CheckInViewModel,
        private val data: Map<String, Any?>?,
        private val trackAction: AdobeTrackActionModel
    ) {
                                                                                suspend fun invoke() {
                                                                                    try {
                                                                                        // Set error information only if it's an error event
                                                                                        if (isError) {
                                                                                            // Error fields are written onto the passed event
                                                                                            // object itself, so they stay on that instance. When
                                                                                            // isError is false, any existing values on it are
                                                                                            // left unchanged.
                                                                                            event.errorMessage = errorMessage
                                                                                            event.errorCode = errorCode
                                                                                        }

                                                                                        val eventMap = event.toNestedMap().toMutableMap()
                                                                                        val state = viewModel.viewState.value
                                                                                        val pageData = viewModel.buildPageData().toNestedMap(
                                                                                            state.originAirportCode,
                                                                                            state.destinationAirportCode
                                                                                        )
                                                                                        val pageDataEtihad = pageData["_etihadairways"]
                                                                                        // When the event map lacks a "_etihadairways" map
                                                                                        // that this cast accepts, an empty one is started,
                                                                                        // so page data still gets a section.
                                                                                        val existingEtihad = eventMap["_etihadairways"] as? MutableMap<String, Any?> ?: mutableMapOf()
                                                                                        // Page data is merged only when its section is a
                                                                                        // map; otherwise the event's own section is kept as
                                                                                        // it is. For example, event {a=1} with page {a=2,
                                                                                        // b=3} gives {a=2, b=3}.
                                                                                        if (pageDataEtihad is Map<*, *>) {
                                                                                            @Suppress("UNCHECKED_CAST")
                                                                                            existingEtihad.putAll(pageDataEtihad as Map<String, Any?>)
                                                                                        }
                                                                                        eventMap["_etihadairways"] = existingEtihad

                                                                                        // Extra data is merged last. When data is null, the
                                                                                        // map built from event and page data is sent
                                                                                        // unchanged.
                                                                                        data?.let { adobeData ->
                                                                                            val etihadMap = eventMap["_etihadairways"] as? MutableMap<String, Any?> ?: mutableMapOf()
                                                                                            etihadMap.putAll(adobeData)
                                                                                            eventMap["_etihadairways"] = etihadMap
                                                                                        }

                                                                                        viewModel.adobeEventTracker.trackAction(trackAction, eventMap)
                                                                                    } catch (e: Exception) {
                                                                                        e.printStackTrace()
                                                                                    }
    }
}
