/*
 * Formats a Date as day/month/year text. A new SimpleDateFormat is built on every call, so no
 * instance is shared between threads.
 */
package com.cyviren.cfdicreator.utils

import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmStatic

object DateUtils {
    @JvmStatic
    fun toSimpleString(date: Date): String {
        val format = SimpleDateFormat("dd/MM/yyy")
        return format.format(date)
    }
}
