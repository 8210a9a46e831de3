// Stand-in for the FancyButtons library (not served by any registry): a plain button view.
package mehdi.sakout.fancybuttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class FancyButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
