/*
 * Thin facade over provideToast(): one overload just shows a message, the other also passes a
 * state and returns its MessageResult.
 */
package utils

import data.enums.MessageResult
import data.enums.MessageState
import unnamed.provideToast

object AppToast {
    fun show(message : String) {
        provideToast().show(message)
    }

    fun show(message : String, messageState: MessageState): MessageResult {
        return provideToast().show(message, messageState)
    }
}
