// Stand-in for the KotlinPleaseAnimate library (not served by any registry): the calls
// OptionsPickerView makes. Each step's views move to their expected place together; the next
// step starts when one ends. Margins are in pixels.
package com.github.florent37.kotlin.pleaseanimate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation
import com.github.florent37.kotlin.pleaseanimate.core.PleaseAnimPositionManager
import com.github.florent37.kotlin.pleaseanimate.core.PositionExpectation
import com.github.florent37.kotlin.pleaseanimate.core.anim3d.PleaseAnimCameraDistanceManager

fun please(duration: Long, block: PleaseAnim.() -> Unit): PleaseAnim = PleaseAnim(duration, null).apply(block)

class PleaseAnim internal constructor(private val duration: Long, private val first: PleaseAnim?) {
    private val expectations = LinkedHashMap<View, MutableList<AnimExpectation>>()
    private val viewCalculator = ViewCalculator()
    private var next: PleaseAnim? = null

    fun animate(view: View) = ViewAnimation(view)

    inner class ViewAnimation(private val view: View) {
        infix fun toBe(block: Expectations.() -> Unit) {
            expectations.getOrPut(view) { ArrayList() }.addAll(Expectations().apply(block).list)
        }
    }

    fun thenCouldYou(duration: Long, block: PleaseAnim.() -> Unit): PleaseAnim =
        PleaseAnim(duration, first ?: this).apply(block).also { next = it }

    fun start() = (first ?: this).play()

    private fun play() {
        // places are worked out when the step starts, from where the views are then
        val animators = expectations.flatMap { (view, list) ->
            PleaseAnimPositionManager(list, view, viewCalculator).getAnimators() +
                PleaseAnimCameraDistanceManager(list, view, viewCalculator).getAnimators()
        }
        AnimatorSet().apply {
            playTogether(animators)
            duration = this@PleaseAnim.duration
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    next?.play()
                }
            })
            start()
        }
    }
}

class Expectations {
    internal val list = ArrayList<AnimExpectation>()

    fun leftOfItsParent(margin: Float) {
        list.add(PositionExpectation { _, _ -> margin })
    }

    fun rightOfItsParent(margin: Float) {
        list.add(PositionExpectation { view, calculator -> calculator.parentWidth(view) - margin - view.width })
    }
}

class ViewCalculator {
    fun parentWidth(view: View): Int = (view.parent as View).width
}
