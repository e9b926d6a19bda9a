package com.quaveza.gcenter.sdk.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;

import com.quaveza.gcenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GCEqualLayoutTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private GCEqualLayout layout(String orientation) {
        GCEqualLayout layout = new GCEqualLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.gc_orientation, orientation).build());
        for (int i = 0; i < 3; i++) {
            layout.addView(new View(activity));
        }
        return layout;
    }

    @Test
    public void childrenShareTheLengthEquallyInBothOrientations() {
        GCEqualLayout row = layout("0");
        row.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(40, MeasureSpec.AT_MOST));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        assertEquals(300, row.getMeasuredWidth());
        assertEquals(100, row.getChildAt(1).getLeft());
        assertEquals(100, row.getChildAt(1).getWidth());

        GCEqualLayout column = layout("1");
        column.measure(MeasureSpec.makeMeasureSpec(80, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        column.layout(0, 0, column.getMeasuredWidth(), column.getMeasuredHeight());
        assertEquals(80, column.getMeasuredWidth());
        assertEquals(300, column.getMeasuredHeight());
        assertEquals(100, column.getChildAt(1).getTop());
        assertEquals(100, column.getChildAt(1).getHeight());
    }
}
