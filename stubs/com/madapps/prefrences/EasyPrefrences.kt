// Stand-in for the EasyPrefrences library (not served by any registry): the members the app
// calls, kept in the app's default SharedPreferences.
package com.madapps.prefrences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class EasyPrefrences(context: Context) {
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /** "" when the key is unset. */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
