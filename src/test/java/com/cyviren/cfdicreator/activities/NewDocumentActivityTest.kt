/*
 * Exercises NewDocumentActivity end to end under Robolectric. Each item card starts an image pick
 * and then a scan, permissions gate the picker, and the create button asks for a name, writes the
 * PDF and opens the document list. Activity results never flow on their own here, so each step
 * reads the next started intent with shadowOf and passes results back with receiveResult. PDFs
 * land in the default storage folder, and the checks read them back with PDFBox.
 */
package com.cyviren.cfdicreator.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.colourmoon.imagepicker.ImagePickerActivity
import com.cyviren.cfdicreator.R
import com.cyviren.cfdicreator.idleUntil
import com.cyviren.cfdicreator.jpeg
import com.cyviren.cfdicreator.models.PDFDocumentMeta
import com.cyviren.cfdicreator.models.ScannedItem
import com.cyviren.cfdicreator.models.ScannedItemType
import com.cyviren.cfdicreator.models.ScannedItemType.FISCAL_CODE
import com.cyviren.cfdicreator.models.ScannedItemType.IDENTITY_DOCUMENT_NEW
import com.cyviren.cfdicreator.startProviders
import com.cyviren.cfdicreator.utils.StringUtils
import com.cyviren.cfdicreator.views.ScannedItemView
import com.scanlibrary.ScanActivity
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import java.io.File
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewDocumentActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * All four are granted together in the scanning tests; the permission test shows that only the
     * first two are requested.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private val home = File(StringUtils.defaultStorageLocation(app))
    private lateinit var activity: NewDocumentActivity

    @Before
    fun setUp() = startProviders(app)

    /**
     * Adds one ScannedItem per type in the given order, which is also the order of the item views
     * and of the PDF pages.
     */
    private fun launch(vararg types: ScannedItemType) {
        val meta = PDFDocumentMeta()
        types.forEach { meta.addScannedItem(ScannedItem(it)) }
        activity = Robolectric.buildActivity(NewDocumentActivity::class.java, app.NewDocumentIntent(meta)).setup().get()
    }

    private fun itemView(index: Int) =
        activity.findViewById<android.view.ViewGroup>(R.id.mainLinearLayout)!!.getChildAt(index) as ScannedItemView

    private val createButton get() = activity.findViewById<View>(R.id.createPDFButton)!!

    /** The user picks an image of [width] x [height] in the system chooser; the scanner saves it. */
    private fun pickAndScan(width: Int, height: Int) {
        // The card click must have started ImagePickerActivity for a result; the test then runs
        // the picker itself.
        val pickerRequest = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, pickerRequest.intent.component!!.className)
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pickerRequest.intent).setup().get()
        val chooser = shadowOf(picker).nextStartedActivityForResult.intent
        val chosen = jpeg(File(app.cacheDir, "chosen.jpg"), width, height)
        // Answering the picker's system chooser with a file Uri of the new JPEG lets the picker
        // set its own result, which is passed on unchanged.
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(chosen)))
        shadowOf(activity).receiveResult(pickerRequest.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // The picked image leads the activity to start the scanner next; its result after setup is
        // handed back the same way.
        val scanRequest = shadowOf(activity).nextStartedActivityForResult.intent
        val scanner = Robolectric.buildActivity(ScanActivity::class.java, scanRequest).setup().get()
        shadowOf(activity).receiveResult(scanRequest, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    private fun scan(card: View, width: Int, height: Int) {
        card.performClick()
        pickAndScan(width, height)
    }

    /**
     * Null while no snackbar is on screen.
     */
    private fun snackbarText() = activity.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    @Test
    fun scannedImagesShowAndEnableCreateOnceEveryItemHasOne() {
        shadowOf(app).grantPermissions(*permissions)
        launch(IDENTITY_DOCUMENT_NEW, FISCAL_CODE)
        // Each ScannedItemView has exactly one child view.
        assertEquals(1, itemView(0).childCount)
        assertEquals("Identity card", itemView(0).binding.itemTitleTextView.text)
        assertEquals("Fiscal code", itemView(1).binding.itemTitleTextView.text)
        assertFalse(createButton.isEnabled)

        // Scanning only one side of the identity card checks that side and leaves create off while
        // the fiscal code has no image.
        scan(itemView(0).binding.frontCard, 40, 20)
        with(itemView(0).binding) {
            assertEquals(View.VISIBLE, frontPreviewImageView.visibility)
            assertEquals(View.VISIBLE, frontCheckImageView.visibility)
            assertEquals(View.GONE, backCheckImageView.visibility)
        }
        assertFalse(createButton.isEnabled)

        // Create turns on with one side per item, even though the identity card's back and the
        // fiscal code's front are still unscanned.
        scan(itemView(1).binding.backCard, 40, 20)
        assertEquals(View.VISIBLE, itemView(1).binding.backCheckImageView.visibility)
        assertTrue(createButton.isEnabled)
    }

    @Test
    fun grantedPermissionsOpenThePicker() {
        launch(FISCAL_CODE)
        itemView(0).binding.frontCard.performClick()
        // Without grants, the click asks only for READ_MEDIA_IMAGES and CAMERA, which Robolectric
        // shows as a started permission request activity.
        assertEquals(permissions.toSet() - Manifest.permission.READ_EXTERNAL_STORAGE - Manifest.permission.WRITE_EXTERNAL_STORAGE,
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toSet())
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        shadowOf(app).grantPermissions(*permissions)
        // Request code 1 with every result granted makes the same click carry on into the picker.
        activity.onRequestPermissionsResult(1, permissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        assertEquals(ImagePickerActivity::class.java.name,
            shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun deniedPermissionShowsSnackbarWhoseActionOpensThisAppsSettings() {
        launch(FISCAL_CODE)
        itemView(0).binding.frontCard.performClick()
        // A single denied result is enough to bring up the missing-permission snackbar.
        activity.onRequestPermissionsResult(1, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        idleUntil { snackbarText() != null }
        assertEquals(activity.getString(R.string.snackbar_missing_permission), snackbarText())

        // Its action opens this app's details page in system settings, addressed by a package Uri.
        activity.findViewById<View>(R.id.snackbar_action)!!.performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.cyviren.cfdicreator", settings.data.toString())
    }

    /** Scans the ID's front (60 x 20) and back (20 x 60) and the fiscal code's front (30 x 30). */
    private fun scanDocument() {
        shadowOf(app).grantPermissions(*permissions)
        launch(IDENTITY_DOCUMENT_NEW, FISCAL_CODE)
        // The back is scanned before the front, yet the PDF check expects 60 x 20 before 20 x 60.
        // Pages follow front then back, not scan order.
        scan(itemView(0).binding.backCard, 20, 60)
        scan(itemView(0).binding.frontCard, 60, 20)
        scan(itemView(1).binding.frontCard, 30, 30)
        // Clearing earlier intents leaves the list activity as the only one to wait for after
        // creation.
        shadowOf(activity).clearNextStartedActivities()
        createButton.performClick()
    }

    private fun nameDialog(name: String) {
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // The latest dialog must be the file name prompt before text is entered and confirmed.
        assertEquals(activity.getString(R.string.enter_file_name), dialog.contentView!!.text.toString())
        dialog.inputEditText!!.setText(name)
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
    }

    private fun assertPdfMadeAndListOpened(file: File) {
        // The PDF is written on another thread, so the list activity only starts once that result
        // reaches the main looper.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DocListActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra(INTENT_OPEN_LAST_DOC, false))
        assertTrue(activity.isFinishing)

        // PDFBox needs its resources set up before it loads a document in this test process.
        PDFBoxResourceLoader.init(app)
        PDDocument.load(file).use { pdf ->
            assertEquals(3, pdf.numberOfPages)
            val sizes = pdf.pages.map { page ->
                assertEquals(PDRectangle.A4.width, page.mediaBox.width)
                assertEquals(PDRectangle.A4.height, page.mediaBox.height)
                val image = page.resources.getXObject(page.resources.xObjectNames.single()) as PDImageXObject
                image.width to image.height
            }
            // The embedded image sizes equal the picked pixel sizes, so each page carries its own
            // scan, in item order.
            assertEquals(listOf(60 to 20, 20 to 60, 30 to 30), sizes)
        }
    }

    @Test
    fun createPdfWritesTheItemsImagesInOrderAndOpensTheList() {
        scanDocument()
        nameDialog("cards")
        assertPdfMadeAndListOpened(File(home, "cards.pdf"))
    }

    @Test
    fun blankNameShowsSnackbarAndWritesNothing() {
        scanDocument()
        // A name of only spaces counts as blank.
        nameDialog("  ")
        idleUntil { snackbarText() != null }
        assertEquals(activity.getString(R.string.snackbar_name_not_blank), snackbarText())
        // The folder stays empty, so nothing was written, not even a partial file.
        assertEquals(0, home.listFiles()!!.size)
    }

    @Test
    fun existingNameAsksToOverwrite() {
        File(home, "cards.pdf").writeText("old")
        scanDocument()
        nameDialog("cards")
        val overwrite = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(activity.getString(R.string.overwrite_message), overwrite.contentView!!.text.toString())

        // Declining keeps the old file untouched and shows the name prompt again.
        overwrite.getActionButton(DialogAction.NEGATIVE).performClick()
        assertEquals("old", File(home, "cards.pdf").readText())
        nameDialog("cards")

        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        assertPdfMadeAndListOpened(File(home, "cards.pdf"))
    }
}
