package com.ixrerex.android.etihad.adobe

import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.ExperienceEvent
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeLinkData
import com.ey.adobe.model.AdobeTrackActionModel
import javax.inject.Inject
import timber.log.Timber

/**
 * Sends analytics events to Adobe Experience Platform (Edge) as XDM maps.
 *
 * Every event is made of the global data (page, user, app) from [AdobeGlobalDataProvider], the
 * event's own data (link data for actions) and the caller's event data, merged in that order, so
 * a caller's value for the same key wins.
 */
class AdobeEventTracker @Inject constructor(
    private val adobeGlobalDataProvider: AdobeGlobalDataProvider,
) {

    /**
     * Tracks a user action (a link or button click). The event name defaults to the model's, and
     * the link data is nested under "_etihadairways.linkInfo".
     */
    fun trackAction(trackActionModel: AdobeTrackActionModel, eventData: Map<String, Any?> = emptyMap()) {
        val eventName = trackActionModel.eventName ?: AdobeEventName.LINK_CLICK.eventName
        val linkData = AdobeLinkData(
            webInteractionName = trackActionModel.linkName,
            linkName = trackActionModel.linkName,
            linkLocation = trackActionModel.linkLocation,
            linkType = trackActionModel.linkType,
            siteSection1 = trackActionModel.siteSection1,
            siteSection2 = trackActionModel.siteSection2,
            eventName = eventName,
        )
        val xdm = buildEvent(eventName)
        mergeInto(xdm, linkData.toNestedMap())
        trackActionModel.webLink?.let { mergeInto(xdm, mapOf("web" to mapOf("webInteraction" to mapOf("URL" to it)))) }
        if (trackActionModel.isConversion) {
            mergeInto(xdm, mapOf("_etihadairways" to mapOf("isConversion" to true)))
        }
        mergeInto(xdm, eventData)
        send(xdm)
    }

    /**
     * Tracks a page view of the page the page tracker holds as current; its event name is the
     * page tracker's (page view, or login success right after a login).
     */
    fun trackPageView(eventData: Map<String, Any?> = emptyMap()) {
        val pageData = adobeGlobalDataProvider.getPageData()
        val xdm = buildEvent(pageData.eventName ?: AdobeEventName.PAGE_VIEW.eventName)
        mergeInto(xdm, eventData)
        send(xdm)
    }

    /** The global part of every event: page, user and app sections. */
    fun buildEvent(eventName: String): MutableMap<String, Any?> {
        val params = adobeGlobalDataProvider.getGlobalParams()
        val pageData = params.pageData
        return mutableMapOf(
            "eventType" to eventName,
            "web" to mutableMapOf<String, Any?>("webPageDetails" to pageData.toWebMap().toMutableMap()),
            "_etihadairways" to mutableMapOf<String, Any?>(
                "eventName" to eventName,
                "page" to pageData.toPageMap().toMutableMap(),
                "user" to params.userData.toMap().toMutableMap(),
                "app" to params.appDetails.toMap().toMutableMap(),
            ),
        )
    }

    private fun send(xdm: Map<String, Any?>) {
        // Analytics must never break a screen: a failure to hand the event over is only logged.
        try {
            val experienceEvent = ExperienceEvent.Builder()
                .setXdmSchema(xdm.filterValues { it != null } as Map<String, Any>)
                .build()
            Edge.sendEvent(experienceEvent, null)
        } catch (e: Exception) {
            Timber.d("Adobe event not sent: ${e.message}")
        }
    }

    companion object {
        /**
         * Deep-merges [source] into [target]: nested maps are merged key by key, any other value
         * replaces the one in [target].
         */
        @Suppress("UNCHECKED_CAST")
        fun mergeInto(target: MutableMap<String, Any?>, source: Map<String, Any?>) {
            source.forEach { (key, value) ->
                val existing = target[key]
                if (existing is Map<*, *> && value is Map<*, *>) {
                    val merged = (existing as Map<String, Any?>).toMutableMap()
                    mergeInto(merged, value as Map<String, Any?>)
                    target[key] = merged
                } else {
                    target[key] = value
                }
            }
        }
    }
}
