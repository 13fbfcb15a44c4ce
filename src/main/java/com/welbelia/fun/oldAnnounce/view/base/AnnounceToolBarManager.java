/*
 * Drives a support Toolbar for the notice pages: init gives it a white title and the appcompat
 * back-arrow icon, setTitle sets the text, and the other methods find the share-file and e-mail
 * views inside the toolbar by id to show, hide or wire them. Every setter returns this, so a page
 * can chain calls such as setTitle(t).showShareFile(true).clickShareFile(l).
 */
package com.welbelia.fun.oldAnnounce.view.base;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.welbelia.fun.oldAnnounce.R;
import com.welbelia.utils.resource.SysRes;

/** The notice pages' toolbar: back arrow, title, and on the detail page the share-file and e-mail items. */
public class AnnounceToolBarManager {
    private final Toolbar mToolbar;

    public AnnounceToolBarManager(Activity activity, Toolbar toolbar) {
        mToolbar = toolbar;
    }

    public void init() {
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
    }

    public AnnounceToolBarManager setTitle(String title) {
        mToolbar.setTitle(title);
        return this;
    }

    public AnnounceToolBarManager showShareFile(boolean show) {
        SysRes.setVisibleOrGone(mToolbar.findViewById(R.id.shareFileBtn_announce_title_bar), show);
        return this;
    }

    public AnnounceToolBarManager clickShareFile(View.OnClickListener listener) {
        // The toolbar's layout must contain this id, because findViewById returns null otherwise
        // and setOnClickListener would then throw.
        mToolbar.findViewById(R.id.shareFileBtn_announce_title_bar).setOnClickListener(listener);
        return this;
    }

    public AnnounceToolBarManager showEmail(boolean show) {
        SysRes.setVisibleOrGone(mToolbar.findViewById(R.id.emailBtn_announce_title_bar), show);
        return this;
    }

    public AnnounceToolBarManager clickEmail(View.OnClickListener listener) {
        mToolbar.findViewById(R.id.emailBtn_announce_title_bar).setOnClickListener(listener);
        return this;
    }
}
