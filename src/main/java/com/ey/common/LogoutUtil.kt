package com.ey.common

import android.content.Context
import android.content.SharedPreferences
import com.ey.cache.roomdb.dao.BoardingPassEntityDao
import com.ey.cache.roomdb.dao.FlightStatusEntityDao
import com.ey.cache.roomdb.dao.NotificationsEntityDao
import com.ey.cache.roomdb.dao.ProfileEntityDao
import com.ey.cache.roomdb.dao.TripEntityDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Ends the signed-in state: forgets the session and Okta tokens and the login flag, and empties
 * the member's cached data (trips, flight status, boarding passes, profile, notifications).
 */
class LogoutUtil(
    private val sharedPreferences: SharedPreferences,
    private val tripEntityDao: TripEntityDao,
    private val flightStatusEntityDao: FlightStatusEntityDao,
    private val boardingPassEntityDao: BoardingPassEntityDao,
    private val profileEntityDao: ProfileEntityDao,
    private val notificationsEntityDao: NotificationsEntityDao
) {

    /** Removes the tokens and marks the app logged out. */
    fun clearSession() {
        sharedPreferences.edit()
            .putString("ACCESS_TOKEN", "")
            .putString("REFRESH_TOKEN", "")
            .putString("okta_access_token", "")
            .putBoolean("is_logged_in_app", false)
            .apply()
    }

    /**
     * Clears the session, then the cached member data on a background thread, and calls
     * [onComplete] on the main thread when done. [context] is the screen logging out, if any.
     */
    fun logout(context: Context?, onComplete: (() -> Unit)?) {
        clearSession()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                tripEntityDao.deleteAll()
                // count() runs "DELETE FROM <table>" on these two DAOs
                flightStatusEntityDao.count()
                boardingPassEntityDao.count()
                profileEntityDao.deleteAll()
                notificationsEntityDao.deleteAll()
            } catch (e: Exception) {
                Timber.e(e, "Failed to clear cached data on logout")
            }
            withContext(Dispatchers.Main) { onComplete?.invoke() }
        }
    }
}
