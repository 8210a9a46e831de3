/*
 * Drives the bottom dialog that DocListActivity's floating button opens, and checks which scanned
 * item types the started NewDocumentActivity receives. Setup waits for the list to finish loading
 * before clicking. tap advances the main looper clock by a second so click animations complete.
 * startedItems asserts the dialog has closed and then pops the next started activity. The last
 * test builds the view without any dialog to check that picks do not accumulate items.
 */
package com.cyviren.cfdicreator.views

import android.os.Looper
import android.view.View
import com.cyviren.cfdicreator.R
import com.cyviren.cfdicreator.activities.DocListActivity
import com.cyviren.cfdicreator.activities.INTENT_DOCUMENT_OBJ
import com.cyviren.cfdicreator.activities.NewDocumentActivity
import com.cyviren.cfdicreator.idleUntil
import com.cyviren.cfdicreator.models.PDFDocumentMeta
import com.cyviren.cfdicreator.models.ScannedItemType
import com.cyviren.cfdicreator.models.ScannedItemType.FISCAL_CODE
import com.cyviren.cfdicreator.models.ScannedItemType.IDENTITY_DOCUMENT_NEW
import com.cyviren.cfdicreator.models.ScannedItemType.IDENTITY_DOCUMENT_OLD
import com.cyviren.cfdicreator.startProviders
import com.github.javiersantos.bottomdialogs.BottomDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OptionsPickerViewTest {

    private lateinit var activity: DocListActivity
    private lateinit var dialog: BottomDialog

    @Before
    fun openOptionsFromTheList() {
        startProviders(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(DocListActivity::class.java).setup().get()
        // The progress bar hides once the list has loaded. Clicking the button earlier could open
        // no dialog.
        idleUntil { activity.findViewById<View>(R.id.progressBar)!!.visibility == View.GONE }
        activity.findViewById<View>(R.id.fabButton)!!.performClick()
        dialog = ShadowDialog.getLatestDialog() as BottomDialog
        // The dialog is shown through the main looper, so it is only showing after this idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
    }

    private fun tap(id: Int) {
        dialog.findViewById<View>(id)!!.performClick()
        // One second of looper time lets the slide animations and any chained step run to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun startedItems(): List<ScannedItemType> {
        assertFalse(dialog.isShowing)
        // nextStartedActivity removes the intent it returns, so repeated calls each see a new
        // start.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NewDocumentActivity::class.java.name, started.component!!.className)
        return started.getParcelableExtra<PDFDocumentMeta>(INTENT_DOCUMENT_OBJ)!!.scannedItems.map { it.type }
    }

    @Test
    fun idAndFiscalCodeSlidesInTheFormatsThenStartsIdBeforeFiscalCode() {
        val formats = dialog.findViewById<View>(R.id.idFormatLayout)!!
        val items = dialog.findViewById<View>(R.id.itemsLayout)!!
        // At first the formats panel lies off to the right, at or beyond the items panel's width.
        assertTrue(items.width > 0 && formats.x >= items.width)

        tap(R.id.completeLayout)
        assertEquals(0f, formats.x)
        // Choosing ID and fiscal code slides both panels left by one width, putting the formats in
        // view.
        assertEquals(-items.width.toFloat(), items.x)

        tap(R.id.oldFormatIdLayout)
        assertEquals(listOf(IDENTITY_DOCUMENT_OLD, FISCAL_CODE), startedItems())
    }

    @Test
    fun idOnlyStartsTheChosenFormat() {
        tap(R.id.onlyIdLayout)
        tap(R.id.newFormatIdLayout)
        assertEquals(listOf(IDENTITY_DOCUMENT_NEW), startedItems())
    }

    @Test
    fun fiscalCodeOnlyStartsAtOnce() {
        tap(R.id.onlyCfLayout)
        assertEquals(listOf(FISCAL_CODE), startedItems())
    }

    @Test
    fun aViewWithoutDialogStartsEachPickWithOnlyItsOwnItems() {
        dialog.dismiss()
        val view = OptionsPickerView(activity)
        // Two picks on the same view must each give a single FISCAL_CODE, so items from one pick
        // must not carry into the next.
        repeat(2) {
            view.binding.onlyCfLayout.performClick()
            assertEquals(listOf(FISCAL_CODE), startedItems())
        }
    }
}
