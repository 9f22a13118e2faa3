/*
 * Extends the support library's toolbar drawer toggle for NavigationDrawerFragment. The first time
 * the drawer opens, it records that the user has seen it under "navigation_drawer_learned" in the
 * default SharedPreferences, keeping the fragment's userLearnedDrawer field in step. On every open
 * and close it asks the host activity to rebuild its options menu.
 */
package com.callevan.beautyphoto;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final NavigationDrawerFragment fragment;

    DrawerToggle(NavigationDrawerFragment navigationDrawerFragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // The superclass call always runs; nothing after it runs unless fragment.isAdded() is true.
        if (!fragment.isAdded()) {
            return;
        }

        // The preference is written once. Later opens find userLearnedDrawer already true and skip
        // the write.
        if (!fragment.userLearnedDrawer) {
            fragment.userLearnedDrawer = true;
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(fragment.getActivity());
            sp.edit().putBoolean("navigation_drawer_learned", true).apply();
        }

        // Invalidating makes the activity call onCreateOptionsMenu again, so the menu is rebuilt
        // for the drawer's new state.
        fragment.getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // Same guard as in onDrawerOpened: the superclass call runs first, the rest only when fragment.isAdded() is
        // true.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.getActivity().supportInvalidateOptionsMenu();
    }
}
