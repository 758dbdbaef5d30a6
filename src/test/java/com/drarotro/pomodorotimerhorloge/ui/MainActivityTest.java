/*
 * Checks Hilt injection of MainActivity and its link to StatisticsActivity under Robolectric. The
 * preference helper is filled during creation and missing before it, and the same instance reaches
 * the statistics screen that MainActivity opens.
 */
package com.drarotro.pomodorotimerhorloge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.drarotro.pomodorotimerhorloge.R;
import com.drarotro.pomodorotimerhorloge.statistics.main.StatisticsActivity;

import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: its launcher activity, injected by Hilt.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startInjectsPreferenceHelperAndShowsUpgrade() {
        // setup takes the activity through create, start and resume, so injection and onCreate
        // have both run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(activity.getPreferenceHelper());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.upgrade).getVisibility());
    }

    @Test
    public void statisticsButtonStartsStatisticsWithTheSamePreferenceHelper() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.statistics).performClick();

        // Under Robolectric the click only records the intent. getNextStartedActivity returns that
        // intent, which then builds the real StatisticsActivity.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(StatisticsActivity.class.getName(), started.getComponent().getClassName());
        StatisticsActivity statistics = Robolectric.buildActivity(StatisticsActivity.class, started).setup().get();
        // The same instance is expected, since PreferenceHelper is a singleton in the app-wide
        // graph that both activities inject from.
        assertSame(main.getPreferenceHelper(), statistics.getPreferenceHelper());
    }

    @Test
    public void preferenceHelperThrowsBeforeInjection() {
        // get without setup constructs the activity but runs no lifecycle call, so nothing is
        // injected yet.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();

        // The getter throws Kotlin's error for an unset late-initialized property instead of
        // returning null.
        assertThrows(UninitializedPropertyAccessException.class, activity::getPreferenceHelper);
    }
}
