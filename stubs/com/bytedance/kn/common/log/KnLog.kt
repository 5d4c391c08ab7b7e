// Stand-in for the game SDK's logger: writes each line to standard output.
package com.bytedance.kn.common.log

object KnLog {
    fun i(tag: String, message: String) = println("$tag: $message")
}
