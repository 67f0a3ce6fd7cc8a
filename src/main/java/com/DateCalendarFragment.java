package com;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The date picker's calendar: its current month and whether days or years are shown.
 */
public class DateCalendarFragment {
    public enum Selector { DAY, YEAR }

    public Month currentMonth;
    public RecyclerView recyclerView;
    public Selector selector;

    public void setCurrentMonth(Month month) {
        currentMonth = month;
    }

    public LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    public void setSelector(Selector selector) {
        this.selector = selector;
    }
}
