/*
 * A Path that also carries the colour and brush thickness used to stroke it. Equality, hashing and
 * toString use only those two values and ignore the path geometry. Two differently shaped strokes
 * with the same colour and thickness are therefore equal and share a hash.
 */
package com.evveza.meiyingbrowser.view.widget;

import android.graphics.Path;

public final class StrokePath extends Path {
    public int color;
    public float brushThickness;

    public final float getBrushThickness() {
        return this.brushThickness;
    }

    public final int getColor() {
        return this.color;
    }

    public final void setBrushThickness(float brushThickness) {
        this.brushThickness = brushThickness;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public StrokePath(int color, float brushThickness) {
        super();
        this.color = color;
        this.brushThickness = brushThickness;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StrokePath)) return false;

        StrokePath that = (StrokePath) o;

        if (color != that.color) return false;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, matching
        // Float.hashCode below.
        return Float.compare(brushThickness, that.brushThickness) == 0;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(color);
        result = 31 * result + Float.hashCode(brushThickness);
        return result;
    }

    @Override
    public String toString() {
        return "StrokePath(color=" + color + ", brushThickness=" + brushThickness + ')';
    }
}
