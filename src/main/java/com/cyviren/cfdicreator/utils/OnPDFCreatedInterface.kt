package com.cyviren.cfdicreator.utils

/**
 * Told by [CreatePdf] when a PDF starts being written and when it is done.
 */
interface OnPDFCreatedInterface {
    fun onPDFCreationStarted()

    fun onPDFCreated(success: Boolean, path: String?)
}
