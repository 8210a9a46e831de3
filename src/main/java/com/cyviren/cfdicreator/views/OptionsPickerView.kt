/*
 * Presents a two-step picker for choosing which items to scan. First the items list is shown; for
 * ID choices, a list of identity-document formats then slides in. Every final choice appends
 * ScannedItems to one shared PDFDocumentMeta, dismisses the optional BottomDialog and starts the
 * new-document activity with that meta. The isCompleteLayout flag carries the first step's choice
 * into the second and decides whether a fiscal-code item follows the ID item.
 */
package com.cyviren.cfdicreator.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.github.florent37.kotlin.pleaseanimate.please
import com.github.javiersantos.bottomdialogs.BottomDialog
import com.cyviren.cfdicreator.activities.NewDocumentIntent
import com.cyviren.cfdicreator.databinding.ViewOptionsPickerBinding
import com.cyviren.cfdicreator.models.PDFDocumentMeta
import com.cyviren.cfdicreator.models.ScannedItem
import com.cyviren.cfdicreator.models.ScannedItemType

class OptionsPickerView : LinearLayout {

    /**
     * Written by the items step and read by the format step. It is true only after the complete
     * option, so that a format pick also adds FISCAL_CODE.
     */
    private var isCompleteLayout = false
    /**
     * Shared by every click handler; each selection appends items, in order, before the activity
     * starts. A new one takes its place once the activity is started, so a later pick starts empty.
     */
    private var pdfDocument = PDFDocumentMeta()
    var binding: ViewOptionsPickerBinding
    /**
     * Set only by the BottomDialog constructor. With any other constructor it stays null and no
     * dialog is dismissed.
     */
    private var dialog: BottomDialog? = null

    /**
     * Every constructor inflates and attaches the binding before wiring listeners, because both
     * setup methods reach views through it.
     */
    constructor(context: Context) : super(context) {
        binding = ViewOptionsPickerBinding.inflate(LayoutInflater.from(context), this@OptionsPickerView, true)
        setupItemsPicker()
        setupIDFormatPicker()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewOptionsPickerBinding.inflate(LayoutInflater.from(context), this@OptionsPickerView, true)
        setupItemsPicker()
        setupIDFormatPicker()
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewOptionsPickerBinding.inflate(LayoutInflater.from(context), this@OptionsPickerView, true)
        setupItemsPicker()
        setupIDFormatPicker()
    }
    constructor(context: Context, dialog: BottomDialog) : super(context) {
        binding = ViewOptionsPickerBinding.inflate(LayoutInflater.from(context), this@OptionsPickerView, true)
        setupItemsPicker()
        setupIDFormatPicker()
        this.dialog = dialog
    }

    private fun setupItemsPicker() {
        binding.completeLayout.setOnClickListener {
            isCompleteLayout = true
            showIdFormats()
        }
        binding.onlyIdLayout.setOnClickListener {
            isCompleteLayout = false
            showIdFormats()
        }
        // Skips the format step entirely: only FISCAL_CODE is added and the activity starts at
        // once.
        binding.onlyCfLayout.setOnClickListener {
            isCompleteLayout = false
            pdfDocument.addScannedItem(ScannedItem(ScannedItemType.FISCAL_CODE))
            dismissAndStartNewDocActivity()
        }
    }

    private fun setupIDFormatPicker() {
        binding.oldFormatIdLayout.setOnClickListener {
            pdfDocument.addScannedItem(ScannedItem(ScannedItemType.IDENTITY_DOCUMENT_OLD))
            // For example, picking complete and then old format yields [IDENTITY_DOCUMENT_OLD,
            // FISCAL_CODE], while picking only-ID and then old format yields
            // [IDENTITY_DOCUMENT_OLD].
            if (isCompleteLayout) pdfDocument.addScannedItem(ScannedItem(ScannedItemType.FISCAL_CODE))
            dismissAndStartNewDocActivity()
        }
        binding.newFormatIdLayout.setOnClickListener {
            pdfDocument.addScannedItem(ScannedItem(ScannedItemType.IDENTITY_DOCUMENT_NEW))
            // Matches the old-format handler, except that the ID item added first is
            // IDENTITY_DOCUMENT_NEW.
            if (isCompleteLayout) pdfDocument.addScannedItem(ScannedItem(ScannedItemType.FISCAL_CODE))
            dismissAndStartNewDocActivity()
        }
    }

    // Moves the ID format list off-screen right, then slides it in while the items list slides out left
    private fun showIdFormats() {
        // This first block has zero duration, so it only positions the format list; the second
        // block animates both lists over 300 ms. Both offsets are read from each view's current
        // width.
        please(0) {
            animate(binding.idFormatLayout) toBe { rightOfItsParent(-binding.idFormatLayout.width.toFloat()) }
        }.thenCouldYou(300) {
            animate(binding.itemsLayout) toBe { leftOfItsParent(-binding.itemsLayout.width.toFloat()) }
            animate(binding.idFormatLayout) toBe { leftOfItsParent(0f) }
        }.start()
    }

    private fun dismissAndStartNewDocActivity() {
        // Dismisses the dialog before starting the activity; the safe call does nothing when the
        // view was built without a dialog.
        dialog?.dismiss()
        context.startActivity(context.NewDocumentIntent(pdfDocument))
        pdfDocument = PDFDocumentMeta()
    }
}
