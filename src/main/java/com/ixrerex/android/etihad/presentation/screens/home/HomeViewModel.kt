/*
 * Backs the home screen by setting up the toolbar, calling loadNewNotifications on creation and
 * turning toolbar taps into HomeNavigation events. loadHomeWidgets feeds widget lists from the
 * repository into items, sorted by weight and mapped to profile-info cards. processVirtualQueue
 * edits that same list in place. It puts a check-in waiting-time card right after the trip summary
 * or replaces an existing one. removeQueueTimes takes the card out again. Every change ends by
 * setting items.value so observers redraw.
 */
package com.ixrerex.android.etihad.presentation.screens.home

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.HomeNavigation
import com.ixrerex.android.etihad.data.network.openapimodels.Widget
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.ixrerex.android.etihad.data.repositories.VirtualQueueRepository
import com.ixrerex.android.etihad.data.repositories.data.CabinClassRepository
import com.ixrerex.android.etihad.data.repositories.data.HomeWidgetsLiveDataBlock
import com.ixrerex.android.etihad.data.repositories.data.StatusTypesRepository
import com.ixrerex.android.etihad.data.repositories.data.WidgetsRepository
import com.ixrerex.android.etihad.data.repositories.i18n.CitiesTranslationRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.LoyaltyStorage
import com.ixrerex.android.etihad.data.storage.config.CommonStorage
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider
import com.ixrerex.android.etihad.freamwork.providers.color.ColorProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.TargetingAnalyticsBaseViewModel
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelQueueTimes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo
import org.threeten.bp.Duration
import org.threeten.bp.format.DateTimeParseException

class HomeViewModel(
    private val stringProvider: StringProvider,
    private val colorProvider: ColorProvider,
    private val widgetsRepository: WidgetsRepository,
    private val virtualQueueRepository: VirtualQueueRepository,
    private val itineraryRepository: ItineraryRepository,
    private val citiesTranslationRepository: CitiesTranslationRepository,
    private val statusTypesRepository: StatusTypesRepository,
    private val cabinClassRepository: CabinClassRepository,
    private val commonStorage: CommonStorage,
    private val appPersistedStorage: AppPersistedStorage,
    loyaltyStorage: LoyaltyStorage,
    tokenRepository: TokenRepository,
    countryProvider: CountryProvider
) : TargetingAnalyticsBaseViewModel<HomeNavigation>(
    appPersistedStorage,
    loyaltyStorage,
    tokenRepository,
    countryProvider
) {
    /**
     * The one list the screen renders; widget loading replaces it, while the queue-time code
     * mutates it in place and sets it back.
     */
    var items: MediatorLiveData<ArrayList<RvModelBase>> = MediatorLiveData()

    init {
        with(toolbarHelper) {
            title.set(stringProvider.getString(R.string.home_screen_toolbar_title))
            rightActionVisibility.set(View.VISIBLE)
            rightActionIcon.set(View.VISIBLE)
        }
        loadNewNotifications()
    }

    override fun onMenuClicked() {
        postNavigation(HomeNavigation.OPEN_NAV_DRAWER)
    }

    override fun onRightActionClicked() {
        postNavigation(HomeNavigation.OPEN_NOTIFICATION_CENTER)
    }

    /**
     * Each call adds a new liveData source; its block runs once items has an active observer, and
     * each list it emits goes to observe.
     */
    fun loadHomeWidgets(){
        items.addSource(
            liveData { HomeWidgetsLiveDataBlock(widgetsRepository).invoke(this) },
            ::observe
        )
    }

    /**
     * The widgets in weight order, each shown as a profile-info card.
     */
    private fun observe(widgets: List<Widget>) {
        // Sorts by weight ascending (weights 3, 1, 2 give 1, 2, 3; ties keep input order) and
        // replaces the whole list, so a queue-times card added earlier disappears.
        items.value = ArrayList<RvModelBase>(widgets.sortedWith(WidgetWeightComparator()).map { it.toProfileInfo() })
    }

    /**
     * Missing widget fields become empty strings, so the card model always gets non-null text.
     */
    private fun Widget.toProfileInfo() = RvModelProfileInfo(
        imageUrl = imageUrl.orEmpty(),
        title = title.orEmpty(),
        text = text.orEmpty(),
        actionUrl = actionUrl.orEmpty()
    )

private suspend fun processVirtualQueue(pnr: String) {
    val items = items.value
    // A null result from the repository removes the queue card through the trailing elvis; a
    // missing check-in entry or expected time leaves the list untouched.
    virtualQueueRepository.getVirtualQueue(pnr)?.let { queues ->
        val expectedWaitingTime = queues.firstOrNull {
            it.type == "checkin"
        }?.waitTime?.expected
        if (expectedWaitingTime != null) {
            try {
                // Parses an ISO-8601 duration: PT1H30M15S gives hours 1, minutes 90 and
                // remainingMinutes 30, and the 15 extra seconds make finalMinutes 31.
                val duration = Duration.parse(expectedWaitingTime)
                val hours = duration.toHours()
                val minutes = duration.toMinutes()
                val remainingMinutes = minutes % 60
                // Leftover seconds round the minutes up
                val finalMinutes = if (duration.seconds % 60 > 0) remainingMinutes + 1 else remainingMinutes
                val queueTimes = RvModelQueueTimes(
                    titleLabel = stringProvider.getString(R.string.widget_virtual_queue_checkin_title),
                    checkinTitle = stringProvider.getString(R.string.widget_virtual_queue_checkin_description),
                    hourValue = hours.toString(),
                    hourText = stringProvider.getString(R.string.widget_virtual_queue_checkin_abbreviation_hours),
                    hourVisibility = hours > 0,
                    minuteValue = finalMinutes.toString(),
                    minuteText = stringProvider.getString(R.string.widget_virtual_queue_checkin_abbreviation_minutes),
                    minuteVisibility = finalMinutes > 0
                )
                // Reuse the slot of an existing queue card if there is one.
                val index = items?.indexOfFirst { it.itemType == RvAdapterTypes.Home.QUEUE_TIMES.value }
                if (index == null || index == -1) {
                    val tripSummaryIndex = items?.indexOfFirst { it.itemType == RvAdapterTypes.Shared.TRIP_SUMMARY.value }
                    // Without a trip summary there is no anchor, so the card is not added and
                    // items is not set again.
                    if (tripSummaryIndex == null || tripSummaryIndex == -1) return@let
                    items?.add(tripSummaryIndex+1, queueTimes)
                } else {
                    items?.set(index, queueTimes)
                }
                if (items != null) {
                    // Setting the same mutated list again is what notifies observers.
                    this@HomeViewModel.items.value = items
                }
            } catch (e: DateTimeParseException) {
                e.printStackTrace()
                removeQueueTimes()
            }
        }
    } ?: removeQueueTimes()
}

    companion object{
        /**
         * Lives in the companion, so one set is shared by every HomeViewModel instance.
         */
        val seenKeys = HashSet<String>()

        /**
         * Removes the first queue card and posts the list again; does nothing if the list is null
         * or holds no such card.
         */
        private fun HomeViewModel.removeQueueTimes() {
            val items = items.value
            items?.indexOfFirst { it.itemType == RvAdapterTypes.Home.QUEUE_TIMES.value }?.let {
                if (it == -1) return@let
                items.removeAt(it)
                this.items.value = items
            }
        }
    }
}
