package com.welbelia.fun.PersonalCenterInfo.other.model.bean;

import java.util.List;

/** One section: title, layout type (1 grid row, 2 banner, 3 pager, 4 four columns) and its cards. */
public class FunctionTypeBean extends ValueBean {
    private String FunctionTypeName;
    private int DataType;
    private List<FunctionInfoBean> FunctionInfoList;

    public String getFunctionTypeName() {
        return FunctionTypeName;
    }

    public int getDataType() {
        return DataType;
    }

    public List<FunctionInfoBean> getFunctionInfoList() {
        return FunctionInfoList;
    }
}
