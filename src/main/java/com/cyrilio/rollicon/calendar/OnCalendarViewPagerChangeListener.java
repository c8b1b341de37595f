/*
 * Marker interface that adds nothing to ViewPager's page change callbacks.
 */
package com.cyrilio.rollicon.calendar;

import android.support.v4.view.ViewPager;

public interface  OnCalendarViewPagerChangeListener extends ViewPager.OnPageChangeListener {
}
