/*
 * Decides what happens when one PushMsgBean is opened, from a push or from the inbox. Depending on
 * the case it is handed to e-commerce, shown in a dialog, opened as an app page, and marked read.
 * The attached view is shared with two helper presenters: one starts app pages and one performs
 * inbox operations. Both public entry points call startHandling1 with different flags, and the
 * bean's class ID selects the branch. Dialog callbacks can fire after detachment, so they check
 * isViewAttached before touching the view. DoVisitVJ reports a numbered visit through
 * OtherDataModel and discards both result and error.
 */
package com.welbelia.fun.pushMsg.presenter;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.welbelia.ecommerce.function.e_commerce.ECommerce;
import com.welbelia.fun.LocalReload.other.model.OtherDataModel;
import com.welbelia.fun.LocalReload.other.model.bean.ResultBean;
import com.welbelia.fun.appPage.model.AppPageUrls;
import com.welbelia.fun.appPage.presenter.AppPageStarterPresenter;
import com.welbelia.fun.inboxMsg.presenter.InboxMsgOperationPresenter;
import com.welbelia.fun.pushMsg.model.bean.PushMsgBean;
import com.welbelia.fun.pushMsg.view.inter.PushMsgView;
import com.welbelia.hongkong.wheelock.savannah.pub.model.AppConfiguration;
import com.welbelia.utils.mvp.BasePresenter;
import com.welbelia.wheelock.oasis.R;

import rx.functions.Action1;

public class PushMsgPresenter extends BasePresenter<PushMsgView> {
    /**
     * Private copies of the class IDs published by AppJpushManager, used as switch labels below.
     */
    private static final int MESSAGE_PUSH = 0;
    private static final int ANNOUNCE_PUSH = 1;
    private static final int SHOPPING_PUSH = 2;
    private static final int FOOD_PUSH = 3;
    private static final int WEBURL_PUSH = 100;
    /**
     * Replaceable through setPushMsgBean. Dialog callbacks read this field again when clicked, so
     * a bean set while a dialog is open is the one marked read.
     */
    private PushMsgBean mPushMsgBean;
    private AppPageStarterPresenter mAppPageStarterPresenter;
    private InboxMsgOperationPresenter mInboxMsgOperationPresenter;

    /**
     * The helper presenters are created here but only receive the view in attachView, so
     * startHandling1 must not run before attachView.
     */
    public PushMsgPresenter(PushMsgBean pushMsgBean) {
        mPushMsgBean = pushMsgBean;
        mAppPageStarterPresenter = new AppPageStarterPresenter();
        mInboxMsgOperationPresenter = new InboxMsgOperationPresenter();
    }

    public InboxMsgOperationPresenter getmInboxMsgOperationPresenter() {
        return mInboxMsgOperationPresenter;
    }

    public void setPushMsgBean(PushMsgBean pushMsgBean) {
        mPushMsgBean = pushMsgBean;
    }

    @Override
    public void attachView(PushMsgView mvpView) {
        super.attachView(mvpView);
        mAppPageStarterPresenter.attachView(mvpView);
        mInboxMsgOperationPresenter.attachView(mvpView);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        mAppPageStarterPresenter.detachView(retainInstance);
    }

    /**
     * Push path: 10002 messages get a confirmation dialog, and button actions close the page
     * afterwards.
     */
    public void startHandling4Jpush() {
        startHandling1(true, true);
    }

    /**
     * Inbox path: 10002 opens its page with no dialog, and button actions leave the page open.
     */
    public void startHandling4InboxMsg() {
        startHandling1(false, false);
    }

    /**
     * E-commerce gets the first chance. If dealPushMessage returns true, the message is marked
     * read and the page closed without reaching the switch. isClosePage only governs button clicks
     * and direct opens; cancel listeners, announce, shopping, food and unknown IDs close the page
     * regardless.
     */
    public void startHandling1(boolean isJpush, final boolean isClosePage) {
        int classId = mPushMsgBean.getClassId();
        final String lMsgId = mPushMsgBean.getMsgId();
        String alertStr = mPushMsgBean.getAlertStr();
        if (ECommerce.dealPushMessage(getContext(), classId, lMsgId)) {
            mInboxMsgOperationPresenter.markReadInboxMsg4Jpush(String.valueOf(mPushMsgBean.getClassId()), mPushMsgBean.getMsgId(), mPushMsgBean.getAlertStr());
            getView().closePage();
            return;
        }
        switch (classId) {
            case MESSAGE_PUSH:

                // Single-button dialog showing the alert text. Confirming closes the page only
                // when isClosePage is set, while dismissing by back or outside touch always closes
                // it.
                showDialog(
                        new AlertDialog.Builder(getContext())
                                .setNegativeButton(com.welbelia.pay.R.string.util_text_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DoVisitVJ(24006);
                                        // The click can arrive after the view has detached; the
                                        // check skips view calls in that case, though the visit
                                        // above is still recorded.
                                        if (!isViewAttached()) return;
                                        if (isClosePage) {
                                            getView().closePage();

                                        }

                                    }
                                })
                                .setMessage(alertStr)
                                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        DoVisitVJ(24005);
                                        if (!isViewAttached()) return;
                                        getView().closePage();
                                    }
                                }));

                // The message is marked read as soon as the dialog is shown, not when it is
                // confirmed.
                mInboxMsgOperationPresenter.markReadInboxMsg4Jpush(String.valueOf(mPushMsgBean.getClassId()), mPushMsgBean.getMsgId(), mPushMsgBean.getAlertStr());


                break;
            case ANNOUNCE_PUSH:
                // The message ID is used as the announcement ID in a local announce-detail
                // address. This branch does not mark the message read.
                String announceUrl = AppPageUrls.UniversalAnnounce.AnnounceDetail.newAppLocalInstance(lMsgId);
                mAppPageStarterPresenter.startAppPage(announceUrl);
                getView().closePage();

                break;
            case SHOPPING_PUSH:
            case FOOD_PUSH:
                // Shopping and food both open a merchant detail page with the message ID as
                // merchantId; e.g. msgID "57" gives path hkOldMerchant/merchantDetail with
                // merchantId=57. A fresh AppPageStarterPresenter is created only for its URI
                // builder.
                String shoppingUrl = new AppPageStarterPresenter().getAppUriBuilder()
                        .appendPath("hkOldMerchant")
                        .appendPath("merchantDetail")
                        .appendQueryParameter("merchantId", lMsgId)
                        .build().toString();
                mAppPageStarterPresenter.startAppPage(shoppingUrl);
                getView().closePage();
                break;
            case 10002:

                // For this class the message ID itself is the page address. From a push, a
                // cancel/check dialog is shown, and the message is marked read and opened only on
                // check. From the inbox, it is marked read and opened at once.
                if (isJpush) {
                    showDialog(
                            new AlertDialog.Builder(getContext())
                                    .setNegativeButton(com.welbelia.do_visit.R.string.util_text_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            DoVisitVJ(24005);
                                            if (!isViewAttached()) return;
                                            if (isClosePage) {
                                                getView().closePage();

                                            }

                                        }
                                    })
                                    .setPositiveButton(R.string.push_btn_check, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            DoVisitVJ(24007);
                                            if (!isViewAttached()) return;
                                            mInboxMsgOperationPresenter.markReadInboxMsg4Jpush(String.valueOf(mPushMsgBean.getClassId()), mPushMsgBean.getMsgId(), mPushMsgBean.getAlertStr());
                                            mAppPageStarterPresenter.startAppPage(lMsgId);
                                            if (isClosePage) {
                                                getView().closePage();

                                            }
                                        }
                                    })
                                    .setMessage(alertStr)
                                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            if (!isViewAttached()) return;
                                            getView().closePage();
                                        }
                                    }));

                } else {
                    mInboxMsgOperationPresenter.markReadInboxMsg4Jpush(String.valueOf(mPushMsgBean.getClassId()), mPushMsgBean.getMsgId(), mPushMsgBean.getAlertStr());
                    mAppPageStarterPresenter.startAppPage(lMsgId);
                    if (isClosePage) {
                        getView().closePage();

                    }
                }
                break;
            case 10004:
                // Unlike 10002, this class always shows the dialog, whichever entry point was
                // used. Marking read and opening the message-ID address happen only on the check
                // button.
                showDialog(
                        new AlertDialog.Builder(getContext())
                                .setNegativeButton(com.welbelia.do_visit.R.string.util_text_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DoVisitVJ(24005);
                                        if (!isViewAttached()) return;
                                        if (isClosePage) {
                                            getView().closePage();

                                        }

                                    }
                                })
                                .setPositiveButton(R.string.push_btn_check, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DoVisitVJ(24007);
                                        if (!isViewAttached()) return;
                                        mInboxMsgOperationPresenter.markReadInboxMsg4Jpush(String.valueOf(mPushMsgBean.getClassId()), mPushMsgBean.getMsgId(), mPushMsgBean.getAlertStr());
                                        mAppPageStarterPresenter.startAppPage(lMsgId);
                                        if (isClosePage) {
                                            getView().closePage();

                                        }
                                    }
                                })
                                .setMessage(alertStr)
                                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        if (!isViewAttached()) return;
                                        getView().closePage();
                                    }
                                }));
                break;
            // 10001 and 10003 are handled the same way as web url pushes
            case WEBURL_PUSH:
            case 10001:
            case 10003:

                // The address opens directly unless it contains "/common/showLocalDialog" and
                // alert text is present. For example, that path with alert "Hi" shows a dialog,
                // while the same path with empty alert text opens the address directly. The direct
                // route marks read only for a logged-in user and returns, skipping the code below.
                if (!lMsgId.contains("/common/showLocalDialog") || TextUtils.isEmpty(alertStr)) {

                    if (AppConfiguration.getInstance().ifIsLogin())
                        mInboxMsgOperationPresenter.markReadInboxMsg4Jpush(String.valueOf(mPushMsgBean.getClassId()), mPushMsgBean.getMsgId(), mPushMsgBean.getAlertStr());
                    mAppPageStarterPresenter.startAppPage(lMsgId);
                    if (isClosePage) {
                        getView().closePage();
                    }
                    return;
                }
                // In the dialog route the address is never opened. The dialog only shows the alert
                // text, with a cancel-labelled button.
                showDialog(
                        new AlertDialog.Builder(getContext())
                                .setNegativeButton(com.welbelia.do_visit.R.string.util_text_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DoVisitVJ(24006);
                                        if (!isViewAttached()) return;
                                        if (isClosePage) {
                                            getView().closePage();

                                        }

                                    }
                                })
                                .setMessage(alertStr)
                                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        DoVisitVJ(24005);
                                        if (!isViewAttached()) return;
                                        getView().closePage();
                                    }
                                }));

                // Here the message is marked read whether or not a user is logged in, unlike the
                // direct route above.
                mInboxMsgOperationPresenter.markReadInboxMsg4Jpush(String.valueOf(mPushMsgBean.getClassId()), mPushMsgBean.getMsgId(), mPushMsgBean.getAlertStr());

                break;

            default:
                // Unrecognised class IDs have no handling beyond closing the page.
                getView().closePage();
                break;
        }

    }

    public void DoVisitVJ(int VJNum) {
        // Both handlers are empty, so the request still runs, but its result is ignored and an
        // error is swallowed instead of failing for lack of an error handler.
        OtherDataModel.DoVisitVJObservable(VJNum, 0)
                .subscribe(new Action1<ResultBean>() {
                    @Override
                    public void call(ResultBean resultBean) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

}
