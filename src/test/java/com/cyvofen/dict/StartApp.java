/*
 * Runs the app's launcher activity in Robolectric the way a manual start would. It optionally sets
 * device qualifiers, starts BackendStandIn, and builds the activity named by the activity property
 * or by the manifest's launcher. It then follows the chain of started activities while the current
 * one is finishing. After letting the main looper settle, it prints the decor view tree through
 * print and renders it to a PNG.
 */
package com.cyvofen.dict;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * "Starts the app": launches the manifest's launcher activity in Robolectric, prints the screen as a
 * view tree and writes a PNG to target/screen.png. Not part of `mvn test` (its name is not *Test);
 * run it with: mvn -q test -Dtest=StartApp [-Dactivity=com.cyvofen.dict.Other] [-Dqualifiers=w411dp-h891dp-xxhdpi]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Qualifiers must be set before the activity is built so that its resources and screen
        // size follow them.
        if (System.getProperty("qualifiers") != null) RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        System.out.println("=== backend stand-in at " + com.cyvofen.standin.BackendStandIn.start().url() + " (dict.hosts) ===");
        Context ctx = RuntimeEnvironment.getApplication();
        System.out.println("=== application " + ctx.getClass().getName() + " started ===");
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // A set activity property takes precedence over the launcher. If neither gives a name,
        // name stays null and Class.forName throws.
        String name = System.getProperty("activity", launch.getComponent() == null ? null : launch.getComponent().getClassName());
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        // The intent is pointed at the chosen class, so an activity picked by property still gets
        // the launcher's intent.
        launch.setClassName(ctx, name);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // The launcher finishes into the screen it starts once its work (on other threads) is done:
        // follow it, as the system would.
        for (int i = 0; i < 500 && activity.isFinishing(); i++) {
            Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, next).setup().visible().get();
                ShadowLooper.idleMainLooper();
                continue;
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Another fixed second of idling, 50 × 20 ms, whether or not anything is still pending.
        for (int i = 0; i < 50; i++) { // let the screen's own first loads arrive
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + cls.getName() + " (" + root.getWidth() + "x" + root.getHeight() + " px) ===");
        print(root, "");

        // With NATIVE graphics mode the bitmap holds real pixels. The decor view must have a
        // non-zero size, because createBitmap rejects a width or height of 0.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void print(View v, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // An id created at runtime has no resource entry, so getResourceEntryName throws;
                // the line then keeps only the class name.
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id with no name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        // Appends the position relative to the parent and the size, as "[left,top wxh]".
        line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }
}
