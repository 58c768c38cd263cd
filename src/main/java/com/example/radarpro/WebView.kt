/*
 * Embeds an Android WebView that fills its parent and loads a fixed, hard-coded URL.
 */
package com.example.radarpro

import android.view.ViewGroup
import android.webkit.WebView

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebView(){
    AndroidView(factory = { context ->
        WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }, modifier = Modifier.fillMaxSize(), update = { view ->
        view.loadUrl("http://192.168.1.1/cgi-bin/luci/")
    })

}
