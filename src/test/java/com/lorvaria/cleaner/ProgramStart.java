package com.lorvaria.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer;

/**
 * Starts the program under Robolectric, its host, the way Android would: the Application named by the
 * manifest, then the manifest's launcher activity (or the activity named by -Dstart.activity). It runs
 * the main looper for -Dstart.seconds (default 20), prints the texts of the visible views and writes a
 * picture of the screen to target/screen.png; it prints the texts of a dialog that comes up (with
 * -Dstart.agree=true it presses the dialog's positive button). It asserts nothing and is not part of the
 * test command: see README.md. The product's servers are a StandInServer on an empty folder (unless
 * -Dcleaner.server.url names one), set before the Application starts; the attribution server too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {
    private static StandInServer server;
    private static Dialog shown;

    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty("cleaner.server.url") == null) {
            server = new StandInServer(Files.createTempDirectory("standin").toFile());
            server.start();
            System.setProperty("cleaner.server.url", server.url());
        }
        System.setProperty("cleaner.attribution.url", System.getProperty("cleaner.server.url") + "/sdk/app/");
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            System.clearProperty("cleaner.server.url");
            System.out.println("Server requests: " + server.posted());
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // Android grants a normal permission at install, Robolectric does not
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        Class<? extends Activity> activityClass = activityToStart();
        if (activityClass == null) {
            System.out.println("No launcher activity: the Application alone was started.");
            idle();
            return;
        }
        Activity activity = Robolectric.buildActivity(activityClass, new Intent(Intent.ACTION_MAIN)).setup().get();
        dialog();
        idle();
        Activity top = topActivity(activity);
        System.out.println("Screen: " + top.getClass().getName());
        View root = top.getWindow().getDecorView().getRootView();
        printTexts(root);
        writePicture(root, new File("target/screen.png"));
    }

    /** Prints the texts of a dialog that came up; with -Dstart.agree=true presses its positive button. */
    private static void dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != shown && dialog.isShowing()) {
            shown = dialog;
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
            if (Boolean.getBoolean("start.agree")) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityToStart() throws ClassNotFoundException {
        String named = System.getProperty("start.activity");
        if (named != null && !named.isEmpty()) {
            return (Class<? extends Activity>) Class.forName(named);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        return found.isEmpty() ? null : (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
    }

    private static void idle() {
        long seconds = Long.getLong("start.seconds", 20);
        for (long s = 0; s < seconds; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Follows the activities started from the first one, as the user would see the last. */
    private static Activity topActivity(Activity activity) {
        Activity top = activity;
        Intent next;
        while ((next = shadowOf(top).getNextStartedActivity()) != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("Started: " + cls.getName());
                top = Robolectric.buildActivity(cls, next).setup().get();
                dialog();
                idle();
            } catch (ClassNotFoundException e) {
                System.out.println("Not found: " + next.getComponent().getClassName());
                break;
            }
        }
        return top;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePicture(View root, File file) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }
}
