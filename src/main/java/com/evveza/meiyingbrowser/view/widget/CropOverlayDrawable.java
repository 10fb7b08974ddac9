/*
 * Drawable that paints the crop frame for CropImageView: a thin white rectangle plus thick
 * L-shaped corner marks. setBounds stores the crop box enlarged by half a handle (50 dp) on each
 * side, so the larger bounds give CropImageView.getTouchHandle corner hit squares that straddle
 * the frame. draw then insets by the same half handle to put the lines back on the crop box
 * itself. Handle size and pixel conversion are shared through getHandleWidth and getHandleHeight.
 */
package com.evveza.meiyingbrowser.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CropOverlayDrawable extends Drawable {

    public Paint borderPaint;
    public Paint handlePaint;

    public int handleSizeDp = 50;

    public Context context;

    public CropOverlayDrawable(Context context) {
        borderPaint = new Paint();
        borderPaint.setARGB(200, 50, 50, 50);
        borderPaint.setStrokeWidth(1.0f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);

        handlePaint = new Paint();
        handlePaint.setARGB(200, 50, 50, 50);
        handlePaint.setStrokeWidth(7.0f);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setAntiAlias(true);
        handlePaint.setColor(Color.WHITE);
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas) {
        int l = getBounds().left;
        int t = getBounds().top;
        int r = getBounds().right;
        int b = getBounds().bottom;
        // Insetting by half a handle undoes the expansion in setBounds, so this rectangle lands on
        // the crop box.
        canvas.drawRect(new Rect(l + dpToPx(context, handleSizeDp) / 2, t + dpToPx(context, handleSizeDp) / 2, r - (dpToPx(context, handleSizeDp) / 2), b - (dpToPx(context, handleSizeDp) / 2)), borderPaint);
        // Horizontal arms start 3.5 px, half the 7 px stroke, beyond the corner so they cover the
        // vertical arm's width. They end 8 px short of a full handle. Vertical arms are a fixed 30
        // px.
        canvas.drawLine(l + (dpToPx(context, handleSizeDp) / 2) - 3.5f, t + dpToPx(context, handleSizeDp) / 2, l - 8 + dpToPx(context, handleSizeDp), t + dpToPx(context, handleSizeDp) / 2, handlePaint);
        canvas.drawLine(l + (dpToPx(context, handleSizeDp) / 2), t + (dpToPx(context, handleSizeDp) / 2), l + (dpToPx(context, handleSizeDp) / 2), t + (dpToPx(context, handleSizeDp) / 2) + 30, handlePaint);
        canvas.drawLine(r - dpToPx(context,handleSizeDp) + 8 , t + (dpToPx(context, handleSizeDp) / 2), r - (dpToPx(context, handleSizeDp) / 2), t + (dpToPx(context, handleSizeDp) / 2), handlePaint);
        canvas.drawLine(r - (dpToPx(context, handleSizeDp) / 2), (t + (dpToPx(context, handleSizeDp) / 2)) - 3.5f, r - (dpToPx(context, handleSizeDp) / 2), t + (dpToPx(context, handleSizeDp) / 2) + 30, handlePaint);
        //-----------------------------------bot-----------------------------
        canvas.drawLine(l + (dpToPx(context, handleSizeDp) / 2) - 3.5f, b - (dpToPx(context, handleSizeDp) / 2), l - 8 + dpToPx(context, handleSizeDp), b - (dpToPx(context, handleSizeDp) / 2), handlePaint);
        canvas.drawLine(l + (dpToPx(context, handleSizeDp) / 2), b - (dpToPx(context, handleSizeDp) / 2), l+ (dpToPx(context, handleSizeDp) / 2), b - (dpToPx(context, handleSizeDp) / 2) - 30, handlePaint);
        canvas.drawLine(r - dpToPx(context,handleSizeDp) + 8 , b- (dpToPx(context, handleSizeDp) / 2), r - dpToPx(context, handleSizeDp)/2, b- (dpToPx(context, handleSizeDp) / 2), handlePaint);
        canvas.drawLine(r - (dpToPx(context, handleSizeDp) / 2), b - (dpToPx(context, handleSizeDp) / 2) - 30, r - (dpToPx(context, handleSizeDp) / 2), (b - (dpToPx(context, handleSizeDp) / 2))+3.5f, handlePaint);

    }

    /**
     * Rounds to the nearest pixel; at density 3, 50 dp gives 150 px.
     */
    public int dpToPx(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px * density + 0.5f);
    }

    @Override
    public void setAlpha(int alpha) {
        // not implemented
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // not implemented
    }

    @Override
    public int getOpacity() {
        // Reports unknown opacity because the frame is drawn over other content.
        return PixelFormat.UNKNOWN;
    }

    /**
     * Hit squares are one full handle wide, although the bounds grow by only half a handle per
     * side.
     */
    public int getHandleWidth(){
        return dpToPx(context, handleSizeDp);
    }

    public int getHandleHeight(){
        return dpToPx(context, handleSizeDp);
    }

    /**
     * Only this Rect overload expands the bounds; the result is stored as the drawable's bounds
     * and read back by draw and getTouchHandle.
     */
    @Override
    public void setBounds(Rect bounds) {
        // the bounds describe the inner area where the user can move the border.
        // adjust so that the borders can appear at the very edge of the area.
        super.setBounds(new Rect(bounds.left - dpToPx(context,handleSizeDp) / 2,
                bounds.top - dpToPx(context,handleSizeDp) / 2,
                bounds.right + dpToPx(context,handleSizeDp) / 2,
                bounds.bottom + dpToPx(context,handleSizeDp) / 2));
    }
}
