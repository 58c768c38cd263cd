package com.example.radarpro

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import screens.theme.MelreFenTheme
import screens.view.splash.AndroidSplashScreen

/**
 * The composable root: the app theme, and the bottom sheet navigator that the splash screens read
 * around the Android flow.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun App() {
    MelreFenTheme {
        BottomSheetNavigator {
            Navigator(AndroidSplashScreen)
        }
    }
}
