/*
 * Renders one JPEG into out.pdf through CreatePdf and checks the page that results. create writes
 * the options, starts the job and waits until the listener has reported. page then reopens the PDF
 * with PdfBox and reads the first cm operator's matrix to get where the image was drawn. It also
 * looks for any re operator to tell whether a border rectangle was drawn. The expected figures
 * follow from 20-point margins and the standard page sizes.
 */
package com.cyviren.cfdicreator.utils

import android.net.Uri
import com.cyviren.cfdicreator.idleUntil
import com.cyviren.cfdicreator.jpeg
import com.cyviren.cfdicreator.models.ScannedItem
import com.cyviren.cfdicreator.models.ScannedItemType
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.contentstream.operator.Operator
import com.tom_roush.pdfbox.cos.COSNumber
import com.tom_roush.pdfbox.pdfparser.PDFStreamParser
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreatePdfTest {

    private val app = RuntimeEnvironment.getApplication()
    private val home = StringUtils.defaultStorageLocation(app)
    /**
     * Set only by onPDFCreated. It holds success and path on both success and failure.
     */
    private var result: Pair<Boolean, String?>? = null
    /**
     * Set only by the completion lambda given to CreatePdf. The failure test expects it to stay
     * false.
     */
    private var created = false

    private val listener = object : OnPDFCreatedInterface {
        override fun onPDFCreationStarted() {}

        override fun onPDFCreated(success: Boolean, path: String?) {
            result = success to path
        }
    }

    private fun create(imageName: String, configure: ImageToPDFOptions.() -> Unit) {
        // The image is looked up under Constants.CAMERA_CFDI_FOLDER, so each test writes its file
        // there first.
        val item = ScannedItem(ScannedItemType.FISCAL_CODE, Uri.fromFile(File(Constants.CAMERA_CFDI_FOLDER, imageName)))
        val options = ImageToPDFOptions().apply {
            scannedItems = arrayListOf(item)
            outFileName = "out"
            // This gives 20 on every side, which is where the 40 subtracted from page sizes in the
            // expectations comes from.
            setMargins(20, 20, 20, 20)
            configure()
        }
        CreatePdf(options, home, app, listener) { created = true }.execute()
        // CreatePdf runs in the background; waiting for result works for failures too, since the
        // listener fires either way.
        idleUntil { result != null }
    }

    /** The page's size, the image's place and size (x, y, width, height) and whether a border is drawn. */
    private fun page(): Triple<PDRectangle, List<Float>, Boolean> {
        // PdfBox-Android must be initialised with a context before it loads a document.
        PDFBoxResourceLoader.init(app)
        PDDocument.load(File(home, "out.pdf")).use { pdf ->
            val page = pdf.getPage(0)
            val tokens = PDFStreamParser(page).apply { parse() }.tokens
            val cm = tokens.indexOfFirst { it is Operator && it.name == "cm" }
            // cm takes its six operands a b c d e f just before it; e and f are the translation
            // and a and d the scale. With no cm operator, indexOfFirst gives -1 and subList
            // throws.
            val matrix = tokens.subList(cm - 6, cm).map { (it as COSNumber).floatValue() }
            val border = tokens.any { it is Operator && it.name == "re" }
            return Triple(page.mediaBox, listOf(matrix[4], matrix[5], matrix[0], matrix[3]), border)
        }
    }

    @Test
    fun imageKeepsItsAspectRatioInsideTheMarginsWithoutBorder() {
        jpeg(File(Constants.CAMERA_CFDI_FOLDER, "wide.jpg"), 200, 100)
        create("wide.jpg") { pageSize = "no such size" }

        // The path is home joined directly to the name, so this holds only if home ends with a
        // separator.
        assertEquals(true to home + "out.pdf", result)
        assertTrue(created)
        val (size, place, border) = page()
        assertEquals(PDRectangle.A4.width, size.width)
        val width = PDRectangle.A4.width - 40
        val height = width / 2
        // With A4 (595.28 × 841.89), the width is 555.28 and half of that gives a height of
        // 277.64. Centring vertically gives y = 20 + (801.89 - 277.64) / 2 ≈ 282.1, and rounding
        // absorbs the float noise.
        assertEquals(listOf(20f, 20 + (PDRectangle.A4.height - 40 - height) / 2, width, height).map { Math.round(it) },
            place.map { Math.round(it) })
        assertFalse(border)
    }

    @Test
    fun stretchFillsThePageInsideTheMarginsWithBorder() {
        jpeg(File(Constants.CAMERA_CFDI_FOLDER, "wide.jpg"), 200, 100)
        create("wide.jpg") {
            pageSize = "LETTER"
            imageScaleType = "stretch"
            borderWidth = 2
        }

        val (size, place, border) = page()
        assertEquals(PDRectangle.LETTER.height, size.height)
        // Stretch ignores the 2:1 ratio. LETTER (612 × 792) minus the margins gives exactly 572 ×
        // 752 at 20,20.
        assertEquals(listOf(20f, 20f, PDRectangle.LETTER.width - 40, PDRectangle.LETTER.height - 40), place)
        assertTrue(border)
    }

    @Test
    fun unreadableImageReportsFailureWithoutCallback() {
        File(Constants.CAMERA_CFDI_FOLDER).mkdirs()
        File(Constants.CAMERA_CFDI_FOLDER, "broken.jpg").writeText("not an image")
        create("broken.jpg") {}

        assertEquals(false to home + "out.pdf", result)
        assertFalse(created)
        // A failed run must leave no output file behind.
        assertFalse(File(home, "out.pdf").exists())
    }
}
