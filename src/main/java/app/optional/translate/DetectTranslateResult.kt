/*
 * Holds the detection result, a list of flags read from the JSON key detect_result and empty by
 * default.
 */
package app.optional.translate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bytedance.ttgame.module.translate.DetectTranslateResult")
class DetectTranslateResult(
    @SerialName("detect_result")
    var detectResult: List<Boolean> = emptyList()
)
