/*
 * Pager adapter that maps each page position to a month counted from January of startYear and
 * builds a MonthView for it lazily. Views are cached by position in a SparseArray and never
 * evicted. instantiateItem reuses them, destroyItem only detaches them, and MonthCalendarView
 * reads the same cache to select dates. Each view forwards its month clicks to that calendar.
 */
package com.cyrilio.rollicon.calendar.month;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import org.joda.time.DateTime;

public final class MonthAdapter extends PagerAdapter {
    public final Context context;
    public final SparseArray<MonthView> monthViews;
    public final int startYear;
    public final int endYear;
    public final MonthCalendarView monthCalendar;


    /**
     * Returns {year, zero-based month}. For startYear 1901, position 13 adds 13 months to
     * 1901-01-01 and gives {1902, 1}.
     */
    public final int[] getYearMonth(int position) {
        DateTime localDate = new DateTime(startYear, 1, 1, 0, 0);
        DateTime currentTime = localDate.plusMonths(position);
        return new int[]{currentTime.getYear(), currentTime.getMonthOfYear() - 1};
    }

    public final MonthView createMonthView(int position) {
        int[] yearMonth = this.getYearMonth(position);
        MonthView monthView = new MonthView(context, null, 0, yearMonth[0], yearMonth[1]);
        monthView.setId(position);
        monthView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        monthView.invalidate();
        monthView.setOnMonthClickListener(monthCalendar);
        monthViews.put(position, monthView);
        return monthView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. It stays in monthViews, so a later instantiateItem re-adds the
        // same instance along with its selection.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The end year is excluded: 1901 to 2100 gives 12*199 = 2388 pages, and the last one is
        // December 2099.
        return 12 * (this.endYear - this.startYear);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (this.monthViews.get(position) == null) {
            this.createMonthView(position);
        }

        container.addView(this.monthViews.get(position));
        return this.monthViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public final SparseArray<MonthView> getMonthViews() {
        return this.monthViews;
    }

    public MonthAdapter(Context context, int startYear, int endYear, MonthCalendarView monthCalendar) {
        super();
        this.context = context;
        this.monthViews = new SparseArray<>();
        this.startYear = startYear;
        this.endYear = endYear;
        this.monthCalendar = monthCalendar;
    }

    public final int getStartYear() {
        return this.startYear;
    }
}
