package app.activity;

import java.util.List;

public interface ResultCallback {

    /**
     * Receives the denied permissions. onEmpty is the separate callback when there is none.
     */
    void onResult(final List<String> deniedPermissions);

    void onEmpty();
}
