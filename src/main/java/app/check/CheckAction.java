package app.check;

import app.data.dao.DatabaseHolder;
import app.prefs.AppSettings;

import com.cyrilio.rollicon.service.CheckService;

import io.reactivex.functions.Action;

import java.util.List;

/**
 * Stores the emoji rows built from the assets, then clears the first-in flag.
 */
public class CheckAction implements Action {

    public final CheckService service;
    public final List packageNames;

    public CheckAction(CheckService service, List packageNames) {
        this.service = service;
        this.packageNames = packageNames;
    }

    @Override
    public void run() {
        // If this insert throws, the first-in flag below stays unchanged.
        DatabaseHolder.emojiDao.insertAll(packageNames);
        AppSettings.setFirstIn(service, false);
    }
}
