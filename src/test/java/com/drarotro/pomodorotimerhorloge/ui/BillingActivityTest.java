/*
 * Drives the purchase path through MainActivity with the test billing client set unpaid or paid.
 * Each case checks the stored pro flag, the latest toast and the upgrade button. A third test
 * checks that a stored pro flag is replaced by the billing answer only once the activity resumes.
 */
package com.drarotro.pomodorotimerhorloge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.billingclient.api.PaidBilling;
import com.drarotro.pomodorotimerhorloge.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {

    /**
     * paid is static in the billing client, so it is reset after every test and the next one
     * starts unpaid.
     */
    @After
    public void unpaid() {
        PaidBilling.set(false);
    }

    private static boolean pro() {
        // Reads the "pro" key straight from the default preferences, the same store and key
        // PreferenceHelper writes.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("pro", false);
    }

    private static MainActivity launchPurchase() {
        // setup runs create, start and resume and makes the activity visible, so the button exists
        // and the resume query has run before the click.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.upgrade).performClick();
        // Runs the work the click posted to the main thread before the checks read its results.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void unpaidPurchaseUnlocksNothing() {
        MainActivity activity = launchPurchase();

        assertFalse(pro());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.upgrade).getVisibility());
    }

    @Test
    public void paidPurchaseUnlocksPro() {
        // The paid client records the product and calls the purchase listener from inside
        // launchBillingFlow.
        PaidBilling.set(true);
        MainActivity activity = launchPurchase();

        assertTrue(pro());
        assertEquals(activity.getString(R.string.message_premium), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.upgrade).getVisibility());
    }

    @Test
    public void storedProStaysUntilBillingAnswersOnResume() {
        // commit writes synchronously, so the flag is stored before the activity is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("pro", true).commit();
        // The activity is created and started but not resumed, so no purchase query has run yet.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pro());

        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The unpaid client owns nothing, so the resume query reports the product as unbought and
        // the flag is expected to be cleared.
        assertFalse(pro());
    }
}
