package com.bytedance.ttgame.module.translate.api

/**
 * 翻译服务：translate 翻译文本，needTranslate 检测哪些文本需要翻译
 */
interface ITranslateService {
    fun translate(originTexts: List<String>, callback: TranslateCallback)

    fun needTranslate(originTexts: List<String>, callback: DetectTranslateCallback)
}
