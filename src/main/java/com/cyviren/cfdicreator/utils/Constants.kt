package com.cyviren.cfdicreator.utils

import android.os.Environment
import java.io.File

object Constants {
    /**
     * Folder where the scanned images are kept; ScannedItem builds the image paths from it.
     */
    val CAMERA_CFDI_FOLDER: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath +
                File.separator + "CFDI"
}
