// Stand-in for the edge-cropping scanner library (not served by any registry): no cropping; the
// picked image ("PICKED_PATH", else "PICKED_URI") is saved as a JPEG in
// Constants.CAMERA_CFDI_FOLDER and its file Uri returned as "scannedResult". On an I/O error the
// local broadcast "IO_EXCEPTION" carries "error_message" and the result is RESULT_CANCELED.
package com.scanlibrary

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cyviren.cfdicreator.utils.Constants
import java.io.File
import java.io.IOException

class ScanActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val path = intent.getStringExtra("PICKED_PATH")
                ?: intent.getParcelableExtra<Uri>("PICKED_URI")?.path
            val bitmap = BitmapFactory.decodeFile(path) ?: throw IOException("Can't read image $path")
            val folder = File(Constants.CAMERA_CFDI_FOLDER)
            if (!folder.isDirectory && !folder.mkdirs()) throw IOException("Can't create $folder")
            val file = File(folder, "scan_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            setResult(RESULT_OK, Intent().putExtra("scannedResult", Uri.fromFile(file)))
        } catch (e: IOException) {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("IO_EXCEPTION").putExtra("error_message", e.message))
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        private const val JPEG_QUALITY = 90
    }
}
