/*
 * Starts the launcher activity from the package's launch intent, draws its whole window into a
 * bitmap and saves that as a PNG for a visual check.
 */
package com.ObteRo.Divorce.Book;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host: Robolectric opens the manifest's launcher activity and the screen is
 * written to target/screenshot.png. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ObteRo.Divorce.Book");
        // setup() runs the lifecycle through resume, so the decor view is measured and has a real
        // size.
        View screen = Robolectric.buildActivity(HomeActivity.class, launch).setup().get()
                .getWindow().getDecorView();
        // A zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist; the stream
        // closes even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png"))
        {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
