/*
 * Holds stateless helpers used across the app. They locate a files folder on external storage,
 * test text for blankness, show snackbars with an optional action, and close the soft keyboard.
 */
package com.cyviren.cfdicreator.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Environment
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.kishandonga.csbx.CustomSnackbar

object StringUtils {

    /**
     * Returns the app-specific external files folder with a trailing slash, so callers can append
     * a file name. The !! throws if getExternalFilesDir returns null, which it does when shared
     * storage is unavailable.
     */
    fun defaultStorageLocation(context: Context): String {
        val cw = ContextWrapper(context)
        val folder = cw.getExternalFilesDir("/CI_CF_files/")
        return  folder!!.absolutePath + "/"
    }

    /**
     * Builds the same subfolder name, but at the root of shared external storage rather than under
     * the app-specific directory.
     */
    val legacyDocPath: String
        get() = Environment.getExternalStorageDirectory().absolutePath + "/CI_CF_files/"

    // Null or whitespace-only text counts as empty
    fun isEmpty(s: CharSequence?): Boolean {
        if (s == null) return true
        // The trim predicate strips leading and trailing characters with codes up to space, so "
        // \t\n" trims to "" and counts as empty.
        return s.toString().trim { it <= ' ' } == ""
    }

    /**
     * Gives the exact negation of isEmpty: null and whitespace-only text both give false.
     */
    fun isNotEmpty(s: CharSequence?): Boolean {
        if (s == null) return false
        return s.toString().trim { it <= ' ' } != ""
    }

    fun showSnackbar(context: Activity, message: String) {
        val snackbar = CustomSnackbar(context)
        snackbar.message(message)
        snackbar.show()
    }

    fun showSnackbar(context: Activity, message: String, actionText: String, action: () -> Unit) {
        val snackbar = CustomSnackbar(context)
        snackbar.message(message)
        // The handler dismisses the snackbar before running the caller's action, so the action
        // always runs after the snackbar has gone.
        snackbar.withAction(actionText) {
            it.dismiss()
            action()
        }
        snackbar.show()
    }

    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // If nothing has focus, a new View is used so there is still a window token to pass to the
        // input method manager.
        val view = activity.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
