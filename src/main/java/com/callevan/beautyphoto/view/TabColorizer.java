/*
 * Supplies per-position tab colours: an indicator colour for the selected tab and a divider colour
 * for the others.
 */
package com.callevan.beautyphoto.view;

public interface TabColorizer {

    int getIndicatorColor(int position);

    int getDividerColor(int position);
}
