package com.cyviren.cfdicreator.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout

import com.cyviren.cfdicreator.R
import com.cyviren.cfdicreator.databinding.ActivityNewDocumentBinding
import com.cyviren.cfdicreator.models.PDFDocumentMeta
import com.cyviren.cfdicreator.models.ScannedItem
import com.cyviren.cfdicreator.views.ScannedItemView

/**
* Create and set new PDF document according to the
 * document type and images provided.
*/
class NewDocumentActivity : PDFCreatorActivity() {

    // binding for activity layout
    private lateinit var binding: ActivityNewDocumentBinding

    // an instance of PDFDocumentMeta from Intent
    lateinit var pdfDocumentMeta: PDFDocumentMeta

    // reference for current ScannedItem
    var currentScannedItem: ScannedItem? = null

    // bool value for if current scannedItem is front or back
    var isCurrentItemFront: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewDocumentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarWithTitle(binding.toolbarView.toolbar, getString(R.string.new_document))
        showBackArrow()

        initPDFDocument()
        initItemsLayout()

        binding.createPDFButton.setOnClickListener {
            createPdf(pdfDocumentMeta.scannedItems, false)
        }
    }

    /**
     * obtain the [PDFDocumentMeta] from extras Intent and bind to [pdfDocumentMeta] instance
     */
    private fun initPDFDocument() {
        // Read under the key NewDocumentIntent writes. A missing extra throws here.
        pdfDocumentMeta = intent.getParcelableExtra<PDFDocumentMeta>(INTENT_DOCUMENT_OBJ)!!
        require(pdfDocumentMeta != null) { "no INTENT_DOCUMENT_OBJ provided in Intent extras" }
    }

    /**
     * draw images scanner views depending on [pdfDocumentMeta]
     */
    private fun initItemsLayout() {
        // Adds one view per scanned item, in list order, to mainLinearLayout. The button checks
        // below read these views.
        pdfDocumentMeta.scannedItems.forEach { scannedItem ->
            ScannedItemView( this, scannedItem).also { scannedItemView ->
                scannedItemView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                binding.mainLinearLayout.addView(scannedItemView)

                // Remembers the item and side before picking, because createdImageUri reads both
                // to decide where the new uri goes.
                scannedItemView.selectorTapped = { selectedItem, isFront ->
                    isCurrentItemFront = isFront
                    currentScannedItem = selectedItem
                    pickImage()
                }
            }
        }
    }

    /**
     * Verificar que ninguno de los imageView este vacío. Si alguno de los que hay está vacío,
     * desactivar el botón createPDFButton
     */
    private fun enableCreatePDFButtonIfNeeded() {
        // Enabled only when every ScannedItemView has a front or back uri; one side is enough.
        // With no item views, the button stays enabled.
        var enableCreateBtn = true
        for (i in 0 until binding.mainLinearLayout.childCount) {
            val child = binding.mainLinearLayout.getChildAt(i)
            
            if (child is ScannedItemView) {
                // A view with no scannedItem counts as empty.
                if (child.scannedItem?.frontUri == null && child.scannedItem?.backUri == null) {
                    enableCreateBtn = false
                    break
                }
            }
        }
        binding.createPDFButton.isEnabled = enableCreateBtn
    }

    /**
     * configurar el pdfDocumentMeta con las uri generadas para cada itemScanner
     */
    override fun createdImageUri(imageUri: Uri) {
        if (isCurrentItemFront) currentScannedItem?.frontUri = imageUri
        else currentScannedItem?.backUri = imageUri

        // iterar todos los childs y ver sus tipos para sobrecargarlos con la información
        // del {currentScannedItem} si es que tienen el mismo tipo
        for (i in 0 until binding.mainLinearLayout.childCount) {
            val child = binding.mainLinearLayout.getChildAt(i)
            if (child is ScannedItemView) {
                // Every view whose item has the same type gets this same object, so items of one
                // type share their uris.
                if (child.scannedItem?.type == currentScannedItem?.type) {
                    child.scannedItem = currentScannedItem
                }
            }
        }

        // Rechecked after each image, since each new uri can change the result.
        enableCreatePDFButtonIfNeeded()
    }
}

/**
 * Extra key that holds the PDFDocumentMeta; NewDocumentActivity reads it back under this name.
 */
const val INTENT_DOCUMENT_OBJ = "INTENT_DOCUMENT_OBJ"

/**
 * Forma rápida de instanciar éste Activity como un Intent
 *
 * El parámetro [pdfDocumentMeta] se utiliza para alimentar la información necesaria para
 * la creación del PDF.
 */
inline fun Context.NewDocumentIntent(pdfDocumentMeta: PDFDocumentMeta) : Intent {
    val intent = Intent(this, NewDocumentActivity::class.java)

    // Stored as a Parcelable and read back with getParcelableExtra.
    intent.putExtra(INTENT_DOCUMENT_OBJ, pdfDocumentMeta)

    return intent
}
