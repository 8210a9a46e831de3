// Stand-in for the ColourMoon image picker (not served by any registry): the holder of the
// launcher that receives the picker's result.
package com.colourmoon.imagepicker.utils

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

abstract class ResultImage {
    abstract val result: ActivityResultLauncher<Intent>
}
