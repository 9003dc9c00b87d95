package com.priveria.weipa.newnet

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.priveria.framework.basedb.CacheStore
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.weipa.model.RefreshEvent
import com.priveria.weipa.utils.ApiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The backend client. Every call is a signed JSON POST to [NetConfig.firstLine] + path; the answer
 * is `{"status":"y"|"n","msg":..,"data":..}`. Callbacks run on the main thread; the returned Job
 * may be cancelled, after which no callback runs.
 */
object Api {
    private const val CONNECT_TIMEOUT_MS = 15_000
    private const val READ_TIMEOUT_MS = 30_000

    private val gson = Gson()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** status y: data parsed to [cls] (for String the data as text); otherwise [onFailed]. */
    fun <T> doPost(
        path: String,
        cls: Class<T>,
        params: Map<out String?, Any?> = emptyMap<String, Any?>(),
        onSuccess: (T?) -> Unit,
        onFailed: (Exception) -> Unit = {}
    ): Job = post(path, params, { data -> parse(data, cls) }, onSuccess, onFailed)

    /** The same with a body object (such as RequestSystemInfoBody) sent as its JSON. */
    fun <T> doPost(
        path: String,
        cls: Class<T>,
        params: Any,
        onSuccess: (T?) -> Unit,
        onFailed: (Exception) -> Unit = {}
    ): Job = post(path, params, { data -> parse(data, cls) }, onSuccess, onFailed)

    /** status y: data is a JSON array of [cls]; a null data gives an empty list. */
    fun <T> doPostToArray(
        path: String,
        cls: Class<T>,
        params: Map<out String?, Any?> = emptyMap<String, Any?>(),
        onSuccess: (List<T>?) -> Unit,
        onFailed: (Exception) -> Unit = {}
    ): Job = post(path, params, { data -> parseList(data, cls) }, onSuccess, onFailed)

    /**
     * Posts [body] and hands the data field of a "y" answer to [onSuccess] after [convert]; every
     * other outcome reaches [onFailed] as an Exception carrying the answer's msg.
     */
    private fun <R> post(
        path: String,
        body: Any,
        convert: (JsonElement?) -> R,
        onSuccess: (R) -> Unit,
        onFailed: (Exception) -> Unit
    ): Job = scope.launch {
        val outcome: Result<R> = withContext(Dispatchers.IO) {
            try {
                Result.success(convert(request(path, body)))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
        outcome.fold(onSuccess) { e -> onFailed(e as? Exception ?: Exception(e)) }
    }

    /** The posting half shared with MoneyApi: sends [body], returns the data of a "y" answer. */
    @Throws(IOException::class)
    internal fun request(path: String, body: Any): JsonElement? {
        val connection = URL(NetConfig.firstLine + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = CONNECT_TIMEOUT_MS
            connection.readTimeout = READ_TIMEOUT_MS
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.setRequestProperty("sign", ApiHelper.buildSignedHeader(path))
            connection.setRequestProperty("token", CacheStore.getInstance().getString(TOKEN_KEY) ?: "")
            // A map goes out as a LinkedHashMap: Gson cannot build every Map class (e.g. the JDK's
            // empty map) by reflection.
            val json = gson.toJson(if (body is Map<*, *>) LinkedHashMap(body) else body)
            connection.outputStream.use { it.write(json.toByteArray(Charsets.UTF_8)) }

            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val text = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
            val answer = try {
                JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject
            } catch (e: Exception) {
                null
            }
            val msg = answer?.get("msg")?.takeIf { it.isJsonPrimitive }?.asString
            if (code !in 200..299) {
                // The token the request carried is no longer valid: the account dialog asks the
                // user to sign in again.
                if (code == HttpURLConnection.HTTP_UNAUTHORIZED) EventBusHelper.post(RefreshEvent(RefreshEvent.LOGIN_EXPIRED))
                throw IOException(if (msg.isNullOrEmpty()) "HTTP $code" else msg)
            }
            if (answer == null) {
                throw IOException("bad answer")
            }
            val status = answer.get("status")?.takeIf { it.isJsonPrimitive }?.asString
            if (status != "y") {
                throw IOException(msg ?: "")
            }
            return answer.get("data")?.takeIf { !it.isJsonNull }
        } finally {
            connection.disconnect()
        }
    }

    /** The CacheStore key of the token saved by App.saveToken. */
    internal const val TOKEN_KEY = "token"

    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(data: JsonElement?, cls: Class<T>): T? {
        if (data == null) return null
        if (cls == String::class.java) {
            return (if (data.isJsonPrimitive) data.asString else data.toString()) as T
        }
        return gson.fromJson(data, cls)
    }

    private fun <T> parseList(data: JsonElement?, cls: Class<T>): List<T>? {
        if (data == null || !data.isJsonArray) return emptyList()
        return data.asJsonArray.map { item -> parse(item, cls) as T }
    }
}
