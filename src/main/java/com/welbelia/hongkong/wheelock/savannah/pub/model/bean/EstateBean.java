/*
 * Holds one estate's ten string fields and moves them through a Parcel as a single string array.
 * The public constructor and the parcel both feed the private array constructor, so the slot order
 * there must match the order in all three places.
 */
package com.welbelia.hongkong.wheelock.savannah.pub.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbelia.Module.bean.AppMerchantEstateInterface;

/** The selected estate: its ids, codes and management-office phone. */
public class EstateBean implements Parcelable, AppMerchantEstateInterface {
    /** The app's merchant; the login reply names only the estate. */
    private static final String APP_MERCHANT_ID = "1";

    private String AppEstateId;
    private String AppMerchantId;
    private String EstateName;
    private String EstateId;
    private String EstateCode;
    private String AppCode;
    private String AppCode4Old;
    private String EstateCode4Old;
    private String EstateCss;
    private String PSPhone;

    /** The old codes are the css name (old app code) and the estate code. */
    public EstateBean(String appEstateId, String estateName, String estateId, String estateCode, String appCode, String estateCss) {
        // Example: appCode "AC", estateCode "EC" and estateCss "css" give AppCode4Old "css",
        // EstateCode4Old "EC" and EstateCss "css". The merchant id is fixed, and PSPhone starts
        // null.
        this(new String[]{appEstateId, APP_MERCHANT_ID, estateName, estateId, estateCode, appCode, estateCss, estateCode, estateCss, null});
    }

    /**
     * Slot i maps to the i-th field; adding a field means adding a slot here, in the public
     * constructor and in writeToParcel.
     */
    private EstateBean(String[] v) {
        AppEstateId = v[0];
        AppMerchantId = v[1];
        EstateName = v[2];
        EstateId = v[3];
        EstateCode = v[4];
        AppCode = v[5];
        AppCode4Old = v[6];
        EstateCode4Old = v[7];
        EstateCss = v[8];
        PSPhone = v[9];
    }

    @Override
    public String getAppEstateId() {
        return AppEstateId;
    }

    @Override
    public String getAppMerchantId() {
        return AppMerchantId;
    }

    public String getAppCode4Old() {
        return AppCode4Old;
    }

    public String getEstateCode4Old() {
        return EstateCode4Old;
    }

    public String getPSPhone() {
        return PSPhone;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{AppEstateId, AppMerchantId, EstateName, EstateId, EstateCode, AppCode,
                AppCode4Old, EstateCode4Old, EstateCss, PSPhone});
    }

    public static final Creator<EstateBean> CREATOR = new Creator<EstateBean>() {
        @Override
        public EstateBean createFromParcel(Parcel in) {
            // Rebuilds through the same array order that writeToParcel wrote.
            return new EstateBean(in.createStringArray());
        }

        @Override
        public EstateBean[] newArray(int size) {
            return new EstateBean[size];
        }
    };
}
