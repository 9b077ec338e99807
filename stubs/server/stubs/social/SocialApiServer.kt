package stubs.social

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

/**
 * Stand-in for the social API host: a local HTTP server on 127.0.0.1 answering POST
 * /method/<name> with {"response": <data given for that method>}, or {"error": {...}} for a method
 * given an error, or error 3 for a method it was given nothing for, or error 14 with the captcha's sid
 * and picture for a method given a captcha while the call doesn't carry its sid and answer; POST /oauth/<name> (the token
 * endpoints) and POST /passkey_begin (the OAuth host's passkey start) with the JSON given for it (the last one given whose form parameters the call's
 * match), or 404. It records each call's form parameters; a method held keeps its answers back. The SDK
 * reaches it when VKApiConfig's apiHostProvider returns [url].
 */
class SocialApiServer(port: Int = 0) : AutoCloseable {

    class Call(val method: String, val params: Map<String, String>)

    private val answers = HashMap<String, String>()
    private class Captcha(val sid: String, val img: String, val key: String)

    private val captchas = HashMap<String, Captcha>()
    private class OAuthAnswer(val name: String, val match: Map<String, String>, val json: String)

    private val oauthAnswers: MutableList<OAuthAnswer> = CopyOnWriteArrayList()
    val calls: MutableList<Call> = CopyOnWriteArrayList()
    private val holds = ConcurrentHashMap<String, CountDownLatch>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/method/") { exchange -> handle(exchange) }
        createContext("/oauth/") { exchange -> handle(exchange) }
        createContext("/passkey_begin") { exchange -> handle(exchange) }
        start()
    }

    /** Base URL of the server, without a trailing '/'. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** Answers [method] with [responseJson] (any JSON value) as its "response". */
    fun answer(method: String, responseJson: String): SocialApiServer = apply {
        answers[method] = "{\"response\":$responseJson}"
    }

    /** Answers [method] with an API error of [code] and [message]; [extra] fields join the error object. */
    fun error(method: String, code: Int, message: String, extra: Map<String, String> = emptyMap()): SocialApiServer = apply {
        val error = JSONObject().put("error_code", code).put("error_msg", message)
        extra.forEach { (key, value) -> error.put(key, value) }
        answers[method] = JSONObject().put("error", error).toString()
    }

    /**
     * Makes [method] ask for the captcha [sid] (its picture at [img]) until a call carries that sid as
     * captcha_sid and [key] as captcha_key.
     */
    fun captcha(method: String, sid: String, img: String, key: String): SocialApiServer =
        apply { captchas[method] = Captcha(sid, img, key) }

    /**
     * Answers POST /oauth/[name] with [json] as it is, for calls whose form holds every pair of
     * [match] (e.g. a grant's user name and password); a later answer takes precedence.
     */
    fun oauth(name: String, json: String, match: Map<String, String> = emptyMap()): SocialApiServer =
        apply { oauthAnswers.add(0, OAuthAnswer(name, match, json)) }

    /** Answers POST /passkey_begin (the OAuth host's passkey sign-in start) with [json], as [oauth] does. */
    fun passkeyBegin(json: String, match: Map<String, String> = emptyMap()): SocialApiServer =
        apply { oauthAnswers.add(0, OAuthAnswer("/passkey_begin", match, json)) }

    /** Keeps back the answers to [method] (its calls recorded) until the latch given is counted down or the server closes. */
    fun hold(method: String): CountDownLatch = CountDownLatch(1).also { holds[method] = it }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = path.removePrefix("/method/")
        val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val params = form.split('&').filter { it.isNotEmpty() }.associate {
            val key = it.substringBefore('=')
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        calls.add(Call(method, params))
        holds[method]?.await()
        val answer = if (path.startsWith("/oauth/") || path == "/passkey_begin") oauthAnswers.firstOrNull { answer ->
            answer.name == path.removePrefix("/oauth/") && answer.match.all { (key, value) -> params[key] == value }
        }?.json
        else captchas[method]?.takeIf { params["captcha_sid"] != it.sid || params["captcha_key"] != it.key }?.let {
            JSONObject().put("error", JSONObject().put("error_code", 14).put("error_msg", "Captcha needed")
                .put("captcha_sid", it.sid).put("captcha_img", it.img)).toString()
        }
            ?: answers[method] ?: "{\"error\":{\"error_code\":3,\"error_msg\":\"Unknown method passed\"}}"
        val body = (answer ?: "").toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    override fun close() {
        holds.values.forEach(CountDownLatch::countDown)
        server.stop(0)
    }
}
