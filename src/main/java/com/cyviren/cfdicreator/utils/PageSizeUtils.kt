/*
 * Each construction copies the DefaultPageSize preference, A4 if unset, into the shared mPageSize,
 * overwriting the previous value.
 */
package com.cyviren.cfdicreator.utils

import android.content.Context
import android.preference.PreferenceManager

class PageSizeUtils(context: Context) {
    init {
        mPageSize = PreferenceManager.getDefaultSharedPreferences(context).getString("DefaultPageSize", "A4")!!
    }

    companion object {
        var mPageSize: String = "A4"
    }
}
