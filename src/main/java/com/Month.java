package com;

import java.util.Calendar;

/**
 * A month of the date picker.
 */
public class Month {
    public final int month;

    public Month(Calendar calendar) {
        month = calendar.get(Calendar.MONTH);
    }
}
