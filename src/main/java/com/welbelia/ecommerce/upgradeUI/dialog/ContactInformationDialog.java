/*
 * Shows a full-window dialog where the user edits a contact name and phone number, prefilled from
 * the constructor's values, and passes both strings to a callback when confirmed. onCreate builds
 * the view, gives the confirm button a rounded background in the skin's accent colour and wires
 * both buttons. Cancel only dismisses. Confirm checks that neither field is empty and that the
 * number has at least 8 characters, shows a toast on failure, and otherwise calls the listener
 * before dismissing.
 */
package com.welbelia.ecommerce.upgradeUI.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welbelia.ecommerce.R;
import com.welbelia.utils.resource.Toast;
import com.welbelia.utils.view.OnDebouncedClickListener;

import skin.support.content.res.SkinCompatResources;

//联系人信息对话框
public class ContactInformationDialog extends Dialog {
    /**
     * Kept for the toasts and string lookups in the confirm handler.
     */
    private Context mContext;
    private String  mUserName;
    private String  mMobilePhone;
    private EditText etContacts;
    private EditText etContactNumber;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * Called only after both checks pass, and it is not null-checked, so it must be non-null by
     * the time the user confirms.
     */
    private ContactInformationDialog.OnClickListener onClickListener;

    public interface OnClickListener  {
        /**
         * Receives the text exactly as typed, with no trimming.
         */
        void onClickConfirm(String contact,String number);
    }

    public ContactInformationDialog(Context context,String userName,String mobilePhone,ContactInformationDialog.OnClickListener onClickListener) {
        super(context, R.style.Theme_AppCompat_DayNight_Dialog);
        mContext = context;
        mUserName = userName;
        mMobilePhone = mobilePhone;
        this.onClickListener = onClickListener;
        // The cast means the context must be an Activity; any other Context throws
        // ClassCastException here, at construction.
        setOwnerActivity((Activity) context);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView adds content, because
        // requesting it afterwards throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ec_contact_information);
        // A transparent, full-size window lets the inflated layout draw both the card and the area
        // around it.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        etContacts =  findViewById(R.id.etContacts);
        etContactNumber =  findViewById(R.id.etContactNumber);
        tvCancel =  findViewById(R.id.tvCancel);
        tvConfirm =  findViewById(R.id.tvConfirm);

        // A failed skin colour or dimension lookup only logs, leaving the button's layout
        // background and keeping the dialog usable.
        try {
            GradientDrawable bgShape = new GradientDrawable();
                bgShape.setColor(SkinCompatResources.getColor(getContext(),R.color.colorAccent));
            bgShape.setCornerRadius(getContext().getResources().getDimension(R.dimen.dp_5));
            bgShape.setShape(GradientDrawable.RECTANGLE);
            tvConfirm.setBackground(bgShape);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCancel.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });

        // Only non-empty values are prefilled, so an empty field keeps its layout hint.
        if(!TextUtils.isEmpty(mUserName)){
            etContacts.setText(mUserName);
        }
        if(!TextUtils.isEmpty(mMobilePhone)){
            etContactNumber.setText(mMobilePhone);
        }
        tvConfirm.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String contact = etContacts.getText().toString();
                String contactNumber = etContactNumber.getText().toString();
                // TextUtils.isEmpty only rejects null or zero length, so a field holding only
                // spaces passes. For example, "1234567" (7 characters) gets the phone-number toast
                // and "12345678" passes.
                if(TextUtils.isEmpty(contact)|| TextUtils.isEmpty(contactNumber)){
                    Toast.Short(mContext,mContext.getString(R.string.AddrManager_write_complete));
                }else{
                    if(contactNumber.length()<8){
                        Toast.Short(mContext,mContext.getString(R.string.AddrManager_error_phone_number));
                    }else{
                        // The callback runs before dismiss, so the listener gets the values while
                        // the dialog is still showing.
                        onClickListener.onClickConfirm(contact,contactNumber);
                        dismiss();
                    }
                }

            }
        });
    }
}
