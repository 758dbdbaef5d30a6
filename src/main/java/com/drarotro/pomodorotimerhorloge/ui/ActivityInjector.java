/*
 * Hilt entry point in the activity component that InjectableActivity.inject uses to fill a
 * BillingActivity's injected fields.
 */
package com.drarotro.pomodorotimerhorloge.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ActivityInjector {

    void inject(BillingActivity billingActivity);
}
