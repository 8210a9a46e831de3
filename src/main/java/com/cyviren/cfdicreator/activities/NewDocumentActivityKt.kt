package com.cyviren.cfdicreator.activities

import android.content.Context
import android.content.Intent

import com.cyviren.cfdicreator.models.PDFDocumentMeta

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
