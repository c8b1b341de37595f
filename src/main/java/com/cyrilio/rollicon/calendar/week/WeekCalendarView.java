/*
 * Pages through weeks from 1901 to 2099 using WeekAdapter, opening on today's week with today
 * selected. Dates convert to page positions by counting whole weeks from the adapter's start
 * Sunday. Swipes are detected in onInterceptTouchEvent, which flips at most one page per gesture.
 * PageChangeListener picks a default day when a page is selected and passes selections on to the
 * OnDateSelectListener. The pager's scroller is swapped through reflection for a DurationScroller
 * with a duration of 500.
 */
package com.cyrilio.rollicon.calendar.week;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyrilio.rollicon.calendar.OnCalendarViewPagerChangeListener;

import app.calendar.DurationScroller;
import app.calendar.OnDateSelectListener;
import app.calendar.week.WeekDateListener;

import org.joda.time.DateTime;
import org.joda.time.Days;

import java.lang.reflect.Field;
import java.util.Calendar;

/**
 *  A calendar view that pages through weeks.
 */
public final class WeekCalendarView extends ViewPager implements WeekDateListener {
    public final Context context;
    public final WeekAdapter adapter;
    public final Calendar calendar;
    public final int todayYear;
    public final int todayMonth;
    public final int todayDay;
    public final int todayPosition;
    public final PageChangeListener pageChangeListener;
    public int downX;
    public int downY;
    public boolean pageSwitchable;
    public OnDateSelectListener calendarChangeListener;

    public WeekCalendarView(Context context){
        this(context, null);
    }

    public WeekCalendarView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        // The adapter is created before todayPosition because getWeekPosition reads the adapter's
        // start date.
        adapter = new WeekAdapter(context, 1901, 2099, this);

        calendar = Calendar.getInstance();
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH);
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        todayPosition = getWeekPosition(todayYear,todayMonth,todayDay);

        pageChangeListener = new PageChangeListener();
        setAdapter(adapter);
        this.addOnPageChangeListener(pageChangeListener);
        this.setOverScrollMode(OVER_SCROLL_NEVER);

        // Jumps to today's week without animation and selects today there.
        this.goToToday(false);
        try {
            // replace the pager's scroller to control the page switch duration
            Class<?> mBaseClass = this.getClass().getSuperclass();
            // mScroller is looked up on the superclass, ViewPager. If the lookup or assignment
            // throws, the error is only printed and the pager keeps its own scroller.
            Field field = mBaseClass.getDeclaredField("mScroller");
            field.setAccessible(true);
            DurationScroller mScroller = new DurationScroller(context, 500);
            field.set(this, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final int getWeekPosition(int year, int month, int day){
        // Months are 0-based here, so 1 is added for Joda. For example, a date 10 days after the
        // start Sunday is at position 10 / 7 = 1.
        Days days = Days.daysBetween(adapter.getStartDate(), new DateTime(year, month +1,day,0,0));
        return days.getDays()/7;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pager never consumes touches itself; paging is driven from onInterceptTouchEvent.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                pageSwitchable = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                float dx = moveX - downX;
                float dy = moveY - downY;
                // A drag that is at least as horizontal as it is vertical asks the parent not to
                // intercept, so an enclosing scroller does not take the gesture.
                if(Math.abs(dx)>=Math.abs(dy)){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Past 10 dp of horizontal travel (20 px at density 2), a leftward drag goes to
                // the next week and a rightward drag to the previous one. Clearing pageSwitchable
                // limits the gesture to one flip until the next ACTION_DOWN.
                if (Math.abs(dx)>10*context.getResources().getDisplayMetrics().density && pageSwitchable){
                    if(dx<0){
                        this.setCurrentItem(this.getCurrentItem()+1,true);
                    }else {
                        this.setCurrentItem(this.getCurrentItem()-1,true);
                    }
                    pageSwitchable = false;
                }
                break;
        }
        // Always returns false so the week views keep receiving the events, including taps on day
        // cells.
        return false;
    }

    public final void setOnCalendarChangeListener(OnDateSelectListener l){
        this.calendarChangeListener = l;
    }

    public final void goToToday(boolean smoothScroll){
        selectDate(todayYear,todayMonth,todayDay,smoothScroll);
    }

    public final void selectDate(int year, int month, int day, boolean smoothScroll){
        int weekPosition = getWeekPosition(year,month,day);
        WeekView weekView = adapter.getWeekViews().get(weekPosition);
        if(weekView == null){
            weekView = adapter.createWeekView(weekPosition);
        }
        // setCurrentItem can fire onPageSelected, which selects that week's default day. Selecting
        // the requested date afterwards makes it win.
        setCurrentItem(weekPosition, smoothScroll);
        weekView.selectDate(year,month,day);
        // The view for this position was cached above, so onDateSelected finds it.
        pageChangeListener.onDateSelected(weekPosition,year,month,day);
    }

    public final DateTime getWeekStartDate(int position) {
        return adapter.getStartDate().plusDays(position * 7);
    }

    @Override
    public void onWeekDateClick(int year, int month, int day) {
        if(calendarChangeListener != null){
            // Week clicks are passed on as onDateLongClick.
            calendarChangeListener.onDateLongClick(year,month,day);
        }
    }

    /**
     *  Keeps the selected date in step with the shown week page.
     */
    public final class PageChangeListener implements OnCalendarViewPagerChangeListener {
        public void onDateSelected(int position, int year, int month, int day) {
            // Expects the view for this position to be cached already, as selectDate makes sure.
            adapter.getWeekViews().get(position).selectDate(year, month, day);
            if(calendarChangeListener !=null){
                calendarChangeListener.onDateLongClick(year,month,day);
            }
        }
        @Override
        public void onPageSelected(int position) {
            DateTime calendarDate = getWeekStartDate(position);
            // Joda months are 1-based, hence the subtraction of 1 below.
            int realMonth = calendarDate.getMonthOfYear();
            WeekView currentWeekView = adapter.getWeekViews().get(position);
            if(currentWeekView == null){
                currentWeekView = adapter.createWeekView(position);
            }
            // Today's week selects today; any other week selects its first day, so a page starting
            // on March 3 selects (year, 2, 3).
            boolean onToday = todayPosition == position;
            currentWeekView.selectDate(onToday ? todayYear : calendarDate.getYear(), onToday ? todayMonth : realMonth - 1,
                    onToday ? todayDay : calendarDate.getDayOfMonth());
            if(calendarChangeListener!=null){
                // Page changes are reported as onDateClick with the page's new selection, while
                // explicit selections report onDateLongClick.
                calendarChangeListener.onDateClick(currentWeekView.getSelectedYear(),currentWeekView.getSelectedMonth(),
                        currentWeekView.getSelectedDay());
            }
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
        @Override
        public void onPageScrollStateChanged(int state) { }
    }
}
