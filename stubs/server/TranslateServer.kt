// Stand-in for the translation server: answers /text/translation and /text/lang_detect
// on 127.0.0.1 from a small glossary.
package server

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.builtins.list
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.json
import kotlinx.serialization.json.jsonArray

/** Each row: the same phrase in en, fr and zh. */
val glossary = listOf(
    listOf("hello", "bonjour", "你好"),
    listOf("thank you", "merci", "谢谢"),
    listOf("goodbye", "au revoir", "再见"),
    listOf("yes", "oui", "是")
)

fun startServer(port: Int): HttpServer {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    server.createContext("/text/translation") { reply(it, "origin_text") { lang, texts ->
        "textPairArray" to jsonArray {
            texts.forEach { text ->
                val row = glossary.find { text in it }
                +json { "originText" to text; "targetText" to (row?.get(lang) ?: text) }
            }
        }
    } }
    server.createContext("/text/lang_detect") { reply(it, "texts") { lang, texts ->
        "detect_result" to jsonArray { texts.forEach { text -> +glossary.any { it[lang] == text } } }
    } }
    server.start()
    return server
}

/** Checks target_lang and the texts; [field] writes data. */
private fun reply(
    exchange: com.sun.net.httpserver.HttpExchange,
    textField: String,
    field: kotlinx.serialization.json.JsonObjectBuilder.(Int, List<String>) -> Unit
) {
    val form = exchange.requestBody.reader().readText().split("&").filter { it.isNotEmpty() }
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
    println("${exchange.requestURI} $form")
    val target = form["target_lang"]
    val lang = listOf("en", "fr", "zh").indexOf(target)
    val texts = try {
        Json(JsonConfiguration.Stable).parse(String.serializer().list, form[textField].orEmpty())
    } catch (e: Exception) {
        null
    }
    val body: JsonObject = when {
        lang < 0 -> json { "code" to 1001; "message" to "unsupported target_lang: $target" }
        texts == null -> json { "code" to 1002; "message" to "$textField is not a JSON array of strings" }
        else -> json { "code" to 0; "message" to "success"; "data" to json { field(lang, texts) } }
    }
    val bytes = body.toString().toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
    exchange.sendResponseHeaders(200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}

fun main(args: Array<String>) {
    val server = startServer(args[0].toInt())
    println("translate server on http://127.0.0.1:${server.address.port}")
}
