/*
 * Writes a PreferenceHelper straight into a StatisticsActivity's field, so that field must stay
 * reachable from this package.
 */
package com.drarotro.pomodorotimerhorloge.statistics.main;

import com.drarotro.pomodorotimerhorloge.settings.PreferenceHelper;

public final class StatisticsPreferenceInjector {

    public static void injectPreferenceHelper(StatisticsActivity instance, PreferenceHelper preferenceHelper) {
        instance.preferenceHelper = preferenceHelper;
    }
}
