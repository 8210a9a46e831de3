/*
 * Holds a saved document's name, Uri and creation date; sorting orders documents oldest first.
 */
package com.cyviren.cfdicreator.models

import android.net.Uri
import java.util.Date

class LocalDocument(
    var filename: String,
    var fileUri: Uri,
    var creationDate: Date
) : Comparable<LocalDocument> {
    override fun compareTo(other: LocalDocument): Int = creationDate.compareTo(other.creationDate)
}
