/*
 * Fetches the personal centre sections from the server and passes them to the attached view. On
 * success the reply is written to MMKV as Gson JSON under a key built from user id, language id
 * and estate id, so a later opening can read it; the write is skipped when no user or no language
 * id is known. On failure, error-code exceptions go to the shared bad-authority handler and all
 * others to the common exception handler, and then the fail UI is shown. The subscription is
 * handed to the base class's keep.
 */
package com.welbelia.fun.PersonalCenterInfo.other.presenter;

import com.google.gson.Gson;
import com.welbelia.Module.moduleImpl.view.utils.CommonBadAuthorityErrorCodeViewUtils;
import com.welbelia.basic.pub.view.newbase.UserBean;
import com.welbelia.fun.PersonalCenterInfo.other.model.OtherServerInterface;
import com.welbelia.fun.PersonalCenterInfo.other.model.bean.PersonalCenterInfoBean;
import com.welbelia.fun.PersonalCenterInfo.other.view.inter.GetPersonalCenterInfoView;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.mvp.RxPresenter;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;
import com.welbelia.utils.mvp.utils.ModelSourceExceptionUtils;

import java.util.NoSuchElementException;

import rx.functions.Action1;

public class GetPersonalCenterInfoPresenter extends RxPresenter<GetPersonalCenterInfoView> {

    /**
     * Loads the sections and caches them for the next opening (per user, language and estate).
     * refresh: a list is already shown. A failure shows the empty view for an empty reply, else
     * the retry view, which the next refresh replaces.
     */
    public void GetPersonalCenterInfo(final boolean refresh) {
        keep(OtherServerInterface.GetPersonalCenterInfo().source(PersonalCenterInfoBean.class).Observable()
                .subscribe(new Action1<PersonalCenterInfoBean>() {
                    @Override
                    public void call(PersonalCenterInfoBean bean) {
                        UserBean user = MMKVHelper.getUserBean(UserBean.class);
                        Integer languageId = OtherServerInterface.getLanguageId();
                        if (user != null && languageId != null) {
                            // Key example: user 12, language 1 and estate 5 give "Type_12_1_5";
                            // the stored value is the whole bean as Gson writes it.
                            MMKVHelper.setObj8Key("MMAPID_GetPersonalCenterInfo", "Type_" + user.getUserId() + "_"
                                    + languageId + "_" + OtherServerInterface.getAppEstateId(), new Gson().toJson(bean));
                        }
                        // The reply can arrive after the view has detached, so the view is checked
                        // here; the cache write above happens either way.
                        if (isViewAttached()) {
                            getView().showGetPersonalCenterInfoSuccUi(bean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Once the view is gone neither error handler runs and no UI is touched.
                        if (!isViewAttached()) {
                            return;
                        }
                        if (throwable instanceof ErrorCodeException) {
                            // Error-code failures carry the server's request status, which the
                            // shared helper handles against the view.
                            CommonBadAuthorityErrorCodeViewUtils.dealErrorCodeNeedView(getView(),
                                    ((ErrorCodeException) throwable).getRequestStatus());
                        } else {
                            ModelSourceExceptionUtils.dealCommonException(throwable, getView());
                        }
                        // Passes false only for NoSuchElementException, so an empty reply gets the
                        // empty view; every other failure, error codes included, gets the retry
                        // view after its handler above has run.
                        getView().showGetPersonalCenterInfoFailUi(!(throwable instanceof NoSuchElementException));
                    }
                }));
    }
}
