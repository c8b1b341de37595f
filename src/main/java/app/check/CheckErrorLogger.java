/*
 * Error callback for an Rx subscription that writes the throwable to the Android log at error
 * level under the tag CheckService; accept ignores the service field.
 */
package app.check;

import com.cyrilio.rollicon.service.CheckService;

import io.reactivex.functions.Consumer;

public class CheckErrorLogger implements Consumer<Throwable> {

    public final CheckService service;

    public CheckErrorLogger(CheckService service) {
        this.service = service;
    }

    @Override
    public void accept(Throwable throwable) {
        android.util.Log.e("CheckService", "accept: ", throwable);
    }
}
