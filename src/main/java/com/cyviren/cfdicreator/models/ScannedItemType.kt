/*
 * Kinds of scan; ScannedItem parcels them by position, so their order matters.
 */
package com.cyviren.cfdicreator.models

enum class ScannedItemType {
    IDENTITY_DOCUMENT_NEW,
    IDENTITY_DOCUMENT_OLD,
    FISCAL_CODE
}
