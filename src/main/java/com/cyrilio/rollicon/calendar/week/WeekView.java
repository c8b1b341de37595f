/*
 * Draws one week as seven day numbers in a row and lets a tap pick one of them. The constructor
 * reads colours and sizes from the WeekView styleable, moves the start date back to its Sunday and
 * chooses an initial selection. onDraw then sizes the seven cells from the current width and
 * paints each number, boxing the selected day. Touches go to a GestureDetector; handleClick maps
 * an x position to a cell, and selectDate reports that date to the listener, stores it and
 * redraws. Months are kept zero-based, as Calendar numbers them.
 */
package com.cyrilio.rollicon.calendar.week;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.mera.rollicon.R;

import app.calendar.week.WeekDateListener;
import app.calendar.week.WeekGestureListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

import java.util.Calendar;

public final class WeekView extends View {

    public WeekView(Context context) {
        this(context, (AttributeSet)null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Joda numbers Monday 1 to Sunday 7, so dayOfWeek % 7 is the number of days since Sunday:
        // on a Wednesday 3 days are subtracted, and on a Sunday none.
        this(context, attrs, defStyleAttr, DateTime.now().minusDays(DateTime.now().getDayOfWeek() % 7));
    }

    // Constructor with default arguments: each set bit of the mask replaces one argument by its default
    public WeekView(Context context, AttributeSet attrs, int defStyleAttr, DateTime dateTime, int mask, DefaultConstructorMarker marker) {
        this(context,
                (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? 0 : defStyleAttr,
                (mask & 8) != 0 ? DateTime.now().minusDays(DateTime.now().getDayOfWeek() % 7) : dateTime);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr, DateTime dateTime) {
        super(context, attrs, defStyleAttr);
        int day;
        Paint paint;

        // Today's date is read once here into final fields, so the today mark stays on this day
        // for the life of the view; Calendar.MONTH is zero-based.
        Calendar calendar = Calendar.getInstance();
        this.todayYear = calendar.get(Calendar.YEAR);
        this.todayMonth = calendar.get(Calendar.MONTH);
        this.todayDay = calendar.get(Calendar.DAY_OF_MONTH);

        day = this.todayDay;

        this.mContext = context;
        this.mSelectedYear = dateTime.getYear();
        this.mSelectedMonth = dateTime.getMonthOfYear();
        this.mSelectedDay = 1;
        this.mStartDate = dateTime;

        mGestureDetector = new GestureDetector(mContext,
                new WeekGestureListener(this));

        // With attrs null, as the shorter constructors pass, every read below falls back to its
        // default. Text size and stroke width are read as plain ints, not dimensions, and are
        // scaled by scaledDensity where they are used. recycle() must come after the last read.
        TypedArray typedArray = mContext
                .obtainStyledAttributes(attrs, R.styleable.WeekView);
        mTextColor = typedArray.getColor(
                R.styleable.WeekView_week_text_color, Color.parseColor("#FFFFFFFF"));
        mSelectedColor = typedArray.getColor(
                R.styleable.WeekView_week_selected_color, Color.parseColor("#FFCB0001"));
        mSelectedCircleColor = typedArray.getColor(
                R.styleable.WeekView_week_selected_circle_color, Color.parseColor("#FFCB0001"));
        mDisabledColor = typedArray.getColor(
                R.styleable.WeekView_week_disabled_color, Color.parseColor("#FFBDBBBB"));
        mOutsideTextColor = typedArray.getColor(
                R.styleable.WeekView_week_outside_text_color, Color.parseColor("#FFFFFFFF"));
        mTodayColor = typedArray.getColor(
                R.styleable.WeekView_week_today_color, Color.parseColor("#FF007F01"));
        mTextSize = typedArray.getInt(
                R.styleable.WeekView_week_text_size, 22);
        mStrokeWidth = typedArray.getInt(
                R.styleable.WeekView_week_stroke_width, 2);
        typedArray.recycle();

        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        Intrinsics.checkExpressionValueIsNotNull(displayMetrics, "mContext.resources.displayMetrics");
        this.mDisplayMetrics = displayMetrics;
        // Text size is mTextSize scaled by scaledDensity, so 22 at scaledDensity 2.0 gives 44 px.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize((float) this.mTextSize * this.mDisplayMetrics.scaledDensity);
        this.mPaint = paint;

        // Move the start back to the Sunday of its week
        if (this.mStartDate.getDayOfWeek() != 7) {
            DateTime startDate = this.mStartDate;
            this.mStartDate = startDate.plusDays(-(startDate.getDayOfWeek() % 7));
        }

        DateTime endDate = this.mStartDate.plusDays(7);
        // The selection follows today only when now lies in [start, start + 7 days); otherwise the
        // week's own Sunday is selected.
        if (this.mStartDate.getMillis() <= System.currentTimeMillis()
                && endDate.getMillis() > System.currentTimeMillis()) {
            // When the month differs between start and end, a day number below the start's day can only
            // lie past the boundary, so endDate's year and month go with it.
            if (!Intrinsics.areEqual(this.mStartDate.monthOfYear(), endDate.monthOfYear())) {
                if (day < this.mStartDate.getDayOfMonth()) {
                    // getMonthOfYear() is lowered by one wherever it is compared or stored, matching the
                    // zero-based Calendar month kept in todayMonth.
                    this.setSelectedDate(endDate.getYear(), endDate.getMonthOfYear() - 1, day);
                } else {
                    this.setSelectedDate(this.mStartDate.getYear(), this.mStartDate.getMonthOfYear() - 1, day);
                }
                return;
            }

            this.setSelectedDate(this.mStartDate.getYear(), this.mStartDate.getMonthOfYear() - 1, day);
        } else {
            this.setSelectedDate(this.mStartDate.getYear(), this.mStartDate.getMonthOfYear() - 1, this.mStartDate.getDayOfMonth());
        }
    }

    /**
     * Stores the date without notifying the listener or redrawing, which selectDate adds. month is
     * zero-based.
     */
    public final void setSelectedDate(int year, int month, int day) {
        this.mSelectedYear = year;
        this.mSelectedMonth = month;
        this.mSelectedDay = day;
    }

    public final int getSelectedYear() {
        return this.mSelectedYear;
    }

    public final int getSelectedMonth() {
        return this.mSelectedMonth;
    }

    public final int getSelectedDay() {
        return this.mSelectedDay;
    }

    /**
     * Integer division leaves a remainder. A width of 1000 gives mWidth 142, so the seven cells
     * cover 994 px, and drawDates and drawSelectedRect split the 6 px left over as 3 px on each
     * side. mRadius would be 142 / 2.5 = 56.8 and is used only for the box corner radius.
     */
    public final void updateSize() {
        this.mWidth = this.getWidth() / 7;
        this.mHeight = this.getHeight();
        this.mRadius = (float)this.mWidth / 2.5F;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Geometry is recomputed on every draw, so cells always follow the current width and
        // height.
        updateSize();
        drawDates(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Under AT_MOST the size is 300 by 200 dp, regardless of the offered bound. EXACTLY and
        // UNSPECIFIED take the spec size as given.
        setMeasuredDimension(widthMode == View.MeasureSpec.AT_MOST ? (int) (mDisplayMetrics.density * 300) : widthSize,
                heightMode == View.MeasureSpec.AT_MOST ? (int) (mDisplayMetrics.density * 200) : heightSize);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the detector, and its return value decides whether this view keeps
        // receiving the gesture; WeekGestureListener decides what counts as a tap.
        return mGestureDetector.onTouchEvent(event);
    }

    public final void setOnWeekClickListener(WeekDateListener listener) {
        mOnWeekClickListener = listener;
    }

    /**
     * Each number is centred in its cell: x = i * mWidth + (mWidth - textWidth) / 2 + side margin,
     * and y moves the baseline by half of ascent + descent so the glyphs centre on mHeight / 2.
     * For mWidth 100, a 40 px wide "15", i = 2 and no margin, x = 230.
     */
    public final void drawDates(Canvas canvas) {
        for (int i = 0; i < 7; i++) {
            DateTime date = mStartDate.plusDays(i);
            int dayOfMonth = date.getDayOfMonth();
            String text = String.valueOf(dayOfMonth);
            int cellWidth = this.mWidth;
            float freeSpace = cellWidth - mPaint.measureText(text);
            float x = cellWidth * i + freeSpace / 2f + (getWidth() - this.mWidth * 7) / 2;
            float y = mHeight / 2 - (mPaint.ascent() + mPaint.descent()) / 2f;
            // Day, month and year must all match. In a week that crosses a month boundary, the
            // same day number in the other month is therefore not marked.
            boolean selected = dayOfMonth == mSelectedDay && date.getMonthOfYear() - 1 == mSelectedMonth && date.getYear() == mSelectedYear;
            boolean today = dayOfMonth == todayDay && date.getMonthOfYear() - 1 == todayMonth && date.getYear() == todayYear;
            if (selected) {
                if (today) {
                    // A selected day that is also today gets a filled box; any other selected day
                    // gets an outline through drawSelectedRectDefault.
                    drawSelectedRect(i, canvas, mSelectedCircleColor, Paint.Style.FILL_AND_STROKE);
                } else {
                    drawSelectedRectDefault(this, i, canvas, mSelectedCircleColor, null, 8, null);
                }
            }
            // The style and the colour are set for each number after drawSelectedRect used the
            // paint: today's in mTodayColor, the selected day's in mSelectedColor, the rest in
            // mTextColor.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(today ? mTodayColor : selected ? mSelectedColor : mTextColor);
            if (canvas != null) {
                canvas.drawText(text, x, y, mPaint);
            }
        }
    }

    // Uses Paint.Style.STROKE when bit 8 of the mask is set
    public static void drawSelectedRectDefault(WeekView view, int index, Canvas canvas, int color, Paint.Style style, int mask, Object marker) {
        // drawDates calls this with mask 8 and a null style, so that call always draws an outline.
        view.drawSelectedRect(index, canvas, color, (mask & 8) != 0 ? Paint.Style.STROKE : style);
    }

    /**
     * Draws a square of side 0.8 * mWidth centred in cell index, with corner radius mRadius / 3.
     * For mWidth 100, index 2 and no margin: cellLeft 200, centre 250, left 210, right 290, top
     * mHeight / 2 - 40, corners about 13.3. The stroke is mStrokeWidth * scaledDensity, so 2 at
     * 2.0 gives 4 px. Colour and style stay set on the shared paint afterwards.
     */
    public final void drawSelectedRect(int index, Canvas canvas, int color, Paint.Style style) {
        int cellLeft = this.mWidth * index + (getWidth() - this.mWidth * 7) / 2;
        mPaint.setColor(color);
        mPaint.setStyle(style);
        mPaint.setStrokeWidth(mDisplayMetrics.scaledDensity * mStrokeWidth);
        float halfSize = this.mWidth * 0.4F;
        float cornerRadius = mRadius / 3;
        float left = (cellLeft + (this.mWidth + cellLeft)) / 2 - halfSize;
        float top = mHeight / 2 - halfSize;
        float size = halfSize * 2;
        float right = left + size;
        float bottom = size + top;
        if (canvas != null) {
            canvas.drawRoundRect(new RectF(left, top, right, bottom), cornerRadius, cornerRadius, mPaint);
        }
    }

    public static final void dispatchClick(WeekView view, int x, int y) {
        view.handleClick(x, y);
    }

    public final void handleClick(int x, int y) {
        // Taps below the view's height are ignored.
        if (y > getHeight()) {
            return;
        }
        // The cell is x / mWidth, capped at 6 so a tap in the right margin lands on the last day.
        // For mWidth 142, x 998 gives 7, which is clamped to 6.
        int index = Math.min(x / mWidth, 6);
        DateTime date = mStartDate.plusDays(index);
        selectDate(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
    }

    /**
     * The listener hears the date first; then the date is stored and invalidate() queues onDraw to
     * move the box. month is zero-based, as handleClick passes it.
     */
    public final void selectDate(int year, int month, int day) {
        WeekDateListener listener = this.mOnWeekClickListener;
        if (listener != null) {
            listener.onWeekDateClick(year, month, day);
        }
        setSelectedDate(year, month, day);
        invalidate();
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Today's date as captured at construction; the month is zero-based.
     */
    public final int todayDay;
    public final int todayMonth;
    public final int todayYear;
    /**
     * One paint serves both the boxes and the numbers, so its style and colour are set again
     * before each use.
     */
    public final Paint mPaint;
    public final Context mContext;
    public int mSelectedYear;
    public int mSelectedDay;
    public final int mTextColor;
    public final int mSelectedColor;
    public final int mSelectedCircleColor;
    public final int mDisabledColor;
    public final int mOutsideTextColor;
    public final int mTodayColor;
    public final int mTextSize;
    public int mWidth;
    public final int mStrokeWidth;
    public final DisplayMetrics mDisplayMetrics;
    public float mRadius;
    public int mHeight;
    /**
     * Zero-based month of the selected day.
     */
    public int mSelectedMonth;
    /**
     * The constructor moves this to a Sunday; drawDates and handleClick add 0 to 6 days to it.
     */
    public DateTime mStartDate;
    /**
     * May be null, in which case selectDate only updates the view.
     */
    public WeekDateListener mOnWeekClickListener;
    public final GestureDetector mGestureDetector;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
