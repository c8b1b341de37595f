package app.launcher.callbacks;

/**
 * Closes the launcher activity; posted with a delay by ToggleMenuClickListener.
 */
public class FinishActivityRunnable implements Runnable {
    public final ToggleMenuClickListener owner;

    public FinishActivityRunnable(ToggleMenuClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.activity.finish();
    }
}
