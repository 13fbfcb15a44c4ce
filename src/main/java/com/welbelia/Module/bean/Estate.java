/*
 * Holds an estate that cannot change once built. The Builder takes the old app code and the
 * merchant id, plus an optional ordered list of merchant-class tabs. create() makes an Estate that
 * copies that list into an unmodifiable one. Later changes to the builder or its list therefore
 * never reach a built Estate. Callers that try to modify getMerchantClasses' result get
 * UnsupportedOperationException.
 */
package com.welbelia.Module.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The merchant module's estate: old app code, merchant id and the merchant-class tabs in order. */
public class Estate {
    private final String mAppCode4Old;
    private final String mAppMerchantId;
    private final List<MerchantClass> mMerchantClasses;

    private Estate(Builder builder) {
        mAppCode4Old = builder.mAppCode4Old;
        mAppMerchantId = builder.mAppMerchantId;
        // The list is copied first, so the caller's list stays separate. A null list from
        // setMerchantClasses(null) throws NullPointerException here.
        mMerchantClasses = Collections.unmodifiableList(new ArrayList<>(builder.mMerchantClasses));
    }

    public String getAppCode4Old() {
        return mAppCode4Old;
    }

    public String getAppMerchantId() {
        return mAppMerchantId;
    }

    public List<MerchantClass> getMerchantClasses() {
        return mMerchantClasses;
    }

    /** One merchant class (a tab), named as the server names it. */
    public static class MerchantClass {
        private final String mClassName;

        private MerchantClass(String className) {
            mClassName = className;
        }

        /**
         * Each call makes a new object. With no equals override, two classes with the same name
         * are not equal.
         */
        public static MerchantClass getInstanceByClassName(String className) {
            return new MerchantClass(className);
        }

        public String getClassName() {
            return mClassName;
        }
    }

    public static class Builder {
        private final String mAppCode4Old;
        private final String mAppMerchantId;
        /**
         * It starts empty, so create() without setMerchantClasses gives an estate with no tabs.
         */
        private ArrayList<MerchantClass> mMerchantClasses = new ArrayList<>();

        public Builder(String appCode4Old, String appMerchantId) {
            mAppCode4Old = appCode4Old;
            mAppMerchantId = appMerchantId;
        }

        /**
         * Only the reference is stored and the copy is made in create(). Changes to the passed
         * list before create() are therefore still seen.
         */
        public Builder setMerchantClasses(ArrayList<MerchantClass> merchantClasses) {
            mMerchantClasses = merchantClasses;
            return this;
        }

        public Estate create() {
            return new Estate(this);
        }
    }
}
