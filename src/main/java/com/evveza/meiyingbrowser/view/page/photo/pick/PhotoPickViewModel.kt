package com.evveza.meiyingbrowser.view.page.photo.pick

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore

import androidx.lifecycle.MutableLiveData

import com.evveza.meiyingbrowser.model.entity.bean.LocalImageData

import viewmodel.BaseViewModel

class PhotoPickViewModel : BaseViewModel() {
    var cursor: Cursor? = null
    var stateData: MutableLiveData<Any> = MutableLiveData()
    var imagesData: MutableLiveData<MutableList<LocalImageData>> = MutableLiveData()
    val images: MutableLiveData<MutableList<LocalImageData>> get() = imagesData
    var resultData: MutableLiveData<Any> = MutableLiveData()

    private var position: Int = 0
    private val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA
    )
    private var limit = 0
    val pageSize = 30

    fun loadImages(context: Context, isFirstFetchData: Boolean) {
        // Newest images first.
        val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"
        cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            sortOrder
        )

        // Guarantees a non-null list for the !! accesses below.
        if (imagesData.value.isNullOrEmpty()) {
            imagesData.value = mutableListOf()
        }

        if (imagesData.value!!.size >= position + 1 || isFirstFetchData) {
            if (imagesData.value!!.size == position + 1 || imagesData.value!!.size == 0) {
                // Each reading pass widens the limit by pageSize, so 30 becomes 60 and then 90.
                limit += pageSize
                cursor?.let {
                    // 只在起始位置处于本页范围内时读取
                    if (it.moveToPosition(position) && it.position < limit) {
                        // The limit is only checked against the starting row, and the loop then
                        // reads to the last row. For example, with position 0 and 100 rows, rows 0
                        // to 99 are added and position ends at 100.
                        do {
                            val image = LocalImageData()

                            val dataColumn = it.getColumnIndex(MediaStore.Images.Media.DATA)
                            image.imageUrl = it.getString(dataColumn)
                            imagesData.value!!.add(image)
                        } while (it.moveToNext())
                        // Reassigning the same list makes LiveData notify observers, since adding
                        // to it in place does not.
                        imagesData.value = imagesData.value
                        position = it.position
                        it.close()
                    }
                }
            }
        }
        // Closes the cursor when no rows were read from it; closing it twice is harmless.
        cursor?.close()
    }
}
