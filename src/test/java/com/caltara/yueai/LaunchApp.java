package com.caltara.yueai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.caltara.stub.server.BackendServer;
import com.caltara.yueai.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;

/** The start command (see README): launches StartActivity against the backend stand-in and follows the app's own routing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.setting_api_base_url);
        BackendServer.start(URI.create(url).getPort());
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        // quiet counts rounds with no new start and is reset by each start, so the loop ends only
        // after 50 quiet rounds in a row, each about 100 ms of looper time plus 20 ms of real
        // time.
        for (int quiet = 0; quiet < 50; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives work on other threads wall-clock time, which idling the looper
            // alone does not give.
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The started intent itself is passed on, so its extras reach the new screen.
                screen = Robolectric.buildActivity(type, next).setup().get();
                quiet = 0;
            }
        }
        View root = screen.getWindow().getDecorView();
        // The decor view is measured and laid out exactly before drawing; otherwise it may have no
        // size and the picture would be empty.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // exist or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + screen.getClass().getName() + " (picture: target/screen.png)");
    }
}
