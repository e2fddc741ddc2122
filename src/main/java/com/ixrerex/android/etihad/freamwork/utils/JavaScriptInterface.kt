/*
 * Exposes methods that WebView JavaScript can call. Error text and booking-payment JSON go back to
 * host callbacks through the main-thread handler. A base64 PNG boarding pass is saved to the media
 * store and announced with a notification. Callers set onMessage and onBookingResponse before the
 * page calls in; while a callback is unset, its data is dropped.
 */
package com.ixrerex.android.etihad.freamwork.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationCompat
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.network.openapimodels.BookingPaymentResponse
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.squareup.moshi.Moshi
import org.json.JSONException
import org.json.JSONObject

class JavaScriptInterface(
    private val context: Context,
    private val moshi: Moshi,
    private val mainThreadHandler: Handler
) {
    var onBookingResponse: ((BookingPaymentResponse) -> Unit)? = null
    var onMessage: ((String) -> Unit)? = null

    @JavascriptInterface
    fun showErrorToast(data: String) {
        // JavascriptInterface methods run on a WebView background thread, so callbacks are posted
        // to the main-thread handler for UI work.
        mainThreadHandler.post { onMessage?.invoke(data) }
    }

    @JavascriptInterface
    fun showToast(data: String) {
        // Strings that are not a JSON object are ignored before Moshi parsing.
        if (!isValidJson(data)) {
            return
        }
        moshi.adapter(BookingPaymentResponse::class.java).fromJson(data)?.let {
            // Only a response with status 200 reaches onBookingResponse; other statuses are
            // dropped silently.
            if (it.status == 200) {
                mainThreadHandler.post { onBookingResponse?.invoke(it) }
            }
        }
    }

    private fun isValidJson(str: String?): Boolean {
        return try {
            JSONObject(str!!)
            true
        } catch (e: JSONException) {
            false
        }
    }

    @JavascriptInterface
    fun getBase64FromBlobData(base64Data: String) {
        // The download is tracked before decoding, so it is counted even when the image cannot be
        // decoded.
        AnalyticsTask.Builder()
            .setPageType(AnalyticsTask.PageType.WEB)
            .setFlowType(AnalyticsTask.FlowType.TRIPS)
            .setLinkName(AnalyticsTask.LinkName.BOARDING_PASS_DOWNLOAD)
            .setLinkPage(AnalyticsTask.LinkPage.TRIP_DETAILS_ITINERARY)
            .apply { linkClick = "1" }
            .build()
            .trackAction(AnalyticsTask.Action.BOARDINGPASS_DOWNLOAD)

        // Only the PNG data-URL prefix is stripped; any other prefix stays in the string passed to
        // Base64.decode.
        val pureBase64Encoded = base64Data.replaceFirst(Regex("^data:image/png;base64,"), "")
        val decodedImgBytes = Base64.decode(pureBase64Encoded, Base64.DEFAULT)


        // decodeByteArray returns null for bytes that are not an image, and then the method ends
        // without saving or notifying.
        val decodedBitmap: Bitmap = BitmapFactory.decodeByteArray(
            decodedImgBytes, 0,
            decodedImgBytes.size
        ) ?: return

        val path = MediaStore.Images.Media.insertImage(
            context.contentResolver,
            decodedBitmap,
            "boarding-pass",
            null
        )

        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(
            Uri.parse(path),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("png")
        )
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Request code 1 with FLAG_CANCEL_CURRENT cancels the previous pending intent, so the
        // notification opens the latest saved pass.
        val pIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT)


        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From API 26 a notification needs a channel, which is created before notify; creating the
        // same channel id again on later calls is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
// Create the NotificationChannel, but only on API 26+ because
// the NotificationChannel class is new and not in the support library

            val importance = NotificationManager.IMPORTANCE_LOW
            val notificationChannel = NotificationChannel("MYCHANNEL", "name", importance)

            val notification = Notification.Builder(context, "MYCHANNEL")
                .setContentTitle("Boarding pass downloaded")
                .setContentIntent(pIntent)
                .setChannelId("MYCHANNEL")
                .setSmallIcon(R.drawable.ic_tail)
                .setAutoCancel(true)
                .build()

            notificationManager.createNotificationChannel(notificationChannel)
            // The fixed id 1 replaces any earlier boarding-pass notification instead of stacking a
            // new one.
            notificationManager.notify(1, notification)

        } else {
            val builder = NotificationCompat.Builder(context, "MYCHANNEL")

            builder.setDefaults(NotificationCompat.DEFAULT_ALL)
            builder.setWhen(System.currentTimeMillis())
            builder.setSmallIcon(R.drawable.ic_tail)
            builder.setContentTitle("Boarding pass downloaded")
            builder.setAutoCancel(true)
            val notification = builder.build()
            notificationManager.notify(1, notification)
            // Remove the notification again after a second
            Handler().postDelayed({ notificationManager.cancel(1) }, 1000L)
        }
    }

    companion object
}
