package com.drarotro.pomodorotimerhorloge.ui;

public interface ActivityInjector {

    /**
     * Target of the generatedComponent() cast in InjectableActivity.inject().
     */
    void inject(BillingActivity billingActivity);
}
