/*
 * Right-hand corner piece: returning false from isLeftCorner makes the inherited onDraw trace the
 * mirrored path, which fills the bottom-left corner with the control point there.
 */
package com.galrarex.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The concave corner on the right of a selected tab: ArcTriangleView3 mirrored, filling the
 * bottom-left corner of the view.
 */
public class ArcTriangleView4 extends ArcTriangleView3 {

    /**
     * Constructors chain to the three-argument one, where the parent sets up the paint.
     */
    public ArcTriangleView4(Context context) {
        this(context, null);
    }

    public ArcTriangleView4(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcTriangleView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isLeftCorner() {
        return false;
    }
}
