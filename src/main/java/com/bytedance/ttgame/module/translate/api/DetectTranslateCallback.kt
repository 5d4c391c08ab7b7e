package com.bytedance.ttgame.module.translate.api

/**
 * needTranslate 的结果：每个文本一个是否需要翻译的标记，或失败的 code 与 message
 */
interface DetectTranslateCallback {
    fun onSuccess(flags: List<Boolean>)

    fun onFail(code: Int, message: String)
}
