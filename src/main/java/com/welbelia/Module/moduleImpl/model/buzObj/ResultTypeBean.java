package com.welbelia.Module.moduleImpl.model.buzObj;

/** A reply's business result as Gson reads it: ResultType (1 = done) and ResultMessage. */
public class ResultTypeBean implements BaseBuzObjDataManager.ResultType {
    private int ResultType;
    private String ResultMessage;

    @Override
    public int getResultType() {
        return ResultType;
    }

    @Override
    public String getResultMessage() {
        return ResultMessage;
    }
}
