/*
 * Formats chart hours and weekdays with java.time, through a Kotlin-style companion object whose
 * constructor ignores its marker argument.
 */
package util;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimeLabels {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * The hour on a 24-hour clock, such as "13:00", or on a 12-hour clock, such as "1 PM".
         */
        public final String formatHour(int hour, boolean use24HourClock) {
            // LocalTime.of throws for hours outside 0 to 23. For example, 13 gives "13:00" or "1
            // PM", and 0 gives "00:00" or "12 AM", with the AM/PM text taken from the default
            // locale.
            return LocalTime.of(hour, 0).format(DateTimeFormatter.ofPattern(use24HourClock ? "HH:mm" : "h a"));
        }

        /**
         * The short day name, from 1 for Monday to 7 for Sunday.
         */
        public final String formatDayOfWeek(int day) {
            // DayOfWeek.of throws outside 1 to 7. The short name follows the default locale, so 1
            // gives "Mon" in English.
            return DayOfWeek.of(day).getDisplayName(TextStyle.SHORT, Locale.getDefault());
        }
    }
}
