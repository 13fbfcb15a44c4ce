/*
 * Shows a contact name and phone, lets the user edit them in a dialog, and stores them in MMKV
 * under the user's id. onCreate reads the user, looks up a saved contact for that key and falls
 * back to the user record itself. Each confirm writes the edited contact back and redraws the two
 * fields.
 */
package com.welbelia.fun.goShop.ecPersonalCenter.addressManage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welbelia.ecommerce.pub.view.base.ECBaseActivity;
import com.welbelia.ecommerce.upgradeUI.dialog.ContactInformationDialog;
import com.welbelia.fun.goShop.R;
import com.welbelia.utils.mmkv.MMKVHelper;
import com.welbelia.utils.view.OnDebouncedClickListener;

/** The shipping contact (name and phone) of the user, kept on the device; the user's own by default. */
public class AddressActivity extends ECBaseActivity {
    /**
     * MMKV map id of the saved contacts, holding one entry per user id key.
     */
    private static final String MMAPID_ADDRESS = "MMAPID_Address";

    /** Stored with the user JSON's key names, so the logged-in user reads as the default contact. */
    static class Contact {
        String UserId;
        String UserDisplayName;
        String MobilePhone;
    }

    private String mKey;
    private Contact mContact;
    private TextView mNameTv;
    private TextView mPhoneTv;

    public static void start(Context context) {
        launch(context, new Intent(context, AddressActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_address);
        setTitle(R.string.AddrManager_title);
        mNameTv = findViewById(R.id.nameTv_pay_address);
        mPhoneTv = findViewById(R.id.phoneTv_pay_address);
        Contact user = MMKVHelper.getUserBean(Contact.class);
        // Without a logged-in user the key "0" is used, so contacts saved while logged out all
        // share one entry.
        mKey = user == null ? "0" : user.UserId;
        mContact = MMKVHelper.getObj8Key(MMAPID_ADDRESS, mKey, Contact.class);
        if (mContact == null) {
            // With neither a saved contact nor a user, an empty contact leaves both fields blank.
            mContact = user == null ? new Contact() : user;
        }
        showContact();
        findViewById(R.id.editTv_pay_address).setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                new ContactInformationDialog(AddressActivity.this, mContact.UserDisplayName, mContact.MobilePhone,
                        new ContactInformationDialog.OnClickListener() {
                            @Override
                            public void onClickConfirm(String contact, String number) {
                                // The fields are changed in place before saving, and the whole
                                // contact is written, so UserId is stored along with them.
                                mContact.UserDisplayName = contact;
                                mContact.MobilePhone = number;
                                MMKVHelper.setObj8Key(MMAPID_ADDRESS, mKey, mContact);
                                showContact();
                            }
                        }).show();
            }
        });
    }

    private void showContact() {
        mNameTv.setText(mContact.UserDisplayName);
        mPhoneTv.setText(mContact.MobilePhone);
    }
}
