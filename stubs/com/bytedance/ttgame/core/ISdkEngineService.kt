// Stand-in for the game SDK's engine service, which the SDK that loads this module hands in.
package com.bytedance.ttgame.core

interface ISdkEngineService {
    /** The player's language code, e.g. "fr". */
    val language: String
}
