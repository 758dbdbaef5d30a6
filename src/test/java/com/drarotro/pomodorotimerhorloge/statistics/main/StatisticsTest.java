/*
 * Checks two parts of the statistics screen under Robolectric: the axis label formatter for both
 * StatsType values, and how RecyclerTouchListener maps taps and long presses to item positions.
 * The touch tests build a laid-out RecyclerView, dispatch raw MotionEvents to it, and record what
 * the listener reports in touches.
 */
package com.drarotro.pomodorotimerhorloge.statistics.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * JUnit makes a new instance for each test, so the list starts empty every time.
     */
    private final List<String> touches = new ArrayList<>();

    @Test
    public void axisLabelsForHoursAndDays() {
        AxisLabelFormatter hours24 = new AxisLabelFormatter(StatsType.HOUR_OF_DAY, true);
        AxisLabelFormatter hours12 = new AxisLabelFormatter(StatsType.HOUR_OF_DAY, false);
        AxisLabelFormatter days = new AxisLabelFormatter(StatsType.DAY_OF_WEEK, false);

        // The axis argument is null, so the formatter must label from the value alone. The
        // expected texts assume an English default locale.
        assertEquals("13:00", hours24.a(13f, null));
        // 13.5 is labelled as hour 13, so a fractional value takes its whole hour.
        assertEquals("1 PM", hours12.a(13.5f, null));
        // Chart value 0 is Monday, one below DayOfWeek's numbering.
        assertEquals("Mon", days.a(0f, null));
        // -0.5 would cast to hour 0, yet the expected label is empty. The same holds past the
        // upper ends, at hour 24 and day 7.
        assertEquals("", hours24.a(-0.5f, null));
        assertEquals("", hours24.a(24f, null));
        assertEquals("", days.a(7f, null));
    }

    /**
     * A laid-out list of three items, 100 pixels high each, with the listener that records touches.
     */
    private RecyclerView list() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(context);
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        list.addOnItemTouchListener(new RecyclerTouchListener(context, list, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                touches.add("click " + position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                touches.add("long " + position);
            }
        }));
        // A fixed 300 by 1000 pixel size makes the three 100-pixel rows span y 0 to 300, leaving
        // the rest of the list empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 1000);
        return list;
    }

    private static void touch(RecyclerView list, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x 10 lies inside the 300-pixel width. Down time equals event time, and meta state 0
        // means no modifier keys.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    @Test
    public void tapClicksOnlyTheItemUnderIt() {
        RecyclerView list = list();
        // y 150 falls in row 1, which spans 100 to 200.
        touch(list, MotionEvent.ACTION_DOWN, 150);
        touch(list, MotionEvent.ACTION_UP, 150);
        // y 500 is below the last row, which ends at 300, so this tap must record nothing.
        touch(list, MotionEvent.ACTION_DOWN, 500);
        touch(list, MotionEvent.ACTION_UP, 500);

        assertEquals(List.of("click 1"), touches);
    }

    @Test
    public void longPressOnItemLongClicksItsPosition() {
        RecyclerView list = list();
        touch(list, MotionEvent.ACTION_DOWN, 250);
        // No up event is sent. Idling the main looper for one second lets the pending long-press
        // timeout run, and y 250 falls in row 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(List.of("long 2"), touches);
    }
}
