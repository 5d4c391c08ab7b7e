/*
 * Translates texts or checks whether they need translation, and reports only through callbacks.
 */
package com.bytedance.ttgame.module.translate.api

interface ITranslateService {
    fun translate(originTexts: List<String>, callback: TranslateCallback)

    fun needTranslate(originTexts: List<String>, callback: DetectTranslateCallback)
}
