package com.bytedance.ttgame.module.translate.api

/**
 * translate 的结果：原文与译文对，或失败的 code 与 message
 */
interface TranslateCallback {
    fun onSuccess(models: List<TranslateModel>)

    fun onFail(code: Int, message: String)
}
