/*
 * Holds the resident's fields as parsed from the user JSON, and builds the two UserHK types from
 * its id and token. Gson fills the fields by their names, so a renamed field stops reading its
 * key, and a missing key leaves the Java default: null, false or 0.
 */
package com.welbelia.hongkong.wheelock.savannah.pub.model.bean;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.hkUtils.pc_hk.model.bean.UserHK;
import com.welbelia.hongkong.wheelock.utils.fun.followUpList.model.bean.FulUserInterface;
import com.welbelia.hongkong.wheelock.utils.fun.handoverAppointment.model.bean.HoaUserInterface;

/** The logged-in resident; fields named as the keys of the user JSON (login, GetCurrentUserInfo). */
public class UserLoginBean implements UserInterface, FulUserInterface, HoaUserInterface {
    private String UserId;
    private String UserToken;
    private String UserName;
    private String UserDisplayName;
    private String NickName;
    private String Avatar;
    private String MobilePhone;
    private String Email;
    private String Email2;
    /**
     * Owner and visitor are separate flags, so both may be false.
     */
    private boolean IsOwner;
    private boolean IsVisitor;
    private int OwnersOrTenants;
    private int ReportProjectStatus;
    private int CanHandoverHouseBook;
    private String TagsList;
    private String Alias;
    /**
     * UserDataManager treats a user whose code is null or empty as no data.
     */
    private String CICMemberQRCode;
    /**
     * How many seconds the member QR code stays valid, as the GetUserDetail request returns it.
     */
    private long QRCodeEffectiveDuration;

    public static UserHK newUserHKInstance(UserLoginBean bean) {
        // Only the id and token are carried over; the rest of the bean is dropped.
        return new UserHK(bean.getUserId(), bean.getUserToken());
    }

    public static com.welbelia.basic.pc_hk.model.bean.UserHK newUserHKInstance1(UserLoginBean bean) {
        // Same as above, for the UserHK class of the basic package.
        return new com.welbelia.basic.pc_hk.model.bean.UserHK(bean.getUserId(), bean.getUserToken());
    }

    @Override
    public String getUserId() {
        return UserId;
    }

    @Override
    public String getUserToken() {
        return UserToken;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserDisplayName() {
        return UserDisplayName;
    }

    public String getNickName() {
        return NickName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getEmail() {
        return Email;
    }

    public String getEmail2() {
        return Email2;
    }

    public boolean isOwner() {
        return IsOwner;
    }

    public boolean isVisitor() {
        return IsVisitor;
    }

    public int getOwnersOrTenants() {
        return OwnersOrTenants;
    }

    public int getReportProjectStatus() {
        return ReportProjectStatus;
    }

    public int getCanHandoverHouseBook() {
        return CanHandoverHouseBook;
    }

    public String getTagsList() {
        return TagsList;
    }

    public String getAlias() {
        return Alias;
    }

    public String getCICMemberQRCode() {
        return CICMemberQRCode;
    }

    public long getQRCodeEffectiveDuration() {
        return QRCodeEffectiveDuration;
    }
}
