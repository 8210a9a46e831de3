package com.cyviren.cfdicreator.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.OpenableColumns
import java.io.File

class FileUtils(context: Context) {

    /**
     * Looks in the folder the PDFs are written to.
     */
    fun isFileExist(fileName: String, context: Context): Boolean = File(storageLocation(context), fileName).exists()

    companion object {
        /**
         * The folder the PDFs are written to: the "storage_location" preference, else the default.
         */
        fun storageLocation(context: Context): String =
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString("storage_location", StringUtils.defaultStorageLocation(context))!!

        /**
         * The file's name for a file Uri, its display name for a content Uri.
         */
        fun getFileName(context: Context, uri: Uri): String? {
            if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst()) return it.getString(0)
                }
            }
            return uri.lastPathSegment
        }
    }
}
