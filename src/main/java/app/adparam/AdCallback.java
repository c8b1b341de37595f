package app.adparam;

/**
 * Outcomes that the ad loaders and their listeners report to a screen; each does nothing unless a
 * screen overrides it.
 */
public abstract class AdCallback {
    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onClick() {
    }

    public void onClose() {
    }

    public void onLimitReached() {
    }
}
