/*
 * Error consumer for the search stream built by DeskIconsSearchWatcher; it logs the Throwable
 * under the "DeskIconsActivity" tag and leaves the list on screen as it was.
 */
package app.ui.activity;

import android.util.Log;

import io.reactivex.functions.Consumer;

public class DeskIconsSearchErrorHandler implements Consumer<Throwable> {
      public final DeskIconsSearchWatcher watcher;

       public DeskIconsSearchErrorHandler(DeskIconsSearchWatcher watcher){
           this.watcher=watcher;
       }
    @Override
    public void accept(Throwable throwable) {
        Log.e("DeskIconsActivity","accept: ",throwable);
    }
}
