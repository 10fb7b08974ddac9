package com.evveza.meiyingbrowser.utils

import android.content.Context
import android.graphics.Bitmap

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapSaver {

    /**
     * 检查并创建目录
     * @param dir 要创建的目录文件
     * @return 目录存在或成功创建返回true，失败返回false
     */
    fun ensureDirectory(dir: File?): Boolean {
        // A null dir gives null, and null == true is false, so null input returns false.
        return dir?.let {
            if (it.exists()) {
                // An existing plain file with this name is not replaced, so the result is false.
                it.isDirectory
            } else {
                it.mkdirs()

            }
        } == true
    }

    /**
     * 创建文件（包括父目录）
     * @param file 要创建的文件
     * @param overwrite 是否覆盖已存在的文件
     * @return 成功创建或已存在返回true，失败返回false
     */
    fun createFile(file: File?, overwrite: Boolean): Boolean {
        if (file == null) return false

        // 如果文件已存在且不覆盖，返回其是否为普通文件
        if (file.exists()) {
            // Without overwrite, an existing directory at this path returns false.
            if (!overwrite) return file.isFile

            // 删除已存在的文件
            if (!file.delete()) return false
        }

        // 确保父目录存在
        return ensureDirectory(file.parentFile) && try {
            file.createNewFile()
        } catch (e: IOException) {
            false
        }
    }

    fun getPieceImagePath(context: Context): String {
        val path = context.filesDir.toString() + File.separator + "PieceImage" + File.separator
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return path
    }


    /**
     * 在 PieceImage 目录下创建以时间戳和质量命名的图片文件
     * @param format 压缩格式，决定扩展名
     * @param quality 压缩质量
     * @return 格式为 时间戳_质量.扩展名 的文件
     */
    fun createImageFile(context: Context,format: Bitmap.CompressFormat, quality: Int): File {
        // JPEG uses the extension JPG. Other formats use their enum name, so quality 80 as PNG
        // gives <millis>_80.PNG.
        val fileName = (if (Bitmap.CompressFormat.JPEG == format) "JPG" else format.name)
            .let { "${System.currentTimeMillis()}_${quality}.${it}" }
        return File(getPieceImagePath(context), fileName)
    }

    fun isBitmapInvalid(bitmap: Bitmap?): Boolean {
        // A zero width or height counts as invalid because there is nothing to compress.
        return bitmap == null || bitmap.isRecycled || bitmap.width == 0 || bitmap.height == 0
    }

    /**
     * 保存Bitmap到指定文件
     * @param bitmap 要保存的Bitmap
     * @param file 目标文件
     * @param format 压缩格式
     * @param quality 压缩质量(0-100)
     * @param recycle 是否回收Bitmap
     * @return 保存成功返回true，失败返回false
     */
    fun saveBitmap(
        bitmap: Bitmap?,
        file: File?,
        format: Bitmap.CompressFormat?,
        quality: Int,
        recycle: Boolean
    ): Boolean {

        if (isBitmapInvalid(bitmap)) return false
        if (bitmap!!.isRecycled) return false

        //create file
        if (!createFile(file, true)) return false

        var bos: BufferedOutputStream? = null
        return try {
            bos = BufferedOutputStream(FileOutputStream(file))
            val result = bitmap.compress(format, quality, bos)

            // 如果需要，回收Bitmap
            if (recycle && !bitmap.isRecycled) {
                bitmap.recycle()
            }

            result
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } finally {
            // Closing flushes the buffer. A close failure is ignored, so the result reflects
            // compress alone.
            try {
                bos?.close()
            } catch (e: IOException) {
                // 忽略关闭异常
            }
        }
    }

    /**
     * 保存Bitmap到PieceImage目录（自动生成文件名）
     * @param context 上下文
     * @param bitmap 要保存的Bitmap
     * @param format 压缩格式，默认JPEG
     * @param quality 压缩质量(0-100)，默认80
     * @param recycle 是否回收Bitmap，默认true
     * @return 保存成功返回文件路径，失败返回null
     */
    fun saveImage(
        context: Context,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = 80,
        recycle: Boolean = true
    ): String? {

        //get file name
        val file = createImageFile(context, format, quality)

        // With the default recycle = true, the caller's bitmap is recycled once compress has run,
        // whatever its result.
        return if (saveBitmap(bitmap, file, format, quality, recycle)) {
            file.path
        } else {
            null
        }
    }

}
