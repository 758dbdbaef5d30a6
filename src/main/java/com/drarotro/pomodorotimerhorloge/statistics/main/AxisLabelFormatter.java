package com.drarotro.pomodorotimerhorloge.statistics.main;

import m2.a_2;
import o2.f_2;
import util.TimeLabels;

public final class AxisLabelFormatter extends f_2 {

    private final StatsType type;
    private final boolean use24HourClock;

    public AxisLabelFormatter(StatsType type, boolean use24HourClock) {
        this.type = type;
        this.use24HourClock = use24HourClock;
    }

    /**
     * Hour labels for {@link StatsType#HOUR_OF_DAY}, day names for {@link StatsType#DAY_OF_WEEK},
     * an empty label for values out of range.
     */
    @Override
    public String a(float value, a_2 axis) {
        // The value >= 0 test matters because the int cast truncates toward zero. Without it, -0.5
        // would become 0 and get the first hour's label. 23.9 gives hour 23.
        if (type == StatsType.HOUR_OF_DAY && value < 24 && value >= 0)
            return TimeLabels.Companion.formatHour((int) value, use24HourClock);
        else if (type == StatsType.DAY_OF_WEEK && value < 7 && value >= 0)
            return TimeLabels.Companion.formatDayOfWeek((int) value + 1);
        return "";
    }
}
