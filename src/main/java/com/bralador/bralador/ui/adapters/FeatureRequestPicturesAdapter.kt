/*
 * Keeps up to three picked image file paths, newest first, and shows each one as a decoded bitmap
 * with a delete button. addPicture inserts at the top, and delete removes the item at the holder's
 * current position. Both then recompute canAddMoreItems, a LiveData that observers can watch to
 * allow or block adding. getPicturePaths hands out the same list the adapter changes.
 */
package com.bralador.bralador.ui.adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.ImageManager

class FeatureRequestPicturesAdapter(private val imageManager: ImageManager)
    : RecyclerView.Adapter<FeatureRequestPicturesAdapter.ViewHolder>() {

    /**
     * setCanAddMoreItems compares the size against this limit: 2 items leaves adding open, and 3
     * closes it.
     */
    private val MAX_ITEMS = 3
    private val items = mutableListOf<String>()

    private val _canAddMoreItems = MutableLiveData<Boolean>()
    val canAddMoreItems: LiveData<Boolean> get() = _canAddMoreItems

    init {
        // The flag starts true because the list starts empty, so addPicture accepts the first
        // picture.
        _canAddMoreItems.value = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.feature_request_picture_list_item, parent, false)

        // The holder passes its position at click time, and this lambda removes the item at that
        // position.
        return ViewHolder(view, imageManager) {
            // A holder already being removed has no position any more
            if (it == RecyclerView.NO_POSITION)
                return@ViewHolder

            // The steps run in order: remove the item, notify, then recompute the flag. Deleting
            // from 3 items leaves 2 and turns the flag back to true.
            items.removeAt(it)
            notifyItemRemoved(it)
            setCanAddMoreItems()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    fun addPicture(absoluteImageFilePath: String) {
        // Only an explicit false blocks adding, and a null value would let the insert through.
        if (_canAddMoreItems.value == false)
            return

        // Inserting at index 0 shifts every existing row down by one, so the newest picture
        // appears first.
        items.add(0, absoluteImageFilePath)
        notifyItemInserted(0)
        setCanAddMoreItems()
    }

    fun getPicturePaths(): List<String> {
        // The adapter's own mutable list is returned under a read-only type, so later adds and
        // deletes show up in the caller's reference.
        return items
    }

    private fun setCanAddMoreItems() {
        _canAddMoreItems.value = items.size < MAX_ITEMS
    }

    class ViewHolder(val rootView: View,
                     val imageManager: ImageManager,
                     val onDeleteCLickListener: (position: Int) -> Unit):RecyclerView.ViewHolder(rootView) {

        private val imageView = rootView.findViewById<ImageView>(R.id.frImage)
        private val btnDelete = rootView.findViewById<ImageButton>(R.id.frBtnDelete)

        init {
            btnDelete.setOnClickListener {
                onDeleteCLickListener.invoke(adapterPosition)
            }
        }

        fun bind(imageAbsoluteFilePath: String) {
            // The file is decoded at full size on every bind, and decodeFile returns null when
            // decoding fails, which leaves the image view empty.
            val imageBitmap: Bitmap? = BitmapFactory.decodeFile(imageAbsoluteFilePath)
            imageView.setImageBitmap(imageBitmap)
        }
    }
}
