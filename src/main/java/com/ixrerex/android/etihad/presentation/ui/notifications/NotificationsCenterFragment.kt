/*
 * Shows the notification center as a Compose list inside a view-bound fragment and drives a
 * toolbar with edit, mark-as-read and delete icons. The view model owns the list, selection,
 * unread counter, edit mode and dialog flags, and each screen callback writes back into those. The
 * icon flags are Compose state held by the fragment: the toolbar reads them and the screen and
 * toolbar handlers write them. Each mark-as-read or delete also cancels the matching system
 * notification, using the entity's timeStamp as its id. initializeViews registers back handling,
 * sets the content and mirrors edit mode into a plain field.
 */
package com.ixrerex.android.etihad.presentation.ui.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ey.cache.roomdb.entity.NotificationEntity
import com.ey.common.extentions.ContextExtensions
import com.ey.model.api.Resource
import com.ey.model.feature.langSelection.Section
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.ToolbarUpdateListener
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding
import com.ixrerex.android.etihad.presentation.ui.common.EyWebViewActivity
import com.ixrerex.android.etihad.presentation.ui.notifications.components.NotificationCenterMainCard
import com.ixrerex.android.etihad.presentation.ui.notifications.components.NotificationEmptyStateCard
import com.ixrerex.android.etihad.presentation.viewmodel.notifications.NotificationsCenterViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.EtihadAirwaysTheme
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class NotificationsCenterFragment :
    Hilt_NotificationsCenterFragment<FragmentCommonComposeLayoutBinding>(FragmentCommonComposeLayoutBinding::inflate) {

    private val notificationsCenterViewModel: NotificationsCenterViewModel by viewModels()
    /**
     * Plain field kept in step with the enabled LiveData by the observer in initializeViews;
     * onBackPress reads it to choose between leaving edit mode and popping the back stack.
     */
    private var isEditModeEnabled = false
    /**
     * Snapshot state, so the toolbar recomposes when these change; primary is the edit icon,
     * secondary mark-as-read, third delete, and outside edit mode only the edit icon is on.
     */
    private var primaryIconVisible by mutableStateOf(true)
    private var secondaryIconVisible by mutableStateOf(false)
    private var thirdIconVisible by mutableStateOf(false)
    /**
     * Master gate ANDed with each icon flag; set by NotificationsScreen so icons hide while
     * loading, on error and when the list is empty.
     */
    private var areIconsVisible by mutableStateOf(true)
    /**
     * Rewritten on every composition of the content from the current selection; the toolbar
     * combines it with the unread count to pick the end icon.
     */
    private var areItemsSelected by mutableStateOf(false)

    /**
     * Toolbar back arrow and system back both land here; it does not clear the selection or the
     * unread counter.
     */
    private fun onBackPress() {
        if (isEditModeEnabled) {
            primaryIconVisible = true
            secondaryIconVisible = false
            thirdIconVisible = false
            // Same reset sequence that follows a mark-as-read or delete: edit mode off in the view
            // model and activeState set back to true.
            notificationsCenterViewModel.setEnabledLiveData(false)
            notificationsCenterViewModel.activeState.value = true
        } else {
            navController.popBackStack()
        }
    }

    /**
     * Picks what to render from the Resource subtype and, as side effects during composition,
     * shows or dismisses the progress dialog and sets areIconsVisible; subtypes other than the
     * three handled render nothing.
     */
    @Composable
    fun NotificationsScreen(
        notificationsCenterList: Resource<List<Section<NotificationEntity>?>?>,
        selectedItems: List<NotificationEntity?>?,
        isEditMode: Boolean,
        showDialog: State<Boolean>,
        onNotificationClick: (NotificationEntity) -> Unit,
        onCheckedChanged: (List<NotificationEntity>?) -> Unit,
        onMarkAsReadClicked: (NotificationEntity) -> Unit,
        onDeleteIconClicked: () -> Unit,
        onDeleteDialogDismiss: () -> Unit,
        onDeleteConfirmed: (NotificationEntity?) -> Unit,
        navigateToUrl: ((String?, String?) -> Unit),
        onSwipeToDeleteByKey: (String, Boolean) -> Unit,
        resourceKit: ResourceKit,
        isActive: Boolean
    ) {
        when (notificationsCenterList) {
            is Resource.Loading -> {
                // Called on each recomposition while the state is Loading, with a fixed message
                // rather than a resource label.
                ProgressDialogUtil.showProgressWithMessage(requireContext(), "Loading...")
                areIconsVisible = false
            }

            is Resource.Success -> {
                ProgressDialogUtil.dismissProgress()
                // Only a non-null, non-empty section list reaches the card, so the non-null
                // assertion on data below holds.
                if (notificationsCenterList.data.isNullOrEmpty().not()) {
                    areIconsVisible = true
                    NotificationCenterMainCard(
                        sections = notificationsCenterList.data!!,
                        notifications = selectedItems,
                        selectionMode = isEditMode,
                        showDialog = showDialog,
                        onNotificationClick = onNotificationClick,
                        onMarkAsReadClicked = onMarkAsReadClicked,
                        onDeleteIconClicked = onDeleteIconClicked,
                        onCheckedChanged = onCheckedChanged,
                        onDeleteDialogDismiss = onDeleteDialogDismiss,
                        onDeleteConfirmed = onDeleteConfirmed,
                        navigateToUrl = navigateToUrl,
                        onSwipeToDeleteByKey = onSwipeToDeleteByKey,
                        resourceKit = resourceKit,
                        markAsReadEnabled = isActive
                    )
                } else {
                    // Icons are hidden with an empty list so edit mode cannot be entered with
                    // nothing to select.
                    NotificationEmptyStateCard(resourceKit)
                    areIconsVisible = false
                }
            }

            is Resource.Error -> {
                // An error shows the same empty-state card as an empty result.
                ProgressDialogUtil.dismissProgress()
                NotificationEmptyStateCard(resourceKit)
                areIconsVisible = false
            }

            else -> Unit
        }
    }

    /**
     * Supplies no common analytics entries.
     */
    override fun getCommonAnalyticsData() = mapOf<String, String>()

    /**
     * Builds the toolbar only when the host activity implements ToolbarUpdateListener; a missing
     * title label becomes an empty title.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        val title = resourceKit.getLabel("title_notification").orEmpty()
        val toolbarUpdateListener = activity as? ToolbarUpdateListener
        toolbarUpdateListener?.configureComposeToolbar {
            // Holds the number of unread notifications in the current selection, set by
            // onCheckedChanged and reset to 0 after marking or deleting.
            val refreshCount by notificationsCenterViewModel.refreshCounter.collectAsState()
            // Outside edit mode the edit icon enters it; in edit mode the mark-as-read icon (a check
            // while unread notifications are selected) and the delete icon act on the selection.
            ToolbarWithTitle(
                title = title,
                onBackClick = {
                    onBackPress()
                },
                showBackArrow = true,
                startIconRes = R.drawable.svg_ic_edit_new,
                endIconRes = if (areItemsSelected && refreshCount > 0) {
                    // Check icon only when something is selected and at least one selected item is
                    // unread; for example 3 selected with 1 unread gives count 1 and the check,
                    // while 2 selected that are both read give 0 and the mark-as-read icon.
                    R.drawable.svg_ic_check_new
                } else {
                    R.drawable.svg_ic_mark_as_read
                },
                thirdIconRes = R.drawable.svg_ic_delete_colored,
                startIconColor = R.color.white,
                endIconColor = R.color.white,
                thirdIconColor = R.color.white,
                showStartIcon = areIconsVisible && primaryIconVisible,
                showEndIcon = areIconsVisible && secondaryIconVisible,
                showThirdIcon = areIconsVisible && thirdIconVisible,
                onStartIconClick = {
                    // Switch to edit mode
                    primaryIconVisible = false
                    secondaryIconVisible = true
                    thirdIconVisible = true
                    notificationsCenterViewModel.setEnabledLiveData(true)
                    notificationsCenterViewModel.activeState.value = false
                },
                onEndIconClick = {
                    //Marked Notified are read If is selected
                    val selectedItems = notificationsCenterViewModel.selectedNotification.value
                    if (selectedItems?.isNotEmpty() == true && refreshCount > 0) {
                        // Acts only when the selection has an unread item; it leaves edit mode
                        // before marking, so the toolbar returns to the edit icon.
                        primaryIconVisible = true
                        secondaryIconVisible = false
                        thirdIconVisible = false
                        notificationsCenterViewModel.setEnabledLiveData(false)
                        notificationsCenterViewModel.activeState.value = true
                        // The whole selection is passed to markAsRead, read items included, then
                        // the selection and counter are cleared and each item's system
                        // notification is cancelled.
                        notificationsCenterViewModel.selectedNotification.value?.let { notifications ->
                            notificationsCenterViewModel.markAsRead(notifications)
                            with(notificationsCenterViewModel) {
                                selectedNotificationState.value = emptyList()
                                refreshCounterState.update { 0 }
                            }
                            notifications.forEach {
                                it.timeStamp?.let { id ->
                                    removeNotification(id)
                                }
                            }
                        }
                    }
                },
                onThirdIconClick = {
                    val selectedItems = notificationsCenterViewModel.selectedNotification.value
                    if (selectedItems?.isNotEmpty() == true) {
                        // Raises the delete dialog flag only when something is selected; an empty
                        // selection makes the icon do nothing.
                        notificationsCenterViewModel.toggle.value = true
                    }
                }
            )
        }
    }


    /**
     * Back handling is registered before the content is set, and the enabled observer is attached
     * afterwards against the view lifecycle.
     */
    override fun initializeViews() {
        handleBackPress()
        binding.composeView.setContent {
            EtihadAirwaysTheme {
                val notificationsCenterList by notificationsCenterViewModel.sections.collectAsState()
                val isEditMode by notificationsCenterViewModel.enabled.observeAsState(false)
                // Wraps the toggle value read during this composition for the screen's delete
                // dialog.
                val showDialog = rememberUpdatedState(notificationsCenterViewModel.toggle.value)
                val selectedItems by notificationsCenterViewModel.selectedNotification.collectAsState()
                val isActive by notificationsCenterViewModel.active.collectAsState()
                // Written during composition so the toolbar, composed separately, sees whether
                // anything is selected.
                areItemsSelected = selectedItems.isNullOrEmpty().not()
                NotificationsScreen(
                    notificationsCenterList = notificationsCenterList,
                    selectedItems = selectedItems,
                    isEditMode = isEditMode,
                    showDialog = showDialog,
                    onNotificationClick = { entity ->
                        if (entity.isRead == false) {
                            // Tapping a read notification changes nothing; an unread one is marked
                            // read and its system notification cancelled.
                            notificationsCenterViewModel.markAsRead(listOf(entity))
                            entity.timeStamp?.let { timestamp ->
                                removeNotification(
                                    timestamp
                                )
                            }
                        }
                    },
                    onCheckedChanged = { selectedList ->
                        with(notificationsCenterViewModel) {
                            // The selection is stored even when null, but the counter is only
                            // recomputed for a non-null list, so null keeps the previous count; a
                            // selection of one read and two unread items sets it to 2.
                            selectedNotificationState.value = selectedList
                            if (selectedList != null) {
                                // Count the unread notifications among the selected ones
                                refreshCounterState.update {
                                    selectedList.count { notification -> notification.isRead == false }
                                }
                            }
                        }
                    },
                    onMarkAsReadClicked = { entity ->
                        if (entity.isRead == false) {
                            // Acts as a toggle: unread becomes read and its system notification is
                            // cancelled, read becomes unread.
                            notificationsCenterViewModel.markAsRead(listOf(entity))
                            entity.timeStamp?.let { timestamp ->
                                removeNotification(
                                    timestamp
                                )
                            }
                        } else {
                            // Either branch then sets activeState to true.
                            notificationsCenterViewModel.markAsUnRead(entity)
                        }
                        notificationsCenterViewModel.activeState.value = true
                    },
                    onDeleteIconClicked = {
                        notificationsCenterViewModel.toggleState.value = true
                    },
                    onDeleteDialogDismiss = {
                        notificationsCenterViewModel.toggleState.value = false
                    },
                    onDeleteConfirmed = { notificationEntity ->
                        if (isEditMode) {
                            // In edit mode the whole selection is deleted and the entity passed in
                            // is ignored; outside it only that entity is deleted.
                            notificationsCenterViewModel.selectedNotification.value?.let { notifications ->
                                notificationsCenterViewModel.deleteNotifications(
                                    notifications
                                )
                                notifications.forEach {
                                    it.timeStamp?.let { id -> removeNotification(id) }
                                }
                            }
                        } else {
                            notificationsCenterViewModel.deleteNotifications(listOf(notificationEntity))
                            notificationEntity?.timeStamp?.let { id -> removeNotification(id) }
                        }
                        with(notificationsCenterViewModel) {
                            // Runs after both branches, so every confirmed delete clears the
                            // selection and counter and leaves edit mode.
                            selectedNotificationState.value = emptyList()
                            refreshCounterState.update { 0 }
                        }

                        //Return State Backs to of Edit
                        primaryIconVisible = true
                        secondaryIconVisible = false
                        thirdIconVisible = false
                        notificationsCenterViewModel.setEnabledLiveData(false)
                        notificationsCenterViewModel.activeState.value = true
                    },
                    isActive = isActive,
                    navigateToUrl = { id, title ->
                        if (title != null) {
                            // title carries the URL; an id containing "internal" (case-sensitive)
                            // opens the in-app web view with the URL under WV_REQ_URL, any other
                            // id goes to openUrl with the unsupported-action error string, and a
                            // null title does nothing.
                            if (id != null && id.contains("internal", false)) {
                                startActivity(
                                    Intent(activity, EyWebViewActivity::class.java).putExtras(
                                        bundleOf("WV_REQ_URL" to title)
                                    )
                                )
                            } else {
                                ContextExtensions.openUrl(
                                    R.string.popup_error_action_not_supported, requireContext(), title
                                )
                            }
                        }
                    },
                    onSwipeToDeleteByKey = { key, _ ->
                    },
                    resourceKit = resourceKit
                )
            }
        }
        // Keeps isEditModeEnabled current for onBackPress, which is called outside composition and
        // so reads this field rather than the LiveData.
        notificationsCenterViewModel.enabled.observe(viewLifecycleOwner) {
            isEditModeEnabled = it
        }
    }

    /**
     * The callback is always enabled and tied to the fragment's lifecycle, so system back goes
     * through onBackPress just like the toolbar arrow.
     */
    private fun handleBackPress() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPress()
                }
            })
    }

    //Remove Notification
    private fun removeNotification(notificationId: String) {
        // The timestamp string is parsed as a Long and narrowed to Int to form the notification
        // id; narrowing keeps the low 32 bits, so 4294967297 becomes id 1, and a non-numeric
        // string throws NumberFormatException.
        val notificationManager =
            activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId.toLong().toInt())
    }
}
