package app.calendar.week;

/**
 * 周历上日期选择的监听
 */
public interface WeekDateListener {

    /**
     * 单击日期时的回调
     *
     * @param year       年
     * @param month      月 [0,11]
     * @param dayOfMonth 日
     */
    void onWeekDateClick(int year, int month, int dayOfMonth);
}
