/*
 * Logs in, opens the e-card page and taps its first bottom banner ad, checking that the ad opens
 * the push screen as an ad visit with the ad's URL.
 */
package com.welbelia.hongkong.wheelock.savannah.fun.login.view.page;

import android.content.Intent;
import android.view.View;

import com.welbelia.basic.fun.personalCenter.view.base.PersonalCenterActivity;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.fun.pushMsg.model.bean.PushMsgBean;
import com.welbelia.fun.pushMsg.view.page.AppPushMsgActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.utils.view.ImageCarouselViewPager;
import com.welbelia.wheelock.oasis.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CicMemberDetailFragmentAdsTest extends AppTestBase {

    @Test
    public void eCardAdTapOpensItsPageAsAnAdVisit() {
        logIn("10001");
        // startCicMemberDetail needs an activity to start from; a WebViewActivity serves here.
        PersonalCenterActivity.startCicMemberDetail(launch(WebViewActivity.class));
        // Launches the intent that call started.
        PersonalCenterActivity card = launch(PersonalCenterActivity.class, nextStartedActivity());
        final ImageCarouselViewPager ads = card.findViewById(R.id.BannerPager_bottom);
        // The banner adapter is set once the ads reply has arrived.
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return ads.getAdapter() != null;
            }
        });
        assertEquals(2, ads.getAdapter().getCount());
        // Measuring and laying out the pager at 1000 by 250 gives it child views; without this
        // getChildAt(0) has nothing to click.
        ads.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        ads.layout(0, 0, 1000, 250);
        ads.getChildAt(0).performClick();
        Intent page = nextStartedActivity();
        assertEquals(AppPushMsgActivity.class.getName(), page.getComponent().getClassName());
        // Type 24900 marks the start as an ad visit.
        assertEquals(24900, page.getIntExtra("Type", 0));
        // The message id carries the ad's full page URL, built on the server's base URL.
        assertEquals(mServer.server().getBaseUrl() + "web/fair", ((PushMsgBean) page.getSerializableExtra(AppPushMsgActivity.ARG_PushMsgBean)).getMsgId());
    }
}
