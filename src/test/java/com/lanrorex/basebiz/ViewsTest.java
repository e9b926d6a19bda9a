package com.lanrorex.basebiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrorex.basebiz.view.CountDownWidget;
import com.lanrorex.basebiz.view.StrokeTextView;
import com.lanrorex.baselib.view.NoSpaceTextView;
import com.lanrorex.bizlib.R;
import com.lanrorex.game.databinding.ShareDialogBinding;
import com.lanrorex.game.databinding.ShareDialogSimpleBinding;
import com.lanrorex.game.databinding.ShareSaveDialogBinding;
import com.lanrorex.game.databinding.ViewInviteFriendBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void countDownShowsEachSecondAndThenCallsBack() {
        CountDownWidget widget = new CountDownWidget(context);
        Robolectric.setupActivity(Activity.class).setContentView(widget);
        boolean[] finished = {false};
        widget.setCountDownListener(nothing -> finished[0] = true);
        widget.startCountDown(2, CountDownWidget.FORMAT_COUNT_DOWN_NUMBER);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", widget.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", widget.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0", widget.getText().toString());
        assertTrue(finished[0]);
    }

    /** Draws the view and returns the texts it drew. */
    private static List<String> drawn(TextView view) {
        view.setText("Level 7");
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return texts(view);
    }

    private static List<String> texts(TextView view) {
        List<String> texts = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                texts.add(text.subSequence(start, end).toString());
            }
        });
        return texts;
    }

    @Test
    public void strokeTextDrawsItsOutlineAndThenTheText() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.strokeColor, "#ff0000").addAttribute(R.attr.strokeWidth, "6").build();
        assertEquals(List.of("Level 7"), drawn(new TextView(context)));
        assertEquals(List.of("Level 7", "Level 7"), drawn(new StrokeTextView(context, attrs)));

        // a view of fixed size outlines its new text too
        StrokeTextView fixed = new StrokeTextView(context, attrs);
        Robolectric.setupActivity(Activity.class).setContentView(fixed, new ViewGroup.LayoutParams(300, 100));
        fixed.setText("Level 7");
        shadowOf(Looper.getMainLooper()).idle();
        fixed.setText("Level 8");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Level 8", "Level 8"), texts(fixed));
    }

    @Test
    public void noSpaceTextIsShorterThanAPlainOne() {
        TextView plain = new TextView(context);
        NoSpaceTextView trimmed = new NoSpaceTextView(context);
        drawn(plain);
        drawn(trimmed);
        assertTrue(trimmed.getMeasuredHeight() + " < " + plain.getMeasuredHeight(),
                trimmed.getMeasuredHeight() < plain.getMeasuredHeight());
    }

    /** Every public view field of a binding is found in its layout. */
    private static void assertBound(Object binding) throws Exception {
        for (Field field : binding.getClass().getFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                assertNotNull(field.getName(), field.get(binding));
            }
        }
    }

    @Test
    public void shareBindingsInflateWithEveryViewFound() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        assertBound(ShareDialogBinding.inflate(inflater));
        assertBound(ShareDialogSimpleBinding.inflate(inflater));
        ShareSaveDialogBinding save = ShareSaveDialogBinding.inflate(inflater);
        assertBound(save);
        assertEquals(save.layoutConst, save.getRoot());
        assertBound(ViewInviteFriendBinding.inflate(inflater));
    }
}
