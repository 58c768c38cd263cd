/*
 * Shows a message, optionally with a MessageState, and returns a MessageResult.
 */
package unnamed

import data.enums.MessageResult
import data.enums.MessageState

interface ToastApp {
    fun show(message: String): MessageResult

    fun show(message: String, messageState: MessageState): MessageResult

}
