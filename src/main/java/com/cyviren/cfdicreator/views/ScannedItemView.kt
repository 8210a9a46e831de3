/*
 * Shows one scanned item as a card with a front and a back side, and reports taps on either side
 * to the owner. Assigning scannedItem drives everything. Its type picks the title and the
 * placeholder drawables, and each side's URI decides whether that side shows its placeholder or a
 * Picasso-loaded preview with a checkmark. The binding must be inflated before scannedItem is
 * assigned, because the setter writes straight into the bound views. Every constructor inflates it
 * first.
 */
package com.cyviren.cfdicreator.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cyviren.cfdicreator.R
import com.cyviren.cfdicreator.databinding.ViewScannedItemBinding
import com.cyviren.cfdicreator.models.ScannedItem
import com.cyviren.cfdicreator.models.ScannedItemType
import com.squareup.picasso.Picasso

class ScannedItemView : LinearLayout {

    /**
     * Set by each constructor before any listener or item setup touches the views.
     */
    lateinit var binding: ViewScannedItemBinding

    constructor(context: Context) : super(context) {
        binding = ViewScannedItemBinding.inflate(LayoutInflater.from(context), this, true)
        // Checkmarks start hidden. They only appear once an item with a URI for that side is
        // assigned.
        binding.backCheckImageView.visibility = View.GONE
        binding.frontCheckImageView.visibility = View.GONE
        // The lambda reads scannedItem at tap time, so it reports whatever item is current then,
        // possibly null. The Boolean is true for the front card and false for the back.
        binding.frontCard.setOnClickListener {
            selectorTapped.invoke(scannedItem,true)
        }
        binding.backCard.setOnClickListener {
            selectorTapped.invoke(scannedItem,false)
        }

    }
    constructor(context: Context, attrs: AttributeSet) : super(context,attrs) {
        binding = ViewScannedItemBinding.inflate(LayoutInflater.from(context), this, true)
        binding.backCheckImageView.visibility = View.GONE
        binding.frontCheckImageView.visibility = View.GONE
        binding.frontCard.setOnClickListener {
            selectorTapped.invoke(scannedItem,true)
        }
        binding.backCard.setOnClickListener {
            selectorTapped.invoke(scannedItem,false)
        }

    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context,attrs,defStyle) {
        binding = ViewScannedItemBinding.inflate(LayoutInflater.from(context), this, true)
        binding.backCheckImageView.visibility = View.GONE
        binding.frontCheckImageView.visibility = View.GONE
        binding.frontCard.setOnClickListener {
            selectorTapped.invoke(scannedItem,true)
        }
        binding.backCard.setOnClickListener {
            selectorTapped.invoke(scannedItem,false)
        }

    }

    /**
     * The item is assigned last, after inflation and listener setup, since its setter needs the
     * binding views to exist.
     */
    constructor(context: Context,scannedItem: ScannedItem):super(context){
        binding = ViewScannedItemBinding.inflate(LayoutInflater.from(context), this, true)
        binding.backCheckImageView.visibility = View.GONE
        binding.frontCheckImageView.visibility = View.GONE
        binding.frontCard.setOnClickListener {
            selectorTapped.invoke(this.scannedItem,true)
        }
        binding.backCard.setOnClickListener {
            selectorTapped.invoke(this.scannedItem,false)
        }
        this.scannedItem = scannedItem
    }

    var scannedItem: ScannedItem? = null
    set(value){
        field = value
        // The type only changes the title and the placeholder drawables. Visibility is handled
        // below, independent of type.
        when(value?.type){
            ScannedItemType.IDENTITY_DOCUMENT_OLD -> setupIdentityDocumentOld()
            ScannedItemType.IDENTITY_DOCUMENT_NEW -> setupIdentityDocumentNew()
            ScannedItemType.FISCAL_CODE -> setupFiscalCode()
            // An item with no type, or a null item, falls back to the new identity-document look.
            null -> setupIdentityDocumentNew()
        }

        // Placeholders are shown and previews and checkmarks hidden first, so a side without a URI
        // keeps its placeholder even when a previous item had an image.
        binding.frontImageView.visibility = View.VISIBLE
        binding.frontPreviewImageView.visibility = View.INVISIBLE
        binding.frontCheckImageView.visibility = View.GONE
        binding.backImageView.visibility = View.VISIBLE
        binding.backPreviewImageView.visibility = View.INVISIBLE
        binding.backCheckImageView.visibility = View.GONE

        // The sides are handled independently. For example, an item with only a frontUri shows the
        // front preview and checkmark, while the back keeps its placeholder.
        value?.frontUri?.let {
            binding.frontImageView.visibility = View.INVISIBLE
            binding.frontPreviewImageView.visibility = View.VISIBLE

            binding.frontCheckImageView.visibility = View.VISIBLE




            // Picasso loads asynchronously, so the preview may stay empty briefly while it is
            // already visible.
            Picasso.get().load(it).into(binding.frontPreviewImageView)

        }
        value?.backUri?.let {
            binding.backImageView.visibility = View.INVISIBLE
            binding.backPreviewImageView.visibility = View.VISIBLE

            binding.backCheckImageView.visibility = View.VISIBLE
            Picasso.get().load(it).into(binding.backPreviewImageView)

        }
    }

    /**
     * Each setup method uses the same drawable for front and back. Only the title and image differ
     * between types.
     */
    private fun setupIdentityDocumentOld(){
        binding.itemTitleTextView.text = context.getString(R.string.identity_card)
        binding.frontImageView.setImageResource(R.drawable.only_di)
        binding.backImageView.setImageResource(R.drawable.only_di)
    }
    private fun setupIdentityDocumentNew(){
        binding.itemTitleTextView.text = context.getString(R.string.identity_card)
        binding.frontImageView.setImageResource(R.drawable.carta_identita_new)
        binding.backImageView.setImageResource(R.drawable.carta_identita_new)
    }
    private fun setupFiscalCode(){
        binding.itemTitleTextView.text = context.getString(R.string.fiscal_code)
        binding.frontImageView.setImageResource(R.drawable.cf_big)
        binding.backImageView.setImageResource(R.drawable.cf_big)
    }

    /**
     * This defaults to a no-op, so taps before a handler is assigned are ignored.
     */
    var selectorTapped: (ScannedItem?,Boolean)->Unit = {_,_->}
}
