/*
 * Starts the real launcher screen end to end, either inside a test task or on its own through
 * main. Run through main, it exits with status 0 on success and 1 on any failure. It waits for the
 * screen to settle, then prints every visible text and saves a picture of the whole window for a
 * person to look at.
 */
package com.cyviren.cfdicreator

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a user would, under Robolectric: the application from the manifest, its
 * providers, then the launcher activity; prints the texts on screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Providers start before the activity, so FileProvider.getUriForFile works when the
        // activity needs it.
        startProviders(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        // setup takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        val root = activity.window.decorView
        // the screen is settled once no progress bar shows
        idleUntil { texts(root).isNotEmpty() && !loading(root) }

        println("== ${activityClass.simpleName} ==")
        texts(root).forEach { println(it) }
        // The bitmap matches the laid-out decor view, so the PNG shows the whole window.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${png.absolutePath}")
    }

    /**
     * True while any shown view in the tree is a ProgressBar. isShown also checks the ancestors,
     * so a bar inside a hidden parent does not count.
     */
    private fun loading(view: View): Boolean = view.isShown &&
        (view is ProgressBar || view is ViewGroup && (0 until view.childCount).any { loading(view.getChildAt(it)) })

    /**
     * Collects visible, non-blank texts depth-first in child order; hidden subtrees are skipped
     * entirely.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
