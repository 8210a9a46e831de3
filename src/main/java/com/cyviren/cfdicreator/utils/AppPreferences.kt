/*
 * Keeps app settings in an EasyPrefrences store behind companion properties: the pro flag, a
 * camera package name and the last notification date. prepare must run before any property is
 * used, because prefs is lateinit and throws until it is set.
 */
package com.cyviren.cfdicreator.utils

import android.content.Context
import com.madapps.prefrences.EasyPrefrences
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class AppPreferences {
    companion object {

        private const val IS_PRO_KEY = "IS_PRO_KEY"
        private const val CAMERA_PACKAGE_NAME_KEY = "CAMERA_PACKAGE_NAME_KEY"
        private const val LAST_NOTIFICATION_DATE = "LAST_NOTIFICATION_DATE"

        lateinit var prefs: EasyPrefrences

        fun prepare(context: Context) {
            prefs = EasyPrefrences(context)
        }

        @get:JvmName("getIsPro")
        @set:JvmName("setIsPro")
        var isPro
            get() = prefs.getBoolean(IS_PRO_KEY)
            set(value) = prefs.putBoolean(IS_PRO_KEY, value)

        var cameraPackageName
            get() = prefs.getString(CAMERA_PACKAGE_NAME_KEY)
            set(value) = prefs.putString(CAMERA_PACKAGE_NAME_KEY, value)

        /**
         * The date is kept as text in the default locale's medium date format, so the time of day
         * is dropped. The setter needs a non-null value because of the !! on it.
         */
        var lastNotificationDate: DateTime?
            get() {
                val theDate = prefs.getString(LAST_NOTIFICATION_DATE)
                return try {
                    // Stored text that is empty reads back as null.
                    if (theDate.isNotEmpty()) {
                        DateTime.parse(theDate, DateTimeFormat.mediumDate().withLocale(Locale.getDefault()))
                    } else {
                        null
                    }
                } catch (ex: Exception) {
                    lastNotificationDate = DateTime.now().minusWeeks(1)
                    null
                }
            }
            set(value) = prefs.putString(
                LAST_NOTIFICATION_DATE,
                value!!.toString(
                    DateTimeFormat.mediumDate().withLocale(Locale.getDefault())
                )
            )
    }
}
