/*
 * Stores and reads strings in one private SharedPreferences file, so the values persist across app
 * restarts.
 */
package com.example.radarpro

import android.content.Context
import android.content.SharedPreferences

class AndroidPreferences(context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)

    fun putString(key: String, value: String?) {
        with(sharedPreferences.edit()) {
            // A null value removes the key, so a later getString returns null for it.
            putString(key, value)
            apply()
        }
    }

    fun getString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }
}
