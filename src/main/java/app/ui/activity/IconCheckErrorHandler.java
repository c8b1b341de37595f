/*
 * Logs a failure of IconCheckRunnable's checked-flag update at error level, using
 * BaseQuickAdapter's tag as returned by DeskIconsAdapter.getLogTag().
 */
package app.ui.activity;

import android.util.Log;

import io.reactivex.functions.Consumer;

public class IconCheckErrorHandler implements Consumer<Throwable> {
       public final DeskIconItemClickListener item;

       public IconCheckErrorHandler(DeskIconItemClickListener item){
           this.item=item;
       }
    @Override
    public void accept(Throwable throwable) {
        Log.e(DeskIconsAdapter.getLogTag(), "accept: ",throwable);

    }
}
