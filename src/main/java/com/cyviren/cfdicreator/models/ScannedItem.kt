/*
 * Describes one scan: its type plus optional front and back image Uris, which can be parcelled and
 * turned into file paths. The Parcel constructor must read fields in the order writeToParcel
 * writes them: type ordinal, front Uri, then back Uri.
 */
package com.cyviren.cfdicreator.models

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.cyviren.cfdicreator.utils.Constants
import com.cyviren.cfdicreator.utils.FileUtils
import java.io.File

class ScannedItem(var type: ScannedItemType, var frontUri: Uri? = null, var backUri: Uri? = null) :
    Parcelable {

    /**
     * The type travels as its ordinal, so reordering ScannedItemType changes which type an already
     * written parcel decodes to.
     */
    constructor(source: Parcel) : this(
        ScannedItemType.values()[source.readInt()],
        source.readParcelable<Uri>(Uri::class.java.classLoader),
        source.readParcelable<Uri>(Uri::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type.ordinal)
        dest.writeParcelable(frontUri, 0)
        dest.writeParcelable(backUri, 0)
    }

    /**
     * Builds the camera folder, the separator and the name that FileUtils reports for frontUri. A
     * null frontUri gives an empty string instead.
     */
    fun getFrontPath(context: Context): String =
        frontUri?.let { "${Constants.CAMERA_CFDI_FOLDER}${File.separator}${FileUtils.getFileName(context, it)}" }
            ?: ""

    /**
     * Works like getFrontPath, but for backUri.
     */
    fun getBackPath(context: Context): String =
        backUri?.let { "${Constants.CAMERA_CFDI_FOLDER}${File.separator}${FileUtils.getFileName(context, it)}" }
            ?: ""

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScannedItem> = object : Parcelable.Creator<ScannedItem> {
            override fun createFromParcel(source: Parcel): ScannedItem = ScannedItem(source)
            override fun newArray(size: Int): Array<ScannedItem?> = arrayOfNulls(size)
        }
    }
}
