/*
 * execute wraps a call in a FutureTask, records it under its tag in pending, and runs it on a
 * small thread pool. The outcome reaches onDone on that worker thread, not the caller's. cancel
 * takes a tag's tasks out of pending and cancels them, and onDone is skipped for any task found
 * cancelled when its call returns. call builds and sends the request and turns any non-2xx answer
 * into an IOException.
 */
package network

import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

/**
 * The HTTP calls of the other app's network clients: one request at a time per call, off the main
 * thread, cancellable by tag. Form parameters are URL-encoded (query for GET, body otherwise);
 * JSON parameters go as a JSON body, or as query parameters for GET.
 */
object HttpTransport {
    /**
     * Four worker threads, so at most four calls run at once and later ones wait in the pool's
     * queue.
     */
    private val executor = Executors.newFixedThreadPool(4)
    /**
     * Unfinished tasks by tag. A tag's list is created on first use and leaves the map only
     * through cancel.
     */
    private val pending = ConcurrentHashMap<String, MutableList<Future<*>>>()

    /**
     * Volatile because NetworkRequest may set it on any thread while workers read it. Empty means
     * no version header is sent.
     */
    @Volatile
    var appVersion: String = ""

    class Response(val code: Int, val body: String)

    fun execute(
        tag: String,
        method: String,
        url: String,
        form: Map<String, Any?>?,
        json: JSONObject?,
        onDone: (Response?, String?) -> Unit
    ) {
        val calls = pending.getOrPut(tag) { Collections.synchronizedList(mutableListOf()) }
        /**
         * lateinit lets the task body check its own cancelled state before calling onDone.
         */
        lateinit var task: FutureTask<Unit>
        task = FutureTask {
            try {
                val response = call(method, url, form, json)
                if (!task.isCancelled) onDone(response, null)
            } catch (e: IOException) {
                if (!task.isCancelled) onDone(null, e.message ?: e.toString())
            }
        }
        /**
         * Added before the task is queued, so a cancel made right after execute still finds it.
         */
        calls.add(task)
        executor.execute {
            try {
                task.run()
            } finally {
                // In finally, so a finished task leaves its tag's list even when onDone throws.
                calls.remove(task)
            }
        }
    }

    /**
     * Copying the list under its own lock keeps workers from changing it during the loop.
     * cancel(true) interrupts a running call, and a queued task that is cancelled never runs.
     */
    fun cancel(tag: String) {
        pending.remove(tag)?.let { calls -> synchronized(calls) { calls.toList() } }?.forEach { it.cancel(true) }
    }

    private fun call(method: String, url: String, form: Map<String, Any?>?, json: JSONObject?): Response {
        val get = method.equals("GET", true)
        // For example, a GET with form {a=1} to host/p?b=2 targets host/p?b=2&a=1. For other
        // methods, the parameters go in the body.
        val query = when {
            get && form != null -> encode(form)
            get && json != null -> encode(json.keys().asSequence().associateWith { json.opt(it) })
            else -> ""
        }
        val target = if (query.isEmpty()) url else url + (if ('?' in url) "&" else "?") + query
        val connection = URL(target).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method.uppercase()
            if (appVersion.isNotEmpty()) connection.setRequestProperty("X-App-Version", appVersion)
            if (!get) {
                // A JSON body wins over form parameters, and a null form sends an empty form body.
                val (type, body) = if (json != null) "application/json" to json.toString()
                else "application/x-www-form-urlencoded" to encode(form.orEmpty())
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", type)
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            // The error stream can be null, and then the text is empty.
            val text = stream?.bufferedReader()?.use { it.readText() } ?: ""
            // The status and body travel in the message, which execute passes to onDone as the
            // error string.
            if (code !in 200..299) throw IOException("HTTP $code: $text")
            return Response(code, text)
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Null values encode as empty, so {q=null, a="b c"} gives q=&a=b+c.
     */
    private fun encode(params: Map<String, Any?>): String =
        params.entries.joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v?.toString() ?: "", "UTF-8") }
}
