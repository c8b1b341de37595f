/*
 * Clears the search box and hides the soft keyboard. About 100 ms later it returns to the main
 * page through DelayedShowRunnable.
 */
package app.launcher.callbacks;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class SearchClearClickListener implements View.OnClickListener {

    public final LauncherActivity activity;

    public SearchClearClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LauncherActivity.getSearchInput(activity).setText("");
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service may be null, in which case the keyboard is left as it is.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The page switch runs 100 ms later through the view's message queue, after the request to
        // hide the keyboard has been made.
        v.postDelayed(new DelayedShowRunnable(this), 100);
    }
}
