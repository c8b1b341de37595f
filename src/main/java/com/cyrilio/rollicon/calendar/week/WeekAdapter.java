/*
 * Supplies one WeekView page per week, from the Sunday on or before January 1 of startYear to a
 * date just after endYear. Views are created on demand and cached by position in weekViews, so
 * position p always shows the week starting at startDate plus 7p days. WeekCalendarView uses
 * getStartDate and getWeekViews to turn dates into positions and to reach pages directly.
 */
package com.cyrilio.rollicon.calendar.week;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 *  A page adapter supports week switch scrolling.
 *
 */
public final class WeekAdapter extends PagerAdapter{
    public final Context context;
    public final int startYear,endYear;
    public final SparseArray<WeekView> weekViews;
    public final WeekCalendarView calendarView;
    public DateTime startDate;
    public DateTime endDate;

    public WeekAdapter(Context context, int startYear, int endYear, WeekCalendarView weekCalendar){
        this.context = context;
        weekViews = new SparseArray<>();
        this.startYear = startYear;
        this.endYear = endYear;
        this.calendarView = weekCalendar;

        // weeks start on Sunday
        startDate = new DateTime(startYear,1,1,0,0);
        // Joda numbers Monday 1 to Sunday 7, so stepping back dayOfWeek % 7 days reaches Sunday; a
        // Wednesday (3) steps back 3 days.
        if(startDate.getDayOfWeek() !=7){
            startDate = startDate.minusDays(startDate.getDayOfWeek() %7);
        }

        endDate = new DateTime(endYear+1,1,1,0,0);
        // Any day other than Saturday moves forward 7 - dayOfWeek days, so a Wednesday moves to
        // the following Sunday and a Sunday moves by zero.
        if(endDate.getDayOfWeek() !=  6){
            endDate = endDate.plusDays(7 - endDate.getDayOfWeek());
        }
    }

    public final DateTime getStartDate(){
        return startDate;
    }

    public final SparseArray<WeekView> getWeekViews(){
        return weekViews;
    }

    @Override
    public int getCount() {
        Days days =  Days.daysBetween(startDate, endDate);
        // Partial weeks are dropped by the integer division; 20 days give 2 pages.
        return days.getDays()/7;//tp week
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the page; its view stays cached in weekViews and is re-added when the page
        // returns.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if(weekViews.get(position) == null){
            createWeekView(position);
        }
        container.addView(weekViews.get(position));
        return weekViews.get(position);
    }

    public final WeekView createWeekView(int weekPosition){
        // The view id equals the page position, and clicks on the week go to the calendar view's
        // onWeekDateClick.
        DateTime weekStart = startDate.plusDays(weekPosition * 7);
        WeekView weekView = new WeekView(context, null, 0, weekStart);
        weekView.setId(weekPosition);
        weekView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        weekView.setOnWeekClickListener(calendarView);
        weekView.invalidate();
        weekViews.put(weekPosition, weekView);
        return weekView;
    }
}
