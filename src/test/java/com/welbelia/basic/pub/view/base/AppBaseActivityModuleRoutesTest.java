package com.welbelia.basic.pub.view.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.welbelia.MerchantModule.oldMerchant.MerchantActivityV2;
import com.welbelia.basic.fun.login.view.base.LoginActivity;
import com.welbelia.basic.pub.view.page.activity.PlainPageActivity;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.ecommerce.function.e_commerce.EcPageActivity;
import com.welbelia.fun.LocalReload.LocalReloadWebViewAct;
import com.welbelia.fun.appPage.view.widget.AppPageWebviewX5;
import com.welbelia.fun.bikeparking.impl.BikeParkingActivity;
import com.welbelia.fun.ciccoin.impl.CICCoinActivity;
import com.welbelia.fun.givingGift.giftredemptrecord.impl.GiftRedemptRecordActivity;
import com.welbelia.fun.goShop.ecPersonalCenter.addressManage.AddressActivity;
import com.welbelia.fun.handover.creator.followUpList.defect.DefectCreatorListActivity;
import com.welbelia.fun.handover.creator.handoverAppointment.HandoverAppointmentCreatorActivity;
import com.welbelia.fun.interestclass.course.impl.CourseActivity;
import com.welbelia.fun.interestclass.courseclass.impl.CourseClassActivity;
import com.welbelia.fun.lease.leaseproduct.impl.LeaseProductActivity;
import com.welbelia.fun.lease.leaserecord.impl.LeaseRecordActivity;
import com.welbelia.fun.visitorregister.registerrecord.impl.RegisterRecordActivity;
import com.welbelia.fun.workshop.WorkShopTranActivity;
import com.welbelia.hongkong.wheelock.savannah.fun.clubhouseBooking.ClubHouseBookingActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.wheelock.oasis.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The module links of the app-URI router (AppBaseActivity.startAppModule*), followed from a web page. */
public class AppBaseActivityModuleRoutesTest extends AppTestBase {
    /**
     * Created by the first follow call and reused by every later one in the same test, so all
     * links come from the same page and the same WebView.
     */
    private WebViewActivity mPage;

    private void follow(String path) {
        if (mPage == null) {
            mPage = launch(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class));
        }
        // The router is reached through the inner WebView of the page's AppPageWebviewX5 widget,
        // whose client is taken from the Robolectric shadow.
        WebView web = ((AppPageWebviewX5) mPage.findViewById(com.welbelia.fun.goShop.R.id.webview_pub_activity_webview)).getWebView();
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "App://com.welbelia.local" + path);
    }


    /**
     * Waits until the server's "Visits" object has the key "24500/" plus functionType, then
     * asserts it, so a report sent after the page opens still counts; assertVisited(9) looks for
     * "24500/9". The JsonObject is fetched once before waiting, so the wait relies on the server
     * adding keys to that same object.
     */
    private void assertVisited(final int functionType) {
        final JsonObject visits = mServer.server().getData().getAsJsonObject("Visits");
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return visits.has("24500/" + functionType);
            }
        });
        assertTrue(visits.has("24500/" + functionType));
    }

    /**
     * Waits for any toast, returns its text and then resets ShadowToast, which clears
     * Robolectric's record of shown toasts, so a following toast() call in the same test is meant
     * to see only a newer toast.
     */
    private static String toast() {
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return lastToast() != null;
            }
        });
        String toast = lastToast();
        ShadowToast.reset();
        return toast;
    }

    /**
     * Waits until a dialog is shown and returns it; unlike toast(), it clears nothing afterwards.
     */
    private static Dialog dialog() {
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return lastDialog() != null;
            }
        });
        return lastDialog();
    }

    /**
     * The live profile object the server keeps for userId. Properties added to it change what the
     * router sees the next time it refreshes that user, which the handover and defect tests rely
     * on.
     */
    private JsonObject profile(String userId) {
        return mServer.server().user(userId).getAsJsonObject("Profile");
    }

    @Test
    public void moduleLinksOpenTheirPagesForALoggedInOwner() {
        logIn("10001");
        // Each row holds the path, the expected page class, the expected title string resource
        // and, optionally, an extra name and its value, so rows have either three or five entries.
        // Query values travel into extras, sometimes under another name: merchantId=5 arrives as
        // "ShopId". Some routes without a query still set a fixed extra, such as "type" 1 for the
        // visitor records.
        Object[][] routes = {
                {"/clubBooking/cbHome", ClubHouseBookingActivity.class, R.string.modules_clubhouse_home},
                {"/clubBooking/cbRecordList", ClubHouseBookingActivity.class, R.string.modules_clubhouse_records},
                {"/clubBooking/cbFacilityBookingDetail?facilityId=F1", ClubHouseBookingActivity.class, R.string.modules_clubhouse_facility, "facilityId", "F1"},
                {"/InterestClass/HomePage", CourseClassActivity.class, R.string.modules_course_classes},
                {"/InterestClass/CourseDetail?CourseId=C1", CourseActivity.class, R.string.modules_course_detail, "CourseId", "C1"},
                {"/LeaseProduct/GetLeaseProductDetails?ProductId=P1", LeaseProductActivity.class, R.string.modules_lease_product_detail, "ProductId", "P1"},
                {"/LeaseProduct/LeaseRecordList", LeaseRecordActivity.class, R.string.modules_lease_records},
                {"/LeaseProduct/GetLeaseRecordList", LeaseRecordActivity.class, R.string.modules_lease_records},
                {"/VisitorRegister/RegisterRecordList", RegisterRecordActivity.class, R.string.modules_visitor_records, "type", "1"},
                {"/CICCoinModule/CICCoinDetail?CICCoinId=7", CICCoinActivity.class, R.string.modules_ciccoin_detail, "CICCoinId", "7"},
                {"/GivingGiftModule/GiftRedemptRecordDetail?GiftRedemptRecordId=G1", GiftRedemptRecordActivity.class, R.string.modules_gift_record_detail, "GiftRedemptRecordId", "G1"},
                {"/wheelockWorkShopAppointment/appointmentHome", WorkShopTranActivity.class, R.string.modules_workshop, "type", "1"},
                {"/wheelockWorkShopAppointment/appointmentList", WorkShopTranActivity.class, R.string.modules_workshop, "type", "2"},
                {"/hkOldMerchant/merchantDetail?merchantId=5", MerchantActivityV2.class, R.string.modules_merchant_detail, "ShopId", "5"},
        };
        for (Object[] route : routes) {
            follow((String) route[0]);
            // opened is given the expected class and returns the started Intent; the unchecked
            // cast is needed because the table holds plain Objects.
            Intent page = opened((Class<? extends Activity>) route[1]);
            // The path is the assertion message, so a failure names its row.
            assertEquals((String) route[0], string((Integer) route[2]), page.getStringExtra("EXTRA_PageTitle"));
            // A length above three means the row carries both the extra name at index 3 and its
            // expected value at index 4.
            if (route.length > 3) {
                assertEquals(route[4], page.getStringExtra((String) route[3]));
            }
        }
    }

    @Test
    public void merchantListOrdersAndAddressReportTheVisit() {
        logIn("10001");
        // The merchant list opens the reloadable web page with ARG_UrlType 9 and reports function
        // type 2. The takeout order list opens a PlainPageActivity titled shell_takeout_orders and
        // reports 8, and the address link reports 9.
        follow("/hkOldMerchant/merchantList");
        assertEquals(9, opened(LocalReloadWebViewAct.class).getIntExtra(LocalReloadWebViewAct.ARG_UrlType, 0));
        assertVisited(2);
        follow("/hkNewMerchant/merchantOrderList");
        assertEquals(string(R.string.shell_takeout_orders), opened(PlainPageActivity.class).getStringExtra("EXTRA_TITLE"));
        assertVisited(8);
        follow("/PersonalCenter/Address");
        opened(AddressActivity.class);
        assertVisited(9);
    }

    @Test
    public void shopLinksReportTheVisitAndOpenTheirPages() {
        // Rows pair with paths by index as {expected ARG_UrlType, expected visit type}; for
        // example, i = 2 follows "/goShopEcommerce/ecMyVoucherList" and expects ARG_UrlType 16 and
        // the visit "24500/36". No logIn happens first, so these links are expected to work
        // without a logged-in user.
        int[][] shop = {{7, 1}, {8, 3}, {16, 36}, {17, 6}};
        String[] paths = {"ecHome", "ecFlashSale", "ecMyVoucherList", "ecOrderCenterList"};
        for (int i = 0; i < paths.length; i++) {
            follow("/goShopEcommerce/" + paths[i]);
            assertEquals(shop[i][0], opened(LocalReloadWebViewAct.class).getIntExtra(LocalReloadWebViewAct.ARG_UrlType, 0));
            assertVisited(shop[i][1]);
        }
        // The merchant detail link passes shopId on in the data URI of the EcPageActivity intent
        // rather than as an extra.
        follow("/goShopEcommerce/ecMerchantDetail?shopId=7");
        assertEquals("7", opened(EcPageActivity.class).getData().getQueryParameter("shopId"));
    }

    @Test
    public void loggedOutUserLogsInBeforeTheModulePage() {
        // Without logIn, the router starts LoginActivity for result and shows the login-first
        // toast instead of the module page.
        follow("/LeaseProduct/LeaseProductList");
        settle();
        ShadowActivity.IntentForResult login = Shadows.shadowOf(mPage).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(string(com.welbelia.basic.R.string.util_text_login_first), lastToast());
        // Logging in and then returning RESULT_OK to the page resumes the pending link, so the
        // lease product list opens with its title without the link being followed again.
        logIn("10002");
        Shadows.shadowOf(mPage).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(string(R.string.modules_lease_products), opened(LeaseProductActivity.class).getStringExtra("EXTRA_PageTitle"));
        // Once the user is logged in, a further module link opens its page directly.
        follow("/BikeParking/BikeParkingApplicationDetail");
        opened(BikeParkingActivity.class);
    }

    @Test
    public void workshopIsForOwnersOnly() {
        // For user 10002 the workshop link opens nothing, while in the first test the same link
        // opens WorkShopTranActivity for 10001.
        logIn("10002");
        follow("/wheelockWorkShopAppointment/appointmentHome");
        assertEquals(string(R.string.workshop_you_do_not_have_the_permission), toast());
        assertNull(nextStartedActivity());
    }

    @Test
    public void handoverNoticeIsShownOncePerUserBeforeTheSelection() {
        logIn("10001");
        // The path constant comes from AppBaseActivity's nested route classes instead of being
        // written out.
        follow(AppBaseActivity.WheelockHandoverAppointment.AppointmentHome.PATH);
        assertTrue(textsOf(dialog()).contains(string(R.string.handover_Notice_of_Handover_Reservation)));
        // button1 is the dialog's positive button; confirming the notice is what lets the creator
        // page open.
        lastDialog().findViewById(android.R.id.button1).performClick();
        settle();
        opened(HandoverAppointmentCreatorActivity.class);
        // The second link skips the notice, and the count of dialogs shown over the whole test
        // stays at one, so the confirmed notice is remembered for user 10001.
        follow(AppBaseActivity.WheelockHandoverAppointment.AppointmentHome.PATH);
        opened(HandoverAppointmentCreatorActivity.class);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void handoverChecksTheRefreshedUser() {
        logIn("10001");
        int[][] cases = {{1, R.string.home_fragment_subscribe}, {3, R.string.home_fragment_subscribe2}};
        // The profile is edited on the server before each link and the toast differs per value, so
        // the router must use the refreshed user rather than the state from logIn.
        // CanHandoverHouseBook 1 gives home_fragment_subscribe, and 3 gives
        // home_fragment_subscribe2.
        for (int[] c : cases) {
            profile("10001").addProperty("CanHandoverHouseBook", c[0]);
            follow(AppBaseActivity.WheelockHandoverAppointment.AppointmentHome.PATH);
            assertEquals(string(c[1]), toast());
        }
        // Edits persist between steps, so this case runs with CanHandoverHouseBook still 3 and
        // IsOwner false. The owner check answers with ful_defect_permission_no, and no page
        // starts.
        profile("10001").addProperty("IsOwner", false);
        follow(AppBaseActivity.WheelockHandoverAppointment.AppointmentHome.PATH);
        assertEquals(string(R.string.ful_defect_permission_no), toast());
        assertNull(nextStartedActivity());
    }

    @Test
    public void defectFollowUpOpensByProjectStatus() {
        logIn("10001");
        // With the profile as logged in, the defect list opens. ReportProjectStatus 1 then yields
        // a toast, and 3 yields a dialog carrying ful_defect_permission_close; neither starts a
        // page.
        follow(AppBaseActivity.WheelockFollowUpList.MalfunctionList.PATH);
        opened(DefectCreatorListActivity.class);
        profile("10001").addProperty("ReportProjectStatus", 1);
        follow(AppBaseActivity.WheelockFollowUpList.MalfunctionList.PATH);
        assertEquals(string(R.string.ful_defect_permission_no_start), toast());
        profile("10001").addProperty("ReportProjectStatus", 3);
        follow(AppBaseActivity.WheelockFollowUpList.MalfunctionList.PATH);
        assertTrue(textsOf(dialog()).contains(string(R.string.ful_defect_permission_close)));
        assertNull(nextStartedActivity());
    }
}
