/*
 * Lists the PDFs in the storage folder and opens one in an external viewer. Each onResume rereads
 * the folder on a background thread. Then, on the main thread, it refills documents in place,
 * updates the adapter and toggles the progress bar and the empty layout. Tapping a row and the
 * openLastDoc flag both end in openDocument, which hands a FileProvider content Uri to whatever
 * app views PDFs. The floating button shows the options picker in a bottom dialog.
 */
package com.cyviren.cfdicreator.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyviren.cfdicreator.R
import com.cyviren.cfdicreator.activities.base.BaseActivity
import com.cyviren.cfdicreator.adapters.DocumentAdapter
import com.cyviren.cfdicreator.databinding.ActivityDocListBinding
import com.cyviren.cfdicreator.models.LocalDocument
import com.cyviren.cfdicreator.utils.FileUtils
import com.cyviren.cfdicreator.views.OptionsPickerView
import com.github.javiersantos.bottomdialogs.BottomDialog
import java.io.File
import java.util.Date

/**
 * The launcher: lists the PDFs made, newest first, and opens the new document options.
 */
class DocListActivity : BaseActivity() {

    private lateinit var binding: ActivityDocListBinding

    /**
     * Refilled in place by loadDocuments and never replaced, and only touched on the main thread.
     */
    private val documents = ArrayList<LocalDocument>()
    private val adapter = DocumentAdapter(documents) { openDocument(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDocListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarWithTitle(binding.toolbarView.toolbar, getString(R.string.app_name))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.fabButton.setOnClickListener {
            val dialog = BottomDialog(this)
            dialog.setContentView(OptionsPickerView(this, dialog))
            dialog.show()
        }
    }

    /**
     * Rereading here, not only in onCreate, lets files written while another screen was in front
     * show up on return.
     */
    override fun onResume() {
        super.onResume()
        loadDocuments()
    }

    /**
     * Reads the storage folder off the main thread; an open-last-doc intent then opens the newest.
     */
    private fun loadDocuments() {
        binding.progressBar.visibility = View.VISIBLE
        val folder = FileUtils.storageLocation(this)
        Thread {
            // listFiles returns null when the folder is missing or unreadable; orEmpty turns that
            // into an empty list, which shows the empty layout. sortedDescending relies on
            // LocalDocument's Comparable order.
            val found = File(folder).listFiles { file -> file.name.endsWith(getString(R.string.pdf_ext)) }
                .orEmpty()
                .map { LocalDocument(it.name, FileProvider.getUriForFile(this, AUTHORITY, it), Date(it.lastModified())) }
                .sortedDescending()
            // The posted block swaps in the whole new list at once, so the adapter never sees a
            // half-read folder.
            runOnUiThread {
                documents.clear()
                documents.addAll(found)
                adapter.notifyDataSetChanged()
                binding.progressBar.visibility = View.GONE
                binding.emptyLayout.visibility = if (documents.isEmpty()) View.VISIBLE else View.GONE
                if (intent.getBooleanExtra(INTENT_OPEN_LAST_DOC, false) && documents.isNotEmpty()) {
                    // Removing the extra first means a later onResume, such as coming back from
                    // the viewer, lists the files without reopening the newest. With an empty
                    // folder the flag stays set for the next load.
                    intent.removeExtra(INTENT_OPEN_LAST_DOC)
                    openDocument(documents[0])
                }
            }
        }.start()
    }

    private fun openDocument(document: LocalDocument) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(document.fileUri, "application/pdf")
        // The Uri is a content Uri, so the viewer needs this read grant to open it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }

    companion object {
        // the FileProvider's authority, as PDFCreatorActivity.AUTHORITY_APP
        private const val AUTHORITY = "com.example.shareFile"
    }
}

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
