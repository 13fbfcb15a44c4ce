/*
 * A minimal shop page that is started with a URI as its intent data. It shows the URI's last path
 * segment and, on a second line, the query string.
 */
package com.welbelia.ecommerce.function.e_commerce;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.welbelia.ecommerce.R;
import com.welbelia.ecommerce.pub.view.base.ECBaseActivity;

/** The plain shop page of an App URI: the page's name and its arguments. */
public class EcPageActivity extends ECBaseActivity {

    public static void start(Activity activity, Uri uri) {
        activity.startActivity(new Intent(activity, EcPageActivity.class).setData(uri));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_ec_page);
        setTitle(R.string.pay_ec_go_shop);
        // Needs intent data, which start always sets.
        Uri uri = getIntent().getData();
        // getQuery is null when the URI has no query, so only the page name shows; a URI ending in
        // /Product?id=5 shows Product with id=5 below it.
        String query = uri.getQuery();
        ((TextView) findViewById(R.id.pageTv_pay_ec_page)).setText(uri.getLastPathSegment() + (query == null ? "" : "\n" + query));
    }
}
