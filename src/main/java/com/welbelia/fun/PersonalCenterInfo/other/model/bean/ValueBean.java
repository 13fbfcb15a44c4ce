package com.welbelia.fun.PersonalCenterInfo.other.model.bean;

import com.google.gson.Gson;

/** Equal when all fields are equal, lists deeply (compared through their JSON). */
public abstract class ValueBean {
    private static final Gson sGson = new Gson();

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && sGson.toJsonTree(this).equals(sGson.toJsonTree(o));
    }

    @Override
    public int hashCode() {
        return sGson.toJsonTree(this).hashCode();
    }
}
