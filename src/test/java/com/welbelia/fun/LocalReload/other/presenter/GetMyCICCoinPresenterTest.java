package com.welbelia.fun.LocalReload.other.presenter;

import com.welbelia.basic.fun.main.view.base.MainActivity;
import com.welbelia.testsupport.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The coin balance the main screen asks for when it resumes: nothing of it is shown. */
public class GetMyCICCoinPresenterTest extends AppTestBase {

    @Test
    public void refusedBalanceShowsNothing() {
        logIn("10003");
        launch(MainActivity.class);
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
