/*
 * Shows messages as short Android toasts behind the ToastApp interface.
 */
package com.example.radarpro

import android.content.Context
import android.widget.Toast
import data.enums.MessageResult
import data.enums.MessageState
import unnamed.ToastApp

class AndroidToast(private val context: Context): ToastApp{
    override fun show(message: String): MessageResult {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        // Ok is returned once the toast is queued, without waiting for it to appear.
        return MessageResult.Ok
    }

    override fun show(message: String, messageState: MessageState): MessageResult {
        TODO("Not yet implemented")
    }
}
