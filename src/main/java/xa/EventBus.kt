package xa

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The other app's event bus: subscribers register for an event class and receive each posted
 * event of that class on the main thread.
 */
class EventBus {
    private class Subscription(val type: Class<*>, val handler: (Any) -> Unit)

    private val subscriptions = CopyOnWriteArrayList<Subscription>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun <T : Any> register(type: Class<T>, handler: (T) -> Unit): Any {
        @Suppress("UNCHECKED_CAST")
        val subscription = Subscription(type) { handler(it as T) }
        subscriptions.add(subscription)
        return subscription
    }

    fun unregister(token: Any) {
        subscriptions.remove(token)
    }

    fun post(event: Any) {
        val targets = subscriptions.filter { it.type.isInstance(event) }
        if (targets.isEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            targets.forEach { it.handler(event) }
        } else {
            mainHandler.post { targets.forEach { it.handler(event) } }
        }
    }

    companion object {
        private val default = EventBus()

        @JvmStatic
        fun getDefault(): EventBus = default
    }
}

/** The app-wide bus. */
fun bus(): EventBus = EventBus.getDefault()
