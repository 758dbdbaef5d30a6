/*
 * Hilt entry point in the activity component through which a StatisticsActivity gets its injected
 * fields filled.
 */
package com.drarotro.pomodorotimerhorloge.statistics.main;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface StatisticsInjector {

    void inject(StatisticsActivity activity);
}
