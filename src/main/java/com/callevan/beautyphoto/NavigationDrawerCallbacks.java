/*
 * Callback through which a host learns which navigation drawer position was selected.
 */
package com.callevan.beautyphoto;

public interface NavigationDrawerCallbacks {

    void onNavigationDrawerItemSelected(int position);
}
