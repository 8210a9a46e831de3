package com.cyviren.cfdicreator.utils

object ImageUtils {
    /**
     * "maintain_aspect_ratio" or "stretch"; set from the "image_scale_type" preference.
     */
    var mImageScaleType: String = "maintain_aspect_ratio"
}
