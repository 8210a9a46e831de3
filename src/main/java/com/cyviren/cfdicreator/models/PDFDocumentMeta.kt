/*
 * Collects ScannedItem entries in one list so that the list can travel through a Parcel.
 * writeToParcel writes the list with writeList. CREATOR then calls the Parcel constructor, which
 * reads the list back in the same order using ScannedItem's class loader.
 */
package com.cyviren.cfdicreator.models

import android.os.Parcel
import android.os.Parcelable

class PDFDocumentMeta(var scannedItems: ArrayList<ScannedItem> = ArrayList()) : Parcelable {
    constructor(source: Parcel) : this(
        ArrayList<ScannedItem>().also { source.readList(it, ScannedItem::class.java.classLoader) }
    )

    fun addScannedItem(item: ScannedItem) {
        scannedItems.add(item)
    }

    /**
     * The parameter shadows the property, so the loop walks the argument and appends each entry to
     * the existing list, keeping the entries already there.
     */
    fun addScannedItems(scannedItems: ArrayList<ScannedItem>) {
        for (item in scannedItems) {
            addScannedItem(item)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(scannedItems)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PDFDocumentMeta> = object : Parcelable.Creator<PDFDocumentMeta> {
            override fun createFromParcel(source: Parcel): PDFDocumentMeta = PDFDocumentMeta(source)
            override fun newArray(size: Int): Array<PDFDocumentMeta?> = arrayOfNulls(size)
        }
    }
}
