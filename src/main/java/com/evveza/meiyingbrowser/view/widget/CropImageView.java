/*
 * A crop-box view that draws an image centred and fitted to the view width, dims everything
 * outside a movable crop rectangle, and turns that rectangle into image-pixel coordinates or
 * bitmaps. setImage, setImageSize and resetImageSize mark the layout dirty, and the next onDraw
 * runs layoutCropRect, which recentres the crop rectangle and pushes bounds to the image and to a
 * CropOverlayDrawable that paints the border and corner handles. onTouchEvent hit-tests the
 * overlay on down, drags a corner or the whole box on move, and clamps the box into the view on
 * up. cropRect is the state shared by drawing, hit-testing, getCropData and the two bitmap
 * exporters.
 */
package com.evveza.meiyingbrowser.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evveza.meiyingbrowser.model.entity.param.PathData;

import java.math.BigDecimal;
import java.math.RoundingMode;

import logging.Logger;

public class CropImageView extends View {
    public float lastTouchX = 0;
    public float lastTouchY = 0;
    public int imageWidth;
    public int imageHeight;
    public CropOverlayDrawable cropOverlay;
    public Drawable imageDrawable;

    public final int topLeftHandleId = 1;
    public final int topRightHandleId = 2;
    public final int bottomLeftHandleId = 3;
    public int touchState = 1;//触控点状态：1 单点，2/3 多点


    public Context context;
    public final int topLeftCornerId = 1;
    public final int topRightCornerId = 2;
    public final int bottomLeftCornerId = 3;
    public final int bottomRightCornerId = 4;
    public final int moveRegionId = 5;
    public final int outsideRegionId = 6;
    public final int noneRegionId = 7;

    /**
     * Region picked on ACTION_DOWN by getTouchHandle: 1 to 4 match the corner ids, 5 drags the
     * whole box, 6 is outside, and 7 is set on ACTION_POINTER_UP so later moves change nothing.
     */
    public int touchHandle = noneRegionId;
    public float aspectRatio = 0;
    public final float handleSizeDp = 5f;
    public final float minRatio = 0.333333f;
    /**
     * Screen area of the fitted image, in view pixels; drawableBounds is a copy of it that is
     * applied to the drawable.
     */
    public Rect fittedImageRect = new Rect();
    public Rect drawableBounds = new Rect();
    /**
     * Crop box in view pixels; the overlay drawable receives it enlarged by half a handle on every
     * side.
     */
    public Rect cropRect = new Rect();
    /**
     * While true, the next layoutCropRect recomputes the image area and recentres cropRect,
     * discarding any drag.
     */
    public boolean needsLayout = true;
    public boolean touchInsideCrop = true;

    public final int defaultSize = 250;

    public CropImageView(Context context) {
        super(context);
        initView(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shifts the box back inside the view without resizing it. For example, in a 1080 px wide view
     * a box spanning 900 to 1200 (width 300) moves to left 780. getBottom() - getTop() is the view
     * height. offsetTo keeps the width and height, so only the position changes.
     */
    public void clampCropRect() {
        boolean changed = false;
        int l = cropRect.left;
        int t = cropRect.top;

        if (cropRect.left < 0) {
            l = 0;
            changed = true;
        }
        if (cropRect.top < 0) {
            t = 0;
            changed = true;
        }

        if (cropRect.right > getWidth()) {
            l = getWidth() - cropRect.width();
            changed = true;
        }
        if (cropRect.bottom > getBottom() - getTop()) {
            t = getBottom() - cropRect.height() - getTop();
            changed = true;
        }
        Logger.log("mDrawableFloat.top:" + cropRect.top + " mDrawableFloat.left:" + cropRect.left + " mDrawableFloat.right:" + cropRect.right + " mDrawableFloat.bottom:" + cropRect.bottom);
        Logger.log("getTop:" + getTop() + " getLeft:" + getLeft()  + " getRight:" + getRight() + " getBottom:" + getBottom());
        cropRect.offsetTo(l, t);
        // Redraws only when a side was actually out of range.
        if (changed) {
            invalidate();
        }
    }

    /**
     * Runs on each onDraw, but recomputes only while needsLayout is set; the bounds at the end are
     * applied on every call so drags show up.
     */
    public void layoutCropRect() {
        if (needsLayout) {
            // onDraw calls this only when both intrinsic sizes are non-zero, so the division is
            // defined.
            aspectRatio = (float) imageDrawable.getIntrinsicWidth() / (float) imageDrawable.getIntrinsicHeight();
            int maxWidth = getWidth();
            float density = context.getResources().getDisplayMetrics().density;

            // Example: a 400x300 drawable at density 3 gives 1200 px, capped to a 1080 px view
            // width, so it is 1080x810; in a 1920 px tall view it is placed at top (1920 - 810) /
            // 2 = 555.
            int displayedImageWidth = (int) ((float) imageDrawable.getIntrinsicWidth() * density + 0.5F);
            int drawableWidth = Math.min(maxWidth, displayedImageWidth);
            int drawableHeight = (int) ((float) drawableWidth / aspectRatio);
            int screenX = (getWidth() - drawableWidth) / 2;
            int screenY = (getHeight() - drawableHeight) / 2;

            fittedImageRect.set(screenX, screenY, screenX + drawableWidth, screenY + drawableHeight);
            drawableBounds.set(fittedImageRect);
            //裁剪框的宽高不能超过控件宽高
            int initialCropRectWidth = dpToPx(context, imageWidth);
            int initialCropRectHeight = dpToPx(context, imageHeight);
            // When one side is capped, the other is rescaled so the box keeps the
            // imageWidth:imageHeight ratio.
            if (initialCropRectWidth > getWidth()) {
                initialCropRectWidth = getWidth();
                initialCropRectHeight = (initialCropRectWidth * imageHeight) / imageWidth;
            }
            if (initialCropRectHeight > getHeight()) {
                initialCropRectHeight = getHeight();
                initialCropRectWidth = (initialCropRectHeight * imageWidth) / imageHeight ;
            }
            int cLeft = (getWidth() - initialCropRectWidth) / 2;
            int cTop = (getHeight() - initialCropRectHeight) / 2;
            cropRect.set(cLeft, cTop, cLeft + initialCropRectWidth, cTop + initialCropRectHeight);


            needsLayout = false;
        }
        imageDrawable.setBounds(drawableBounds);
        // CropOverlayDrawable.setBounds enlarges this rectangle by half a handle on every side.
        cropOverlay.setBounds(cropRect);
    }

    public int dpToPx(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px * density + 0.5F);
    }

    /**
     * Maps cropRect from view pixels to pixels of an imgWidth x imgHeight image. The two cross
     * products compare aspect ratios without dividing; when they are equal, or isClearCrop is set,
     * a single width scale is used.
     */
    public PathData getCropData(int imgWidth, int imgHeight, boolean isClearCrop) {
        int l, t, w, h;
        float width = this.getWidth();
        float height = this.getHeight();
        float cropLeft = this.cropRect.left;
        float cropTop = this.cropRect.top;
        float cropWidth = cropRect.width();
        float cropHeight = cropRect.height();
        float imgHeightByViewWidth = (float) imgHeight * width;
        float imgWidthByViewHeight = (float) imgWidth * height;
        if (!isClearCrop && imgHeightByViewWidth != imgWidthByViewHeight) {
            if (imgHeightByViewWidth > imgWidthByViewHeight) {
                //图片比控件更高：按宽度比例换算，纵向加上居中偏移
                float cy = (imgHeightByViewWidth - imgWidthByViewHeight) / width;
                t = (int) (cy / 2.0F + (float) imgWidth * cropTop / width);
                w = (int) ((float) imgWidth * cropWidth / width);
                l = (int) ((float) imgWidth * cropLeft / width);
                h = (int) ((float) imgWidth * cropHeight / width);
                Logger.log("cy:" + cy + "offsetCy:" + (0.5F - cropTop / height) * cy + "\ngetWidth():" + getWidth() + "getHeight():" + getHeight() + "\ncropTop:" + cropTop + " cropLeft:" + cropLeft + " cropWidth:" + cropWidth + " cropHeight:" + cropHeight + "\n top:" + t + " left:" + l + " width:" + w + " height:" + h);
            } else {
                //图片比控件更宽：按高度比例换算，横向加上居中偏移
                float cw = ((float) imgWidth * height - (float) imgHeight * width) / height;
                l = (int) (cw / 2.0F + (float) imgHeight * cropLeft / height);
                t = (int) ((float) imgHeight * cropTop / height);
                w = (int) ((float) imgHeight * cropWidth / height);
                h = (int) ((float) imgHeight * cropHeight / height);
                Logger.log("cw:" + cw + "offsetCw:" + (0.5F - cropLeft / width) * cw + "\ncropTop:" + cropTop + " cropLeft:" + cropLeft + " cropWidth:" + cropWidth + " cropHeight:" + cropHeight + "\n top:" + t + " left:" + l + " width:" + w + " height:" + h);
            }
        } else {
            //清除模式或宽高比一致时，按控件宽度与图片宽度的比例换算
            float scale = BigDecimal.valueOf(getWidth()).divide(BigDecimal.valueOf(imgWidth), 3, RoundingMode.HALF_UP).floatValue();
            l = (int) (cropRect.left/ scale);
            t = (int) (cropRect.top / scale) ;
            w = (int) (cropRect.width() / scale);
            h = (int) (cropRect.height() / scale);
            Logger.log("cropLeft:" + cropLeft + " cropTop:" + cropTop + " cropWidth:" + cropWidth + " cropHeight:" + cropHeight + "\n top:" + t + " left:" + l + " width:" + w + " height:" + h);
        }
        // Keeps the region inside the image: with imgWidth 1000, l 600 and w 400 the width becomes
        // 399.
        if(l + w >= imgWidth){
            w = imgWidth - l - 1;
        }
        if(t + h >= imgHeight){
            h = imgHeight - t - 1;
        }
        return new PathData(l, t, w, h);
    }


    /**
     * Hit-tests against the enlarged overlay bounds. The four corner squares, each one handle wide
     * (50 dp), are checked first in the order top-left, top-right, bottom-left, bottom-right.
     * After them, the interior returns 5 and everything else returns 6.
     */
    public int getTouchHandle(int x, int y) {
        if (this.cropOverlay.getBounds().left <= x && x < this.cropOverlay.getBounds().left + this.cropOverlay.getHandleWidth() && this.cropOverlay.getBounds().top <= y && y < this.cropOverlay.getBounds().top + this.cropOverlay.getHandleHeight()) {
            return 1;
        } else if (this.cropOverlay.getBounds().right - this.cropOverlay.getHandleWidth() <= x && x < this.cropOverlay.getBounds().right && this.cropOverlay.getBounds().top <= y && y < this.cropOverlay.getBounds().top + this.cropOverlay.getHandleHeight()) {
            return 2;
        } else if (this.cropOverlay.getBounds().left <= x && x < this.cropOverlay.getBounds().left + this.cropOverlay.getHandleWidth() && this.cropOverlay.getBounds().bottom - this.cropOverlay.getHandleHeight() <= y && y < this.cropOverlay.getBounds().bottom) {
            return 3;
        } else if (this.cropOverlay.getBounds().right - this.cropOverlay.getHandleWidth() <= x && x < this.cropOverlay.getBounds().right && this.cropOverlay.getBounds().bottom - this.cropOverlay.getHandleHeight() <= y && y < this.cropOverlay.getBounds().bottom) {
            return 4;
        } else {
            return this.cropOverlay.getBounds().contains(x, y) ? 5 : 6;
        }
    }

    public final void initView(Context context) {
        this.context = context;
        try {
            // Runs in software so the clipRect with Region.Op.DIFFERENCE in onDraw is drawn; any
            // exception is only printed and the view keeps working.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cropOverlay = new CropOverlayDrawable(context);
    }

    public void setImageSize(int imgWidth, int imgHeight) {
        this.imageWidth = imgWidth;
        this.imageHeight = imgHeight;
        needsLayout = true;
        invalidate();
    }

    /**
     * 获取裁剪框黑色背景部分
     */
    public Bitmap getClearCropImage() {
        int width = getWidth();
        int height = getHeight();
        // Builds a mask the size of the view: black background, the image, then the crop box
        // filled white.
        Bitmap dest = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        canvas.drawColor(Color.BLACK);
        imageDrawable.draw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom, paint);
        return dest;
    }

    /**
     * 裁剪区域截图
     */
    public Bitmap getCropImage() {
        int w = getWidth();
        int h = getHeight();
        // Renders the image at view size, then cuts out cropRect.
        Bitmap dest = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(dest);
        imageDrawable.draw(canvas);

        Matrix matrix = new Matrix();
        // Equals 1 while drawableBounds still matches fittedImageRect, as layoutCropRect sets
        // them.
        float ratio = ((float) fittedImageRect.width()) / ((float) drawableBounds.width());
        matrix.postScale(ratio, ratio);
        Logger.log(cropRect.left + ":" + cropRect.top + ":" + cropRect.width() + ":" + cropRect.height());
        // Trims the cut at the view's right and bottom edges so createBitmap stays within dest.
        int cropW = (int) ((float) (cropRect.width() + cropRect.left > w ? w - cropRect.left : cropRect.width()) * ratio);
        int cropH = (int) ((float) (cropRect.height() + cropRect.top > h ? h - cropRect.top : cropRect.height()) * ratio);
        Bitmap result = Bitmap.createBitmap(dest, cropRect.left, cropRect.top, cropW , cropH, matrix, true);
        dest.recycle();
        return result;
    }

    public void resetImageSize() {
        this.imageWidth = defaultSize;
        this.imageHeight = defaultSize;
        needsLayout = true;
        invalidate();
    }

    public void setImage(Drawable drawable, int imgWidth, int imgHeight) {
        this.imageDrawable = drawable;
        this.imageWidth = imgWidth;
        this.imageHeight = imgHeight;
        this.needsLayout = true;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (imageDrawable == null) {
            return;
        }
        if (imageDrawable.getIntrinsicWidth() != 0 && imageDrawable.getIntrinsicHeight() != 0) {
            // Lays out before drawing so bounds reflect the latest setImage call or drag.
            layoutCropRect();

            imageDrawable.draw(canvas);
            canvas.save();
            // Dims only the area outside the crop box; save and restore drop the clip before the
            // overlay is drawn.
            canvas.clipRect(cropRect, Region.Op.DIFFERENCE);
            canvas.drawColor(Color.parseColor("#a0000000"));
            canvas.restore();
            cropOverlay.draw(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each event with two or more pointers advances touchState from 1 to 2 to 3; drags act
        // only at 1.
        if (event.getPointerCount() > 1) { //多点触控时推进触控点状态
            if (touchState == 1) {
                touchState = 2;
            } else if (touchState == 2) {
                touchState = 3;
            }
        } else {
            // Back to one pointer: the last position is reset to where that finger is, so the next
            // move does not jump by the distance between fingers.
            if (touchState == 2 || touchState == 3) {
                lastTouchX = event.getX();
                lastTouchY = event.getY();
            }
            touchState = 1;
        }

        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                touchHandle = getTouchHandle((int) lastTouchX, (int) lastTouchY);
                touchInsideCrop = cropRect.contains((int) event.getX(), (int) event.getY());
                break;

            case MotionEvent.ACTION_MOVE:
                // Deltas are truncated to whole pixels and the last position is updated each move,
                // so sub-pixel motion is dropped rather than accumulated.
                if (touchState != 3 && touchState == 1) { //多点触控暂不处理，暂不可缩放
                    int delx = (int) (event.getX() - lastTouchX);
                    int dely = (int) (event.getY() - lastTouchY);
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    if (delx != 0 || dely != 0) {
                        switch (touchHandle) {
                            case topLeftCornerId:
                                cropRect.set(cropRect.left + delx, cropRect.top + dely, cropRect.right, cropRect.bottom);
                                break;
                            case topRightCornerId:
                                cropRect.set(cropRect.left, cropRect.top + dely, cropRect.right + delx, cropRect.bottom);
                                break;
                            case bottomLeftCornerId:
                                cropRect.set(cropRect.left + delx, cropRect.top, cropRect.right, cropRect.bottom + dely);
                                break;
                            case bottomRightCornerId:
                                cropRect.set(cropRect.left, cropRect.top, cropRect.right + delx, cropRect.bottom + dely);
                                break;
                            case moveRegionId:
                                if (touchInsideCrop) {
                                    cropRect.offset(delx, dely);
                                }
                                break;
                        }

                        // sort swaps edges that crossed, so dragging a corner past the opposite
                        // side flips the box instead of giving it negative size.
                        cropRect.sort();

                        invalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                touchHandle = noneRegionId;
                break;

            case MotionEvent.ACTION_UP:
                // Position is fixed only when the finger lifts; during the drag the box may leave
                // the view.
                clampCropRect();
                break;

        }
        return true;
    }
}
