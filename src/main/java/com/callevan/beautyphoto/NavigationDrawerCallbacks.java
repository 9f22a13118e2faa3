package com.callevan.beautyphoto;

public interface NavigationDrawerCallbacks {

    /**
     * Implementers receive the chosen position.
     */
    void onPositionSelected(int position);
}
