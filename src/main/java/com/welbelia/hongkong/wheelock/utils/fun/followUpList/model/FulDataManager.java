package com.welbelia.hongkong.wheelock.utils.fun.followUpList.model;

import java.util.HashMap;
import java.util.Map;

/** Follow-up matters cached on this device (by malfunction id); cleared on logout. */
public class FulDataManager {
    public static final FulDataManager sCache = new FulDataManager();
    private final Map<String, Object> mLocalFulMatter = new HashMap<>();

    public synchronized void clearLocalFulMatter() {
        mLocalFulMatter.clear();
    }
}
