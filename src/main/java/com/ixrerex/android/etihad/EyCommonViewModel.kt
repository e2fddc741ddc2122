package com.ixrerex.android.etihad

import com.ey.adobe.model.AdobeEventCheckIn
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.base.EyBaseViewModel
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobePageTracker

/**
 * Base of the view models that report both page views (through the shared page tracker) and
 * actions (through their own event tracker) to Adobe.
 */
open class EyCommonViewModel(
    private val eventTracker: AdobeEventTracker,
    private val adobePageTracker: AdobePageTracker,
) : EyBaseViewModel() {

    /** Reports a page view of [pageName] and makes it the tracker's current page. */
    fun trackPage(pageName: String) {
        adobePageTracker.trackPage(pageName)
    }

    /** A page view for a screen that is not its own fragment (a sheet or a step). */
    fun trackPageView(title: String) {
        trackPage(title)
    }

    /** A page view for a screen hosted inside another screen. */
    fun trackScreen(pageName: String) {
        trackPage(pageName)
    }

    /** Reports an action; [eventData] (if any) is merged into the event. */
    fun trackAction(trackActionModel: AdobeTrackActionModel, eventData: Map<String, Any?>? = null) {
        eventTracker.trackAction(trackActionModel, eventData ?: emptyMap())
    }

    /**
     * Reports a link click. With a page name or page section, the page data of the event is
     * replaced by them (a tab switch reports the tab as the page).
     */
    fun trackAction(
        linkName: String,
        linkLocation: String? = AdobeLinkLocation.BUTTON.value,
        pageType: String? = null,
        pageName: String? = null,
        pageSection: String? = null,
    ) {
        val page = buildMap<String, Any?> {
            pageName?.let { put("pageName", it) }
            pageType?.let { put("pageType", it) }
            pageSection?.let { put("siteSection", it) }
        }
        eventTracker.trackAction(
            AdobeTrackActionModel(linkName = linkName, linkLocation = linkLocation),
            if (page.isEmpty()) emptyMap() else mapOf("_etihadairways" to mapOf("page" to page)),
        )
    }

    /** Reports an action under its own event name (for example "tripDeleted"). */
    fun trackEvent(linkName: String, eventName: String) {
        eventTracker.trackAction(AdobeTrackActionModel(eventName = eventName, linkName = linkName), emptyMap())
    }

    /** Reports a check-in action with its check-in (commerce) data. */
    fun trackAdobeAction(trackActionModel: AdobeTrackActionModel, adobeEventCheckIn: AdobeEventCheckIn?) {
        eventTracker.trackAction(trackActionModel, adobeEventCheckIn?.toNestedMap() ?: emptyMap())
    }
}
