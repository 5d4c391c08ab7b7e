package app.optional.translate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 获取translate翻译时的返回内容
 */
@Serializable
@SerialName("com.bytedance.ttgame.module.translate.TranslateResponse")
class TranslateResponse(val code: Int = 0,
                        val message: String = "",
                        val data: TranslateResult? = null
)
