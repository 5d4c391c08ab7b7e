/*
 * Logs and parses a raw translation response, forwarding its text pairs as (original, translated)
 * Pairs with the parsed code and message.
 */
package app.optional.translate

import com.bytedance.kn.common.log.KnLog
import kotlinx.serialization.json.Json

/**
 * 获取translate翻译时的返回内容
 */
class TranslatePairsCallback(
    private val json: Json,
    private val callback: (List<Pair<String, String>>, Int, String) -> Unit
) : (String, Int, String) -> Unit {

    override fun invoke(res: String, code: Int, msg: String) {
        KnLog.i("Kn_translate", res)
        try {
            val resp = json.parse(TranslateResponse.serializer(), res)
            // Null data yields no pairs.
            val list = resp.data?.textPairArray.orEmpty()
                .map { Pair(it.originText, it.targetText) }
                callback(list, resp.code, resp.message)
        } catch (e: Exception) {
            // If parsing throws, the callback still runs with no pairs and the incoming code and
            // message.
            callback(emptyList(), code, msg)
        }
    }

}
