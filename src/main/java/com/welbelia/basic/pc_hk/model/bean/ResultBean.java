package com.welbelia.basic.pc_hk.model.bean;

/** A business result: ResultType (1 = OK) and its message. */
public class ResultBean {
    private int ResultType;
    private String ResultMessage;

    public int getResultType() {
        return ResultType;
    }

    public String getResultMessage() {
        return ResultMessage;
    }
}
