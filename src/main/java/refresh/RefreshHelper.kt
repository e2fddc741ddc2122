package refresh

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dalrotia.mdesmdp.services.periodic.FirstTripPeriodicRefreshWorker

/** Refreshes the first stored trip in the background (after a push message, for example). */
class RefreshHelper(private val context: Context) {
    fun refresh() {
        WorkManager.getInstance(context.applicationContext)
            .enqueue(OneTimeWorkRequestBuilder<FirstTripPeriodicRefreshWorker>().build())
    }
}
