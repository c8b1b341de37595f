package app.check;

import com.cyrilio.rollicon.service.CheckService;

import f.a.d.d_2;

/**
 * Only logs under the tag CheckService; the error is not rethrown.
 */
public class CheckErrorLogger implements d_2<Throwable> {

    public final CheckService service;

    public CheckErrorLogger(CheckService service) {
        this.service = service;
    }

    @Override
    public void accept(Throwable throwable) {
        android.util.Log.e("CheckService", "accept: ", throwable);
    }
}
