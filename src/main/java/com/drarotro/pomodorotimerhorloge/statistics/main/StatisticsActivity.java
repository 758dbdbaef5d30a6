/*
 * Statistics screen on the billing base activity. It injects through its own injector interface
 * and shows messages from string resources as short toasts.
 */
package com.drarotro.pomodorotimerhorloge.statistics.main;

import android.widget.Toast;

import com.drarotro.pomodorotimerhorloge.ui.BillingActivity;

public final class StatisticsActivity extends BillingActivity {

    private boolean injected = false;

    /**
     * Injects this activity once, through StatisticsInjector instead of ActivityInjector.
     */
    @Override
    protected void inject() {
        if (!injected) {
            // Set before injecting, so any later call, even one made during injection, returns
            // without injecting again.
            injected = true;
            ((StatisticsInjector) generatedComponent()).inject(this);
        }
    }

    @Override
    public void showMessage(int stringId) {
        Toast.makeText(this, stringId, Toast.LENGTH_SHORT).show();
    }
}
