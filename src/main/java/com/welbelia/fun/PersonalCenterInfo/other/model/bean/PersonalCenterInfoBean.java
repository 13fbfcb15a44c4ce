/*
 * Holds the personal centre's section list as read from the server reply; equality comes from
 * ValueBean's JSON comparison.
 */
package com.welbelia.fun.PersonalCenterInfo.other.model.bean;

import java.util.List;

/** The personal centre's sections. */
public class PersonalCenterInfoBean extends ValueBean {
    private List<FunctionTypeBean> FunctionTypeList;

    public List<FunctionTypeBean> getFunctionTypeList() {
        return FunctionTypeList;
    }
}
