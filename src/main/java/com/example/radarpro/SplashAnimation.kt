/*
 * Shows the app version on a splash screen: one centered text line built from the version string
 * resource plus the fixed suffix " : 1.0", in the theme's labelLarge style.
 */
package com.example.radarpro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import components.AppText

import org.dustcorps.melrefen.R

@Composable
fun splashAnimation() {
    // The Box defaults children to top-start, but the Column's own align(Center) modifier
    // overrides that and centers it.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            AppText(
                style = MaterialTheme.typography.labelLarge,
                text = stringResource(R.string.version) + " : 1.0"
            )

        }
    }
}
