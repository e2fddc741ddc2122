/*
 * Packs a kind number and three untyped slots (first, second, label) so that one class can act as
 * a failure listener, cancel listener, network callback, task continuation, critical section and
 * success listener. Each callback method casts the slots to the types it needs. Only call and then
 * branch on kind; the other methods ignore it. The slots are set once at construction, so the
 * caller must fill them with the right types for the callback it registers, or the casts throw
 * ClassCastException when the callback fires.
 */
package androidx.navigation.dynamicfeatures

import android.util.Log

import androidx.core.os.CancellationSignal
import androidx.lifecycle.MutableLiveData
import androidx.transition.Transition

import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.internal.configuration.ConfigurationDownloader
import com.adobe.marketing.mobile.launch.rulesengine.download.RulesLoader
import com.adobe.marketing.mobile.services.HttpConnecting
import com.adobe.marketing.mobile.services.NetworkCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

import rollouts.RolloutsStateTask

import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The four fields are read-only after construction, so one instance serves only the role its slots
 * were filled for.
 */
class DynamicCallback : OnFailureListener, CancellationSignal.OnCancelListener, NetworkCallback,
    Continuation<Any?, Any?>, SynchronizationGuard.CriticalSection<Any?>,
    OnSuccessListener<Any?> {
    /**
     * Selects a branch in call (2 versus any other value) and in then (4, 5 or any other value);
     * onSuccess, execute, onFailure and onCancel do not read it.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val label: Any?

    constructor(
        kind: Int,
        first: Any?,
        second: Any?,
        label: String?
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.label = label
    }

    /**
     * Takes label first and kind last and assigns the same fields, so the two constructors differ
     * only in parameter order and in label's declared type.
     */
    constructor(
        label: Any?,
        first: Any?,
        second: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.label = label
        this.first = first
        this.second = second
    }

    override fun onSuccess(
        result: Any?
    ) {
        // The result argument is not read; the container comes from k() on the task held in first,
        // and a null value there publishes nothing.
        val containerTask = first as Task<*>
        val subscriber = second as RolloutsStateSubscriber
        val handler =
            label as RolloutsStateSubscriptionsHandler
        // A FirebaseRemoteConfigException from these steps is logged as a warning and swallowed,
        // so listening continues; any other exception propagates to the caller.
        try {
            val container = containerTask.k() as ConfigContainer?
            if (container != null) {
                // A RolloutsState is derived from the container through handler.b, and a
                // RolloutsStateTask carrying it and the subscriber is handed to handler.c's
                // execute.
                val state: RolloutsState = handler.b.a(container)
                handler.c.execute(RolloutsStateTask(subscriber, state, 1))
            }
        } catch (e: FirebaseRemoteConfigException) {
            Log.w(
                "FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
                e
            )
        }
    }

    /**
     * Hands the HTTP response on with label's text: kind 2 sends it, with a Boolean callback, to
     * ConfigurationDownloader.a; any other kind sends it, with an AdobeCallback, to RulesLoader.a.
     * In both cases first must be the matching downloader instance.
     */
    override fun call(connecting: HttpConnecting) {
        when (kind) {
            2 -> {
                // label is cast to a nullable String, so a null text passes through to the helper
                // unchanged.
                val text =
                    label as String?
                val callback = second as (Boolean) -> Unit
                ConfigurationDownloader.a(
                    first as ConfigurationDownloader,
                    text,
                    callback,
                    connecting
                )
            }
            else -> {
                val text =
                    label as String?
                val callback = second as AdobeCallback<*>
                RulesLoader.a(
                    first as RulesLoader,
                    text,
                    callback, connecting
                )
            }
        }
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any {
        var url: URL? = null
        val secondValue = second
        val firstValue = first
        val labelValue = label
        when (kind) {
            4 -> {
                // Kind 4 mirrors task into the TaskCompletionSource in label. When o() is true,
                // k() goes to d. Otherwise a non-null j() goes to c. If neither applies, the
                // AtomicBoolean in first is set to true, and a() is called on the
                // CancellationTokenSource in second only when it already held true.
                val succeeded = task.o()
                val source = labelValue as TaskCompletionSource<Any?>
                if (succeeded) {
                    source.d(task.k())
                } else if (task.j() != null) {
                    source.c(task.j())
                } else if ((firstValue as AtomicBoolean).getAndSet(true)) {
                    (secondValue as CancellationTokenSource).a()
                }
                // The same Tasks.e(null) is returned whichever path ran above, so the outcome is
                // delivered only through the completion source.
                return Tasks.e(null)
            }
            5 -> {
                val config = labelValue as FirebaseRemoteConfig
                val firstTask = firstValue as Task<*>
                // Kind 5 goes on only when the first task's o() is true and its k() is non-null;
                // otherwise it falls through to Tasks.e(FALSE).
                if (firstTask.o() && firstTask.k() != null) {
                    val container = firstTask.k() as ConfigContainer
                    val secondTask = secondValue as Task<*>
                    val otherContainer =
                        if (secondTask.o()) secondTask.k() as ConfigContainer? else null
                    // If the second task's o() is false, otherContainer is null and the first
                    // container is always stored. If both containers exist and their c values are
                    // equal, nothing is stored and FALSE is returned.
                    if (otherContainer == null || !container.c.equals(otherContainer.c)) {
                        val storedTask = config.e.e(container)
                        val continuation = com.google.firebase.remoteconfig.a_2(config)
                        // The task from config.e.e is continued on config.c with a continuation
                        // built from config, so the returned task is the one that continuation
                        // produces.
                        return storedTask.h(config.c, continuation)
                    }
                }
                return Tasks.e(java.lang.Boolean.FALSE)
            }
            else -> {
                val codes = ConfigRealtimeHttpClient.p
                val client = labelValue as ConfigRealtimeHttpClient
                val tokenTask = firstValue as Task<*>
                val exception: FirebaseRemoteConfigClientException
                // The token task is checked before the ID task. The first one whose o() is false
                // yields a FirebaseRemoteConfigClientException with that task's j() as cause,
                // returned through Tasks.d.
                if (!tokenTask.o()) {
                    exception = FirebaseRemoteConfigClientException(
                        "Firebase Installations failed to get installation auth token for config update listener connection.",
                        tokenTask.j()
                    )
                } else {
                    val idTask = secondValue as Task<*>
                    if (idTask.o()) {
                        val connection: HttpURLConnection
                        try {
                            try {
                                url = URL(client.c(client.l))
                            } catch (malformed: MalformedURLException) {
                                Log.e("FirebaseRemoteConfig", "URL is malformed")
                            }
                            // The connection is opened first and then passed to client.j with the
                            // ID and the token from InstallationTokenResult.a(). An IOException in
                            // either step becomes a failed task instead of escaping.
                            connection = url!!.openConnection() as HttpURLConnection
                            val token = (tokenTask.k() as InstallationTokenResult).a()
                            client.j(
                                connection,
                                idTask.k() as String?,
                                token
                            )
                        } catch (ioException: IOException) {
                            return Tasks.d(
                                FirebaseRemoteConfigClientException(
                                    "Failed to open HTTP stream connection",
                                    ioException
                                )
                            )
                        }
                        // Only this path puts the opened connection into the returned task.
                        return Tasks.e(connection)
                    }
                    exception = FirebaseRemoteConfigClientException(
                        "Firebase Installations failed to get installation ID for config update listener connection.",
                        idTask.j()
                    )
                }
                return Tasks.d(exception)
            }
        }
    }

    /**
     * The event is stored for its TransportContext through EventStore.S0 before scheduler.a.a is
     * called with the context and 1. The section itself yields null.
     */
    override fun execute(): Any? {
        val scheduler = label as DefaultScheduler
        val eventStore: EventStore = scheduler.d
        val event = second as EventInternal
        val context = first as TransportContext
        eventStore.S0(context, event)
        scheduler.a.a(context, 1)
        return null
    }

    /**
     * Reports a failed install of the module named in label: logs the message, posts a new
     * SplitInstallSessionState to the LiveData in second, then passes that LiveData to
     * DynamicInstallManager.Companion.a.
     */
    override fun onFailure(e: Exception) {
        val module = label as String
        val status = second as MutableLiveData<SplitInstallSessionState>
        Log.i("DynamicInstallManager", "Error requesting install of $module: ${e.message}")
        // The code argument is e.c.c when e is a SplitInstallException and -100 for any other
        // exception; the state lists only this one module.
        status.k(
            SplitInstallSessionState.b(
                0, 6,
                if (e is SplitInstallException) e.c.c else -100, 0L, 0L,
                listOf(module), emptyList()
            )
        )
        DynamicInstallManager.Companion.a(status)
    }

    /**
     * A non-null label is run as is. Only when label is null is first cancelled as a Transition
     * and second run instead, so a caller fills either label or the pair first and second.
     */
    override fun onCancel() {
        var runnable =
            label as Runnable?
        if (runnable == null) {
            (first as Transition).cancel()
            runnable = second as Runnable
        }
        runnable.run()
    }
}
