/*
 * Runs the whole start once against ComicServer and reports what the screen shows. The screen is
 * whatever followTo reached, which may not be MainActivity if ten seconds pass first, so the
 * printed class name is part of the check.
 */
package app.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import app.testing.AppTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import com.quadevik.comic.mvvm.view.activity.MainActivity;

import app.comic.core.config.AppConfig;
import app.init.BaseApplication;
import stubs.server.ComicServer;

/**
 * Not a test: the README's start command. Starts the comic server stand-in, then the app from its
 * manifest's launcher, follows launcher and splash to the main screen, prints the screen's visible
 * texts and writes it as a PNG to target/start/main-screen.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {
    private static ComicServer SERVER;

    // Before the app is created (a static block of the test class runs only once the app exists).
    @BeforeClass
    public static void startServer() {
        SERVER = ComicServer.start();
        System.setProperty(BaseApplication.API_URL_SETTING, SERVER.baseUrl());
    }

    @Test
    public void start() throws Exception {
        System.out.println("Comic server stand-in at " + SERVER.baseUrl());
        Activity screen = StartFlow.followTo(StartFlow.launch(), MainActivity.class);
        View root = screen.getWindow().getDecorView();
        // AppConfig.config is reset to null before each test, so a non-null value here means this
        // launch stored one.
        System.out.println("Config from the server: " + (AppConfig.config != null ? "loaded" : "not loaded"));
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; with w360dp-h640dp-hdpi at density 1.5
        // that is 540 by 960 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing yields real pixels only because the class runs in native graphics mode.
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/main-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        SERVER.stop();
    }

    private static void printTexts(View view) {
        // A depth-first walk. A TextView is printed only if part of it lies on screen, and buttons
        // count because they are TextViews.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
