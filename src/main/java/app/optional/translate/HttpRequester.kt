/*
 * Sends one URL-encoded form as a POST and passes the body, status and status message to the
 * callback on the calling thread. An IOException does not escape: it becomes "", -1 and the
 * exception's text.
 */
package app.optional.translate

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Posts a form; the callback gets the reply's body, HTTP status and message.
 * The system property translate.origin, when set, replaces the URL's origin.
 */
object HttpRequester {
    fun post(url: String, params: Map<String, String>, callback: (String, Int, String) -> Unit) {
        val origin = System.getProperty("translate.origin")
        val target = if (origin == null) URL(url) else URL(origin + URL(url).path)
        val body = params.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        val (res, code, msg) = try {
            val conn = target.openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
            conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            val status = conn.responseCode
            // Statuses from 400 up read errorStream, and a null stream gives an empty body.
            val stream = if (status < 400) conn.inputStream else conn.errorStream
            Triple(stream?.reader(Charsets.UTF_8)?.use { it.readText() }.orEmpty(), status,
                conn.responseMessage.orEmpty())
        } catch (e: IOException) {
            Triple("", -1, e.toString())
        }
        // This call is outside the try, so an exception thrown by the callback itself is not
        // turned into a -1 result.
        callback(res, code, msg)
    }
}
