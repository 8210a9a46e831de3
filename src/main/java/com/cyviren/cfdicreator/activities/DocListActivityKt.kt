package com.cyviren.cfdicreator.activities

import android.content.Context
import android.content.Intent

/**
 * Extra key that holds the openLastDoc flag.
 */
const val INTENT_OPEN_LAST_DOC = "INTENT_OPEN_LAST_DOC"

/**
 * Forma rápida de instanciar éste Activity como un Intent
 *
 * El parámetro [openLastDoc] se utiliza para identificar cuando cargar directamente el documento abierto o no
 */
inline fun Context.OpenLastDocIntent(openLastDoc: Boolean) : Intent {
    val intent = Intent(this, DocListActivity::class.java)

    intent.putExtra(INTENT_OPEN_LAST_DOC, openLastDoc)

    return intent
}
