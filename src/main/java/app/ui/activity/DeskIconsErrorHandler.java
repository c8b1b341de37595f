/*
 * Logs a Throwable from a DeskIconsActivity stream at error level under the "DeskIconsActivity"
 * tag, with its stack trace; nothing on screen changes.
 */
package app.ui.activity;

import android.util.Log;

import com.cyrilio.rollicon.view.DeskIconsActivity;

import io.reactivex.functions.Consumer;

public class DeskIconsErrorHandler implements Consumer<Throwable> {
   public final DeskIconsActivity activity;

   public DeskIconsErrorHandler(DeskIconsActivity activity){
       this.activity=activity;
   }
    @Override
    public void accept(Throwable throwable) {
        Log.e("DeskIconsActivity","accept: ",throwable);
    }
}
