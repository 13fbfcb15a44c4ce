/*
 * Holds the GetSettingInfo reply as Gson fills it by reflection. The field names must match the
 * reply's JSON keys exactly, so renaming a field stops that key being read. It carries a result
 * type and message plus two feature flags.
 */
package com.welbelia.fun.LocalReload.GetSettingInfo.other.model.bean;

import com.welbelia.Module.moduleImpl.model.buzObj.BaseBuzObjDataManager;

public class GetSettingInfoResultBean implements BaseBuzObjDataManager.ResultType {
    private int ResultType;
    private String ResultMessage;
    /**
     * A key absent from the reply leaves the flag at Java's default, false.
     */
    private boolean IsEnablePersonalCenter;
    private boolean EnableFourInOne;

    public int getResultType() {
        return ResultType;
    }

    public String getResultMessage() {
        return ResultMessage;
    }

    public boolean isEnablePersonalCenter() {
        return IsEnablePersonalCenter;
    }

    public void setEnablePersonalCenter(boolean enablePersonalCenter) {
        IsEnablePersonalCenter = enablePersonalCenter;
    }

    public boolean isEnableFourInOne() {
        return EnableFourInOne;
    }
}
