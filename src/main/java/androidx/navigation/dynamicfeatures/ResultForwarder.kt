/*
 * Adapts one onResult function to three listener interfaces. Success results pass through
 * unchanged, network responses go to PushTemplateImageUtils.a together with onResult, and a
 * completed task becomes true or false according to o(), followed by a Timber log line.
 */
package androidx.navigation.dynamicfeatures

import com.adobe.marketing.mobile.notificationbuilder.internal.PushTemplateImageUtils
import com.adobe.marketing.mobile.services.HttpConnecting
import com.adobe.marketing.mobile.services.NetworkCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import timber.log.Timber

/**
 * Forwards task and network results to a single callback.
 */
class ResultForwarder(val onResult: (Any?) -> Unit, val kind: Int ): OnSuccessListener<Any?>, NetworkCallback, OnCompleteListener<Any?> {
    override fun onSuccess(
        lessThanOrEqualThree: Any?
    ) {
        // Both branches invoke onResult the same way, so kind does not change the outcome.
        when (kind) {
            0 -> onResult.invoke(lessThanOrEqualThree)
            else -> onResult.invoke(lessThanOrEqualThree)
        }
    }

    override fun call(connecting: HttpConnecting) {
        PushTemplateImageUtils.a(onResult, connecting)
    }


    override fun onComplete(task: Task<Any?>) {

        if (task.o()) { // Task completed successfully
            onResult.invoke(true)
            Timber.a.a("RemoteConfigs: Success")
        } else { // Task failed
            onResult.invoke(false)
            Timber.a.a("RemoteConfigs: Failed")
        }
    }
}
