package com.ey.testing

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A small HTTP server on the loopback interface for tests: each request is answered by [handler]
 * with (status, JSON body); requests are recorded as "METHOD path" with their headers and body.
 */
class LocalHttpServer(private val handler: (Request) -> Pair<Int, String>) : AutoCloseable {

    class Request(val method: String, val path: String, val query: String?, val headers: Map<String, String>, val body: String)

    val requests = CopyOnWriteArrayList<Request>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Base URL ending in "/", as the app's Retrofit clients take it. */
    val baseUrl: String get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> answer(exchange) }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        val request = Request(
            exchange.requestMethod,
            exchange.requestURI.path,
            exchange.requestURI.query,
            exchange.requestHeaders.mapValues { it.value.joinToString(",") }.mapKeys { it.key.lowercase() },
            exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        )
        requests.add(request)
        val (status, body) = handler(request)
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    override fun close() = server.stop(0)
}
