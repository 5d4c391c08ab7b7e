/*
 * Receives the detection flags, or an error code and message on failure.
 */
package com.bytedance.ttgame.module.translate.api

interface DetectTranslateCallback {
    fun onSuccess(flags: List<Boolean>)

    fun onFail(code: Int, message: String)
}
