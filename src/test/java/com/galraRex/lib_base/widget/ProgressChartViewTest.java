/*
 * Draws a ProgressChartView under Robolectric onto a Canvas that only records calls. For each of
 * the three values it checks the colour, start and sweep of the pie arc and the colour and text of
 * the count. Values and colours come either from setValues and setColors or from XML attributes.
 * The draw helper turns both cases into one list of strings, so a single assertEquals compares
 * order, angles and colours together.
 */
package com.galrarex.lib_base.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.galrarex.lib_base.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressChartViewTest {
    @Test
    public void drawsTheGivenValuesInTheGivenColours() {
        ProgressChartView view = new ProgressChartView(RuntimeEnvironment.getApplication());
        view.setValues(1, 2, 1);
        view.setColors(0xFF00FF00, 0xFFFF0000, 0xFF0000FF);
        // The values 1, 2 and 1 total 4, so the sweeps are 360 × 1/4, 2/4 and 1/4, that is 90, 180
        // and 90. Each arc starts where the last ended: 0, 90 and 270.
        assertEquals(List.of("FF00FF00 0+90", "FFFF0000 90+180", "FF0000FF 270+90",
                "FF00FF00 1", "FFFF0000 2", "FF0000FF 1"), draw(view));
    }

    @Test
    public void takesValuesAndColoursFromXmlAttributes() {
        Context app = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.knownValue, "3").addAttribute(R.attr.unknownValue, "0")
                .addAttribute(R.attr.unlearnedValue, "1").addAttribute(R.attr.knownColor, "#FF112233")
                .addAttribute(R.attr.unlearnedColor, "#FF445566").build();
        // No unknownColor is given, so the second slice keeps the view's own colour FFF44336. Its
        // value of 0 gives a zero sweep at 270, after the first slice's 270 degrees (3 of a total
        // of 4).
        assertEquals(List.of("FF112233 0+270", "FFF44336 270+0", "FF445566 270+90",
                "FF112233 3", "FFF44336 0", "FF445566 1"), draw(new ProgressChartView(app, attrs)));
    }

    /** The pie's arcs ("colour start+sweep"), then its three counts ("colour text"), as the view draws them. */
    private static List<String> draw(ProgressChartView view) {
        // Gives the view a nonzero size; without a layout its width and height stay 0 and the pie
        // has no room to be drawn in.
        view.layout(0, 0, 300, 500);
        List<String> arcs = new ArrayList<>(), texts = new ArrayList<>();
        view.draw(new Canvas() {  // records each call with the paint colour it had at that moment
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
                // %08X prints the ARGB int as eight upper-case hex digits, and %.0f rounds the
                // angles to whole degrees, so small float errors do not break the match.
                arcs.add(String.format("%08X %.0f+%.0f", paint.getColor(), start, sweep));
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(String.format("%08X %s", paint.getColor(), text));
            }
        });
        // Only the first three drawText calls, the counts, are compared; any later text the view
        // draws is ignored.
        arcs.addAll(texts.subList(0, 3));
        return arcs;
    }
}
