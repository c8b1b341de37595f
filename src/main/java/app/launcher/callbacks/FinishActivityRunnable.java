package app.launcher.callbacks;

/**
 * Closes the launcher activity; posted with a delay by HomeButtonClickListener.
 */
public class FinishActivityRunnable implements Runnable {
    public final HomeButtonClickListener owner;

    public FinishActivityRunnable(HomeButtonClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.activity.finish();
    }
}
