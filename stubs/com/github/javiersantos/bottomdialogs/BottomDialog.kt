// Stand-in for the BottomDialogs library (not served by any registry): Material's
// BottomSheetDialog, which shows its content view at the bottom of the screen.
package com.github.javiersantos.bottomdialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomDialog(context: Context) : BottomSheetDialog(context)
