/*
 * Shows a list of LocalDocument entries in a RecyclerView, one row each, and passes the tapped
 * entry to clickListener. onCreateViewHolder inflates a row binding, and onBindViewHolder only
 * assigns the document to the holder. The holder's property setter then fills the row's views.
 * Rows are read from documents by index and size.
 */
package com.cyviren.cfdicreator.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyviren.cfdicreator.R
import com.cyviren.cfdicreator.databinding.ItemLocalDocumentBinding
import com.cyviren.cfdicreator.models.LocalDocument
import com.cyviren.cfdicreator.utils.DateUtils

class DocumentAdapter(
    val documents: ArrayList<LocalDocument>,
    val clickListener: (LocalDocument) -> Unit
) :
    RecyclerView.Adapter<DocumentAdapter.LocalDocumentViewHolder>() {

    override fun onBindViewHolder(holder: LocalDocumentViewHolder, position: Int) {
        holder.localDocument = documents[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalDocumentViewHolder {
        val binding =
            ItemLocalDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocalDocumentViewHolder(binding)
    }

    override fun getItemCount(): Int = documents.size

    inner class LocalDocumentViewHolder(val binding: ItemLocalDocumentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The setter writes the filename and a label made of the created_at string, a space and
         * the DateUtils date. A null value updates nothing, so the row keeps whatever text it
         * showed before.
         */
        var localDocument: LocalDocument? = null
            set(value) {
                field = value
                if (value != null) {
                    binding.fileNameTextView.text = value.filename
                    binding.creationDateTextView.text =
                        binding.root.context.getString(R.string.created_at) + " " + DateUtils.toSimpleString(
                            value.creationDate
                        )
                }
            }

        init {
            // The listener is set once per holder and reads localDocument at tap time, so a
            // recycled holder reports the document bound to it now. While that is null, a tap does
            // nothing.
            binding.root.setOnClickListener {
                localDocument?.let { clickListener(it) }
            }
        }
    }
}
