/*
 * Draws a pie chart with three slices, each sized by its share of the sum of three integer counts.
 * The three numbers are stacked at the pie's center, and a row of colored legend squares with text
 * labels sits below the pie. Counts, colors and text sizes start from the field defaults, may be
 * overridden by XML attributes in init, and can later be replaced through setValues and setColors.
 * Both setters call invalidate, so onDraw repaints with the new state, and onDraw recomputes all
 * geometry from the current view size.
 */
package com.galrarex.lib_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galrarex.lib_base.R;

public class ProgressChartView extends View {
    
    private Paint arcPaint;
    private Paint textPaint;
    private Paint labelPaint;
    private Paint indicatorPaint;
    
    /**
     * With these defaults the slices span 72, 216 and 72 degrees.
     */
    private int knownValue = 20;
    private int unknownValue = 60;
    private int unlearnedValue = 20;
    
    private int knownColor = Color.parseColor("#4CAF50");
    private int unknownColor = Color.parseColor("#F44336");
    private int unlearnedColor = Color.parseColor("#9E9E9E");
    
    /**
     * Used as raw pixels when no attributes are given; getDimension in init returns pixels already
     * converted from the XML unit.
     */
    private float centerTextSize = 18;
    private float labelTextSize = 14;
    
    /**
     * Reused by onDraw so that no rectangle is allocated on each frame.
     */
    private RectF arcRect = new RectF();
    
    public ProgressChartView(Context context) {
        super(context);
        init(null);
    }
    
    public ProgressChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    
    public ProgressChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    
    /**
     * Attributes are read only when attrs is non-null, so the one-argument constructor keeps the
     * field defaults; the text sizes are copied into the paints at this point.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressChartView);
            knownValue = a.getInt(R.styleable.ProgressChartView_knownValue, 20);
            unknownValue = a.getInt(R.styleable.ProgressChartView_unknownValue, 60);
            unlearnedValue = a.getInt(R.styleable.ProgressChartView_unlearnedValue, 20);
            knownColor = a.getColor(R.styleable.ProgressChartView_knownColor, Color.parseColor("#4CAF50"));
            unknownColor = a.getColor(R.styleable.ProgressChartView_unknownColor, Color.parseColor("#F44336"));
            unlearnedColor = a.getColor(R.styleable.ProgressChartView_unlearnedColor, Color.parseColor("#9E9E9E"));
            centerTextSize = a.getDimension(R.styleable.ProgressChartView_centerTextSize, 18);
            labelTextSize = a.getDimension(R.styleable.ProgressChartView_labelTextSize, 14);
            // Returns the TypedArray to the framework; reading from it afterwards is not allowed.
            a.recycle();
        }
        
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);
        
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(centerTextSize);
        
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(labelTextSize);
        
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setStyle(Paint.Style.FILL);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        int width = getWidth();
        int height = getHeight();
        int size = Math.min(width, height);
        // Keeps a 40-pixel margin; for a 400 by 600 view, size is 400 and diameter is 360.
        int diameter = size - 40;
        
        // Centered horizontally, placed in the upper third vertically
        int left = (width - diameter) / 2;
        // Continuing that example, left is (400 - 360) / 2 = 20 and top is (600 - 360) / 3 = 80.
        int top = (height - diameter) / 3;
        
        arcRect.set(left, top, left + diameter, top + diameter);
        
        int total = knownValue + unknownValue + unlearnedValue;
        // Guards the divisions below, so a zero sum leaves the view blank.
        if (total == 0) return;
        
        // The float cast keeps integer division from truncating to zero; 20 out of 100 gives 72
        // degrees.
        float knownAngle = (float) knownValue / total * 360;
        float unknownAngle = (float) unknownValue / total * 360;
        float unlearnedAngle = (float) unlearnedValue / total * 360;
        
        // Angle 0 points to three o'clock and drawArc sweeps clockwise, so each slice starts where
        // the previous one ended; useCenter true makes each arc a filled wedge.
        float startAngle = 0;
        
        arcPaint.setColor(knownColor);
        canvas.drawArc(arcRect, startAngle, knownAngle, true, arcPaint);
        startAngle += knownAngle;
        
        arcPaint.setColor(unknownColor);
        canvas.drawArc(arcRect, startAngle, unknownAngle, true, arcPaint);
        startAngle += unknownAngle;
        
        arcPaint.setColor(unlearnedColor);
        canvas.drawArc(arcRect, startAngle, unlearnedAngle, true, arcPaint);
        
        float centerXArc = arcRect.centerX();
        float centerYArc = arcRect.centerY();
        
        textPaint.setColor(knownColor);
        // Each count is drawn in its slice's color, with baselines 30 pixels apart around the
        // pie's center.
        canvas.drawText(String.valueOf(knownValue), centerXArc, centerYArc - 30, textPaint);
        
        textPaint.setColor(unknownColor);
        canvas.drawText(String.valueOf(unknownValue), centerXArc, centerYArc, textPaint);
        
        textPaint.setColor(unlearnedColor);
        canvas.drawText(String.valueOf(unlearnedValue), centerXArc, centerYArc + 30, textPaint);
        
        float labelY = arcRect.bottom + 80;
        // Integer division happens before the float conversion; a size of 400 gives 133.
        float spacing = size / 3;
        
        indicatorPaint.setColor(knownColor);
        // Each legend square is 40 by 20 pixels, centered on labelY, and its text starts 30 pixels
        // past the square's right edge. Adding a third of the text size to labelY roughly centers
        // the left-aligned text on the square.
        canvas.drawRect(centerXArc - spacing - 40, labelY - 10, centerXArc - spacing, labelY + 10, indicatorPaint);
        labelPaint.setColor(Color.BLACK);
        canvas.drawText("已认识", centerXArc - spacing + 30, labelY + labelPaint.getTextSize() / 3, labelPaint);
        
        indicatorPaint.setColor(unknownColor);
        canvas.drawRect(centerXArc - 20, labelY - 10, centerXArc + 20, labelY + 10, indicatorPaint);
        canvas.drawText("不认识", centerXArc + 50, labelY + labelPaint.getTextSize() / 3, labelPaint);
        
        indicatorPaint.setColor(unlearnedColor);
        canvas.drawRect(centerXArc + spacing - 40, labelY - 10, centerXArc + spacing, labelY + 10, indicatorPaint);
        canvas.drawText("未学习", centerXArc + spacing + 30, labelY + labelPaint.getTextSize() / 3, labelPaint);
    }
    
    /**
     * Only the proportions shape the slices, while the center shows the raw values.
     */
    public void setValues(int known, int unknown, int unlearned) {
        this.knownValue = known;
        this.unknownValue = unknown;
        this.unlearnedValue = unlearned;
        invalidate();
    }
    
    /**
     * ARGB color ints, applied alike to the slices, the center numbers and the legend squares.
     */
    public void setColors(int known, int unknown, int unlearned) {
        this.knownColor = known;
        this.unknownColor = unknown;
        this.unlearnedColor = unlearned;
        invalidate();
    }
}
