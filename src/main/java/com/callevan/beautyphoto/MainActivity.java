/*
 * Runs the photo grid screen: a navigation drawer picks a section, a spinner picks a page within
 * that section, and a sticky-header grid shows the photos. A drawer choice reaches
 * onNavigationDrawerItemSelected, which tracks it, starts a section load and resets the grid and
 * spinner. updateSpinner then fills the spinner from section.pageCount and asks loadPageIndex for
 * a page. Both load paths check the network first and fall back to the try-again layout. Loads
 * report back through handler, which onDestroy sets to null so that later messages are skipped.
 * Package-visible fields such as section, loading and spinnerPosition hold the state that both the
 * loading path and refresh read.
 */
package com.callevan.beautyphoto;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.NetworkUtil;
import com.common.util.Tracker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.callevan.beautyphoto.adapter.GridAdapter;
import com.callevan.model.SectionInfo;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends android.support.v7.app.AppCompatActivity implements
        AbsListView.OnScrollListener,
        NavigationDrawerCallbacks {

    /**
     * Fragment managing the behaviors, interactions and presentation of the navigation drawer.
     */
    private NavigationDrawerFragment drawerFragment;

    /**
     * Set once the grid has scrolled past its first row. It guards onScroll so each hide or show
     * animation starts once per change, not on every scroll callback.
     */
    boolean headerHidden = false;

    /**
     * Used to store the last screen title. For use in {@link #setupActionBar()}.
     */
    private CharSequence title;

    private Toolbar toolbar;

    /**
     * Shown in place of the grid when a page load finds no connection; loadAgainButton inside it
     * gets the retry listener in setupViews.
     */
    View tryAgainLayout;

    private Button loadAgainButton;

    private TextView sectionTitleView;

    StickyGridHeadersGridView gridView;

    GridAdapter gridAdapter;

    ProgressBar progressBar;

    private ImageButton gotTopButton;

    // current section
    SectionInfo section = null;

    // for image loading handling
    private BundleLoadTask loadTask;

    /**
     * Read by loadSection and loadPageIndex, which skip starting a load while it is true;
     * loadPageIndex sets it after starting its task.
     */
    boolean loading = false;

    // get UI messages
    Handler handler;

    private Spinner spinner;

    // spinner items datasource
    private List<HashMap<String, Object>> spinnerItems = new ArrayList<HashMap<String, Object>>();

    private SimpleAdapter spinnerAdapter;

    // whether the current section has pages listed in the spinner
    private boolean spinnerMode = false;


    // current spinner position
    int spinnerPosition = 0;

    /**
     * One map key is used for each spinner item and for the SimpleAdapter's from-array, so the
     * "Page n" text lands in spinner_item_text.
     */
    private static final String SPINER_ITEM_KEY = "spinner_item_text";

    private View headerBar;

    // left drawer selected item position
    private int sectionPosition = 0;

    /**
     * Indexed by zero-based section position. setupViews loads it before the first drawer
     * selection reads it.
     */
    private String[] sectionNames;


    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // bindViews has to run first, because setupViews attaches the adapter and scroll listener
        // to gridView and a click listener to loadAgainButton.
        bindViews();
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        boolean result = false;
        // Both branches inflate the same menu. Only when the drawer is closed is the action bar
        // reset to standard mode with the stored title, and true returned directly.
        if (!drawerFragment.isDrawerOpen()) {
            // Only show items in the action bar relevant to this screen if the drawer is not showing.
            // Otherwise, let the drawer decide what to show in the action bar.
            getMenuInflater().inflate(R.menu.main, menu);
            setupActionBar();
            result = true;

        } else {
            getMenuInflater().inflate(R.menu.main, menu);
            result = super.onCreateOptionsMenu(menu);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // loadSection and updateSpinner check for null, so once the activity is gone they send no
        // messages.
        handler = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;

        int id = item.getItemId();

        // Refresh shows a short toast, then reloads either the spinner page or the whole section,
        // depending on spinnerMode.
        if (id == R.id.refresh) {
            showToast("refresh");
            refresh();

        } else if (id == R.id.rate_app) {
            rateApp();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;

    }


    private void loadAd() {
        // A new request is built on each call, and onResume calls this, so the banner reloads
        // every time the activity returns to the foreground.
        AdRequest.Builder adRequest = new AdRequest.Builder();
        adView.loadAd(adRequest.build());
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadAd();

        // track
        trackScreen();
    }

    private void trackScreen() {
        // track
        Tracker.sendScreenView(MainActivity.class.getSimpleName());
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

        // The header hides once the first visible item index reaches one less than the column
        // count. With num_column 3, reaching item 2 hides it, and scrolling back to item 0 or 1
        // shows it again.
        if (firstVisibleItem >= getResources().getInteger(R.integer.num_column) - 1) {
            if (!headerHidden) {
                headerHidden = true;
                // View.animate() is used from ICE_CREAM_SANDWICH up; older devices fall back to
                // the nineoldandroids ObjectAnimator with the same duration and interpolator.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    headerBar.animate().translationY(-headerBar.getHeight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                } else {
                    ObjectAnimator mover = ObjectAnimator.ofInt(headerBar, "translationY", -headerBar.getHeight());
                    mover.setDuration(200).setInterpolator(new AccelerateInterpolator());
                    mover.start();
                }
                // The go-to-top button is visible only while the header is hidden.
                gotTopButton.setVisibility(View.VISIBLE);

            }
        } else {
            if (headerHidden) {
                headerHidden = false;
                gotTopButton.setVisibility(View.INVISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    headerBar.animate().translationY(0).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                } else {
                    ObjectAnimator mover = ObjectAnimator.ofInt(headerBar, "translationY", 0);
                    mover.setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator());
                    mover.start();
                }


            }

        }
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {


        // track
        sectionPosition = position - 1;
        // The drawer list carries a header view at position 0, so sections start at position 1.
        // Subtracting one gives the index into sectionNames: drawer position 1 becomes section 0.
        trackSection(sectionPosition);
        // just load the images accordingly with the selected item
        loadSection(sectionPosition);

        // navigation header by list view selecetion
        sectionTitleView.setText(sectionNames[position - 1]);
        gridView.setSelection(0);


        // Passing false moves the spinner back to its first entry without animation.
        spinner.setSelection(0, false);

    }

    public void setupActionBar() {
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(android.support.v7.app.ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
    }


    private void bindViews() {

        tryAgainLayout = findViewById(R.id.try_load_again_layout);
        loadAgainButton = (Button) findViewById(R.id.load_again_btn);


        headerBar = findViewById(R.id.main_header_bar);

        gridView = (StickyGridHeadersGridView) findViewById(R.id.list);

        gotTopButton = (ImageButton) findViewById(R.id.got_top);
        // Starts hidden because the header is shown until onScroll hides it.
        gotTopButton.setVisibility(View.INVISIBLE);
        gotTopButton.setOnClickListener(new GoTopClickListener(this));
    }

    private void bindAdView() {

        adView = (AdView) findViewById(R.id.header_baner);

    }

    private void setupViews() {


        // toolbar setup
        setupToolbar();

        // spinner and grid
        setupSpinnerAndGrid();


        // for loading page
        handler = new UiHandler(this);
        // Created here so that loadPageIndex can query its status before any page load has run.
        loadTask = new BundleLoadTask(this);


        // Must be loaded before selectCurrentItem. That call's callback reaches
        // onNavigationDrawerItemSelected, which indexes this array and also uses handler, the grid
        // and the spinner, all set up above.
        sectionNames = getResources().getStringArray(R.array.mm131_section_name_arry);
        // Starts the first section load through the drawer callback, using the fragment's current
        // position. That position defaults to 1, the first section, or is restored from saved
        // state.
        drawerFragment.selectCurrentItem();

        // admob ad view setup
        bindAdView();

        loadAgainButton.setOnClickListener(new RetryClickListener(this));
    }

    private void setupToolbar() {

        // setup toolbar

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar must come before drawerFragment.setUp, which reads
        // getSupportActionBar to enable the home button.
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);


        drawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        title = getTitle();

        // we should bind the toolsbar to the fragment.
        drawerFragment.setUp(
                R.id.navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout),
                toolbar);

    }

    private void setupSpinnerAndGrid() {

        sectionTitleView = (TextView) findViewById(R.id.section_title);
        // spinner and grid setup
        spinner = (Spinner) findViewById(R.id.spinner);
        // Binds spinnerItems itself, so updateSpinner's in-place clear and refill show up after
        // notifyDataSetChanged.
        spinnerAdapter = new SimpleAdapter(this, spinnerItems,
                R.layout.item_spinner_item, new String[]{SPINER_ITEM_KEY},
                new int[]{R.id.spinner_item_text});
        spinner.setAdapter(spinnerAdapter);

        spinner.setOnItemSelectedListener(new SpinnerSelectListener(this));

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        gridAdapter = new GridAdapter(this);
        gridView.setAdapter(gridAdapter);
        gridView.setAreHeadersSticky(false);
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        // This activity's onScroll drives the header hiding and the go-to-top button.
        gridView.setOnScrollListener(this);
    }

    final void refresh() {
        // Each path first records its own tracking label. A paged section reloads only the current
        // spinner page; any other section reloads in full.
        if (spinnerMode) {
            trackRefresh(getString(R.string.main_activity_refresh_tracker_spinner_label));
            loadPageIndex(spinnerPosition);
        } else {
            trackRefresh(getString(R.string.main_activity_refresh_tracker_section_label));
            loadSection(sectionPosition);
        }
    }


    // update spinner page urls info
    final void updateSpinner() {

        // Cleared in place rather than replaced, because spinnerAdapter holds this same list.
        spinnerItems.clear(); // clear the datasurce

        // A null section, or a page count of zero or less, ends spinner mode and reports through
        // handler instead of loading.
        if (section != null && section.pageCount > 0) {

            spinnerMode = true;
            int pageCount = section.pageCount;
            // Labels are one-based: a pageCount of 3 gives "Page 1", "Page 2" and "Page 3".
            for (int i = 0; i < pageCount; i++) {

                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put(SPINER_ITEM_KEY, "Page " + (i + 1));
                spinnerItems.add(item);
            }
            spinnerAdapter.notifyDataSetChanged();

            // load page one by default
            loadPageIndex(1);

        } else {
            spinnerMode = false;
            if (handler != null) {
                // Sends the same message that loadSection sends when the network is down.
                handler.sendEmptyMessage(258);
            }
        }

    }

    private void loadSection(int position) {

        // isNetworkAvailable also shows a toast when offline, so this branch only has to notify
        // the handler.
        if (isNetworkAvailable()) {
            if (!loading) {
                progressBar.setVisibility(View.VISIBLE);
                tryAgainLayout.setVisibility(View.GONE);
                // A new task is built for each load because an AsyncTask instance can execute only
                // once.
                new PageLoadTask(this).execute(position);
            }
        } else if (handler != null) {
            // When offline after onDestroy has nulled handler, nothing further happens.
            handler.sendEmptyMessage(258);
        }


    }

    // load section images
    void loadPageIndex(int index) {
        if (isNetworkAvailable()) {

            if (!loading) {
                // Loads only when a section with at least one page is known; otherwise the call
                // does nothing.
                if (section != null) {
                    if (section.pageCount > 0) {
                        Bundle args = new Bundle();
                        // The section travels in the Bundle as a Serializable, so SectionInfo must
                        // stay Serializable.
                        args.putSerializable("Section_data", section);
                        args.putInt("page_index", index);
                        args.putInt("LoaderId", 3);

                        // canel the loading if need
                        if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                            // A running task is cancelled with interruption, and the next page
                            // always gets a new task because an AsyncTask can execute only once.
                            loadTask.cancel(true);
                        }

                        loadTask = new BundleLoadTask(this);
                        progressBar.setVisibility(View.VISIBLE);
                        loadTask.execute(args);

                        loading = true;
                    }
                }
            }
        } else {
            // show nothing
            progressBar.setVisibility(View.GONE);
            // Offline page loads switch to the try-again layout directly, where loadSection sends
            // a handler message instead.
            tryAgainLayout.setVisibility(View.VISIBLE);
        }


    }


    private void showToast(String text) {

        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();

    }

    // check nework connection before start loading
    private boolean isNetworkAvailable() {

        // Starts as available. A failed check also shows the net_unavailable toast, so every
        // caller informs the user without extra code.
        boolean isAvailable = true;

        if (!NetworkUtil.isConnected(this)) {

            showToast(getString(R.string.net_unavailable));
            isAvailable = false;
        }
        return isAvailable;
    }

    final void trackGoTop() {
        Tracker.sendEvent(
                getString(R.string.gotop_tracker_category),
                getString(R.string.gotop_tracker_action),
                getString(R.string.gotop_tracker_action_label));
    }

    private void trackSection(int position) {

        // track
        Tracker.sendValueEvent(
                getString(R.string.section_tracker_category),
                getString(R.string.section_tracker_action),
                getString(R.string.section_tracker_label),
                position);
    }

    /**
     * The label is the current section's name, an underscore, then the spinner label, so spinner
     * events are grouped per section.
     */
    final void trackSpinner(int position) {
        // track
        Tracker.sendValueEvent(
                getString(R.string.section_tracker_category),
                getString(R.string.section_tracker_action),
                sectionNames[sectionPosition] + "_" + getString(R.string.spinner_tracker_label),
                position);
    }

    private void trackRefresh(String label) {
        // track
        Tracker.sendEvent(
                getString(R.string.main_activity_refresh_tracker_category),
                getString(R.string.refresh),
                label);
    }

    private void trackRate() {
        // track
        Tracker.sendEvent(
                getString(R.string.rate_tracker_category),
                getString(R.string.rate_tracker_action),
                getString(R.string.rate_app_label));
    }

    private void rateApp() {

        // track first
        trackRate();
        // jump to google play market
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The market scheme needs a store app installed; without one there is nothing to open.
        i.setData(Uri.parse("market://details?id=com.callevan.beautyphoto"));
        // Without an app that handles the intent, the exception is only logged and the user sees
        // nothing.
        try {
            this.startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


}
