/*
 * Receives the translated models, or an error code and message on failure.
 */
package com.bytedance.ttgame.module.translate.api

interface TranslateCallback {
    fun onSuccess(models: List<TranslateModel>)

    fun onFail(code: Int, message: String)
}
