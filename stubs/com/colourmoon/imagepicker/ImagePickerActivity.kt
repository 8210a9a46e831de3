// Stand-in for the ColourMoon image picker (not served by any registry): lets the user choose an
// image with the system chooser, copies it to a file of the app (re-encoded as JPEG when
// compress is on) and returns the file's path as "RESULT_IMAGE_PATH"; cancelled: RESULT_CANCELED.
package com.colourmoon.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import java.io.File
import java.io.IOException

class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            startActivityForResult(Intent.createChooser(pick, null), PICK_REQUEST)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        try {
            val file = File(cacheDir, "picked_${System.currentTimeMillis()}.jpg")
            contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { output ->
                    if (intent.getBooleanExtra(COMPRESS, false)) {
                        val bitmap = BitmapFactory.decodeStream(input) ?: throw IOException("Not an image: $uri")
                        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, output)
                    } else {
                        input.copyTo(output)
                    }
                }
            }
            setResult(RESULT_OK, Intent().putExtra("RESULT_IMAGE_PATH", file.absolutePath))
        } catch (e: IOException) {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        const val COMPRESS = "COMPRESS"
        private const val PICK_REQUEST = 1
        private const val JPEG_QUALITY = 80
    }
}
