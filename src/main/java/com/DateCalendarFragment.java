package com;

/**
 * The date picker's calendar: its current month and whether days or years are shown.
 */
public class DateCalendarFragment {
    public enum Selector { DAY, YEAR }

    public Month currentMonth;
    public Selector selector;

    public void setCurrentMonth(Month month) {
        currentMonth = month;
    }

    public void setSelector(Selector selector) {
        this.selector = selector;
    }
}
