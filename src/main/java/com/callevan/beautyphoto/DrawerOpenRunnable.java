/*
 * When run, calls syncState on the fragment's drawerToggle so the toolbar's drawer indicator
 * matches the drawer's open state.
 */
package com.callevan.beautyphoto;

class DrawerOpenRunnable implements Runnable {
    final NavigationDrawerFragment fragment;

    DrawerOpenRunnable(NavigationDrawerFragment navigationDrawerFragment) {
        fragment = navigationDrawerFragment;
    }

    @Override
    public void run() {
        fragment.drawerToggle.syncState();
    }
}
