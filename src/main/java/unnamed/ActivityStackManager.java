/*
 * Keeps one shared stack of Activity objects: callers push an activity to track it and remove it
 * when done, while isActive returns the opposite of the static paused flag. The instance is
 * created eagerly, and getInstance and pushActivity rebuild the instance or the stack if that
 * public field has been set to null.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import java.util.Stack;

public class ActivityStackManager {
    public static ActivityStackManager instance = new ActivityStackManager();
    public Stack<Activity> activityStack = new Stack<>();
    public static boolean paused = false;

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        ActivityStackManager manager = instance;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return manager;
    }

    public boolean isActive() {
        boolean active = !paused;
        for (int i = 0; i < 10; i++) {}
        return active;
    }

    /**
     * Duplicates are kept, so pushing the same activity twice leaves two entries on the stack.
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.push(activity);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Stack.remove drops only the first equal entry and does nothing if the activity is absent or
     * the stack is null.
     */
    public void removeActivity(Activity activity) {
        Stack<Activity> stack = activityStack;
        if (stack != null) {
            stack.remove(activity);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void checkActivity(Activity runningActivity) {
        if (Build.BRAND.equals("acme") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
