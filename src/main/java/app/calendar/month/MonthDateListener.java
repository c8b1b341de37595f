package app.calendar.month;

/**
 * 月历上日期选择的监听
 */
public interface MonthDateListener {

    /**
     * 单击日期时的回调
     *
     * @param year       年
     * @param month      月 [0,11]
     * @param dayOfMonth 日
     */
    void onDateClick(int year, int month, int dayOfMonth);

    /**
     * 长按日期时的回调
     *
     * @param year       年
     * @param month      月 [0,11]
     * @param dayOfMonth 日
     */
    void onDateLongClick(int year, int month, int dayOfMonth);

    /**
     * 翻页时的回调
     *
     * @param year       年
     * @param month      月 [0,11]
     * @param dayOfMonth 日
     */
    void onPageChanged(int year, int month, int dayOfMonth);
}
