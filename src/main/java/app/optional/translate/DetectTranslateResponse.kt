/*
 * Serializable reply from language detection, holding a numeric code, a message and an optional
 * result, which may be null.
 */
package app.optional.translate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bytedance.ttgame.module.translate.DetectTranslateResponse")
class DetectTranslateResponse(
    var code: Int = 0,
    var message: String = "",
    var data: DetectTranslateResult? = null
)
