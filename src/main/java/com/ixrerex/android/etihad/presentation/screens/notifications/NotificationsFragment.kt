/*
 * Shows the stored notifications in a list and turns a tapped notification into navigation. A
 * broadcast named "NOTIFICATION_RECEIVED" and the first view setup both call loadNotifications,
 * whose result arrives through viewModel.notifications and fills the adapter. A tap marks the
 * notification read in Realm, picks an action from its category and posts it as an Event on
 * viewModel.actions. A single observer of that LiveData then navigates or shows a dialog. Deleting
 * a row removes it from Realm and from the adapter's list in place, without reloading.
 */
package com.ixrerex.android.etihad.presentation.screens.notifications

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.storage.NotificationStorage
import com.ixrerex.android.etihad.data.uimodels.NotificationModel
import com.ixrerex.android.etihad.databinding.FragmentNotificationsBinding
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.findTripByFlightId
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.freamwork.utils.BroadcastLifecycleObserver
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import io.realm.Realm
import kotlin.io.use
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsFragment : BaseFragment<NotificationsViewModel, FragmentNotificationsBinding>() {

    override val layoutId = R.layout.fragment_notifications
    override val viewModel: NotificationsViewModel by viewModel()

    var rvAdapter by autoClearedValue<NotificationAdapter>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is added to the fragment's lifecycle, but its events are read with
        // viewLifecycleOwner, so reloads only reach the screen while the view exists.
        val localBroadcastManager = BroadcastLifecycleObserver(requireContext(), "NOTIFICATION_RECEIVED")
        lifecycle.addObserver(localBroadcastManager)

        localBroadcastManager.events.observe(viewLifecycleOwner, Observer {
            // An event is acted on only when getContentIfNotHandled returns content. Its payload
            // is ignored, because any received notification triggers a full reload.
            it.getContentIfNotHandled()?.let { materialSwitchNewNotification ->
                viewModel.loadNotifications()
            }
        })

        viewModel.directionEvents.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { backNavigation ->
                when (backNavigation) {
                    // Only NAVIGATE_UP is handled here. Every other BackNavigation value is
                    // dropped.
                    BackNavigation.NAVIGATE_UP -> navigateBack()
                    else -> {}
                }
            }
        })

        rvAdapter = NotificationAdapter()
        rvAdapter.onItemClick = { notification ->
            Realm.getDefaultInstance().use {
                it.refresh()
                it.executeTransaction(NotificationStorage.MarkAsReadTransaction(notification.id))
            }

            when {
                // Plusgrade offers need a URL. With a null or empty url, the tap only marks the
                // notification read and posts nothing.
                notification.category == "PLUSGRADE_OFFER_UPDATE" -> {
                    if (!notification.url.isNullOrEmpty()) {
                        viewModel.actions.postValue(Event(NotificationActions.NAVIGATE_PLUS_GRADE.apply {
                            arguments = bundleOf(
                                "title" to notification.title,
                                "url" to notification.url,
                            )
                        }))
                    }
                }
                notification.category == "TRIP_REMINDER" -> {
                    // Trip reminders need both pnr and pnrId. If either is missing, nothing is
                    // posted. Otherwise the local itinerary stored under pnrId decides the
                    // outcome: if it exists the trip summary opens, and if not the NO_TRIP dialog
                    // shows.
                    if (!notification.pnr.isNullOrEmpty() && !notification.pnrId.isNullOrEmpty()) {
                        viewModel.itineraryRepository.findLocalItinerary(notification.pnrId!!)?.let {
                            val args = bundleOf(
                                "pnr" to notification.pnr,
                                "pnrId" to notification.pnrId,
                                "hideBottomNav" to true
                            )

                            viewModel.actions.postValue(Event(NotificationActions.NAVIGATE_TRIP_SUMMERY.apply {
                                arguments = args
                            }))
                        } ?: viewModel.actions.postValue(Event(NotificationActions.NO_TRIP))

                    }
                }
                notification.category == "CHECKIN_OPEN" ||
                        notification.category == "BAGGAGE_BELT_ASSIGNED" ||
                        notification.category == "GATE_CHANGED" ||
                        notification.category == "FLIGHT_CANCELLED" ||
                        notification.category == "FLIGHT_DELAYED" -> {
                    // Flight event categories need pnr, pnrId and flightId. If any is missing,
                    // nothing is posted. If present, the itinerary must exist and must contain a
                    // trip matching flightId for trip details to open; if either lookup fails,
                    // NO_TRIP is posted.
                    if (!notification.pnr.isNullOrEmpty() && !notification.pnrId.isNullOrBlank() &&
                        !notification.flightId.isNullOrEmpty()
                    ) {
                        viewModel.itineraryRepository.findLocalItinerary(notification.pnrId!!)?.let {
                            // check flight id
                            val trip = it.findTripByFlightId(notification.flightId!!)
                            if (trip != null) {
                                val args = bundleOf(
                                    "pnr" to notification.pnr,
                                    "flightId" to notification.flightId,
                                    "pnrId" to notification.pnrId,
                                    "hideBottomNav" to true
                                )

                                viewModel.actions.postValue(Event(NotificationActions.NAVIGATE_TRIP_DETAILS.apply {
                                    arguments = args
                                }))
                            } else {
                                // no trip
                                viewModel.actions.postValue(Event(NotificationActions.NO_TRIP))
                            }
                        } ?: viewModel.actions.postValue(Event(NotificationActions.NO_TRIP))
                    }
                }

                notification.category == "TRACKED_FLIGHT_CANCELLED" ||
                        notification.category == "TRACKED_FLIGHT_DELAYED" ||
                        notification.category == "TRACKED_FLIGHT_DESTINATION_CHANGED" ||
                        notification.category == "TRACKED_FLIGHT_ARRIVED" -> {

                    // Tracked-flight categories skip any itinerary lookup and pass flightId,
                    // possibly null, as "identifier" to the tracker. Categories not listed
                    // anywhere in this `when` only get marked read.
                    viewModel.actions.postValue(Event(NotificationActions.NAVIGATE_FLIGHT_STATUS_TRACKER.apply {
                        arguments = bundleOf("identifier" to notification.flightId)
                    }))

                }
            }
        }
        // Deletes by id, then removes only the row at the given position from the adapter's list
        // without resubmitting it. The empty state is set once the adapter reports no items.
        rvAdapter.onActionClick = { id, position ->
            Realm.getDefaultInstance().use {
                it.refresh()
                it.executeTransaction(NotificationStorage.DeleteTransaction(id))
            }
            rvAdapter.notifications.removeAt(position)
            rvAdapter.notifyItemRemoved(position)
            if (rvAdapter.itemCount < 1) {
                // An empty state is signalled only when a deletion leaves zero rows.
                viewModel.setEmptyState(true)
            }
        }
        binding.notificationsList.adapter = rvAdapter
        // Rows are laid out top to bottom, not reversed.
        binding.notificationsList.layoutManager =
            LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayout.VERTICAL)
        // The `!!` throws if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_6dp)!!)
        binding.notificationsList.addItemDecoration(dividerItemDecoration)

        viewModel.notifications.observe(viewLifecycleOwner, Observer<List<NotificationModel>> {
            // Wraps the list in a new ArrayList so the delete handler's removeAt changes the
            // adapter's own copy, not the list held by the LiveData.
            rvAdapter.notifications = ArrayList(it)
            // Every update rebinds all rows. There is no diffing.
            rvAdapter.notifyDataSetChanged()
        })

        // Runs after the notifications observer is attached, so the first result fills the
        // adapter.
        viewModel.loadNotifications()

        viewModel.actions.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { actions ->
                when (actions) {
                    NotificationActions.CLEAR_ALL -> {
                        // Nothing is deleted until the user confirms. On "yes", every notification
                        // is removed from Realm, and setValue pushes an empty list straight to the
                        // observer above, which empties the adapter.
                        showConfirmDialog(
                            R.string.notifications_screen_notification_delete_text,
                            R.string.alert_yes_button,
                            R.string.alert_no_button
                        ) {
                            Realm.getDefaultInstance().use {
                                it.refresh()
                                it.executeTransaction(NotificationStorage.DeleteAllTransaction())
                            }
                            viewModel.notifications.setValue(emptyList())
                        }
                    }
                    // The Bundle is read from the enum constant's arguments. The click handler
                    // assigns it on that same shared constant just before posting.
                    NotificationActions.NAVIGATE_TRIP_SUMMERY -> {
                        findNavController().navigate(
                            R.id.global_action_trip_summery,
                            actions.arguments,
                            null
                        )
                    }
                    NotificationActions.NAVIGATE_TRIP_DETAILS -> {
                        findNavController().navigate(
                            R.id.global_action_trip_details,
                            actions.arguments,
                            null
                        )
                    }
                    NotificationActions.NAVIGATE_FLIGHT_STATUS_TRACKER -> {
                        findNavController().navigate(
                            R.id.global_action_flight_details,
                            actions.arguments,
                            null
                        )
                    }
                    // The web view gets the offer's "title" and "url" set by the Plusgrade branch.
                    NotificationActions.NAVIGATE_PLUS_GRADE -> {
                        findNavController().navigate(
                            R.id.action_to_nav_graph_web_view,
                            actions.arguments,
                            null
                        )
                    }
                    // Shown when a trip reminder's itinerary is missing, or when a flight event's
                    // itinerary or matching trip is missing. Dismissing the dialog does nothing.
                    NotificationActions.NO_TRIP -> showInfoDialog(R.string.notifications_screen_no_trip_message) {}
                    else -> {}
                }

            }

        })

    }

}
