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
    public final List emojis;

    public CheckAction(CheckService service, List emojis) {
        this.service = service;
        this.emojis = emojis;
    }

    @Override
    public void run() {
        // If this insert throws, the first-in flag below stays unchanged.
        DatabaseHolder.emojiDao.insertAll(emojis);
        AppSettings.setFirstIn(service, false);
    }
}
