/*
 * Robolectric tests that drive the app's activities against a local HTTP site served by
 * SiteServer. They check the album grid, drawer, page spinner, album pager, full-size image screen
 * and the Tracker log. Loads finish on other threads and post back to the main looper, so every
 * wait goes through waitUntil, which idles that looper between checks until a condition holds or
 * 30 seconds pass. startMain and openAlbum build an activity and wait for its load, and openImage
 * waits for the progress bar to go. Some tests set MainActivity.loading themselves before running
 * a BundleLoadTask and then wait for it to fall back to false.
 */
package com.callevan.beautyphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.callevan.model.PhotoLink;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import site.SiteServer;

/** Runs the app's screens against the image-site stand-in in stubs/site. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeautyPhotoTest {

    @BeforeClass
    public static void startSite() throws Exception {
        // When an HTTP proxy port is set as a system property, the local site is not started;
        // otherwise SiteServer serves the pages the tests request.
        if (System.getProperty("http.proxyPort") == null) {
            SiteServer.start();
        }
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The 30-second deadline turns a load that never finishes into a failed assertion instead
        // of an endless loop.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the callbacks that background loads posted to the main thread, which
            // Robolectric holds until the looper is idled; the short sleep gives worker threads
            // time to progress.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static List<String> titles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        // Collects the grid's titles in adapter order so a whole page can be compared with one
        // equals call.
        for (int i = 0; i < activity.gridAdapter.getCount(); i++) {
            titles.add(activity.gridAdapter.getPhotoLink(i).title);
        }
        return titles;
    }

    private static void waitForGrid(MainActivity activity, String... expected) throws InterruptedException {
        // Both conditions are needed: loading alone could match the old grid, and titles alone
        // could match mid-load. For example, after page 2 is chosen the grid must read exactly
        // Sexy 4, Sexy 5.
        waitUntil(() -> !activity.loading && titles(activity).equals(Arrays.asList(expected)));
    }

    private static MainActivity startMain() throws InterruptedException {
        // setup() takes the activity through create, start and resume, which starts the first
        // section's first page, holding the three Sexy albums.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForGrid(activity, "Sexy 1", "Sexy 2", "Sexy 3");
        return activity;
    }

    private static TheModelAlbumsActivity openAlbum(MainActivity main, int position) throws InterruptedException {
        // The click is passed with a null view. Robolectric records the started intent instead of
        // launching it, so the album activity is built here from that intent.
        main.gridView.performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        TheModelAlbumsActivity album = Robolectric.buildActivity(TheModelAlbumsActivity.class, intent).setup().get();
        waitUntil(() -> !album.loading);
        return album;
    }

    private static ActivityController<ScaleImageActivity> openImage(String url) throws InterruptedException {
        // ScaleImageActivity takes the image Uri from the ImgURI extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScaleImageActivity.class)
                .putExtra("ImgURI", Uri.parse(url));
        ActivityController<ScaleImageActivity> controller = Robolectric.buildActivity(ScaleImageActivity.class, intent).setup();
        // A GONE progress bar marks the end of the load, whether or not the image arrived; the
        // missing-image test relies on that.
        waitUntil(() -> controller.get().progressBar.getVisibility() == View.GONE);
        return controller;
    }

    private static boolean logged(String text) {
        // Tracker writes each hit to the log under the tag Tracker, so analytics checks search
        // those messages.
        return ShadowLog.getLogsForTag("Tracker").stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void appStartsAndShowsTheFirstSectionsAlbums() throws Exception {
        // Robolectric creates the application class the manifest names.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        MainActivity activity = startMain();
        assertEquals("Sexy", ((TextView) activity.findViewById(R.id.section_title)).getText().toString());
        // Asking the adapter directly with no convertView inflates a fresh cell. Its thumbnail
        // arrives asynchronously, hence the wait for a drawable.
        View item = activity.gridAdapter.getView(0, null, activity.gridView);
        assertEquals("Sexy 1", ((TextView) item.findViewById(R.id.grid_item_title)).getText().toString());
        ImageView thumbnail = item.findViewById(R.id.grid_item_image);
        waitUntil(() -> thumbnail.getDrawable() != null);
    }

    @Test
    public void drawerListsTheSectionsAndLoadsTheChosenOne() throws Exception {
        MainActivity activity = startMain();
        ListView drawer = activity.findViewById(R.id.navigation_drawer);
        // Five rows: position 0 is a header and positions 1 to 4 are the sections, so position 2
        // is the second section, Fresh.
        assertEquals(5, drawer.getCount());
        assertEquals("Car models", drawer.getItemAtPosition(4));
        drawer.performItemClick(null, 2, 2);
        waitForGrid(activity, "Fresh 1", "Fresh 2", "Fresh 3");
        assertEquals("Fresh", ((TextView) activity.findViewById(R.id.section_title)).getText().toString());
        // The Fresh section's page list offers two pages.
        assertEquals(2, ((Spinner) activity.findViewById(R.id.spinner)).getCount());

        // the header row is no section
        drawer.performItemClick(null, 0, 0);
        // One idle pass lets any posted work run; loading staying false and the title staying
        // Fresh show that the header click started nothing.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.loading);
        assertEquals("Fresh", ((TextView) activity.findViewById(R.id.section_title)).getText().toString());
    }

    @Test
    public void spinnerLoadsAnotherPageOfTheSection() throws Exception {
        MainActivity activity = startMain();
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        waitForGrid(activity, "Sexy 4", "Sexy 5");
    }

    @Test
    public void withoutNetworkTheRetryLayoutShowsAndItsButtonLoadsAgain() throws Exception {
        MainActivity activity = startMain();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the refresh is refused: a toast shows, the retry layout appears
        // and no load starts.
        shadowOf(manager).setActiveNetworkInfo(null);
        shadowOf(activity).clickMenuItem(R.id.refresh);
        assertEquals(activity.getString(R.string.net_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.tryAgainLayout.getVisibility());
        assertFalse(activity.loading);

        shadowOf(manager).setActiveNetworkInfo(network);
        // loadPage builds new PhotoLink objects with the same titles, so comparing references is
        // what tells a reloaded grid from the old one.
        PhotoLink shown = activity.gridAdapter.getPhotoLink(0);
        activity.findViewById(R.id.load_again_btn).performClick();
        waitUntil(() -> !activity.loading && activity.gridAdapter.getPhotoLink(0) != shown);
        assertEquals("Sexy 1", activity.gridAdapter.getPhotoLink(0).title);
    }

    @Test
    public void failedOrEmptyLoadsShowTheRetryLayoutAndFreeTheNextLoad() throws Exception {
        MainActivity activity = startMain();
        Bundle unknown = new Bundle();
        // LoaderId 2 brings no albums. The retry layout shows, the grid keeps its albums and
        // loading is cleared, so the load of page 2 below can still run.
        unknown.putInt("LoaderId", 2);
        // Set by hand as it is before a load starts, so the wait can watch it drop back.
        activity.loading = true;
        new BundleLoadTask(activity).execute(unknown);
        waitUntil(() -> !activity.loading);
        assertEquals(View.VISIBLE, activity.tryAgainLayout.getVisibility());
        assertEquals("Sexy 1", activity.gridAdapter.getPhotoLink(0).title);
        activity.loadPageIndex(2);
        waitForGrid(activity, "Sexy 4", "Sexy 5");

        // the album "Sexy 5" has no page on the site
        TheModelAlbumsActivity album = openAlbum(activity, 1);
        assertEquals(0, album.adapter.getCount());
        assertEquals(View.VISIBLE, album.retryLayout.getVisibility());
        album.findViewById(R.id.load_again_btn).performClick();
        // A retry sets loading and hides the layout at once, before any result; the repeated
        // failure brings the layout back.
        assertTrue(album.loading);
        assertEquals(View.GONE, album.retryLayout.getVisibility());
        waitUntil(() -> !album.loading);
        assertEquals(View.VISIBLE, album.retryLayout.getVisibility());
    }

    @Test
    public void headerBarHidesOnScrollAndGoTopReturnsToTheFirstAlbum() throws Exception {
        MainActivity activity = startMain();
        View goTop = activity.findViewById(R.id.got_top);
        // The arguments are first visible item, visible count and total count. First visible item
        // 1 hides the header and shows go-top; 0 brings the header back and makes go-top
        // INVISIBLE.
        activity.onScroll(activity.gridView, 1, 2, 3);
        assertTrue(activity.headerHidden);
        assertEquals(View.VISIBLE, goTop.getVisibility());
        goTop.performClick();
        // The go-top tap is recorded as a Tracker event.
        assertTrue(logged("go_top"));
        activity.onScroll(activity.gridView, 0, 2, 3);
        assertFalse(activity.headerHidden);
        assertEquals(View.INVISIBLE, goTop.getVisibility());
    }

    @Test
    public void rateAppOpensTheMarketPage() throws Exception {
        MainActivity activity = startMain();
        shadowOf(activity).clickMenuItem(R.id.rate_app);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The rating intent views the store's details page for the app's package.
        assertEquals("market://details?id=com.callevan.beautyphoto", intent.getDataString());

        // without an app store nothing can open the page, and the app stays up
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.rate_app);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void albumShowsItsImagesAsTabbedPages() throws Exception {
        TheModelAlbumsActivity album = openAlbum(startMain(), 0);
        // The action bar shows the album's title.
        assertEquals("Sexy 1", album.getSupportActionBar().getTitle());
        assertEquals(3, album.adapter.getCount());
        // The tab layout's only child is its tab strip, holding one tab per image.
        ViewGroup tabs = (ViewGroup) album.tabLayout.getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("Page 3", ((TextView) tabs.getChildAt(2)).getText().toString());
        // Tapping the third tab moves the pager to index 2.
        tabs.getChildAt(2).performClick();
        assertEquals(2, album.viewPager.getCurrentItem());

        // The pager's first child is an image page; tapping it starts ScaleImageActivity, and
        // open_album appears in the Tracker log.
        ImageView page = (ImageView) album.viewPager.getChildAt(0);
        waitUntil(() -> page.getDrawable() != null);
        page.performClick();
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(ScaleImageActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(logged("open_album"));
    }

    @Test
    public void fullImageIsSavedAndSetAsWallpaper() throws Exception {
        ActivityController<ScaleImageActivity> controller = openImage("http://www.mm131.com/pic/3.png");
        ScaleImageActivity activity = controller.get();
        // The bitmap has to be loaded before saving can produce a file.
        assertNotNull(activity.bitmap);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Saving finishes asynchronously, so the wait covers both the recorded path and the toast;
        // that toast is the save message followed by the path.
        waitUntil(() -> activity.savedPath != null && ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.save_msg) + activity.savedPath, ShadowToast.getTextOfLatestToast());
        assertTrue(new File(activity.savedPath).length() > 0);

        shadowOf(activity).clickMenuItem(R.id.action_set_wallpaper);
        assertEquals(activity.getString(R.string.set_wallpaper_success), ShadowToast.getTextOfLatestToast());
        // Destroying this screen runs its teardown before a second image screen is opened.
        controller.destroy();

        // the shared loader stays usable for the next image
        assertNotNull(openImage("http://www.mm131.com/pic/4.png").get().bitmap);
    }

    @Test
    public void anImageThatFailedToLoadIsNeitherSavedNorSetAsWallpaper() throws Exception {
        // missing.png is not served, so the bitmap stays unset and the load ends with the progress
        // bar hidden.
        ScaleImageActivity activity = openImage("http://www.mm131.com/pic/missing.png").get();
        shadowOf(activity).clickMenuItem(R.id.action_save);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // With no bitmap, saving reports save_failed.
        assertEquals(activity.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        // no media store entry is made for the missing file (Robolectric's media store would throw)
        activity.saveImage();

        shadowOf(activity).clickMenuItem(R.id.action_set_wallpaper);
        // Setting the wallpaper with no bitmap reports set_wallpaper_failed.
        assertEquals(activity.getString(R.string.set_wallpaper_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scraperReadsTheHomeLinksAndTheAlbumsPageOptions() throws Exception {
        MainActivity activity = startMain();
        Bundle home = new Bundle();
        // A bundle holding only LoaderId 1 fills the grid with the home page links, three of them
        // once the skipped anchors are left out.
        home.putInt("LoaderId", 1);
        activity.loading = true;
        new BundleLoadTask(activity).execute(home);
        waitUntil(() -> !activity.loading);
        // the "jpg" anchor and the plain-text link are skipped
        assertEquals(3, activity.gridAdapter.getCount());
        // The link URL stays relative, /xz/cn/2.html, while the thumbnail URL is absolute.
        assertEquals("/xz/cn/2.html", activity.gridAdapter.getPhotoLink(1).url);
        assertEquals("http://www.mm131.com/pic/2.png", activity.gridAdapter.getPhotoLink(1).thumbnailUrl);

        PhotoLink link = new PhotoLink();
        link.url = "http://www.mm131.com/qingchun/202.html";
        Bundle options = new Bundle();
        // The album goes in as the serializable AlbumData extra. This page lists two page options,
        // which gives two tabs titled Page 1 and Page 2.
        options.putSerializable("AlbumData", link);
        options.putInt("LoaderId", 1);
        Intent intent = new Intent(activity, TheModelAlbumsActivity.class).putExtras(options);
        TheModelAlbumsActivity album = Robolectric.buildActivity(TheModelAlbumsActivity.class, intent).setup().get();
        waitUntil(() -> !album.loading);
        assertEquals("Page 2", album.adapter.getPageTitle(1));
        assertEquals(2, album.adapter.getCount());
        ViewGroup tabs = (ViewGroup) album.tabLayout.getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        // Opening the album screen logs a screen view under its class name.
        assertTrue(logged("screen TheModelAlbumsActivity"));
    }

    @Test
    public void analyticsRecordsScreensAndEvents() throws Exception {
        MainActivity activity = startMain();
        // Tracker puts the package name set in init before every hit. The main screen logs its
        // screen view and a drawer event whose value is 0 for the first section, formatted as
        // category/action/label=value.
        assertTrue(logged("com.callevan.beautyphoto screen MainActivity"));
        assertTrue(logged("MainActivity/section/drawer=0"));
    }
}
