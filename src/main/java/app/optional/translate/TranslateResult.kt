package app.optional.translate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 翻译结果：原文与译文的文本对
 */
@Serializable
@SerialName("com.bytedance.ttgame.module.translate.TranslateResult")
class TranslateResult(
    val textPairArray: List<TranslateBean> = emptyList()
)
