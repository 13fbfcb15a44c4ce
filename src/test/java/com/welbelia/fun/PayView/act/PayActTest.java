package com.welbelia.fun.PayView.act;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welbelia.basic.pub.view.page.activity.WebViewActivity;
import com.welbelia.fun.PayView.R;
import com.welbelia.fun.PayView.other.model.bean.PayResultsBean;
import com.welbelia.fun.pushMsg.model.bean.PushMsgBean;
import com.welbelia.fun.pushMsg.view.page.AppPushMsgActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.utils.view.ImageCarouselViewPager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PayActTest extends AppTestBase {
    private static final String TRADE = "T20240601001";
    private PayAct mPay;
    /**
     * Shared wait conditions: the screen finishing, and a dialog up and showing. mPay must be set
     * by open before either is checked.
     */
    private final StandInServerRule.Condition mFinished = new StandInServerRule.Condition() {
        @Override
        public boolean holds() {
            return mPay.isFinishing();
        }
    };
    private final StandInServerRule.Condition mDialogShown = new StandInServerRule.Condition() {
        @Override
        public boolean holds() {
            return lastDialog() != null && lastDialog().isShowing();
        }
    };

    /** The pay screen as WebViewActivity opens it: the Base64 payload of the owner's trade. */
    private void open(long countdown) throws Exception {
        // The trade belongs to user 10001, so the screen's requests must run as that user.
        logIn("10001");
        // CountdownTime is in seconds: 600 shows as 10:00, and 1 lets the overdue dialog come
        // within a test.
        String json = new JSONObject().put("title", "Order " + TRADE).put("tradId", TRADE).put("ActualPayment", 188.5)
                .put("PayType", 1).put("CountdownTime", countdown).put("source", 1).toString();
        mPay = launch(PayAct.class, new Intent(RuntimeEnvironment.getApplication(), PayAct.class)
                .putExtra("json", Base64.getEncoder().encodeToString(json.getBytes("UTF-8"))));
        // The screen is only usable once the server's pay ways have filled the list.
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return ((RecyclerView) mPay.findViewById(R.id.mRecyclerView)).getChildCount() > 0;
            }
        });
    }

    /** Taps the pay way's row (the list laid out tall enough to hold every row). */
    private void choose(String payWay) {
        RecyclerView list = mPay.findViewById(R.id.mRecyclerView);
        // RecyclerView only creates views for rows inside its bounds, so a 1000 by 5000 layout
        // makes every row a child. Each row is a TextView whose text is the way's label, and every
        // row with that label is tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(payWay)) {
                list.getChildAt(i).performClick();
            }
        }
    }

    private void payWith(String payWay, StandInServerRule.Condition outcome) {
        choose(payWay);
        mPay.findViewById(R.id.tvSubmit).performClick();
        waitFor(outcome);
    }

    private String text(int id) {
        return ((TextView) mPay.findViewById(id)).getText().toString();
    }

    /**
     * settle runs the work the button queues before the test looks at the outcome.
     */
    private static void click(Dialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
        settle();
    }

    private int result() {
        waitFor(mFinished);
        assertTrue(mPay.isFinishing());
        // The number comes from the PayResultsBean in the result intent, not from the result code.
        return ((PayResultsBean) Shadows.shadowOf(mPay).getResultIntent().getSerializableExtra("PayResultsBean")).getResults();
    }

    private JsonObject trade() {
        return mServer.server().getData().getAsJsonArray("Trades").get(0).getAsJsonObject();
    }

    /** Pays by card and hands the gateway page's result code back to the pay screen. */
    private void gatewayReturns(int resultCode, boolean paidMeanwhile) throws Exception {
        open(600);
        payWith("Credit card", new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return Shadows.shadowOf(mPay).peekNextStartedActivityForResult() != null;
            }
        });
        // The card gateway is expected as a WebViewActivity started for a result, with the trade
        // id and the card total 194 in its URL.
        ShadowActivity.IntentForResult gateway = Shadows.shadowOf(mPay).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), gateway.intent.getComponent().getClassName());
        assertTrue(gateway.intent.getStringExtra(WebViewActivity.INTENT_GET_WEB_URL).contains("gateway/pay?TradId=" + TRADE + "&Amount=194"));
        // The server's Paid flag is set before the result arrives, so any check the screen makes
        // afterwards sees it.
        trade().addProperty("Paid", paidMeanwhile);
        // Null data, so only the result code reaches the screen.
        Shadows.shadowOf(mPay).receiveResult(gateway.intent, resultCode, null);
    }

    @Test
    public void screenShowsTheOrderItsPayWaysAndTheTotalWithServiceCharge() throws Exception {
        open(600);
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return text(R.id.tvCurrencyExchangePrice).length() > 0;
            }
        });
        assertEquals("Order " + TRADE, text(R.id.tvTitle));
        // An ActualPayment of 188.5 shows as $188.50.
        assertEquals("$188.50", text(R.id.realPay_tv_pay));
        assertEquals("10:00", text(R.id.paymentTimeTv));
        assertEquals("(CNY 173.42)", text(R.id.tvCurrencyExchangePrice));
        // Seven pay ways come from the server.
        assertEquals(7, ((RecyclerView) mPay.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        // Choosing card adds a charge of 5.50, so 188.50 becomes 194.00. Picking a way without one
        // brings the total back to 188.50, so the total follows the current choice.
        choose("Credit card");
        assertEquals("$194.00", text(R.id.tvTotalPrice));
        choose("AlipayHK");
        assertEquals("$188.50", text(R.id.tvTotalPrice));
    }

    @Test
    public void backAsksBeforeCancelling() throws Exception {
        open(600);
        mPay.onBackPressed();
        settle();
        assertTrue(textsOf(lastDialog()).contains(string(R.string.Cancel_payment)));
        // Confirming the cancel dialog ends with result 3.
        click(lastDialog(), android.R.id.button1);
        assertEquals(3, result());
    }

    @Test
    public void unreadablePayloadClosesThePage() {
        // A payload that is not Base64 JSON makes the screen finish during setup; destroy then
        // ends the controller's activity.
        ActivityController<PayAct> page = Robolectric.buildActivity(PayAct.class,
                new Intent(RuntimeEnvironment.getApplication(), PayAct.class).putExtra("json", "not a payload")).setup();
        assertTrue(page.get().isFinishing());
        page.destroy();
    }

    @Test
    public void countdownEndShowsTheOverdueDialog() throws Exception {
        open(1);
        waitFor(mDialogShown);
        assertTrue(textsOf(lastDialog()).contains(string(R.string.str_clubpay_Payment_Overdue)));
        click(lastDialog(), android.R.id.button1);
        // Confirming the overdue dialog ends with result 2.
        assertEquals(2, result());
    }

    @Test
    public void cashOnDeliveryIsAcceptedByTheServer() throws Exception {
        open(600);
        payWith("Cash on delivery", mFinished);
        assertEquals(1, result());
        // The server must record the trade as cash on delivery.
        assertTrue(trade().get("COD").getAsBoolean());
    }

    @Test
    public void gatewayPaidEndsAsPaid() throws Exception {
        gatewayReturns(Activity.RESULT_OK, false);
        assertEquals(1, result());
    }

    @Test
    public void gatewayFailureEndsAsFailed() throws Exception {
        // A gateway result code of 101 ends as failed (2).
        gatewayReturns(101, false);
        assertEquals(2, result());
    }

    @Test
    public void gatewayClosedAsksTheServerWhetherItWasPaid() throws Exception {
        // A cancelled gateway gives no answer, so the screen must ask the server. With Paid true
        // it shows the success toast and ends with 1.
        gatewayReturns(Activity.RESULT_CANCELED, true);
        assertEquals(1, result());
        assertEquals(string(R.string.str_pay_success), lastToast());
    }

    @Test
    public void unpaidAlipayAsksHaveYouPaid() throws Exception {
        open(600);
        payWith("Alipay", mDialogShown);
        Dialog dialog = lastDialog();
        assertTrue(textsOf(dialog).contains(string(R.string.str_Have_you_paid)));
        // Confirming the have-you-paid dialog is expected to give the confirmation toast and end
        // as paid (1).
        click(dialog, android.R.id.button1);
        assertEquals(string(R.string.str_confirmation_payment_results), lastToast());
        assertEquals(1, result());
    }

    @Test
    public void sicPayGoesThroughItsNoticeAndTheSdkResult() throws Exception {
        open(600);
        payWith("SicPay", mDialogShown);
        // This way first shows its notice dialog, and confirming it closes the dialog. The SDK's
        // reply is then fed in directly with request code 0xff01.
        lastDialog().findViewById(R.id.ConfirmBtn_payment_dialog_sic_notice).performClick();
        assertTrue(!lastDialog().isShowing());
        // A reply with resp_code 01 gives the failure toast. After the server's trade is marked
        // paid, a reply of 00 ends the screen as paid.
        mPay.onActivityResult(0xff01, Activity.RESULT_OK, new Intent().putExtra("sicpayPayResult", "{\"resp_code\":\"01\"}"));
        assertEquals(string(R.string.str_pay_fail), lastToast());
        trade().addProperty("Paid", true);
        mPay.onActivityResult(0xff01, Activity.RESULT_OK, new Intent().putExtra("sicpayPayResult", "{\"resp_code\":\"00\"}"));
        assertEquals(1, result());
    }

    @Test
    public void weChatPayTellsThatWeChatIsMissing() throws Exception {
        open(600);
        payWith("WeChat Pay HK", new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return lastToast() != null;
            }
        });
        // Only this way's tip toast is expected, with no payment started.
        assertEquals(string(R.string.pay_way_wechatPay_pay_tips), lastToast());
    }

    @Test
    public void refusedPaymentShowsTheServersMessageAndEndsUnpaid() throws Exception {
        open(600);
        // Marking the trade paid before submitting makes the server refuse the card payment. Its
        // message is shown in a dialog, and confirming it ends with 0.
        trade().addProperty("Paid", true);
        payWith("Credit card", mDialogShown);
        assertTrue(textsOf(lastDialog()).contains("This order has already been paid."));
        click(lastDialog(), android.R.id.button1);
        assertEquals(0, result());
    }

    @Test
    public void adTapOpensItsAppPage() throws Exception {
        open(600);
        final ImageCarouselViewPager banner = mPay.findViewById(R.id.ImageCarouselViewPager_ciccoin_layout_ads_list);
        waitFor(new StandInServerRule.Condition() {
            @Override
            public boolean holds() {
                return banner.getAdapter() != null;
            }
        });
        // Lays out the banner at 1000 by 250 so its first page exists as a child to tap.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1000, 250);
        banner.getChildAt(0).performClick();
        Intent page = nextStartedActivity();
        assertEquals(AppPushMsgActivity.class.getName(), page.getComponent().getClassName());
        String call = ((PushMsgBean) page.getSerializableExtra(AppPushMsgActivity.ARG_PushMsgBean)).getMsgId();
        // Only the start of the link is checked, and call is passed as the failure message so a
        // mismatch prints the whole link.
        assertTrue(call, call.startsWith("App://com.welbelia.local/common/call?number=21234567&title=Customer%20service"));
    }
}
