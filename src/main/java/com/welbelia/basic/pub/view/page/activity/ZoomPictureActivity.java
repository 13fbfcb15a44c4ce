/*
 * Shows a swipeable gallery whose URLs come from one string extra, under a fixed title. start()
 * stores the string, and onCreate parses it into URLs and hands them to an image pager that starts
 * at the first picture. Each tap toggles the tapped picture between normal and double size.
 */
package com.welbelia.basic.pub.view.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.welbelia.utils.adapter.ImagesViewPageAdpater;
import com.welbelia.utils.imageUtils.ImageBuilder;
import com.welbelia.utils.view.ImageCarouselViewPager;
import com.welbelia.wheelock.oasis.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A gallery of the images in imageListStr (a JSON array of URLs, or URLs separated by commas),
 * swiped one by one; a tap zooms the picture in or out.
 */
public class ZoomPictureActivity extends PlainPageActivity {
    private static final String EXTRA_IMAGES = "EXTRA_IMAGES";
    private static final float ZOOM = 2f;

    public static void start(Context context, String imageListStr) {
        launch(context, new Intent(context, ZoomPictureActivity.class).putExtra(EXTRA_IMAGES, imageListStr));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage(getString(R.string.shell_pictures), null);
        final ImageCarouselViewPager pager = new ImageCarouselViewPager(this, null);
        getContainer().addView(pager);
        pager.setImgUrlArrayList(parse(getIntent().getStringExtra(EXTRA_IMAGES)), 0, new ImagesViewPageAdpater.OnImageClickListener() {
            @Override
            public void onItemClick(ImageView imageView, int position) {
                // The toggle checks scaleX only: 1 becomes ZOOM (2), and any other value goes back
                // to 1.
                float scale = imageView.getScaleX() == 1f ? ZOOM : 1f;
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
            }
        }, ImageView.ScaleType.FIT_CENTER, new ImageBuilder());
    }

    private static ArrayList<String> parse(String imageListStr) {
        ArrayList<String> urls = new ArrayList<>();
        if (imageListStr == null) {
            // No extra gives an empty list, so the pager gets no images.
            return urls;
        }
        try {
            // A string such as ["a.jpg","b.jpg"] is read as a JSON array.
            JSONArray array = new JSONArray(imageListStr);
            for (int i = 0; i < array.length(); i++) {
                urls.add(array.getString(i));
            }
        } catch (JSONException e) {
            for (String url : imageListStr.split(",")) {
                // Blank pieces are skipped and the rest are trimmed; for example, "a.jpg, ,b.jpg"
                // gives [a.jpg, b.jpg].
                if (!url.trim().isEmpty()) {
                    urls.add(url.trim());
                }
            }
        }
        return urls;
    }
}
