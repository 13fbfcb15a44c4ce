package com.welbelia.fun.LocalReload.other.model.bean;

/** Reply of GetMyCICCoin: the user's coin balance. */
public class GetMyCICCoinResultBean extends ResultBean {
    private long CICCoin;
}
