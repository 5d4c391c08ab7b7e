/*
 * Runs TranslateService against the stub server on a free local port, which translate.origin
 * points to. A registered ISdkEngineService supplies the target language by reading the mutable
 * lang field. PER_CLASS keeps one instance, so the server, the registration and lang last across
 * tests, and setUp resets lang and the origin before each one.
 */
package com.bytedance.ttgame.module.translate

import app.optional.translate.TranslateFlagsCallback
import app.optional.translate.TranslatePairsCallback
import com.bytedance.ttgame.core.ISdkEngineService
import com.bytedance.ttgame.framework.module.spi.ServiceManager
import com.bytedance.ttgame.module.translate.api.DetectTranslateCallback
import com.bytedance.ttgame.module.translate.api.TranslateCallback
import com.bytedance.ttgame.module.translate.api.TranslateModel
import java.net.ServerSocket
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import server.startServer

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class TranslateServiceTest {
    /**
     * Port 0 picks a free port, which setUp reads back from server.address.
     */
    private val server = startServer(0)
    private var lang = "fr"

    init {
        ServiceManager.get().registerService(ISdkEngineService::class.java, object : ISdkEngineService {
            // This is a getter, not a stored value, so changing lang during a test changes the
            // language the registered service returns.
            override val language get() = lang
        })
    }

    @BeforeEach
    fun setUp() {
        lang = "fr"
        System.setProperty("translate.origin", "http://127.0.0.1:${server.address.port}")
    }

    @AfterAll
    fun stop() = server.stop(0)

    /** What the callback got: the models or flags, or (code, message). */
    private fun run(job: String, texts: List<String>): Any {
        var result: Any? = null
        if (job == "translate") TranslateService().translate(texts, object : TranslateCallback {
            override fun onSuccess(models: List<TranslateModel>) { result = models }
            override fun onFail(code: Int, message: String) { result = code to message }
        }) else TranslateService().needTranslate(texts, object : DetectTranslateCallback {
            override fun onSuccess(flags: List<Boolean>) { result = flags }
            override fun onFail(code: Int, message: String) { result = code to message }
        })
        // run returns right after the call, so each job is expected to call back before returning;
        // if neither callback ran, !! throws.
        return result!!
    }

    @Test
    fun translate() {
        assertEquals(listOf(TranslateModel("hello", "bonjour"), TranslateModel("thank you", "merci")),
            run("translate", listOf("hello", "thank you")))
    }

    @Test
    fun needTranslate() {
        lang = "zh"
        // The stub flags "你好" as present in zh and "hello" as not, yet true, false is expected, so
        // true marks a text that needs translating.
        assertEquals(listOf(true, false), run("needTranslate", listOf("hello", "你好")))
    }

    @Test
    fun failures() {
        for (job in listOf("translate", "needTranslate")) {
            // An empty list is expected to fail with -1 and "empty", which the stub server never
            // sends.
            assertEquals(-1 to "empty", run(job, emptyList()))
            lang = "de"
            assertEquals(1001 to "unsupported target_lang: de", run(job, listOf("hello")))
            // The socket is closed before use, so nothing listens on that port and the request is
            // expected to fail with -1.
            System.setProperty("translate.origin", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
            assertEquals(-1, (run(job, listOf("hello")) as Pair<*, *>).first)
            setUp()
        }
    }

    @Test
    fun callbacks() {
        val json = Json(JsonConfiguration.Stable)
        val got = mutableListOf<Any>()
        val record: (List<Any>, Int, String) -> Unit = { list, code, msg -> got.add(Triple(list, code, msg)) }
        for (callback in listOf(TranslatePairsCallback(json, record), TranslateFlagsCallback(json, record))) {
            // Code 0 with no data, then a body that isn't the JSON reply.
            callback("""{"code":0}""", 200, "OK")
            callback("<html>", 502, "Bad Gateway")
        }
        // For each callback, {"code":0} should give an empty list, 0 and an empty message, and
        // "<html>" should give an empty list with 502 and "Bad Gateway".
        val expected = listOf(Triple(emptyList<Any>(), 0, ""), Triple(emptyList<Any>(), 502, "Bad Gateway"))
        assertEquals(expected + expected, got)
    }
}
