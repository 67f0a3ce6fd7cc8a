/*
 * Click handler that moves a DateCalendarFragment forward by one item. It takes the first visible
 * position plus one and, only if that is below the adapter's item count, passes the provider's
 * item at that position to setCurrentMonth.
 */
package com;

import android.view.View;

public class NextPageClickListener implements View.OnClickListener {

    public final DateCalendarFragment owner;
    public final MediaItemProvider itemSource;

    @Override
    public void onClick(View v) {
        int currentPosition = owner.getLayoutManager().findFirstVisibleItemPosition() + 1;
        if (currentPosition < owner.recyclerView.getAdapter().getItemCount()) {
            owner.setCurrentMonth(itemSource.getItem(currentPosition));
        }
    }

    public NextPageClickListener(DateCalendarFragment owner, MediaItemProvider itemSource) {
        this.owner = owner;
        this.itemSource = itemSource;
    }
}
