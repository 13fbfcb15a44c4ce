/*
 * Plays one video from a URL passed in an extra, in a VideoView placed inside the base page's
 * container, with the title in the toolbar.
 */
package com.welbelia.basic.pub.view.page.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays one video from its URL, with the player's controls.
 */
public class VideoActivity extends PlainPageActivity {
    private static final String EXTRA_URL = "EXTRA_URL";
    /**
     * Uses a key of its own, separate from the base page's EXTRA_TITLE, so the base onCreate finds
     * no title or text and this class sets them itself.
     */
    private static final String EXTRA_TITLE = "EXTRA_VIDEO_TITLE";

    public static void startAct(Activity activity, String videoUrl, String videoTitle) {
        launch(activity, new Intent(activity, VideoActivity.class).putExtra(EXTRA_URL, videoUrl).putExtra(EXTRA_TITLE, videoTitle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null text hides the base page's text view.
        showPage(getIntent().getStringExtra(EXTRA_TITLE), null);
        VideoView videoView = new VideoView(this);
        getContainer().addView(videoView);
        videoView.setMediaController(new MediaController(this));
        String url = getIntent().getStringExtra(EXTRA_URL);
        // With no URL, the player stays empty and nothing starts.
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }
}
