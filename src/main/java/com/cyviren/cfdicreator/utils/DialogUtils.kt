/*
 * Builds the app's MaterialDialogs in one place. The two methods that return a Builder leave it
 * unbuilt, so callbacks and other settings can still be added before it is built or shown.
 */
package com.cyviren.cfdicreator.utils

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.cyviren.cfdicreator.R
import com.cyviren.cfdicreator.databinding.LottieAnimDialogBinding

object DialogUtils {

    /**
     * The progress dialog shown while a PDF is written; it can't be cancelled.
     */
    fun createAnimationDialog(activity: Activity): MaterialDialog =
        MaterialDialog.Builder(activity)
            .customView(LottieAnimDialogBinding.inflate(activity.layoutInflater).root, false)
            .cancelable(false)
            .build()

    /**
     * title and content are string resource ids; the buttons read ok and cancel.
     */
    fun createCustomDialog(activity: Activity, title: Int, content: Int): MaterialDialog.Builder =
        MaterialDialog.Builder(activity)
            .title(title)
            .content(content)
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)

    /**
     * Same shape, with the overwrite texts and yes and no buttons.
     */
    fun createOverwriteDialog(activity: Activity): MaterialDialog.Builder =
        MaterialDialog.Builder(activity)
            .title(R.string.overwrite_title)
            .content(R.string.overwrite_message)
            .positiveText(R.string.yes)
            .negativeText(R.string.no)
}
