/*
 * Callbacks for a tap and a long press on one date, given as year, month and day.
 */
package app.calendar;

/**
 * 月历上日期选择的监听
 */
public interface OnDateSelectListener {

    void onDateClick(int year, int month, int day);

    void onDateLongClick(int year, int month, int day);
}
