/*
 * Shows one album as swipeable pages with coloured tabs, a banner ad and a retry view. onCreate
 * builds the views and the pager adapter. It sets the toolbar title from the PhotoLink in the
 * "AlbumData" extra, then passes the whole extras Bundle to loadAlbums, which starts an
 * AlbumListTask. That task either fills the adapter and binds the tabs to the pager, or shows the
 * retry layout, whose button replays the same extras. Page taps come back through openScaleImage
 * and trackAlbumClick.
 */
package com.callevan.beautyphoto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.common.util.Tracker;
import com.callevan.beautyphoto.view.SlidingTabLayout;
import com.callevan.beautyphoto.view.TabColorizer;
import com.callevan.model.PhotoLink;

public class TheModelAlbumsActivity extends android.support.v7.app.AppCompatActivity {
    ViewPager viewPager;
    SlidingTabLayout tabLayout;
    AlbumPagerAdapter adapter;
    ProgressBar progressBar;
    Toolbar toolbar;
    private AdView adView;
    View retryLayout;
    private Button retryButton;
    /**
     * Guards against overlapping loads. loadAlbums sets it, and only AlbumListTask.showAlbums
     * clears it.
     */
    boolean loading = false;

    void trackAlbumClick(int position) {
        Tracker.sendValueEvent(
                getString(R.string.album_tracker_category),
                getString(R.string.album_tracker_action),
                getString(R.string.album_tracker_action_label),
                position);
    }

    void openScaleImage(Uri uri) {
        Intent intent = new Intent(this, ScaleImageActivity.class);
        intent.putExtra("ImgURI", uri);
        startActivity(intent);
        // Applies the scale animations to the switch into ScaleImageActivity; it must follow
        // startActivity to take effect.
        overridePendingTransition(R.anim.scale_up_anim, R.anim.scale_down_anim);

    }

    void loadAlbums(Bundle data) {
        // While a task is running, further calls do nothing, so repeated retry taps start just one
        // AlbumListTask.
        if (!loading) {
            loading = true;
            retryLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            new AlbumListTask(this).execute(data);
        }
    }

    final void loadAds() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(adRequestBuilder.build());
    }

    private TabColorizer createTabColorizer() {
        // Four tab colours that AlbumColorizerImpl cycles through, so the fifth tab reuses tab1's
        // colour.
        final int[] colors = {
                getResources().getColor(R.color.tab1),
                getResources().getColor(R.color.tab2),
                getResources().getColor(R.color.tab3),
                getResources().getColor(R.color.tab4)
        };
        return new AlbumColorizerImpl(this, colors);
    }

    private void trackScreen() {
        Tracker.sendScreenView(TheModelAlbumsActivity.class.getSimpleName());
    }

    void showAlbumData(Bundle data) {
        // With no extras, the toolbar keeps the app name set in initViews.
        if (data != null) {
            PhotoLink album = (PhotoLink) data.getSerializable("AlbumData");
            getSupportActionBar().setTitle(album.title);
        }
    }

    void initViews() {
        setContentView(R.layout.activity_album_layout);
        retryLayout = findViewById(R.id.try_load_again_layout);
        retryButton = (Button) findViewById(R.id.load_again_btn);
        retryButton.setOnClickListener(new ReloadClickListener(this));
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.app_name);
        tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The adapter starts empty, so the pager shows no pages until AlbumListTask supplies
        // items.
        adapter = new AlbumPagerAdapter(this, this);
        viewPager.setAdapter(adapter);
        tabLayout.setCustomTabColorizer(createTabColorizer());
        tabLayout.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
        // adView is looked up before loadAds runs here; the adapter also calls loadAds when it
        // creates pages at positions 0, 3, 6 and so on.
        adView = (AdView) findViewById(R.id.item_pager_baner);
        loadAds();
    }

    void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0.0F);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupActionBar();
        Bundle data = getIntent().getExtras();
        showAlbumData(data);
        loadAlbums(data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen();
    }
}
