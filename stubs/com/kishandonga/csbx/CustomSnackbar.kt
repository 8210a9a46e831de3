// Stand-in for the CustomSnackbar library (not served by any registry): hands on to Material's
// Snackbar, shown over the activity's content.
package com.kishandonga.csbx

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

class CustomSnackbar(activity: Activity) {
    private val snackbar = Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, "", Snackbar.LENGTH_LONG)

    fun message(text: String) {
        snackbar.setText(text)
    }

    fun withAction(text: String, action: (CustomSnackbar) -> Unit) {
        snackbar.setAction(text) { action(this) }
    }

    fun show() = snackbar.show()

    fun dismiss() = snackbar.dismiss()
}
