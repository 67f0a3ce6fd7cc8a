package com;

import android.view.View;

import java.util.Calendar;

public class MonthSelectListener implements View.OnClickListener {

    public final int monthIndex;
    public final YearListAdapter owner;

    public MonthSelectListener(YearListAdapter owner, int monthIndex){
        this.owner = owner;
        this.monthIndex = monthIndex;
    }

    @Override
    public void onClick(View v) {
        // The stored monthIndex is written into YEAR, while MONTH comes from the fragment's
        // current month.
        int monthIndex = this.monthIndex;
        int month = owner.calendarFragment.currentMonth.month;

        Calendar calendar = CommonUtils.newCalendar();
        calendar.set(Calendar.YEAR, monthIndex);
        calendar.set(Calendar.MONTH, month);
        Month selectedMonth = new Month(calendar);
        owner.calendarFragment.setCurrentMonth(selectedMonth);
        // After updating the month, the fragment returns to day selection.
        owner.calendarFragment.setSelector(DateCalendarFragment.Selector.DAY);
    }
}
