package app.calendar;

import org.joda.time.DateTime;

import java.util.Calendar;

public final class CalendarUtils {
    public static final CalendarUtils INSTANCE = new CalendarUtils();

    public final boolean isLeapYear(int year) {
        // Divisible by 4 but not by 100, or divisible by 400. So 1900 is not a leap year and 2000
        // is.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * @param year  年份
     * @param month [0,11]
     * @return 该月1号对应星期几, [1，7]
     */
    public final int firstDayOfWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // month is 0-based, as Calendar expects, and the time of day stays at the current time.
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday.
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * @param year  年份
     * @param month [0,11]
     * @return 该月末日对应星期几, [0,6]
     */
    public final int lastWeekdayOfMonth(int year, int month) {
        DateTime firstDayOfNextMonth = month == 11 ?
                new DateTime(year + 1, 1, 1, 0, 0) :
                new DateTime(year, month + 2, 1, 0, 0);

        return firstDayOfNextMonth.getDayOfWeek() - 1;
    }

    /**
     * @return 该月的天数，月份无效时返回 -1
     */
    public final int daysInMonth(int year, int month) {
        int days;

        // Shifts the 0-based month to 1..12. Any month outside [0,11] falls to default and gives
        // -1.
        switch (month + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12: {
                days = 31;
                break;
            }
            case 4:
            case 6:
            case 9:
            case 11: {
                days = 30;
                break;
            }
            case 2: {
                days = isLeapYear(year) ? 29 : 28;
                break;
            }
            default:
                days = -1;
        }

        return days;
    }

    /**
     * @return 月历需要展示的周数
     */
    public final int weekCountOfMonth(int year, int month) {
        int firstDayOfWeek = firstDayOfWeek(year, month);
        int days = daysInMonth(year, month);

        // Rows are the cells (leading blanks plus days) divided by 7, rounded up. Example: a month
        // starting on Saturday (7) with 31 days has 37 cells, 36 / 7 = 5, so 6 rows are returned;
        // a 28-day month starting on Sunday has 28 cells, 27 / 7 = 3, so 4 rows.
        int rows = (firstDayOfWeek + days - 2) / 7;
        // Valid months have at least 28 days, so only days = -1 keeps the cells below 8. That case
        // returns 0 rather than 1.
        if (rows == 0) {
            return rows;
        }
        return rows + 1;
    }

    /**
     * 月历是否需要展示 6 个星期
     *
     * @param year  年份
     * @param month [0,11]
     * @return 月历是否需要展示 6 个星期
     */
    public final boolean hasSixWeeks(int year, int month) {
        return weekCountOfMonth(year, month) == 6
                && lastWeekdayOfMonth(year, month) != 6;
    }

    /**
     * 当前月历展示时，可能前面会有过去的月份，该方法可得到上一个月日历中是从几号开始
     *
     * @param year  年份
     * @param month [0,11]
     * @return 以数组形式，返回月历中一开始的信息：year、month、dayOfMonth.[1~]
     */
    public final int[] previousMonthInfo(int year, int month) {
        int firstDayOfWeek = firstDayOfWeek(year, month);
        // A month starting on Sunday shows no leading days from the previous month.
        if (firstDayOfWeek == Calendar.SUNDAY) {
            return new int[]{year, month, 1};
        }

        int previousMonth = month;
        int previousYear = year;
        int previousDay;
        // January wraps to December of the previous year.
        if (month == 0) {
            previousMonth = 11;
            previousYear = year - 1;
            // The first shown day leaves firstDayOfWeek - 1 leading cells. Example: Wednesday (4)
            // after a 31-day month gives 31 - 4 + 2 = 29, which fills 29 to 31.
            previousDay = daysInMonth(previousYear, 11) - firstDayOfWeek + 2;
        } else {
            previousMonth = month - 1;
            previousDay = daysInMonth(previousYear, previousMonth) - firstDayOfWeek + 2;
        }

        return new int[]{previousYear, previousMonth, previousDay};
    }

    /**
     * 是否是周末
     *
     * @param year      年份
     * @param month     [0,11]
     * @param dayOfMonth 该月中的日期
     * @return 该日是否是星期六或星期日
     */
    public final boolean isWeekend(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The third argument is a day of the month. Calendar is lenient by default, so
        // out-of-range days roll into adjacent months.
        calendar.set(year, month, dayOfMonth);
        int day = calendar.get(Calendar.DAY_OF_WEEK);

        return day == Calendar.SATURDAY
                || day == Calendar.SUNDAY;
    }

    /**
     * @return 该日在月历中所在的行，从 0 开始
     */
    public final int weekOfMonth(int year, int month, int dayOfMonth) {
        int firstDayOfWeek = firstDayOfWeek(year, month);

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        // On a Saturday, dayOfMonth + firstDayOfWeek - 1 is a multiple of 7 and would move the day
        // to the next row. Example: with the 1st on Wednesday (4), Saturday the 4th gives (3 + 4 -
        // 1) / 7 = 0.
        dayOfMonth = (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) ?
                dayOfMonth - 1 : dayOfMonth;

        return (dayOfMonth + firstDayOfWeek - 1) / 7;
    }
}
