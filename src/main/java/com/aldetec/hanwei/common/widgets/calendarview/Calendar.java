package com.aldetec.hanwei.common.widgets.calendarview;

import java.io.Serializable;
import java.util.List;

/**
 * A date of a CalendarView (month 1..12) and the marks (schemes) shown on it.
 */
public class Calendar implements Serializable {

    /**
     * A mark on a date; the date is drawn with a dot.
     */
    public static class Scheme implements Serializable {
    }

    public int year;
    public int month;
    public int day;
    public List<Scheme> schemes;

    public Calendar() {
    }

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public boolean hasScheme() {
        return schemes != null && !schemes.isEmpty();
    }

    /**
     * The date as the number yyyyMMdd, to compare dates.
     */
    public final int ordinal() {
        return year * 10000 + month * 100 + day;
    }

    /**
     * The date as yyyyMMdd; the key of a scheme map.
     */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
