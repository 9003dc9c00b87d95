/*
 * Uploads local image files one after another to one URL as multipart/form-data and collects the
 * file entries the server returns. uploadPics starts on the main thread, moves the work to the IO
 * dispatcher and calls uploadFile for each path with the same type and user_id fields. The first
 * exception ends the run, and only onError hears about it. uploadFile wraps the file bytes in a
 * multipart head and tail and parses the JSON reply.
 */
package com.priveria.weipa.newnet.upload

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.priveria.weipa.newnet.UploadPicResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.DataOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * Uploads pictures one by one to ossUrl; onError gets the reason of the first failure.
 */
class UploadPicController(
    private val ossUrl: String,
    private val ossType: String,
    private val userId: String?,
    private val onError: (String?) -> Unit
) {

    /** Calls back on the main thread with one DataBean per path, in order. */
    fun uploadPics(paths: List<String>, onSuccess: (ArrayList<UploadPicResponse.DataBean>) -> Unit): Job =
        GlobalScope.launch(Dispatchers.Main) {
            val result = try {
                withContext(Dispatchers.IO) {
                    // A null userId is sent as an empty user_id field.
                    val fields = mapOf("type" to ossType, "user_id" to (userId ?: ""))
                    // Each reply's data list is added in path order. A reply with no data adds
                    // nothing, so the result can have fewer entries than paths.
                    paths.flatMapTo(ArrayList()) { path -> uploadFile(ossUrl, fields, File(path)) {}.data.orEmpty() }
                }
            } catch (e: Exception) {
                // Any failure skips onSuccess, including one after some files were already sent;
                // entries from the earlier uploads are dropped.
                onError(e.message)
                return@launch
            }
            onSuccess(result)
        }
}

/**
 * Posts one file as multipart/form-data (part "file") with the given text fields, reporting the
 * bytes of the file sent so far. A reply other than status "y" throws with its msg.
 */
internal fun uploadFile(url: String, fields: Map<String, String>, file: File, onSent: (Long) -> Unit): UploadPicResponse {
    // A random UUID serves as the boundary, so it is unlikely to occur inside the file bytes.
    val boundary = UUID.randomUUID().toString()
    val head = StringBuilder()
    fields.forEach { (k, v) ->
        head.append("--$boundary\r\nContent-Disposition: form-data; name=\"$k\"\r\n\r\n$v\r\n")
    }
    head.append("--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"${file.name}\"\r\n")
    head.append("Content-Type: application/octet-stream\r\n\r\n")
    val headBytes = head.toString().toByteArray()
    val tailBytes = "\r\n--$boundary--\r\n".toByteArray()
    val conn = URL(url).openConnection() as HttpURLConnection
    try {
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        // The declared length has to equal the bytes written: head, the file's current size and
        // tail. For example, 200 + 50000 + 40 gives 50240.
        conn.setFixedLengthStreamingMode(headBytes.size + file.length() + tailBytes.size)
        DataOutputStream(conn.outputStream).use { out ->
            out.write(headBytes)
            var sent = 0L
            val buffer = ByteArray(16 * 1024)
            file.inputStream().use { input ->
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    out.write(buffer, 0, n)
                    sent += n
                    // onSent receives the running total, for example 16384 and then 32768 when two
                    // full buffers have been read.
                    onSent(sent)
                }
            }
            out.write(tailBytes)
        }
        val code = conn.responseCode
        val body = (if (code in 200..299) conn.inputStream else conn.errorStream)?.bufferedReader()?.use { it.readText() }
        val json = JsonParser.parseString(body ?: throw IllegalStateException("HTTP $code")).asJsonObject
        if (json.get("status")?.asString != "y") throw IllegalStateException(json.get("msg")?.asString)
        return Gson().fromJson(json, UploadPicResponse::class.java)
    } finally {
        conn.disconnect()
    }
}
