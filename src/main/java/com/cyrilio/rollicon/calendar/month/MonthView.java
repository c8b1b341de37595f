/*
 * Draws one month as a seven-column grid of day numbers and turns taps on it into date selections
 * or listener events. Leading cells hold the previous month's last days and trailing cells the
 * next month's first days. onDraw first sizes the cells, then the three draw methods each paint
 * their part and write the number shown in every cell into dayGrid. onCellClick later reads
 * dayGrid and the cell size, so a tap is resolved only against a grid that has been drawn. Months
 * are 0-based throughout, matching Calendar.MONTH.
 */
package com.cyrilio.rollicon.calendar.month;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.mera.rollicon.R;

import app.calendar.CalendarUtils;
import app.calendar.month.MonthDateListener;
import app.calendar.month.MonthGestureListener;

import java.util.Calendar;

public final class MonthView extends View {
    public static final Companion Companion = new Companion();

    public final int selectedColor;
    public final int todayBackgroundColor;
    public final int todayTextColor;
    public final int textColor;
    public final int normalTextColor;
    public final int markedTextColor;
    /**
     * Set by updateCellSize at the start of each draw and zero until the first draw; onCellClick
     * divides by these values.
     */
    public int cellWidth;
    public int cellHeight;
    public final int textSize;
    public final int strokeWidth;
    /**
     * Derived from cellWidth on every draw; drawDayBackground uses a third of it as the corner
     * radius.
     */
    public float cornerRadius;
    public final DisplayMetrics displayMetrics;
    public final Paint paint;
    public final Context mContext;
    public final GestureDetector mGestureDetector;
    public MonthDateListener monthClickListener;

    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public final int todayYear;
    public final int todayMonth;
    public final int todayDay;
    /**
     * Day number shown in each cell, indexed [row][column], with 7 columns and 5 or 6 rows. The
     * draw methods fill it, and onCellClick reads it to tell padding days from days of the shown
     * month.
     */
    public int[][] dayGrid;
    public final int[] previousMonthInfo;
    /**
     * 1-based row of the selected day, written while drawCurrentMonthDays paints the selection.
     */
    public int selectedWeekRow;
    public final int getSelectedYear() {
        return selectedYear;
    }
    public final int getSelectedMonth() {
        return selectedMonth;
    }
    public final int getSelectedDay() {
        return selectedDay;
    }
    public final int getWeekRow(){
        // Computed by CalendarUtils from the selected date rather than read from selectedWeekRow,
        // so it does not depend on a prior draw.
        return CalendarUtils.INSTANCE.weekOfMonth(selectedYear,selectedMonth,selectedDay);
    }

    public final int getWeekRowSize() {
        return isSixWeekMonth() ? 6 : 5;
    }

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Without an explicit year and month the view starts on January 1901 (month 0).
        this(context, attrs, defStyleAttr, 1901, 0);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyleAttr, int year, int month) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        selectedYear = year;
        selectedMonth = month;
        selectedDay = 1;
        // Touches from onTouchEvent reach this detector, which reports gestures to a
        // MonthGestureListener bound to this view.
        mGestureDetector = new GestureDetector(context, new MonthGestureListener(this));
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MonthView);
        normalTextColor = array.getColor(R.styleable.MonthView_month_normal_text_color, Color.parseColor("#FFFFFFFF"));
        markedTextColor = array.getColor(R.styleable.MonthView_month_marked_text_color, Color.parseColor("#FFFF4444"));
        selectedColor = array.getColor(R.styleable.MonthView_month_selected_color, Color.parseColor("#FFFF4444"));
        todayBackgroundColor = array.getColor(R.styleable.MonthView_month_today_background_color, Color.parseColor("#FFBDBBBB"));
        todayTextColor = array.getColor(R.styleable.MonthView_month_today_text_color, Color.parseColor("#FFFFFFFF"));
        textColor = array.getColor(R.styleable.MonthView_month_text_color, Color.parseColor("#FF777777"));
        // Text size and stroke width are read as plain ints and multiplied by scaledDensity when
        // applied to the paint.
        textSize = array.getInt(R.styleable.MonthView_month_text_size, 22);
        strokeWidth = array.getInt(R.styleable.MonthView_month_stroke_width, 2);
        // The styled attributes must be recycled once every value has been read; no value is read
        // after this line.
        array.recycle();
        displayMetrics = mContext.getResources().getDisplayMetrics();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // For example, the default 22 at a scaledDensity of 2 gives 44 px text.
        paint.setTextSize(textSize * displayMetrics.scaledDensity);

        Calendar calendar = Calendar.getInstance();
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH);
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Opening on the current month selects today; any other month starts with day 1 selected.
        if(selectedYear == todayYear && selectedMonth == todayMonth) {
            setSelectedDate(todayYear, todayMonth, todayDay);
        } else {
            setSelectedDate(selectedYear,selectedMonth,1);
        }
        // dayGrid is allocated only here, with the row count of the month selected at
        // construction.
        if(isSixWeekMonth()) {
            dayGrid = new int[6][];
            for(int week = 0; week < dayGrid.length; ++week) {
                //six weeks
                dayGrid[week] = new int[7];
            }
        } else {
            dayGrid = new int[5][];
            for(int week = 0; week < dayGrid.length; ++week) {
                //five weeks
                dayGrid[week] = new int[7];
            }
        }

        previousMonthInfo = CalendarUtils.INSTANCE.previousMonthInfo(selectedYear, selectedMonth);
    }

    public final void setOnMonthClickListener(MonthDateListener l) {
        monthClickListener = l;
    }

    /**
     * Only stores the date; callers that need the change shown must invalidate, as selectDate
     * does.
     */
    public final void setSelectedDate(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public final boolean isSixWeekMonth() {
        return CalendarUtils.INSTANCE.hasSixWeeks(selectedYear, selectedMonth);
    }

    /**
     * Needs cellWidth and cellHeight from an earlier draw and a filled dayGrid; the touch point is
     * in view pixels.
     */
    public final void onCellClick(int x, int y) {
        if (y > getHeight()) {//防止多出来的crash
            return;
        }
        // For example, with cellWidth 142 a tap at x 300 falls in column 2. Row and column are
        // clamped so taps in the leftover pixels at the right or bottom still land inside the
        // grid.
        int column = x / cellWidth;
        int row = Math.min(y / cellHeight, dayGrid.length - 1);
        column = Math.min(column, 6);

        int ry = selectedYear;
        int rm = selectedMonth;

        // In row 0 a value of 23 or more can only be a previous-month day, because the shown
        // month's first row holds days 1 to 7 at most. January wraps to December of the prior
        // year. The selection stays as it is, and only the listener is told.
        if(row == 0) {
            if(dayGrid[row][column] >= 23) {
                if(rm == 0) {
                    ry--;
                    rm = 11;
                } else {
                    rm--;
                }
                if (monthClickListener != null) {
                    monthClickListener.onDateClick(ry, rm, dayGrid[row][column]);
                }
            } else {
                selectDate(ry, rm, dayGrid[row][column]);
            }
        } else {
            // Counts the next-month days that fill 42 cells. For a 31-day month with
            // firstDayOfWeek 4 this is 42 - 31 - 4 + 1 = 8, so in row 4 or later a cell holding 8
            // or less is treated as next month.
            int lastWeekUShowDays = 42 - CalendarUtils.INSTANCE.daysInMonth(ry, rm) - CalendarUtils.INSTANCE.firstDayOfWeek(selectedYear, selectedMonth) + 1;
            if(dayGrid[row][column] <= lastWeekUShowDays && row >= 4) {
                // a day of the next month in the last rows
                if(selectedMonth == 11) {
                    // December wraps to January of the following year.
                    rm = 0;
                    ry++;
                } else {
                    rm++;
                }

                if(monthClickListener != null) {
                    // A next-month tap is reported as a page change rather than as a date click.
                    monthClickListener.onPageChanged(ry, rm, dayGrid[row][column]);
                }
            } else {
                selectDate(ry, rm, dayGrid[row][column]);
            }
        }
    }

    /**
     * Notifies the listener before the new date is stored, so during the callback the getters
     * still return the previous selection.
     */
    public final void selectDate(int ry, int rm, int day) {
        if(monthClickListener != null) {
            monthClickListener.onDateLongClick(ry, rm, day);
        }
        setSelectedDate(ry, rm, day);
        // Schedules a redraw so the selection outline moves to the new day.
        invalidate();
    }

    /**
     * Integer division leaves up to 6 spare pixels across. For example, width 1000 gives cellWidth
     * 142, and the draw methods add (1000 - 994) / 2 = 3 px on each side to centre the grid. With
     * that width, cornerRadius is 142 / 2.5 = 56.8.
     */
    public final void updateCellSize() {
        cellWidth = getWidth() / 7;
        if(isSixWeekMonth()) {
            cellHeight = getHeight() / 6;
        } else {
            cellHeight = getHeight() / 5;
        }
        cornerRadius = (float)cellWidth / 2.5f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Cell sizes must be set before any drawing. Current-month days are drawn after the
        // previous-month days and the next-month days after them, so each pass fills only its own
        // cells of dayGrid.
        updateCellSize();
        drawPreviousMonthDays(canvas);
        drawCurrentMonthDays(canvas);
        drawNextMonthDays(canvas);
    }

    /**
     * The shown month's day 1 sits in column firstDayOfWeek - 1, so that many leading cells of row
     * 0 get the previous month's last days.
     */
    public final void drawPreviousMonthDays(Canvas canvas) {
        int previousMonthDayOfMonth;
        int previousYear = selectedYear;
        if(selectedMonth == 0) {
            // The month before January is December of the prior year.
            previousMonthDayOfMonth = CalendarUtils.INSTANCE.daysInMonth(previousYear - 1, 11);
            previousYear--;
        } else {
            previousMonthDayOfMonth = CalendarUtils.INSTANCE.daysInMonth(previousYear, selectedMonth - 1);
        }

        final int firstDayWeekOfMonth = CalendarUtils.INSTANCE.firstDayOfWeek(selectedYear, selectedMonth);
        final int lastRows = firstDayWeekOfMonth - 1;

        for(int day = 0; day < lastRows; ++day) {
            // For example, a 30-day previous month and firstDayWeekOfMonth 4 give three cells
            // holding 30 - 4 + 1 + 0 + 1 = 28, then 29 and 30.
            dayGrid[0][day] = previousMonthDayOfMonth - firstDayWeekOfMonth + 1 + day + 1;
            String str = String.valueOf(dayGrid[0][day]);
            // Centres the number inside its column, then shifts by the grid's side margin.
            float offsetX = (cellWidth - paint.measureText(str)) / 2 + cellWidth * day + (getWidth() - cellWidth * 7) / 2;
            // The ascent is negative and the descent positive, so subtracting their average puts
            // the glyphs' middle on the middle of row 0.
            float offsetY = cellHeight / 2 - (paint.ascent() + paint.descent()) / 2;
            paint.setColor(textColor);

            // With a null canvas the loop still fills dayGrid; only the painting is skipped.
            if(canvas != null) {
                canvas.drawText(str, offsetX, offsetY, paint);
            }
        }
    }

    /**
     * Day n of the month goes to index n + firstDayOfWeek - 2 of the row-major grid. With
     * firstDayOfWeek 4, day 1 lands at row 0, column 3, and day 11 at row (10 + 3) / 7 = 1, column
     * 13 % 7 = 6.
     */
    public final void drawCurrentMonthDays(Canvas canvas) {
        int currentMonthDayOfMonth = CalendarUtils.INSTANCE.daysInMonth(selectedYear, selectedMonth);
        final int firstDayWeekOfMonth = CalendarUtils.INSTANCE.firstDayOfWeek(selectedYear, selectedMonth);
        for(int day = 0; day < currentMonthDayOfMonth; ++day) {
            String str = String.valueOf(day + 1);
            final int row = (day + firstDayWeekOfMonth - 1) / 7;
            final int column = (day + firstDayWeekOfMonth - 1) % 7;
            dayGrid[row][column] = day + 1;
            float offsetX = (float)(cellWidth - paint.measureText(str)) / 2 + cellWidth * column + (getWidth() - cellWidth * 7) / 2;
            float offsetY = cellHeight * row + cellHeight / 2 - (paint.ascent() + paint.descent()) / 2;

            // Today's filled background is drawn only while the current month is shown, and before
            // the selection mark so the mark lies on top.
            if(TextUtils.equals(str, String.valueOf(todayDay)) && selectedYear == todayYear &&
                selectedMonth == todayMonth) {
                // draw today's background
                drawDayBackground(column, row, canvas, todayBackgroundColor, Paint.Style.FILL);
            }
            // When today is also the selected day, the selection is drawn filled and stroked over
            // today's background. Any other selected day gets only a stroked outline. Both cases
            // record the 1-based row.
            if(TextUtils.equals(str, String.valueOf(todayDay)) && todayDay == selectedDay &&
                todayMonth == selectedMonth && todayYear == selectedYear) {
                // draw current day's background
                drawDayBackground(column, row, canvas, selectedColor, Paint.Style.FILL_AND_STROKE);
                selectedWeekRow = row + 1;
            } else if(TextUtils.equals(str, String.valueOf(selectedDay))) {
                drawDayBackground(column, row, canvas, selectedColor, Paint.Style.STROKE);
                selectedWeekRow = row + 1;
            }

            if(TextUtils.equals(str, String.valueOf(todayDay)) && todayYear == selectedYear &&
                todayMonth == selectedMonth) {
                 paint.setColor(todayTextColor);
            } else {
                // Days other than today are coloured by whether CalendarUtils counts this date as
                // a weekend.
                final boolean isWeekend = CalendarUtils.INSTANCE.isWeekend(selectedYear, selectedMonth, dayGrid[row][column]);
                paint.setColor(isWeekend ? markedTextColor : normalTextColor);
            }
            // drawDayBackground may leave the paint in STROKE or FILL_AND_STROKE; resetting to
            // FILL keeps the digits solid.
            paint.setStyle(Paint.Style.FILL);

            if(canvas != null) {
                canvas.drawText(str, offsetX, offsetY, paint);
            }
        }
    }

    /**
     * Fills the grid up to 35 or 42 cells, placing rows backwards from the last row. For example,
     * a five-week, 31-day month with firstDayOfWeek 4 gives 35 - 31 - 4 + 1 = 1 day, drawn at
     * column (0 + 3 + 31) % 7 = 6, row 4.
     */
    public final void drawNextMonthDays(Canvas canvas) {
        final int currentMonthDayOfMonth = CalendarUtils.INSTANCE.daysInMonth(selectedYear, selectedMonth);
        final int firstDayWeekOfMonth = CalendarUtils.INSTANCE.firstDayOfWeek(selectedYear, selectedMonth);
        int nextMonthLastDayDay = (isSixWeekMonth() ? 42 : 35) - currentMonthDayOfMonth - firstDayWeekOfMonth + 1;

        for(int day = 0; day < nextMonthLastDayDay; ++day) {
            String str = String.valueOf(day + 1);
            final int column = (day + firstDayWeekOfMonth - 1 + currentMonthDayOfMonth) % 7;
            int row;
            if(isSixWeekMonth()) {
                // For example, a 31-day month with firstDayOfWeek 7 gives 42 - 31 - 7 + 1 = 5
                // days, all in row 5 - (5 - day - 1) / 7 = 5.
                row = 5 - (nextMonthLastDayDay - day - 1) / 7;
            } else {
                row = 4 - (nextMonthLastDayDay - day - 1) / 7;
            }
            dayGrid[row][column] = day + 1;
            float offsetX = (cellWidth - paint.measureText(str)) / 2 + cellWidth * column + (getWidth() - cellWidth * 7) / 2;
            float offsetY = cellHeight * row + cellHeight / 2 - (paint.ascent() + paint.descent()) / 2;

            paint.setColor(textColor);

            if(canvas != null) {
                canvas.drawText(str, offsetX, offsetY, paint);
            }
        }
    }

    /**
     * Draws a rounded square centred on the cell, with sides 0.8 of cellWidth. For example,
     * cellWidth 142 gives a half-side of 56.8, a 113.6 px square and a corner radius of 56.8 / 3 ≈
     * 18.9. The colour, style and stroke width stay set on the shared paint afterwards.
     */
    public final void drawDayBackground(int column, int row, Canvas canvas, int color, Paint.Style style) {
        int left = column * cellWidth + (this.getWidth() - cellWidth * 7) / 2;
        int top = row * cellHeight;

        paint.setColor(color);
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth * displayMetrics.scaledDensity);

        final float radiusDen = 0.4f;
        final float size = cellWidth * radiusDen;
        RectF rect = new RectF((left + (cellWidth + left)) / 2 - size, (top + (cellHeight + top)) / 2 - size,
                (left + (cellWidth + left)) / 2 + size, (top + (cellHeight + top)) / 2 + size);
        if(canvas != null) {
            final float rounRadius = (cornerRadius / 3);
            canvas.drawRoundRect(rect, rounRadius, rounRadius , paint);
        }
    }


    /**
     * For wrap_content (AT_MOST) the size is fixed at 300 by 200 dp, whatever the parent's limit;
     * at density 3 that is 900 by 600 px. EXACTLY and UNSPECIFIED use the size from the spec.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int measuredWidth;
        if(widthMode == MeasureSpec.AT_MOST) {
            //wrap-content
            measuredWidth = (int) (displayMetrics.density * 300);
        } else {
            measuredWidth = widthSize;
        }

        int measuredHeight;
        if(heightMode == MeasureSpec.AT_MOST) {
            //wrap-content
            measuredHeight = (int) (displayMetrics.density * 200);
        } else {
            measuredHeight = heightSize;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector, and its result decides whether this view keeps
        // the touch stream.
        return mGestureDetector.onTouchEvent(event);
    }

    public static final class Companion {
        public Companion() {}
    }

}
