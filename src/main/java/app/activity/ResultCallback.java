package app.activity;

import java.util.List;

public interface ResultCallback {

    /**
     * Receives the list of paths. onEmpty is the separate callback when there is none.
     */
    void onResult(final List<String> paths);

    void onEmpty();
}
