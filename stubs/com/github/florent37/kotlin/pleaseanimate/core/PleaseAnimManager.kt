// Stand-in for the KotlinPleaseAnimate library (not served by any registry): expectations and
// the managers that turn them into animators.
package com.github.florent37.kotlin.pleaseanimate.core

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.github.florent37.kotlin.pleaseanimate.ViewCalculator

abstract class AnimExpectation

abstract class PleaseAnimManager(
    val animExpectations: List<AnimExpectation>,
    val viewToMove: View,
    val viewCalculator: ViewCalculator
) {
    abstract fun calculate()

    abstract fun getAnimators(): List<Animator>
}

/** The x, in the parent, that the view's left edge moves to. */
class PositionExpectation(private val x: (View, ViewCalculator) -> Float) : AnimExpectation() {
    fun getCalculatedX(view: View, viewCalculator: ViewCalculator) = x(view, viewCalculator)
}

class PleaseAnimPositionManager(animExpectations: List<AnimExpectation>, viewToMove: View, viewCalculator: ViewCalculator) :
    PleaseAnimManager(animExpectations, viewToMove, viewCalculator) {

    private var x: Float? = null

    override fun calculate() {
        animExpectations.filterIsInstance<PositionExpectation>().forEach { x = it.getCalculatedX(viewToMove, viewCalculator) }
    }

    override fun getAnimators(): List<Animator> {
        calculate()
        return listOfNotNull(x?.let { ObjectAnimator.ofFloat(viewToMove, View.X, it) })
    }
}
