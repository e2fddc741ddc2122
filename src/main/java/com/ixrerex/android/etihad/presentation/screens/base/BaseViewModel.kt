/*
 * Base view model that binds toolbar callbacks to overridable hooks, publishes navigation events
 * through LiveData and drives the toolbar's loading flag from network results. The init block
 * points the injected ToolbarHelper's callbacks at this instance, so subclasses only override the
 * empty open hooks. It can also hold a Realm query for new notifications, which onCleared
 * releases.
 */
package com.ixrerex.android.etihad.presentation.screens.base

import android.view.Menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixrerex.android.etihad.data.entity.NotificationEntity
import com.ixrerex.android.etihad.data.navigation.NavigationDirection
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.isMainThread
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseViewModel<T : NavigationDirection> : ViewModel(), KoinComponent {
    @JvmField
    val directionEvents = MutableLiveData<Event<T>>()
    val loadingEvents = MutableLiveData<Event<Boolean>>()
    /**
     * Resolved lazily through Koin, but the init block reads it, so resolution happens during
     * construction.
     */
    val toolbarHelper: ToolbarHelper by inject()

    init {
        // Back presses are dispatched by the current left action type, and any other type does
        // nothing.
        toolbarHelper.onBackClick = {
            when (toolbarHelper.leftActionType) {
                ToolbarLeftActionType.MENU -> onMenuClicked()
                ToolbarLeftActionType.BACK -> onBackClicked()
                ToolbarLeftActionType.CLOSE -> onCloseClicked()
                else ->  {}
            }
            Unit
        }
        toolbarHelper.onMenuClick = { onRefresh() }
        toolbarHelper.onMenuItemSelected = { onMenuItemSelected(it) }
        toolbarHelper.onMenuCreated = { onMenuCreated(it) }
        // Close clicks reuse the menu hook; onCloseClicked is reached only through a back press of
        // type CLOSE.
        toolbarHelper.onCloseClick = { onMenuClicked() }
        toolbarHelper.onRightActionClick = { onRightActionClicked() }
    }

    open fun onMenuCreated(menu: Menu) {}
    open fun onMenuItemSelected(id: Int) {}
    open fun onBackClicked() {}
    open fun onMenuClicked() {}
    open fun onRefresh() {}
    open fun onRightActionClicked() { }
    open fun onCloseClicked() { }

    /**
     * One Realm instance is opened on first use, reused by later calls and closed only in
     * onCleared.
     */
    private var notificationsRealm: Realm? = null
    private var newNotifications: RealmResults<NotificationEntity>? = null

    // Subscribes asynchronously to the notifications still flagged as new.
    fun loadNewNotifications() {
        // Listeners of an earlier query are removed first, so repeated calls do not stack
        // listeners on stale results.
        newNotifications?.removeAllChangeListeners()
        val realm: Realm = notificationsRealm ?: Realm.getDefaultInstance().also { notificationsRealm = it }
        // findAllAsync returns at once, and the results fill in later, matching only entities
        // whose isNew field is true.
        val realmResults: RealmResults<NotificationEntity> = realm.where(NotificationEntity::class.java).equalTo("isNew", true).findAllAsync()

        realmResults.addChangeListener(RealmChangeListener<RealmResults<NotificationEntity>> { _ -> })
        newNotifications = realmResults
    }

    /**
     * Listeners are removed before the Realm that owns the results is closed.
     */
    override fun onCleared() {
        newNotifications?.removeAllChangeListeners()
        newNotifications = null
        notificationsRealm?.close()
        notificationsRealm = null
        super.onCleared()
    }

    /**
     * Loading turns the indicator on; Success, Failure and NetworkError turn it off; any other
     * result leaves it unchanged.
     */
    fun handleNetResult(netResult: NetResult<*>) {
        if (netResult == NetResult.Loading) {
            setLoading(true)
        } else if (netResult is NetResult.Success<*>) {
            setLoading(false)
        } else if (netResult is NetResult.Error.Failure) {
            setLoading(false)
        } else if (netResult == NetResult.Error.NetworkError) {
            setLoading(false)
        }
    }

    /**
     * Writes only when the new value differs from the current one.
     */
    fun setLoading(isLoading: Boolean) {
        val loading = toolbarHelper.loading
        if (isLoading != loading.get()) {
            loading.set(isLoading)
        }
    }

    /**
     * LiveData.setValue must run on the main thread, so background callers use postValue, which
     * delivers later on the main thread.
     */
    fun postNavigation(direction: T) {
        if (isMainThread()) {
            directionEvents.setValue(Event(direction))
        } else {
            directionEvents.postValue(Event(direction))
        }
    }
}
