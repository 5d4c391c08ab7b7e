/*
 * Sends texts to two HTTP endpoints, one for translation and one for language detection, and
 * reports the outcome to the caller's callback. Each method reads the target language from the
 * engine service. It wraps the caller's callback in a lambda that turns code 0 into onSuccess and
 * any other code into onFail. The texts go into a parameter map as one JSON string array, and the
 * map is posted with a callback object built from the same Json instance and that lambda.
 */
package com.bytedance.ttgame.module.translate

import com.bytedance.ttgame.core.ISdkEngineService
import com.bytedance.ttgame.framework.module.spi.ServiceManager
import com.bytedance.ttgame.module.translate.api.DetectTranslateCallback
import com.bytedance.ttgame.module.translate.api.ITranslateService
import com.bytedance.ttgame.module.translate.api.TranslateCallback
import com.bytedance.ttgame.module.translate.api.TranslateModel
import app.optional.translate.HttpRequester
import app.optional.translate.TranslateFlagsCallback
import app.optional.translate.TranslatePairsCallback
import kotlinx.serialization.builtins.list
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

class TranslateService : ITranslateService {
    override fun translate(
        originTexts: List<String>,
        callback: TranslateCallback
    ) {
        val sdkEngine : ISdkEngineService= ServiceManager.get().getService(
            ISdkEngineService::class.java)

        val languageStr: String = sdkEngine.language
        val onResult: (List<Pair<String, String>>, Int, String) -> Unit = { res, code, message ->
            if (code == 0) {
                // Each pair becomes a model whose first element is the origin text and whose
                // second is the translation.
                val models = res.map { TranslateModel(it.first, it.second) }
                callback.onSuccess(models)
            } else {
                callback.onFail(code,message)
            }
        }

        // Empty input never reaches the network, and the caller gets onFail(-1, "empty").
        if (originTexts.isEmpty()) {
            onResult(emptyList(), -1, "empty")
            return
        }

        val params = linkedMapOf<String, String>()
        params["target_lang"] = languageStr
        val json = Json(JsonConfiguration.Stable)

        // Two texts hi and bye are sent as the single string ["hi","bye"].
        params["origin_text"] = json.stringify(String.serializer().list, originTexts)

        HttpRequester.post(
            "https://translate-api.example/text/translation",
            params,
            TranslatePairsCallback(json, onResult)
        )
    }

    override fun needTranslate(
        originTexts: List<String>,
        callback: DetectTranslateCallback
    ) {
        val sdkEngine : ISdkEngineService= ServiceManager.get().getService(
            ISdkEngineService::class.java)

        val languageStr: String = sdkEngine.language
        val onResult : (List<Boolean>,Int, String) -> Unit = { res: List<Boolean>, code: Int ,msg:String->
            if (code != 0) {
                callback.onFail(code,msg)
            } else {
                callback.onSuccess(res)
            }
        }

        if (originTexts.isEmpty()) {
            onResult(emptyList(), -1, "empty")
            return
        }

        val params = linkedMapOf<String, String>()
        params["target_lang"] = languageStr
        val json = Json(JsonConfiguration.Stable)
        // This uses the same encoding as translate but puts it under the key texts.
        params["texts"] = json.stringify(String.serializer().list, originTexts)

        HttpRequester.post(
            "https://translate-api.example/text/lang_detect",
            params,
            TranslateFlagsCallback(json, onResult)
        )
    }
}
