/*
 * Checks the contact dialog opened from the address page. It starts filled with the stored contact
 * and refuses an empty or too-short phone with a toast while staying open. A valid entry closes it
 * and saves the contact, so a fresh address page shows it.
 */
package com.welbelia.ecommerce.upgradeUI.dialog;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.welbelia.ecommerce.R;
import com.welbelia.fun.goShop.ecPersonalCenter.addressManage.AddressActivity;
import com.welbelia.testsupport.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The contact dialog as the address page uses it. */
public class ContactInformationDialogTest extends AppTestBase {
    private Dialog mDialog;

    /**
     * Fills both fields and taps confirm. The system clock is moved forward a second first, so
     * successive confirms in one test are a second apart.
     */
    private void confirm(String name, String phone) {
        ((EditText) mDialog.findViewById(R.id.etContacts)).setText(name);
        ((EditText) mDialog.findViewById(R.id.etContactNumber)).setText(phone);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        mDialog.findViewById(R.id.tvConfirm).performClick();
    }

    @Test
    public void confirmRejectsAnEmptyOrShortPhoneAndSavesAValidContact() {
        logIn("10001");
        AddressActivity address = launch(AddressActivity.class);
        address.findViewById(com.welbelia.fun.goShop.R.id.editTv_pay_address).performClick();
        mDialog = lastDialog();
        assertEquals("Chan Tai Man", ((EditText) mDialog.findViewById(R.id.etContacts)).getText().toString());
        assertEquals("91234567", ((EditText) mDialog.findViewById(R.id.etContactNumber)).getText().toString());
        confirm("Chan Tai Man", "");
        assertEquals(string(R.string.AddrManager_write_complete), lastToast());
        // The refused seven-digit number and the accepted eight-digit one below differ only in
        // length.
        confirm("Chan Tai Man", "9123456");
        assertEquals(string(R.string.AddrManager_error_phone_number), lastToast());
        assertTrue(mDialog.isShowing());
        confirm("Lee Siu Fong", "98765432");
        assertFalse(mDialog.isShowing());
        // A new address page is launched so the values come from storage, not from the page that
        // showed the dialog.
        address = launch(AddressActivity.class);
        assertEquals("Lee Siu Fong", ((TextView) address.findViewById(com.welbelia.fun.goShop.R.id.nameTv_pay_address)).getText().toString());
        assertEquals("98765432", ((TextView) address.findViewById(com.welbelia.fun.goShop.R.id.phoneTv_pay_address)).getText().toString());
    }
}
