/*
 * Turns an ImageToPDFOptions into a PDF file with PDFBox. execute reports the start, builds the
 * output path from homePath, the file name and the pdf extension, and runs write on a new thread.
 * The outcome is posted back to the main looper, where the listener gets success and path, and
 * onCreated follows only on success. write decodes each image, compresses it as JPEG, fits it into
 * the page's margin box and may frame it. It saves once at the end, so a failure midway saves
 * nothing.
 */
package com.cyviren.cfdicreator.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.cyviren.cfdicreator.R
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import java.io.IOException
import kotlin.math.min

/**
 * Writes the images of the options' scanned items as a PDF, one page each, in item order and
 * front before back, off the main thread. The listener hears when it starts and ends;
 * [onCreated] runs only when the file was written.
 */
class CreatePdf(
    private val options: ImageToPDFOptions?,
    private val homePath: String?,
    private val context: Context,
    private val listener: OnPDFCreatedInterface,
    private val onCreated: () -> Unit
) {
    fun execute() {
        listener.onPDFCreationStarted()
        val path = homePath + options!!.outFileName + context.getString(R.string.pdf_ext)
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            // Only an IOException turns into a false result; that includes an image BitmapFactory
            // can't decode.
            val success = try {
                write(options, path)
                true
            } catch (e: IOException) {
                Log.e(TAG, "PDF not written", e)
                false
            }
            // Posting keeps the listener and onCreated on the main thread, where they can touch
            // views.
            mainHandler.post {
                listener.onPDFCreated(success, path)
                if (success) onCreated()
            }
        }.start()
    }

    private fun write(options: ImageToPDFOptions, path: String) {
        PDFBoxResourceLoader.init(context)
        val pageSize = pageSize(options.pageSize)
        // the compression preference is a percentage taken off the JPEG quality
        val quality = (100 - (options.qualityString?.toIntOrNull() ?: 0)) / 100f
        PDDocument().use { document ->
            for (item in options.scannedItems) {
                for (imagePath in listOf(item.getFrontPath(context), item.getBackPath(context))) {
                    // An empty path means that side has no image, and it adds no page.
                    if (imagePath.isEmpty()) continue
                    val bitmap = BitmapFactory.decodeFile(imagePath) ?: throw IOException("Can't read $imagePath")
                    val image = JPEGFactory.createFromImage(document, bitmap, quality)
                    val page = PDPage(pageSize)
                    document.addPage(page)

                    val boxWidth = pageSize.width - options.marginLeft - options.marginRight
                    val boxHeight = pageSize.height - options.marginTop - options.marginBottom
                    var width = boxWidth
                    var height = boxHeight
                    // Any scale type but "stretch" keeps the aspect ratio. On A4 with no margins,
                    // a 60 x 20 image gets scale min(595.28 / 60, 841.89 / 20) = 9.92, so it is
                    // drawn at 595.28 x 198.43 and centred at y = 321.73.
                    if (options.imageScaleType != "stretch") {
                        val scale = min(boxWidth / image.width, boxHeight / image.height)
                        width = image.width * scale
                        height = image.height * scale
                    }
                    val x = options.marginLeft + (boxWidth - width) / 2
                    // PDF coordinates start at the bottom-left corner, which is why y counts up
                    // from the bottom margin.
                    val y = options.marginBottom + (boxHeight - height) / 2
                    PDPageContentStream(document, page).use { stream ->
                        stream.drawImage(image, x, y, width, height)
                        if (options.borderWidth > 0) {
                            stream.setLineWidth(options.borderWidth.toFloat())
                            stream.addRect(x, y, width, height)
                            stream.stroke()
                        }
                    }
                }
            }
            document.save(path)
        }
    }

    /**
     * Matched case-insensitively; null or any other name, such as "B5", falls back to A4.
     */
    private fun pageSize(name: String?): PDRectangle = when (name?.uppercase()) {
        "LETTER" -> PDRectangle.LETTER
        "LEGAL" -> PDRectangle.LEGAL
        "A0" -> PDRectangle.A0
        "A1" -> PDRectangle.A1
        "A2" -> PDRectangle.A2
        "A3" -> PDRectangle.A3
        "A5" -> PDRectangle.A5
        "A6" -> PDRectangle.A6
        else -> PDRectangle.A4
    }

    companion object {
        private const val TAG = "CreatePdf"
    }
}
