package com.drarotro.pomodorotimerhorloge.statistics.main;

/**
 * Measurement metric of the statistics.
 */
public enum StatisticsMetric {
    /**
     * Number of sessions.
     */
    NR_OF_SESSIONS,
    /**
     * Duration of the sessions.
     */
    DURATION
}
