/*
 * Animates a view's camera distance from its current value to a target taken from the
 * camera-distance expectations. getAnimators runs calculate first, which reads the start value
 * from the view and stores the end value, then builds at most one float animator between them.
 */
package com.github.florent37.kotlin.pleaseanimate.core.anim3d

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

import com.github.florent37.kotlin.pleaseanimate.ViewCalculator
import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation
import com.github.florent37.kotlin.pleaseanimate.core.PleaseAnimManager

class PleaseAnimCameraDistanceManager(animExpectations: List<AnimExpectation>, viewToMove: View, viewCalculator: ViewCalculator) : PleaseAnimManager(animExpectations, viewToMove, viewCalculator) {

    //args
    var cameraDistance: Float? = null
        private set

    private var mCurrentCameraDistance: Float? = null

    override fun calculate() {
        animExpectations.forEach { animExpectation ->
            when (animExpectation) {
                is CameraDistanceExpectation -> run {
                    // The start value is read when calculate runs, before any animation begins.
                    mCurrentCameraDistance = viewToMove.cameraDistance

                    // With several camera-distance expectations, the last non-null result sets the
                    // end value.
                    animExpectation.getCalculatedCameraDistance(viewToMove)?.let { endCameraDistance ->
                        cameraDistance = endCameraDistance.toFloat()
                    }
                }
            }
        }
    }

    override fun getAnimators(): List<Animator> {
        val animators = ArrayList<Animator>()

        calculate()

        // Without a stored target, no animator is added and the list comes back empty.
        if (cameraDistance != null && mCurrentCameraDistance != null) {
            val startCameraDistance = mCurrentCameraDistance as Float
            val endCameraDistance = cameraDistance!!

            val animator = ValueAnimator.ofFloat(startCameraDistance, endCameraDistance).apply {
                // Each frame writes the interpolated value straight onto the view.
                addUpdateListener { animation -> viewToMove.cameraDistance = (animation.animatedValue as Float) }
            }
            animators.add(animator)
        }
        return animators
    }
}
