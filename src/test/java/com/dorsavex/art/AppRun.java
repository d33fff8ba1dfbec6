/*
 * The run loop moves the main looper's clock in STEP rounds and keeps two counters. sinceLaunch is
 * reset when an activity starts, so each activity is shown once after its first round. quiet is
 * reset by anything new and ends the loop after QUIET. In each round the loop looks at a started
 * intent first, then the one-second idle action, then the latest dialog. show numbers the screens
 * in order across the run, and the static gateway serves the whole class.
 */
package com.dorsavex.art;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import gateway.GatewayStandIn;

/**
 * Runs the program as a phone would: the application and the launcher activity from the manifest,
 * with the gateway stand-in answering and the main looper running. Each screen that comes up (an
 * activity or a dialog) is printed with its visible texts and saved as a PNG under target/app-run/,
 * and so is the last screen once nothing new has come up for a while. At a dialog that offers
 * "同意" it taps that, as a user who agrees to the privacy terms; on a screen that has stood still
 * for a second it swipes a pager on to its next page, and taps "立即体验" on the last one.
 *
 * <p>Its name matches no test pattern, so only {@code mvn -B -o test -Dtest=AppRun} runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    /**
     * Looper clock that each loop round moves forward.
     */
    private static final Duration STEP = Duration.ofMillis(100);
    /** How long (program time) the run goes on after the last new screen. */
    private static final Duration QUIET = Duration.ofSeconds(10);
    private static final String CONSENT = "同意";
    private static final String ENTER = "立即体验";

    private static GatewayStandIn gateway;

    /**
     * Folder for the pictures. screens counts every screen shown and gives each file its number
     * prefix.
     */
    private final File out = new File("target/app-run");
    private int screens;

    @BeforeClass
    public static void startGateway() throws IOException {
        gateway = new GatewayStandIn().start();
        // Set before the test's application is created, so the program's client reaches this
        // gateway from its first call.
        System.setProperty("gateway.url", gateway.url());
    }

    @AfterClass
    public static void stopGateway() {
        gateway.close();
    }

    @Test
    public void run() throws Exception {
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> current =
                launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Duration sinceLaunch = Duration.ZERO;
        Duration quiet = Duration.ZERO;
        Dialog seen = null;
        while (quiet.compareTo(QUIET) < 0) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            // Lets the gateway calls on background threads answer within the step.
            Thread.sleep(10);
            quiet = quiet.plus(STEP);
            sinceLaunch = sinceLaunch.plus(STEP);
            // This equals STEP only on the first round after a launch. So each activity is shown
            // once, after it has run for one step.
            if (sinceLaunch.equals(STEP)) {
                show(current.get().getClass().getName(), current.get().getWindow().getDecorView());
            }

            // Only one started intent is taken per round; any further ones are picked up in later
            // rounds.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                ActivityController<? extends Activity> previous = current;
                current = launch(next);
                // A finishing previous activity is destroyed; one that is not finishing is only
                // paused and stopped and stays created.
                if (previous.get().isFinishing()) {
                    previous.pause().stop().destroy();
                } else {
                    previous.pause().stop();
                }
                sinceLaunch = Duration.ZERO;
                quiet = Duration.ZERO;
                // Skips the idle and dialog checks, so the new activity runs a round of its own
                // first.
                continue;
            }

            // This is reached once per quiet spell, after exactly ten steps with nothing new. The
            // equality holds because quiet grows from zero only in whole STEPs. The pager wins
            // over ENTER while pages remain: at item 0 of three pages it moves to item 1 and
            // prints "swipe to page 2".
            if (quiet.equals(Duration.ofSeconds(1))) {
                View root = current.get().getWindow().getDecorView();
                ViewPager pager = findPager(root);
                View enter = find(root, ENTER);
                if (pager != null && pager.getAdapter() != null
                        && pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
                    System.out.println("  swipe to page " + (pager.getCurrentItem() + 2));
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                    show(current.get().getClass().getName(), root);
                    // Resetting quiet gives each new page another second before the next swipe.
                    quiet = Duration.ZERO;
                } else if (enter != null) {
                    System.out.println("  tap \"" + ENTER + "\"");
                    enter.performClick();
                    quiet = Duration.ZERO;
                }
            }

            // Only the most recent dialog is checked. seen keeps the same dialog from being shown
            // and tapped again in later rounds.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != seen && dialog.isShowing()) {
                seen = dialog;
                quiet = Duration.ZERO;
                View root = dialog.getWindow().getDecorView();
                show(dialog.getClass().getName(), root);
                View consent = find(root, CONSENT);
                if (consent != null) {
                    System.out.println("  tap \"" + CONSENT + "\"");
                    consent.performClick();
                }
            }
        }
        show(current.get().getClass().getName(), current.get().getWindow().getDecorView());
        List<String> methods = new ArrayList<>();
        gateway.calls().forEach(call -> methods.add(call.method));
        System.out.println("gateway calls: " + methods);
    }

    /**
     * Uses the intent's explicit component when it has one, otherwise the activity the package
     * manager resolves. Class.forName throws when no class has that name, which ends the run.
     * setup takes the activity through create, start and resume.
     */
    private ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        System.out.println("start " + component.getClassName());
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Prints the visible texts under root and saves its picture. */
    private void show(String name, View root) throws IOException {
        screens++;
        System.out.println("screen " + screens + ": " + name);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            // A text longer than 100 characters is cut to its first 100 plus an ellipsis.
            System.out.println("  | " + (text.length() > 100 ? text.substring(0, 100) + "…" : text));
        }
        // A root that has not been laid out has zero size, and no bitmap can be made for it, so
        // only its texts are printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The file name is the screen number padded to two digits plus the simple class name,
            // for example screen 3 of app.X.Main gives "03-Main.png".
            File file = new File(out, String.format("%02d-%s.png", screens, name.substring(name.lastIndexOf('.') + 1)));
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("  picture " + file);
        }
    }

    /**
     * Walks the tree depth-first in child order and skips whole subtrees that are not shown. Line
     * breaks become spaces so each text prints on one line, and blank texts are dropped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ').trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Returns the first ViewPager found depth-first, whether or not it is shown. Pagers nested
     * inside it are never reached.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first shown TextView, depth-first, whose text equals the given one exactly.
     * Buttons are TextViews, so a button matches by its label.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
