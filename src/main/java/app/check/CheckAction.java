package app.check;

import app.data.dao.DatabaseHolder;
import app.prefs.AppSettings;

import com.cyrilio.rollicon.service.CheckService;

import f.a.d.a_2;

import java.util.List;

/**
 * Removes stored emoji rows for packages outside the given list, then clears the first-in flag.
 */
public class CheckAction implements a_2 {

    public final CheckService service;
    public final List packageNames;

    public CheckAction(CheckService service, List packageNames) {
        this.service = service;
        this.packageNames = packageNames;
    }

    @Override
    public void run() {
        // If this delete throws, the first-in flag below stays unchanged.
        DatabaseHolder.emojiDao.deleteNotIn(packageNames);
        AppSettings.setFirstIn(service, false);
    }
}
