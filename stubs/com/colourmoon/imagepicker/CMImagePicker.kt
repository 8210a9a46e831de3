// Stand-in for the ColourMoon image picker (not served by any registry): start() opens
// ImagePickerActivity through the caller's launcher. Crop, gallery-only and camera-only are
// taken but not offered: the system chooser picks the image.
package com.colourmoon.imagepicker

import android.app.Activity
import android.content.Intent
import com.colourmoon.imagepicker.utils.ResultImage

class CMImagePicker(private val activity: Activity, private val resultImage: ResultImage) {
    private var compress = false

    fun allowCrop(allow: Boolean) = this

    fun allowCompress(allow: Boolean) = apply { compress = allow }

    fun allowGalleryOnly(allow: Boolean) = this

    fun allowCameraOnly(allow: Boolean) = this

    fun start() {
        resultImage.result.launch(
            Intent(activity, ImagePickerActivity::class.java).putExtra(ImagePickerActivity.COMPRESS, compress)
        )
    }
}
