// Stand-in for the KotlinPleaseAnimate library (not served by any registry): the camera distance
// expectation that PleaseAnimCameraDistanceManager reads.
package com.github.florent37.kotlin.pleaseanimate.core.anim3d

import android.view.View
import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation

abstract class CameraDistanceExpectation : AnimExpectation() {
    abstract fun getCalculatedCameraDistance(viewToMove: View): Float?
}
