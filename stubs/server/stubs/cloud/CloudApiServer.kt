package stubs.cloud

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the cloud REST API hosts (CloudApi, AuthApi, ExtAuthApi): a local HTTP server on
 * 127.0.0.1 that answers each method and path with the status and JSON body it was given, and
 * 404 for anything else. It records every request it receives. The app reaches it when the system
 * property `gamehost.url` holds [url] (read by NetCloudModule, NetAuthModule and NetExtAuthModule).
 */
class CloudApiServer(port: Int = 0) : AutoCloseable {

    class Answer(val status: Int, val body: String)

    class Request(
        val method: String,
        val path: String,
        val query: String?,
        val headers: Map<String, String>,
        val body: String,
    )

    private val answers = HashMap<String, Answer>()
    val requests: MutableList<Request> = CopyOnWriteArrayList()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { exchange -> handle(exchange) }
        start()
    }

    /** Base URL of the server, ending in '/'. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Answers [method] on [path] (without the query, e.g. "api/games/") with [status] and [body]. */
    fun answer(method: String, path: String, body: String, status: Int = 200): CloudApiServer = apply {
        synchronized(answers) { answers[key(method, path)] = Answer(status, body) }
    }

    private fun key(method: String, path: String) = method.uppercase() + " /" + path.trimStart('/')

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val uri = exchange.requestURI
            val body = exchange.requestBody.readBytes().decodeToString()
            val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.joinToString(",") }
            requests += Request(exchange.requestMethod, uri.path, uri.rawQuery, headers, body)
            val answer = synchronized(answers) { answers[key(exchange.requestMethod, uri.path)] }
                ?: Answer(404, """{"detail":"Not found."}""")
            val bytes = answer.body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            if (bytes.isEmpty()) {
                exchange.sendResponseHeaders(answer.status, -1)
            } else {
                exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
        }
    }

    override fun close() = server.stop(0)

    companion object {
        /**
         * Runs the server alone: `CloudApiServer <routes file> [port]`. Each line of the file is
         * `METHOD path status body`, e.g. `GET api/games/ 200 {"results":[]}`; lines starting with #
         * are skipped.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = CloudApiServer(args.getOrNull(1)?.toInt() ?: 0)
            File(args[0]).readLines().filter { it.isNotBlank() && !it.startsWith("#") }.forEach { line ->
                val (method, path, status, body) = line.trim().split(Regex("\\s+"), limit = 4) + listOf("", "", "", "")
                server.answer(method, path, body, status.toInt())
            }
            println("cloud API stand-in at ${server.url} (run the app with -Dgamehost.url=${server.url})")
        }
    }
}
