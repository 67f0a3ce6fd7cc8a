package com;

/**
 * The year list of the date picker, inside its calendar.
 */
public class YearListAdapter {
    public DateCalendarFragment calendarFragment;
}
