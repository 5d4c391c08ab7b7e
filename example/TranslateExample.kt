// The start: does the SDK's part (registers the engine service), then runs both jobs.
// Arguments: the player's language, then the texts.
import com.bytedance.ttgame.core.ISdkEngineService
import com.bytedance.ttgame.framework.module.spi.ServiceManager
import com.bytedance.ttgame.module.translate.TranslateService
import com.bytedance.ttgame.module.translate.api.DetectTranslateCallback
import com.bytedance.ttgame.module.translate.api.TranslateCallback
import com.bytedance.ttgame.module.translate.api.TranslateModel

fun main(args: Array<String>) {
    // Registered before either job starts, so the player's language from args[0] is already in the
    // registry when the service is called.
    ServiceManager.get().registerService(ISdkEngineService::class.java, object : ISdkEngineService {
        override val language = args[0]
    })
    // With only a language argument this list is empty, and the tests expect an empty list to fail
    // with -1 and "empty".
    val texts = args.drop(1)
    val service = TranslateService()
    service.translate(texts, object : TranslateCallback {
        override fun onSuccess(models: List<TranslateModel>) = println("translate: $models")

        override fun onFail(code: Int, message: String) = println("translate failed: $code $message")
    })
    // The same texts are checked for whether they need translating; the tests expect one flag per
    // text, true where translation is needed.
    service.needTranslate(texts, object : DetectTranslateCallback {
        override fun onSuccess(flags: List<Boolean>) = println("needTranslate: $flags")

        override fun onFail(code: Int, message: String) = println("needTranslate failed: $code $message")
    })
}
