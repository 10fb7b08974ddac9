/*
 * A Glide transformation whose equality, hash and disk-cache key all derive from radius and
 * cornerType, so cache entries stay distinct for each setting.
 */
package com.evveza.meiyingbrowser.view.widget.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Center-crops the image, then rounds the corners the corner type names by radius pixels.
 */
class GlideRoundedCornersTransform(private val radius: Float, private val cornerType: CornerType) : CenterCrop() {
    enum class CornerType { ALL }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Cropping first puts the rounded corners on the final output edges.
        val cropped = super.transform(pool, toTransform, outWidth, outHeight)
        return when (cornerType) {
            CornerType.ALL -> TransformationUtils.roundedCorners(pool, cropped, radius, radius, radius, radius)
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // For example, radius 8.0 with ALL writes GlideRoundedCornersTransform8.0ALL, so each
        // radius gets its own cache entry.
        messageDigest.update("GlideRoundedCornersTransform$radius$cornerType".toByteArray())
    }

    /**
     * Glide compares transformations when it matches cached results, so equal settings must
     * compare equal.
     */
    override fun equals(other: Any?) =
        other is GlideRoundedCornersTransform && other.radius == radius && other.cornerType == cornerType

    override fun hashCode() = radius.hashCode() * 31 + cornerType.hashCode()
}
