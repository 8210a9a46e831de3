/*
 * Drives DocListActivity under Robolectric with real files in the default storage folder. It
 * covers listing order and filtering, the empty layout, tapping a row and the openLastDoc flag.
 * Every launch waits for the progress bar to hide, since the folder is read on a background
 * thread.
 */
package com.cyviren.cfdicreator.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyviren.cfdicreator.R
import com.cyviren.cfdicreator.idleUntil
import com.cyviren.cfdicreator.startProviders
import com.cyviren.cfdicreator.utils.DateUtils
import com.cyviren.cfdicreator.utils.StringUtils
import java.io.File
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DocListActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val folder = File(StringUtils.defaultStorageLocation(app))

    @Before
    fun setUp() = startProviders(app)

    /**
     * The content only needs to exist; setLastModified sets the time the list sorts by.
     */
    private fun pdf(name: String, time: Long) =
        File(folder, name).apply { writeText("%PDF"); setLastModified(time) }

    private fun launch(intent: Intent = Intent(app, DocListActivity::class.java)): DocListActivity {
        val activity = Robolectric.buildActivity(DocListActivity::class.java, intent).setup().get()
        idleUntil { activity.findViewById<View>(R.id.progressBar)!!.visibility == View.GONE }
        return activity
    }

    /**
     * The expected Uri joins the provider authority, the path FileProvider gives this folder, and
     * the file name.
     */
    private fun assertOpensPdf(started: Intent, name: String) {
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("application/pdf", started.type)
        assertEquals("content://com.example.shareFile/documents/$name", started.data.toString())
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, started.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    @Test
    fun listsPdfsNewestFirstAndOpensTheTappedOne() {
        // 1_000_000_000_000 ms is older than 1_600_000_000_000 ms, so new.pdf must come first.
        pdf("old.pdf", 1_000_000_000_000)
        pdf("new.pdf", 1_600_000_000_000)
        // It has no pdf extension, so the count below stays at 2.
        File(folder, "notes.txt").writeText("not a pdf")

        val activity = launch()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Measuring and laying out by hand makes the RecyclerView create its rows, so getChildAt
        // returns them.
        list.measure(0, 0)
        list.layout(0, 0, 320, 480)

        assertEquals(2, list.adapter!!.itemCount)
        val first = list.getChildAt(0)
        assertEquals("new.pdf", first.findViewById<TextView>(R.id.fileNameTextView)!!.text)
        assertEquals(
            "Created at " + DateUtils.toSimpleString(Date(1_600_000_000_000)),
            first.findViewById<TextView>(R.id.creationDateTextView)!!.text
        )
        assertEquals("old.pdf", list.getChildAt(1).findViewById<TextView>(R.id.fileNameTextView)!!.text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyLayout)!!.visibility)

        // Tapping the second row must open old.pdf, not the newest file.
        list.getChildAt(1).performClick()
        assertOpensPdf(shadowOf(activity).nextStartedActivity, "old.pdf")
    }

    @Test
    fun emptyFolderShowsTheEmptyLayout() {
        val activity = launch()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyLayout)!!.visibility)
        // With no files and no flag, no viewer is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun openLastDocIntentOpensTheNewestPdf() {
        pdf("old.pdf", 1_000_000_000_000)
        pdf("new.pdf", 1_600_000_000_000)

        // There is no tap here: the flag alone opens the newest file once the list loads.
        val activity = launch(app.OpenLastDocIntent(true))

        assertOpensPdf(shadowOf(activity).nextStartedActivity, "new.pdf")
    }
}
