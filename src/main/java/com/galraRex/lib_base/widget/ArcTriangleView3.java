/*
 * Draws a filled white corner piece with one curved side. onDraw asks isLeftCorner on each draw to
 * choose which bottom corner to fill, so a subclass changes the side by overriding it.
 */
package com.galrarex.lib_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The concave corner on the left of a selected tab: a triangle filling the bottom-right corner of
 * the view whose third side is a quarter arc bowed in towards that corner, so the tab's edge runs
 * smoothly into the panel below it. ArcTriangleView4 is its mirror image for the right side.
 */
public class ArcTriangleView3 extends View {

    /**
     * Paint and path are reused, with the path reset each draw, so onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArcTriangleView3(Context context) {
        this(context, null);
    }

    public ArcTriangleView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcTriangleView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    /** True for the left-side corner (this class), false for the mirrored right-side one. */
    protected boolean isLeftCorner() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is read on every draw, so the shape stretches with the view's bounds.
        float w = getWidth();
        float h = getHeight();
        path.reset();
        if (isLeftCorner()) {
            // From the top-right corner down to the bottom-right and along to the bottom-left, then
            // back up along the arc of the circle centred on the top-left corner.
            path.moveTo(w, 0);
            path.lineTo(w, h);
            path.lineTo(0, h);
            // With the control point on the bottom-right corner, the curve leaves (0, h) along the
            // bottom edge and reaches (w, 0) along the right edge, so the fill meets both edges
            // without a step.
            path.quadTo(w, h, w, 0);
        } else {
            path.moveTo(0, 0);
            path.lineTo(0, h);
            path.lineTo(w, h);
            path.quadTo(0, h, 0, 0);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
