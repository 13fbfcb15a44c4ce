package com.welbelia.fun.PayView.other.model.bean;

import java.io.Serializable;

/** PayAct's result: 0 failed / not COD, 1 paid / COD, 2 overdue / failed, 3 cancelled. */
public class PayResultsBean implements Serializable {
    private final String tradId;
    private final int results;

    public PayResultsBean(String tradId, int results) {
        this.tradId = tradId;
        this.results = results;
    }

    public String getTradId() {
        return tradId;
    }

    public int getResults() {
        return results;
    }
}
