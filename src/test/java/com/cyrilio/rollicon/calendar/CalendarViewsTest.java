/*
 * Tests the calendar views under Robolectric, using one activity as the context and one 700x600
 * canvas. tap() lays a view out and draws it before sending a down and an up at the same point,
 * because cells get their sizes during drawing. A Recorder keeps the last date each listener
 * callback reported. Some tests set "today" through reflection, or read package-visible fields, so
 * the expected dates do not depend on the clock. The tests cover a tapped week day, the day a week
 * page picks, month row counts, wrap-content sizes, day-number colours and the month pager.
 */
package com.cyrilio.rollicon.calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.view.View;

import com.cyrilio.rollicon.calendar.month.MonthCalendarView;
import com.cyrilio.rollicon.calendar.month.MonthView;
import com.cyrilio.rollicon.calendar.week.WeekCalendarView;
import com.cyrilio.rollicon.calendar.week.WeekView;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.calendar.CalendarUtils;
import app.calendar.OnDateSelectListener;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(700, 600, Bitmap.Config.ARGB_8888));

    /** Keeps the last date each callback reported, as {year, month (0-based), day}. */
    static class Recorder implements OnDateSelectListener {
        int[] clicked;
        /**
         * The tap tests expect their date in this field, so the views report a tapped day through
         * onDateLongClick.
         */
        int[] selected;

        @Override
        public void onDateClick(int year, int month, int day) {
            clicked = new int[]{year, month, day};
        }

        @Override
        public void onDateLongClick(int year, int month, int day) {
            selected = new int[]{year, month, day};
        }
    }

    /** Lays the view out, draws it (which sizes its cells) and taps it at (x, y). */
    private void tap(View view, int width, int height, float x, float y) {
        view.layout(0, 0, width, height);
        view.draw(canvas);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, at the same point, so the pair is a short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aTappedWeekDayReachesTheListener() {
        WeekBarView bar = new WeekBarView(activity);
        bar.layout(0, 0, 700, 40);
        // The week bar is only laid out and drawn here; nothing about it is asserted.
        bar.draw(canvas);
        WeekCalendarView week = new WeekCalendarView(activity);
        Recorder recorder = new Recorder();
        week.setOnCalendarChangeListener(recorder);
        // The page the pager currently shows.
        WeekView page = week.adapter.getWeekViews().get(week.getCurrentItem());

        // 700 px give 100 px cells: x 150 is the second day, the Monday of this week
        tap(page, 700, 100, 150, 50);
        // mStartDate is the page's first cell, so plusDays(1) is the second cell. Joda months are
        // 1-based, hence the -1 to match the listener's 0-based month.
        DateTime monday = page.mStartDate.plusDays(1);
        int[] expected = {monday.getYear(), monday.getMonthOfYear() - 1, monday.getDayOfMonth()};
        assertArrayEquals(expected, recorder.selected);
        assertArrayEquals(expected, new int[]{page.getSelectedYear(), page.getSelectedMonth(), page.getSelectedDay()});
    }

    @Test
    public void aWeekPageChoosesTodayOrItsSundayInThatWeeksMonthAndYear() {
        WeekCalendarView week = new WeekCalendarView(activity);
        // today is Wed 2 Dec 2020, in the week that began on Sun 29 Nov
        int todays = week.getWeekPosition(2020, 10, 29);
        // Reflection fixes today as 2 Dec 2020, with month 11 being December, and fixes its page
        // position, whatever the real date is.
        ReflectionHelpers.setField(week, "todayYear", 2020);
        ReflectionHelpers.setField(week, "todayMonth", 11);
        ReflectionHelpers.setField(week, "todayDay", 2);
        ReflectionHelpers.setField(week, "todayPosition", todays);
        // the week of Sun 27 Dec 2020, whose page last had Sat 2 Jan 2021 chosen
        week.selectDate(2021, 0, 2, false);
        int newYear = week.getCurrentItem();

        week.setCurrentItem(todays, false);
        WeekView page = week.adapter.getWeekViews().get(todays);
        // Returning to today's week chooses today, 2 Dec 2020.
        assertArrayEquals(new int[]{2020, 11, 2}, new int[]{page.getSelectedYear(), page.getSelectedMonth(), page.getSelectedDay()});
        week.setCurrentItem(newYear, false);
        page = week.adapter.getWeekViews().get(newYear);
        // The other page chooses its Sunday, 27 Dec 2020, in that week's month and year, not the 2
        // Jan 2021 chosen on it earlier.
        assertArrayEquals(new int[]{2020, 11, 27}, new int[]{page.getSelectedYear(), page.getSelectedMonth(), page.getSelectedDay()});
    }

    @Test
    public void monthRowsRoundUpAndWrapContentSizesAreInDp() {
        // Feb 2015: 28 days from a Sunday fill 4 rows; Aug 2026: 31 days from a Saturday take 6
        assertEquals(4, CalendarUtils.INSTANCE.weekCountOfMonth(2015, 1));
        // Traced: 1 Aug 2026 is a Saturday, so row 1 holds only the 1st, rows 2 to 5 hold the 2nd
        // to the 29th, and the 30th and 31st need a sixth row. For Feb 2015, the 1st is a Sunday
        // and 28 days fill exactly 4 rows.
        assertEquals(6, CalendarUtils.INSTANCE.weekCountOfMonth(2026, 7));

        float density = activity.getResources().getDisplayMetrics().density;
        // An AT_MOST limit of 2000 px is far above these sizes, so each view's own wrap-content
        // size decides.
        int atMost = MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST);
        View[] views = {new WeekBarView(activity), new MonthView(activity), new WeekView(activity)};
        int[] heights = {30, 200, 200};
        for (int i = 0; i < views.length; i++) {
            views[i].measure(atMost, atMost);
            // Each view is 300 dp wide, and the heights are 30, 200 and 200 dp. The int cast
            // truncates: at a density of 1.5 the width is 450 px.
            assertEquals((int) (300 * density), views[i].getMeasuredWidth());
            assertEquals((int) (heights[i] * density), views[i].getMeasuredHeight());
        }
    }

    /** Draws the week and gives each day number's text colour. */
    private static Map<String, Integer> numberColours(WeekView week) {
        Map<String, Integer> colours = new HashMap<>();
        week.layout(0, 0, 700, 100);
        // Records the paint colour of each String drawText call. A later draw of the same text
        // overwrites the earlier entry.
        week.draw(new Canvas(Bitmap.createBitmap(700, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                colours.put(text, paint.getColor());
            }
        });
        return colours;
    }

    @Test
    public void weekNumbersTakeTodaysSelectedOrTextColour() {
        WeekView week = new WeekView(activity);
        String today = String.valueOf(week.todayDay);
        // Takes the week's first day, or the next one if the first is today, so the number of
        // other never equals today's.
        DateTime other = week.mStartDate.plusDays(week.mStartDate.getDayOfMonth() == week.todayDay ? 1 : 0);
        for (int pass = 0; pass < 2; pass++) {
            // first today is selected, then another day of the week
            Map<String, Integer> colours = numberColours(week);
            for (int i = 0; i < 7; i++) {
                String number = String.valueOf(week.mStartDate.plusDays(i).getDayOfMonth());
                // Today's colour takes precedence over the selected colour, so on the first pass,
                // with today selected, today keeps the today colour. Day numbers within one week
                // never repeat, so looking them up by number is unambiguous.
                int expected = number.equals(today) ? week.mTodayColor
                        : number.equals(String.valueOf(week.getSelectedDay())) ? week.mSelectedColor : week.mTextColor;
                assertEquals(number, expected, (int) colours.get(number));
            }
            // Moves the selection for the second pass. The call after the last pass changes
            // nothing that is checked.
            week.setSelectedDate(other.getYear(), other.getMonthOfYear() - 1, other.getDayOfMonth());
        }
    }

    @Test
    public void monthCalendarTurnsMonthsTakesTapsAndGoesBackToToday() {
        MonthCalendarView month = new MonthCalendarView(activity);
        Recorder recorder = new Recorder();
        month.setOnCalendarChangeListener(recorder);
        Calendar day = Calendar.getInstance();
        int[] today = {day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)};

        // the next and previous buttons: another month shows with its 1st chosen, not today
        month.setCurrentItem(month.getCurrentItem() + 1, true);
        // Setting the 1st before adding a month keeps the arithmetic from clamping. For example,
        // 31 Jan plus one month would give 28 Feb, but 1 Jan plus one month gives 1 Feb.
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.MONTH, 1);
        assertArrayEquals(new int[]{day.get(Calendar.YEAR), day.get(Calendar.MONTH), 1}, recorder.clicked);
        // The date chosen after the turn must not be today.
        assertFalse(month.isToday(recorder.selected[0], recorder.selected[1], recorder.selected[2]));
        // Two pages back from the next month is the previous month, again with its 1st chosen.
        month.setCurrentItem(month.getCurrentItem() - 2, true);
        day.add(Calendar.MONTH, -2);
        assertArrayEquals(new int[]{day.get(Calendar.YEAR), day.get(Calendar.MONTH), 1}, recorder.selected);

        // a tapped day of the shown month is chosen (700x600 px: x 350 is column 3, y 300 a middle row)
        MonthView page = month.getCurrentMonth();
        tap(page, 700, 600, 350, 300);
        // dayGrid is indexed as [row][column]. The row is 300 / cellHeight with integer division,
        // so a cellHeight of 100 gives row 3.
        int[] tapped = {day.get(Calendar.YEAR), day.get(Calendar.MONTH), page.dayGrid[300 / page.cellHeight][3]};
        assertArrayEquals(tapped, recorder.selected);
        assertArrayEquals(tapped, new int[]{page.getSelectedYear(), page.getSelectedMonth(), page.getSelectedDay()});

        // back to today
        month.selectToday(true);
        assertArrayEquals(today, recorder.clicked);
        assertArrayEquals(today, recorder.selected);
        assertTrue(month.isToday(today[0], today[1], today[2]));
    }
}
