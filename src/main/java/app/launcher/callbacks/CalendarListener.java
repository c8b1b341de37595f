/*
 * Keeps the calendar header and the back-to-today button in step with the date the user picks.
 */
package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

import app.calendar.OnDateSelectListener;

public class CalendarListener implements OnDateSelectListener {

    public final LauncherActivity activity;

    public CalendarListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateClick(int year, int month, int day) {

        // The month arrives zero-based and is shown as a two-digit number. Month 0 shows "01",
        // month 8 shows "09" and month 9 shows "10".
        LauncherActivity.getCalendarDateText(activity).setText(year + "年" + (month < 9 ? "0" + (month + 1) : month + 1) + "月");

        // The back-to-today button is hidden only when the picked date is today. A long click
        // updates only this button and leaves the header as it was.
        LauncherActivity.getBackTodayButton(activity).setVisibility(LauncherActivity.getMonthCalendar(activity).isToday(year, month, day) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onDateLongClick(int year, int month, int day) {

        LauncherActivity.getBackTodayButton(activity).setVisibility(LauncherActivity.getMonthCalendar(activity).isToday(year, month, day) ? View.INVISIBLE : View.VISIBLE);
    }
}
