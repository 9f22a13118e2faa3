package com.callevan.beautyphoto;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * Shared preference tracking whether the user has learned about the drawer.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationDrawerCallbacks callbacks;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    android.support.v7.app.ActionBarDrawerToggle drawerToggle;

    private DrawerLayout drawerLayout;
    private ListView drawerListView;
    private View fragmentContainerView;

    /**
     * Starts at 1 because position 0 is the list header view added in onCreateView.
     */
    private int currentPosition = 1;
    private boolean fromSavedInstanceState;
    boolean userLearnedDrawer;

    public NavigationDrawerFragment() {
    }

    private void showActionBarTitle() {

        android.support.v7.app.ActionBar actionBar = getActionBarCompat();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(R.string.app_name);
    }

    private android.support.v7.app.ActionBar getActionBarCompat() {
        // Assumes the host activity is the support activity type; any other host fails the cast.
        return ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar();
    }

    // select the navigation item position
    void selectItem(int position) {

        currentPosition = position;
        if (drawerListView != null) {
            drawerListView.setItemChecked(currentPosition, true);
        }
        if (drawerLayout != null) {
            // Closes the drawer after a selection; skipped until setUp has supplied the layout.
            drawerLayout.closeDrawer(fragmentContainerView);
        }
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in the flag indicating whether or not the user has demonstrated awareness of the
        // drawer. See PREF_USER_LEARNED_DRAWER for details.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Defaults to false, so a fresh install opens the drawer once in setUp.
        userLearnedDrawer = sp.getBoolean(PREF_USER_LEARNED_DRAWER, false);

        if (savedInstanceState != null) {
            // After a restore the saved position wins over the default of 1 and suppresses the
            // auto-open.
            currentPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            fromSavedInstanceState = true;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        drawerListView = (ListView)
                inflater.inflate(
                        R.layout.fragment_navigation_drawer,
                        container,
                        false);

        drawerListView.setOnItemClickListener(new DrawerItemClickListener(this));
        drawerListView.setAdapter(new ArrayAdapter<String>(
                getActivity(),
                R.layout.item_left_list_item,
                R.id.item_content_text,
                getResources().getStringArray(R.array.mm131_section_name_arry)
        ));

        // Runs before the header is added, so the checked index already counts the header row.
        drawerListView.setItemChecked(currentPosition, true);

        // add the list view header
        View v = View.inflate(getActivity(), R.layout.left_list_view_header, null);
        // The header needs explicit layout params because it is inflated without a parent.
        int h = getResources().getDimensionPixelSize(R.dimen.left_list_view_header_hight);
        v.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, h));
        drawerListView.addHeaderView(v);

        return drawerListView;
    }


    public boolean isDrawerOpen() {

        // False until setUp has run, since drawerLayout is null before then.
        return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
    }

    /**
     * Re-sends the stored position to the activity, driving its first load.
     */
    public void selectCurrentItem() {
        selectItem(currentPosition);
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {

        fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer
        // opens
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        android.support.v7.app.ActionBar actionBar = getActionBarCompat();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        drawerToggle = new DrawerToggle(this, getActivity(), this.drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // If the user hasn't 'learned' about the drawer, open it to introduce
        // them to the drawer.
        if (!userLearnedDrawer && !fromSavedInstanceState) {
            // Opens the drawer only on a first run that is not a restore.
            this.drawerLayout.openDrawer(fragmentContainerView);
        }

        // Defer code dependent on restoration of previous instance state.
        this.drawerLayout.post(new DrawerOpenRunnable(this));
        this.drawerLayout.setDrawerListener(drawerToggle);


    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            // Fails fast when the host does not implement the callback interface the selections
            // need.
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the drawer is open, show the global app actions in the action bar.
        // See also showActionBarTitle, which sets the action bar title.
        if (drawerLayout != null && isDrawerOpen()) {
            inflater.inflate(R.menu.global, menu);
            showActionBarTitle();
        }

        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button first, so drawer open and close wins over menu
        // actions.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == R.id.refresh) {
            Toast.makeText(getActivity(), "Example action.", Toast.LENGTH_SHORT).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated fragment restores the selection and does not auto-open the drawer.
        outState.putInt(STATE_SELECTED_POSITION, currentPosition);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so selectItem skips notifying an activity that is gone.
        callbacks = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
