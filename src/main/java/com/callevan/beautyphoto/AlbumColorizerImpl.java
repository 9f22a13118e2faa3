/*
 * Supplies colours for the album pager's sliding tabs: indicator colours cycle through a fixed
 * array, and every divider is fully transparent.
 */
package com.callevan.beautyphoto;

import android.graphics.Color;

import com.callevan.beautyphoto.view.TabColorizer;

class AlbumColorizerImpl implements TabColorizer {
    final TheModelAlbumsActivity activity;
    final int[] colors;

    AlbumColorizerImpl(TheModelAlbumsActivity theModelAlbumsActivity, int[] colors) {
        this.activity = theModelAlbumsActivity;
        this.colors = colors;
    }

    @Override
    public int getIndicatorColor(int i) {
        // The index wraps by modulo, so with four colours, tab 5 gets colors[1].
        return this.colors[i % this.colors.length];
    }

    @Override
    public int getDividerColor(int i) {
        return Color.argb(0, 0, 0, 0);
    }
}
