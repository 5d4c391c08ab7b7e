/*
 * Pairs an original text with its translation, and toString prints them as (origin,target).
 */
package com.bytedance.ttgame.module.translate.api

/*
* 翻译返回的数据结构
* */
data class TranslateModel(
    val originText: String,
    val targetText: String
) {
    override fun toString(): String {
        return "($originText,$targetText)"
    }
}
