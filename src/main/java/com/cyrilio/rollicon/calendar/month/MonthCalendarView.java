/*
 * ViewPager of the months from 1901 through 2099 that records today's date, opens on it, and sends
 * date picks through selectDate. A date click or onPageChanged calls selectDate, which builds the
 * month view if needed, moves the pager, marks the day and notifies CalendarPageListener. A swipe
 * reaches onPageSelected instead, which marks today on the start page or day 1 elsewhere and
 * reports a click. Touch paging happens only in onInterceptTouchEvent, and a scroller set by
 * reflection fixes the page animation duration.
 */
package com.cyrilio.rollicon.calendar.month;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyrilio.rollicon.calendar.OnCalendarViewPagerChangeListener;

import app.calendar.DurationScroller;
import app.calendar.OnDateSelectListener;
import app.calendar.month.MonthDateListener;

import java.lang.reflect.Field;
import java.util.Calendar;

public final class MonthCalendarView extends ViewPager implements MonthDateListener {
    public final Context context;
    public final Calendar calendar;
    public final MonthAdapter adapter;
    public OnDateSelectListener calendarListener;
    public final int startPosition;
    public final CalendarPageListener pageListener;
    public final int currentDay;
    public final int currentMonth;
    public final int currentYear;
    /**
     * downX, downY and swipePending carry the gesture state from ACTION_DOWN to ACTION_MOVE.
     */
    public int downX;
    public int downY;
    public boolean swipePending;

    /**
     * month is zero-based, as it is in Calendar.MONTH.
     */
    public final boolean isToday(int year, int month, int day) {
        return year == this.currentYear && month == this.currentMonth && day == this.currentDay;
    }

    public final MonthView getCurrentMonth() {
        return this.getMonthViewAt(this.getCurrentItem());
    }

    // 横向滑动超过 10dp 时翻到上一个或下一个月
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                this.downX = (int)ev.getX();
                this.downY = (int)ev.getY();
                this.swipePending = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - (float)this.downX;
                float moveY = ev.getY() - (float)this.downY;
                // When horizontal movement is at least as large as vertical, the parent is told
                // not to intercept, so it cannot take over a mostly sideways drag.
                if (Math.abs(moveX) >= Math.abs(moveY)) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }

                float density = context.getResources().getDisplayMetrics().density;
                // swipePending allows one page turn per gesture. At density 3 the drag must pass
                // 30 px, and then the flag stays cleared until the next ACTION_DOWN.
                if (Math.abs(moveX) > density * (float)10 && this.swipePending) {
                    if (moveX < (float)0) {
                        this.setCurrentItem(this.getCurrentItem() + 1, true);
                    } else {
                        this.setCurrentItem(this.getCurrentItem() - 1, true);
                    }

                    this.swipePending = false;
                }
        }
        // Returning false keeps the events flowing to the child month views, so their clicks still
        // work while the pager turns pages itself.
        return false;
    }

    public final void selectToday(boolean smoothScroll) {
        this.selectDate(this.currentYear, this.currentMonth, this.currentDay, smoothScroll);
    }

    @Override
    public void onDateClick(int year, int month, int day) {
        this.selectDate(year, month, day, true);
    }

    @Override
    public void onDateLongClick(int year, int month, int day) {
        OnDateSelectListener listener = this.calendarListener;
        if (listener != null) {
            listener.onDateLongClick(year, month, day);
        }
    }

    @Override
    public void onPageChanged(int year, int month, int day) {
        this.selectDate(year, month, day, true);
    }

    public final void selectDate(int year, int month, int day, boolean smoothScroll) {
        int position = this.positionOf(year, month);
        // Building the view here lets selection work on a page the pager has not instantiated yet,
        // because onDateSelected reads it from the adapter's cache.
        MonthView currentCalendar = this.adapter.getMonthViews().get(position) == null ? this.adapter.createMonthView(position) : this.adapter.getMonthViews().get(position);
        this.setCurrentItem(position, smoothScroll);
        // Selecting after setCurrentItem overrides the default day that onPageSelected may have
        // set when the page changed.
        currentCalendar.selectDate(year, month, day);
        this.pageListener.onDateSelected(position, year, month, day);
    }

    public final int positionOf(int year, int month) {
        // Example: with startYear 1901, year 2024 and month 5 give 12*123+5 = 1481.
        return 12 * (year - this.adapter.getStartYear()) + month;
    }

    public final MonthView getMonthViewAt(int position) {
        return this.adapter.getMonthViews().get(position) == null ? this.adapter.createMonthView(position) : this.adapter.getMonthViews().get(position);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The pages cover 1901 through 2099; dates outside that range give positions outside the
        // page count.
        this.adapter = new MonthAdapter(this.context, 1901, 2100, this);
        this.calendar = Calendar.getInstance();
        this.currentYear = this.calendar.get(Calendar.YEAR);
        this.currentMonth = this.calendar.get(Calendar.MONTH);
        this.currentDay = this.calendar.get(Calendar.DATE);
        this.startPosition = this.positionOf(this.currentYear, this.currentMonth);
        this.pageListener = new CalendarPageListener();

        this.setAdapter(this.adapter);
        this.addOnPageChangeListener(this.pageListener);
        this.setOverScrollMode(OVER_SCROLL_NEVER);
        // This must come after setAdapter and after pageListener is assigned, because selectDate
        // uses both.
        selectToday(false);

        // 通过反射替换 ViewPager 的 mScroller，以设置翻页时长
        try {
            // The superclass of this final class is ViewPager, whose private mScroller is replaced
            // with a DurationScroller built with 500. Any reflection failure is only logged, and
            // the default scroller stays.
            Class superclass = this.getClass().getSuperclass();
            if (superclass != null) {
                Class pagerClass = superclass;
                Field scrollerField = pagerClass.getDeclaredField("mScroller");
                scrollerField.setAccessible(true);
                scrollerField.set(this, new DurationScroller(this.context, 500));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 不处理触摸事件，翻页由 onInterceptTouchEvent 完成
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public MonthCalendarView(Context context) {
        this(context, (AttributeSet) null);
    }

    public final void setOnCalendarChangeListener(OnDateSelectListener mOnCalendarChangeListener) {
        this.calendarListener = mOnCalendarChangeListener;
    }

    public final class CalendarPageListener implements OnCalendarViewPagerChangeListener {

        /**
         * The lookup relies on selectDate having created this view first; a position that was
         * never built would throw NullPointerException.
         */
        public void onDateSelected(int position, int year, int month, int day) {
            adapter.getMonthViews().get(position).selectDate(year, month, day);
            OnDateSelectListener listener = calendarListener;
            if (listener != null) {
                listener.onDateLongClick(year, month, day);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Creates the view when it is missing, since a page reached by scrolling may not be
            // cached yet.
            MonthView currentCalendar = adapter.getMonthViews().get(position) == null ? adapter.createMonthView(position) : adapter.getMonthViews().get(position);
            // Keeps the view's selected year and month but resets the day: the start page (today's
            // month) gets today's day, and every other page gets day 1.
            currentCalendar.selectDate(currentCalendar.getSelectedYear(), currentCalendar.getSelectedMonth(), position == startPosition ? currentDay : 1);
            OnDateSelectListener listener = calendarListener;
            if (listener != null) {
                listener.onDateClick(currentCalendar.getSelectedYear(), currentCalendar.getSelectedMonth(), currentCalendar.getSelectedDay());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
