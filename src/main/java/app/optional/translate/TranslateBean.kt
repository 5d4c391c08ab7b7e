/*
 * Serializable pair of an original text and its translation; missing fields deserialize as empty
 * strings.
 */
package app.optional.translate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bytedance.ttgame.module.translate.TranslateBean")
class TranslateBean(
    val originText: String = "",
    val targetText: String = "",
)
