/*
 * Custom view that draws one row of weekday labels from the calendar_week array, each centered in
 * an equal-width column. The constructor reads the colors and text size from XML attributes once.
 * onMeasure falls back to a fixed 300 by 30 dp size when the parent gives only an upper bound, and
 * onDraw lays the text out from the measured width and height.
 */
package com.cyrilio.rollicon.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.mera.rollicon.R;

public final class WeekBarView extends View {
    public final Context context;
    public final DisplayMetrics displayMetrics;

    public final int textSize;
    public final int weekendColor;
    public final int weekdayColor;
    public final String[] weekNames;
    public final Paint paint;

    @Override
    public void onDraw(Canvas canvas) {
        // Integer division drops the remainder: a width of 1000 with 7 names gives 142 px columns
        // and leaves 6 px empty on the right.
        int columnWidth = getWidth() / weekNames.length;
        int index = 0;
        for(int count = weekNames.length; index < count; ++index) {
            // Only indices 0 and 6 get the weekend color, so the array is expected to start and
            // end on weekend days.
            paint.setColor(index != 0 && index != 6 ? weekdayColor : weekendColor);
            float textWidth = paint.measureText(weekNames[index]);
            float x = (float)(columnWidth * index) + ((float)columnWidth - textWidth) / (float)2;
            // Ascent is negative, so subtracting half of ascent plus descent from the vertical
            // center puts the visual middle of the glyphs on the center line.
            float y = (float)(getHeight() / 2) - (paint.ascent() + paint.descent()) / (float)2;
            if (canvas != null) {
                canvas.drawText(weekNames[index], x, y, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST takes the fixed default even when the parent's limit is smaller; EXACTLY and
        // UNSPECIFIED keep the size from the spec.
        measuredWidth = widthMode == MeasureSpec.AT_MOST ? (int) (300 * displayMetrics.density) : measuredWidth;
        heightSize = heightMode == MeasureSpec.AT_MOST ? (int) (30 * displayMetrics.density) : heightSize;
        this.setMeasuredDimension(measuredWidth, heightSize);
    }

    public WeekBarView(Context context) {
        this(context, (AttributeSet)null);
    }

    public WeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.WeekBarView);
        this.weekdayColor = typedArray.getColor(R.styleable.WeekBarView_week_bar_weekday_color, Color.parseColor("#FFFFFFFF"));
        this.weekendColor = typedArray.getColor(R.styleable.WeekBarView_week_bar_weekend_color, Color.parseColor("#FFFF4444"));
        // The attribute is an integer in sp and is turned into pixels with scaledDensity below.
        this.textSize = typedArray.getInt(R.styleable.WeekBarView_week_bar_text_size, 15);
        typedArray.recycle();
        displayMetrics = context.getResources().getDisplayMetrics();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setTextSize((float)textSize * displayMetrics.scaledDensity);
        this.weekNames = context.getResources().getStringArray(R.array.calendar_week);
    }

    public WeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

}
