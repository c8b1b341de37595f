package app.activity;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 保存已打开的 Activity，便于从栈中移除并结束它们
 */
public final class ActivityStack {
    /**
     * Not read by the static methods below, which all work on the shared static list.
     */
    public final static ActivityStack INSTANCE = new ActivityStack();

    /**
     * Holds strong references in push order. An entry stays here until pop removes it.
     */
    public static final ArrayList<Activity> activities = new ArrayList<>();

    /**
     * 将该 Activity 加入栈顶
     *
     * @param activity 要加入的 Activity
     */
    public static final void push(Activity activity) {
        activities.add(activity);
    }

    /**
     * 若该 Activity 在栈中，将其移出并结束
     *
     * @param activity 要移除的 Activity
     */
    public static final void pop(Activity activity) {
        // Activities not in the list are ignored, so finish is called only on listed ones. remove
        // drops only the first match.
        if (!activities.contains(activity))
            return;

        activities.remove(activity);
        activity.finish();
    }

    /**
     * @return 栈顶的 Activity，栈为空时返回 null
     */
    public static final Activity top() {
        if (activities.isEmpty())
            return null;

        return activities.get(activities.size() - 1);
    }
}
