package com.welbelia.fun.other.model.bean;

/** The bike-berth period: ResultType 0 = the application period has not started. */
public class ResultBean {
    private int ResultType;
    private boolean ExistsApplied;

    public int getResultType() {
        return ResultType;
    }

    public boolean isExistsApplied() {
        return ExistsApplied;
    }
}
