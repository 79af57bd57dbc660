package com.ralsarex.coachboardhockey;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.ui.widget.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Starts the app under Robolectric the way Android does: App from the manifest, then the
 * launcher activity from its launcher intent, and saves a picture of the screen to
 * target/start-screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so the decor view must be laid out, as
        // it is after visible().
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality argument does not change its output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName() + " and "
                + activity.getClass().getName() + "; screen saved to " + file.getPath());
    }

    /**
     * Launches the launcher activity (created, started, resumed and shown) and runs the main
     * looper until the board shows players of two teams, or 10 s have passed: the board
     * lays itself out, waits 400 ms, then loads the teams on the ops' thread, which delivers back
     * on the main looper.
     */
    public static Activity launch() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity; the next line then throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                        Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .create().start().resume().visible().get();
        // settle also returns on timeout. A caller then sees fewer than two teams rather than a
        // failure here.
        settle(() -> teamsOnBoard(activity).size() == 2);
        return activity;
    }

    /**
     * Runs the main looper (and lets the ops' thread work) until the condition holds, or 10 s
     * have passed.
     */
    public static void settle(BooleanSupplier until) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        do {
            // The sleep gives the ops' thread real time. Each idleFor advances the looper clock
            // 100 ms, so the board's 400 ms wait passes in about four turns.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } while (!until.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /**
     * The teams of the players shown on the board's player layer.
     */
    public static Set<Integer> teamsOnBoard(Activity activity) {
        ViewGroup layer = activity.findViewById(R.id.layer);
        Set<Integer> teams = new HashSet<>();
        for (int i = 0; i < layer.getChildCount(); i++) {
            View child = layer.getChildAt(i);
            // Hidden players and player views without a player are skipped.
            if (child instanceof PlayerView && child.isShown() && ((PlayerView) child).getPlayer() != null) {
                teams.add(((PlayerView) child).getPlayer().getPlayerData().getTeam().getId());
            }
        }
        return teams;
    }
}
