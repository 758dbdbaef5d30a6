/*
 * Picks whether axis labels show hours of the day or weekdays.
 */
package com.drarotro.pomodorotimerhorloge.statistics.main;

public enum StatsType {
    HOUR_OF_DAY,
    DAY_OF_WEEK
}
