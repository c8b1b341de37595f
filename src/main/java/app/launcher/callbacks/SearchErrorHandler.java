/*
 * Logs failures of the query started by SearchTextWatcher under the LauncherActivity tag. The
 * results already shown stay as they were.
 */
package app.launcher.callbacks;

import android.util.Log;

public class SearchErrorHandler implements io.reactivex.functions.Consumer<Throwable> {

    public final SearchTextWatcher owner;

    public SearchErrorHandler(SearchTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("LauncherActivity", "accept: ", throwable);
    }
}
