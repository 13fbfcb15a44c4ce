/*
 * Shows one place as a titled page with its address and coordinates, plus a button that opens the
 * place in a map app. start() packs the four values into extras, and onCreate reads them back to
 * build the page and the button.
 */
package com.welbelia.basic.pub.view.page.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.welbelia.wheelock.oasis.R;

/**
 * Plain stand-in for the in-app map (no map renderer here): one place, its name, address and
 * coordinates, and a button that shows it in a map app.
 */
public class MapActivity extends PlainPageActivity {
    private static final String EXTRA_LATITUDE = "EXTRA_LATITUDE";
    private static final String EXTRA_LONGITUDE = "EXTRA_LONGITUDE";
    private static final String EXTRA_NAME = "EXTRA_NAME";
    private static final String EXTRA_DETAIL = "EXTRA_DETAIL";

    public static void start(Context context, double latitude, double longitude, String addressName, String addressDetail) {
        launch(context, new Intent(context, MapActivity.class)
                .putExtra(EXTRA_LATITUDE, latitude)
                .putExtra(EXTRA_LONGITUDE, longitude)
                .putExtra(EXTRA_NAME, addressName)
                .putExtra(EXTRA_DETAIL, addressDetail));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing coordinate reads as 0.
        final double latitude = intent.getDoubleExtra(EXTRA_LATITUDE, 0);
        final double longitude = intent.getDoubleExtra(EXTRA_LONGITUDE, 0);
        final String name = intent.getStringExtra(EXTRA_NAME);
        String detail = intent.getStringExtra(EXTRA_DETAIL);
        // Puts the detail line, if there is one, above the coordinates. For example, detail "Block
        // A" with 1.5 and 2.25 gives "Block A\n1.5, 2.25", and a null detail gives just "1.5,
        // 2.25".
        showPage(name, (detail == null ? "" : detail + "\n") + latitude + ", " + longitude);
        showButton(R.string.shell_open_map, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a geo URI with a labelled query, for example
                // geo:1.5,2.25?q=1.5,2.25(Name). The null package lets any app that can view it
                // answer; if none can, the install message is shown.
                GpsUtils.open(MapActivity.this, null, "geo:" + latitude + "," + longitude + "?q=" + latitude + ","
                        + longitude + "(" + Uri.encode(name) + ")", getString(R.string.map_please_install_first));
            }
        });
    }
}
