/*
 * Sends analytics actions through an AdobeEventTracker: plain actions, error events and a fixed
 * OTP-validation error. Each path builds an AdobeTrackActionModel. Where a page name applies,
 * withPage nests it under _etihadairways.page.pageName in the event data. trackAdobeAction does
 * this only when a page name is given; trackError always does it, using the error event name.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.common

import com.ey.adobe.model.AdobeErrorData
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.base.EyBaseViewModel
import com.ixrerex.android.etihad.adobe.AdobeEventTracker

/**
 * The tracker is the single sink for every tracking method here.
 */
open class EyCommonViewModel(
    private val eventTracker: AdobeEventTracker,
) : EyBaseViewModel() {

    fun trackAdobeAction(
        linkName: String,
        pageName: String? = null,
        linkLocation: String? = AdobeLinkLocation.BUTTON.value,
        eventName: String? = null,
        eventData: Map<String, Any?> = emptyMap(),
    ) {
        // The model has no page field: a given page name goes into the event's page data.
        eventTracker.trackAction(
            AdobeTrackActionModel(
                linkName = linkName,
                linkLocation = linkLocation,
                eventName = eventName,
            ),
            eventData = pageName?.let { withPage(eventData, it) } ?: eventData,
        )
    }

    /**
     * Tracks an error event carrying the given error details as nested event data.
     */
    fun trackError(
        pageName: String?,
        linkLocation: String?,
        errorCode: String?,
        fieldLevelCode: String?,
        errorMessage: String?,
    ) {
        // The field-level code travels as the error details.
        val errorData = AdobeErrorData(
            errorCode = errorCode,
            errorDetails = fieldLevelCode,
            errorMessage = errorMessage,
        )

        // The caller's page name becomes the link name, while the page-name slot carries the error
        // event's name.
        eventTracker.trackAction(
            AdobeTrackActionModel(
                linkName = pageName.orEmpty(),
                linkLocation = linkLocation.orEmpty(),
            ),
            eventData = withPage(errorData.toNestedMap(), AdobeEventName.ERROR.eventName),
        )
    }

    fun trackOtpValidationError(
        errorCode: String?,
        errorFieldId: String?,
        errorMessage: String?,
    ) {
        // Fixed page and link-location labels mark OTP validation failures.
        trackError(
            pageName = "VALIDATE_OTP",
            linkLocation = "BUTTON",
            errorCode = errorCode,
            fieldLevelCode = errorFieldId,
            errorMessage = errorMessage,
        )
    }

    /**
     * The input is copied first, so the caller's top-level map is not changed by the merge.
     */
    private fun withPage(eventData: Map<String, Any?>, pageName: String): Map<String, Any?> =
        eventData.toMutableMap().also {
            // For example, page name "Home" yields a nested map _etihadairways → page → pageName =
            // "Home", handed to mergeInto with the copy's existing keys.
            AdobeEventTracker.mergeInto(it, mapOf("_etihadairways" to mapOf("page" to mapOf("pageName" to pageName))))
        }
}
