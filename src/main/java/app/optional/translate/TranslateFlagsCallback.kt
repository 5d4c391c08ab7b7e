/*
 * Logs and parses a raw detect response, forwarding negated flags with the parsed code and message
 * to the wrapped callback.
 */
package app.optional.translate

import com.bytedance.kn.common.log.KnLog
import kotlinx.serialization.json.Json

/**
 * 获取translate检测状态时的返回内容
 */
class TranslateFlagsCallback(
    private val json: Json,
    private val callback: (List<Boolean>, code: Int, msg: String) -> Unit
) : (String, Int, String) -> Unit {
    override fun invoke(res: String, code: Int, msg: String) {
        KnLog.i("Kn_translate", res)
        try {
            val resp: DetectTranslateResponse = json.parse(DetectTranslateResponse.serializer(), res)
            // Null data gives an empty list.
            val flags = resp.data?.detectResult.orEmpty().map { !it }
            callback(flags, resp.code, resp.message)
        } catch (e: Exception) {
            // Any parse failure forwards an empty list with the incoming code and message.
            callback(emptyList(), code, msg)
        }
    }

}
