package com.welbelia.utils.mvp.model;

import android.app.Application;
import android.content.Context;

import com.welbelia.fun.LocalReload.GetSettingInfo.other.model.OtherDataModel;
import com.welbelia.fun.LocalReload.GetSettingInfo.other.model.OtherServerInterface;
import com.welbelia.fun.LocalReload.GetSettingInfo.other.model.bean.GetSettingInfoResultBean;
import com.welbelia.testsupport.StandInServerRule;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.mvp.BaseView;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;
import com.welbelia.utils.mvp.utils.ModelSourceExceptionUtils;
import com.welbelia.utils.serverrequest.HttpRequestable;
import com.welbelia.utils.serverrequest.RequestArg;
import com.welbelia.utils.serverrequest.ServerOption;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.NoSuchElementException;

import rx.functions.Func1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The server client every job rests on, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModelSourceTest {
    @Rule
    public StandInServerRule mServer = new StandInServerRule();

    /**
     * Only getContext is overridden, returning the Robolectric application, so dealCommonException
     * has a real context to show its toast with.
     */
    private final BaseView mView = new BaseView() {
        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }
    };

    /**
     * MMKVHelper is initialised with the application before the server option is set on it. Every
     * test then starts from the secret WB-BG-1001, which the error-code test replaces.
     */
    @Before
    public void setUp() {
        MMKVHelper.init(RuntimeEnvironment.getApplication());
        MMKVHelper.initObjs4BgServerOption(new ServerOption("WB-BG-1001"));
    }

    @Test
    public void replyIsParsedIntoTheBean() throws Throwable {
        // The server's in-memory Settings are edited before the call, so a true flag in the bean
        // can only come from this reply.
        mServer.server().getData().getAsJsonObject("Settings").addProperty("EnableFourInOne", true);
        GetSettingInfoResultBean bean = StandInServerRule.await(
                OtherDataModel.GetSettingInfoObservable(new OtherServerInterface.GetSettingInfoArg("")));
        assertEquals(1, bean.getResultType());
        assertTrue(bean.isEnableFourInOne());
    }

    @Test
    public void errorCodeBecomesErrorCodeExceptionAndIsNotACommonException() throws Throwable {
        // Replacing the option's secret after setUp makes the server reject the request with state
        // code 1002 instead of 1001.
        MMKVHelper.initObjs4BgServerOption(new ServerOption("wrong secret"));
        try {
            StandInServerRule.await(OtherDataModel.GetSettingInfoObservable(new OtherServerInterface.GetSettingInfoArg("")));
            fail();
        } catch (ErrorCodeException e) {
            assertEquals(1002, e.getRequestStatus().getStateCode());
            // An error code is not a common exception, so dealCommonException must return false
            // and leave the error to the caller.
            assertFalse(ModelSourceExceptionUtils.dealCommonException(e, mView));
        }
    }

    @Test
    public void invalidDataIsNoSuchElement() throws Throwable {
        try {
            // The parser always returns null and the validity check rejects null. The test expects
            // that rejection to surface as NoSuchElementException rather than as a null value.
            StandInServerRule.await(new ModelSource<>(mView.getContext(), new ServerOption("WB-BG-1001"), request("GetSettingInfo"),
                    new Func1<String, Object>() {
                        @Override
                        public Object call(String s) {
                            return null;
                        }
                    }).setIsDataValidFun(new Func1<Object, Boolean>() {
                        @Override
                        public Boolean call(Object o) {
                            return o != null;
                        }
                    }).Observable());
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void transportFailureIsHandledWithAToast() throws Throwable {
        // Stopping the server first makes the request fail at the connection, so an IOException is
        // expected instead of a reply.
        mServer.stop();
        try {
            StandInServerRule.await(OtherDataModel.GetSettingInfoObservable(new OtherServerInterface.GetSettingInfoArg("")));
            fail();
        } catch (IOException e) {
            // A transport failure counts as common: dealCommonException handles it, returns true
            // and leaves a toast.
            assertTrue(ModelSourceExceptionUtils.dealCommonException(e, mView));
            assertNotNull(ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Builds a request by hand for ModelSource. Its JsonData carries the same master secret
     * inline, so only the parsing and validity steps decide the outcome.
     */
    private static HttpRequestable request(final String method) {
        return new HttpRequestable() {
            @Override
            public RequestArg[] getHttpRequestArgs() {
                return new RequestArg[]{new RequestArg("JsonData", "{\"MasterSecret\":\"WB-BG-1001\"}")};
            }

            @Override
            public String getMethodName() {
                return method;
            }

            @Override
            public String getTypeTag() {
                return null;
            }
        };
    }
}
