/*
 * On click, keeps the month the fragment currently shows but moves it to the year bound to this
 * listener, then switches the fragment back to day selection.
 */
package com;

import android.view.View;

import java.util.Calendar;

public class MonthSelectListener implements View.OnClickListener {

    public final int year;
    public final YearListAdapter owner;

    public MonthSelectListener(YearListAdapter owner, int year){
        this.owner = owner;
        this.year = year;
    }

    @Override
    public void onClick(View v) {
        // MONTH comes from the fragment's current month.
        int month = owner.calendarFragment.currentMonth.month;

        // Only YEAR and MONTH are overwritten; other fields keep whatever the new calendar started
        // with.
        Calendar calendar = CommonUtils.newCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        Month selectedMonth = new Month(calendar);
        owner.calendarFragment.setCurrentMonth(selectedMonth);
        owner.calendarFragment.setSelector(DateCalendarFragment.Selector.DAY);
    }
}
