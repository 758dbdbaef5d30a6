package com.drarotro.pomodorotimerhorloge.statistics.main;

public interface StatisticsInjector {

    /**
     * Fills the injected fields of a StatisticsActivity.
     */
    void inject(StatisticsActivity activity);
}
