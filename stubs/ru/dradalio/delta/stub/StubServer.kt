// Stand-in for the app's server (not the real one): in-memory accounts, tokens and trackings; a carrier is another
// server that cannot be had, so checkpoints are added through addCheckpoint / POST stub/checkpoint.
package ru.dradalio.delta.stub

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Date
import java.util.UUID
import ru.dradalio.delta.api.Api
import ru.dradalio.delta.api.entity.TrackingItem
import ru.dradalio.delta.api.entity.TrackingList
import ru.dradalio.delta.api.entity.User
import ru.dradalio.delta.api.request.auth.AuthParams
import ru.dradalio.delta.api.request.tracking.AddTrackingParams
import ru.dradalio.delta.api.request.tracking.UpdateTracking
import ru.dradalio.delta.api.request.tracking.UpdateTrackingListParams
import ru.dradalio.delta.api.response.AuthResult
import ru.dradalio.delta.api.response.BaseResponse
import ru.dradalio.delta.model.Checkpoint
import ru.dradalio.delta.model.Courier
import ru.dradalio.delta.model.Detection
import ru.dradalio.delta.model.Extra
import ru.dradalio.delta.model.ExtraValue
import ru.dradalio.delta.model.Tracking

class StubServer {
    private class Account(val id: Long, val password: String?)

    private class CheckpointParams(val trackingNumber: String, val message: String, val location: String?, val pickup: Boolean)

    private class HttpError(val code: Int) : Exception()

    private val gson = GsonBuilder().setDateFormat(Api.DATE_FORMAT).create()
    private val server = HttpServer.create()
    private val accounts = HashMap<String, Account>()
    private val tokens = HashMap<String, Long>()
    private val trackings = HashMap<Long, MutableList<Tracking>>()
    private val userPushTokens = HashMap<Long, String>()
    private var lastUserId = 0L
    private var lastTrackingId = 0L
    private var lastExtraId = 0L
    private val couriers = listOf(
        Courier("russian-post", "Russian Post", "Pochta Rossii", "RU"),
        Courier("china-post", "China Post", null, "CN"),
        Courier("ups", "UPS", null, "US"),
        Courier("dhl", "DHL Express", null, "DE")
    )

    val pushTokens: Map<Long, String>
        get() = userPushTokens

    val url: String
        get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): StubServer {
        server.bind(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { handle(it) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    @Synchronized
    fun addCheckpoint(trackingNumber: String, message: String, location: String?, pickup: Boolean = false) {
        for (list in trackings.values) {
            list.replaceAll {
                if (it.trackingNumber != trackingNumber) it
                else it.copy(
                    checkpoints = listOf(Checkpoint(Date(), message, location)) + it.checkpoints,
                    unread = true,
                    pickup = it.pickup || pickup
                )
            }
        }
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        var code = 200
        val json = try {
            gson.toJson(route(exchange))
        } catch (e: HttpError) {
            code = e.code
            "{}"
        }
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): BaseResponse<*> {
        val path = exchange.requestURI.path.removePrefix("/").split("/")
        val id = path.getOrNull(1)?.toLongOrNull()
        val key = exchange.requestMethod + " " + path.joinToString("/") { if (it.toLongOrNull() != null) "{id}" else it }
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        val body = exchange.requestBody.reader().readText()
        if (path[0] == "auth") {
            val params = gson.fromJson(body, AuthParams::class.java)
            val account = accounts[params.email]
            return when (key) {
                "POST auth/register" ->
                    if (account != null) error("User already exists")
                    else authResult(params.email, Account(++lastUserId, params.password).also { accounts[params.email] = it })
                "POST auth/login" ->
                    if (account == null || account.password != params.password) error("Wrong e-mail or password")
                    else authResult(params.email, account)
                "POST auth/remind" ->
                    if (account == null) error("Unknown e-mail") else ok("A reminder was sent to ${params.email}")
                else -> throw HttpError(404)
            }
        }
        if (key == "POST stub/checkpoint") {
            val params = gson.fromJson(body, CheckpointParams::class.java)
            addCheckpoint(params.trackingNumber, params.message, params.location, params.pickup)
            return ok("ok")
        }
        val userId = tokens[exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")] ?: throw HttpError(401)
        val list = trackings.getOrPut(userId) { mutableListOf() }
        return when (key) {
            "GET user" -> ok(User(userId, accounts.entries.first { it.value.id == userId }.key))
            "POST user/push-token" -> {
                userPushTokens[userId] = query["token"].orEmpty()
                ok("ok")
            }
            "GET trackings" -> ok(TrackingList(list.toList()))
            "POST trackings" -> addTracking(list, gson.fromJson(body, AddTrackingParams::class.java))
            "GET trackings/{id}" -> list.find { it.id == id }?.let { ok(TrackingItem(it)) } ?: error("Tracking not found")
            "PUT trackings/{id}" ->
                if (update(list, id!!, gson.fromJson(body, UpdateTracking::class.java))) ok("ok") else error("Tracking not found")
            "PUT trackings" -> {
                gson.fromJson(body, UpdateTrackingListParams::class.java).trackings.forEach { update(list, it.id, it) }
                ok("ok")
            }
            "GET detect" -> {
                val number = query["number"].orEmpty()
                ok(Detection(number, detect(number.trim().uppercase())))
            }
            else -> throw HttpError(404)
        }
    }

    private fun authResult(email: String, account: Account): BaseResponse<AuthResult> {
        val token = UUID.randomUUID().toString()
        tokens[token] = account.id
        return ok(AuthResult(token, User(account.id, email)))
    }

    private fun addTracking(list: MutableList<Tracking>, params: AddTrackingParams): BaseResponse<*> {
        val courier = couriers.find { it.slug == params.courierSlug } ?: return error("Unknown courier")
        val tracking = list.find { it.trackingNumber == params.trackingNumber } ?: Tracking(
            id = ++lastTrackingId,
            trackingNumber = params.trackingNumber,
            title = params.title,
            archived = false,
            unread = false,
            pickup = false,
            notificationDate = null,
            checkpoints = listOf(Checkpoint(Date(), "Tracking added", null)),
            extra = listOf(Extra(++lastExtraId, courier, listOf(ExtraValue("number", "Tracking number", params.trackingNumber))))
        ).also { list.add(it) }
        return ok(TrackingItem(tracking))
    }

    private fun update(list: MutableList<Tracking>, id: Long, params: UpdateTracking): Boolean {
        val i = list.indexOfFirst { it.id == id }
        if (i < 0) return false
        val t = list[i]
        if (params.deleted == true) list.removeAt(i)
        else list[i] = t.copy(
            title = params.title ?: t.title,
            archived = params.archived ?: t.archived,
            unread = params.unread ?: t.unread,
            notificationDate = params.notificationDate ?: t.notificationDate
        )
        return true
    }

    private fun detect(number: String): List<Courier> {
        val posts = couriers.filter { it.slug!!.endsWith("-post") }
        return when {
            number.matches(Regex("[A-Z]{2}\\d{9}[A-Z]{2}")) -> posts.filter { it.countryCode == number.takeLast(2) }.ifEmpty { posts }
            number.matches(Regex("1Z[0-9A-Z]{16}")) -> couriers.filter { it.slug == "ups" }
            number.matches(Regex("\\d{10}")) -> couriers.filter { it.slug == "dhl" }
            else -> emptyList()
        }
    }

    private fun <T> ok(result: T) = BaseResponse(result = result)

    private fun error(message: String) = BaseResponse<Any>(error = BaseResponse.Error(message))
}
