/*
 * Error callback that logs the throwable at error level under the tag CheckService, like
 * CheckErrorLogger; its service field is not used by accept.
 */
package app.check;

import android.util.Log;

import com.cyrilio.rollicon.service.CheckService;

import io.reactivex.functions.Consumer;

public class SettingCheckErrorLogger implements Consumer<Throwable> {

    public final CheckService service;

    public SettingCheckErrorLogger(CheckService service) {
        this.service = service;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("CheckService", "accept: ", throwable);
    }
}
