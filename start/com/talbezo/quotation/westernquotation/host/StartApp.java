package com.talbezo.quotation.westernquotation.host;

import android.app.Activity;
import android.content.Intent;

import com.talbezo.quotation.westernquotation.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import standin.StandInServers;

/**
 * The README's start command: the stand-in servers, then the app from its launcher, SplashActivity,
 * following each activity it opens until none opens for 15 seconds. Each screen's name is printed
 * and its PNG saved under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServers servers = AppHost.startServers();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
            Activity screen = AppHost.launch(launcher);
            for (int number = 1; screen != null; number++) {
                AppHost.run(500);
                File png = new File("target/screens", String.format("%02d-%s.png", number, screen.getClass().getSimpleName()));
                AppHost.screenshot(screen, png);
                System.out.println("Screen " + number + ": " + screen.getClass().getSimpleName() + " (" + png + ")");
                screen = AppHost.follow(15000);
            }
        } finally {
            servers.stop();
        }
    }
}
