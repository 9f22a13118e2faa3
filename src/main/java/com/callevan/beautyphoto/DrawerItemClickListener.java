/*
 * Forwards taps on navigation drawer rows to NavigationDrawerFragment.selectItem.
 */
package com.callevan.beautyphoto;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final NavigationDrawerFragment fragment;

    DrawerItemClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 never reaches selectItem, so tapping that row does nothing.
        if (position > 0) {
            fragment.selectItem(position);
        }
    }

}
