package inbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One message of the notification centre. */
@Parcelize
data class InboxInfo(
    val id: String,
    val title: String?,
    val message: String?,
    val receivedAt: Long,
    val imageUrl: String? = null
) : Parcelable
