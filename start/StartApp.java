// The app's start: serves the image-site stand-in, then under Robolectric creates MainApplication
// and MainActivity as the manifest declares them, lets the loads finish, prints what the screen
// shows and writes target/screenshot.png.
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.callevan.beautyphoto.MainActivity;
import com.callevan.beautyphoto.R;
import com.callevan.model.PhotoLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.Map;

import site.SiteServer;

/**
 * Runs as a JUnit test under Robolectric with native graphics, so drawing the window gives real
 * pixels. The qualifiers set a 411 by 731 dp screen at xhdpi, which is 822 by 1462 pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The site is started before the activity so that the first load finds a server; it is
        // stopped at the end.
        SiteServer site = SiteServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.list);
        long end = System.currentTimeMillis() + 30000;
        // Polls for up to 30 seconds until the progress bar has left VISIBLE and the grid has
        // albums. Idling the looper is what delivers posted results to the views; on timeout the
        // run goes on and prints whatever is shown.
        while (System.currentTimeMillis() < end
                && (activity.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE || grid.getCount() == 0)) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Forty more rounds of 50 ms, about two seconds, give the thumbnail loads time to land
        // before the screenshot.
        for (int i = 0; i < 40; i++) { // the thumbnails
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        ListView drawer = (ListView) activity.findViewById(R.id.navigation_drawer);
        StringBuilder sections = new StringBuilder();
        // The loop starts after the header rows. With one header it starts at 1, so i > 1 puts a
        // comma before every section but the first.
        for (int i = drawer.getHeaderViewsCount(); i < drawer.getCount(); i++) {
            sections.append(i > 1 ? ", " : "").append(drawer.getItemAtPosition(i));
        }
        System.out.println("Drawer sections: " + sections);
        System.out.println("Section title:   " + ((TextView) activity.findViewById(R.id.section_title)).getText());
        Spinner spinner = activity.findViewById(R.id.spinner);
        StringBuilder pages = new StringBuilder();
        for (int i = 0; i < spinner.getCount(); i++) {
            // Spinner items are maps, and the page label sits under the key spinner_item_text.
            pages.append(i > 0 ? ", " : "").append(((Map<?, ?>) spinner.getItemAtPosition(i)).get("spinner_item_text"));
        }
        System.out.println("Page spinner:    " + pages);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < grid.getCount(); i++) {
            // Grid items are the adapter's PhotoLink objects.
            titles.append(i > 0 ? ", " : "").append(((PhotoLink) grid.getItemAtPosition(i)).title);
        }
        System.out.println("Album grid:      " + titles);

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the whole window is captured.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot:      target/screenshot.png");
        site.stop();
    }
}
