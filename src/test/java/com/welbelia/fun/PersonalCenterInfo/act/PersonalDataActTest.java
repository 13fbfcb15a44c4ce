/*
 * Checks that, for user 10002, the personal-data page shows the account's name and email, shows
 * the not-provided string for the missing phone number, and opens PersonalCenterActivity when the
 * phone row is tapped.
 */
package com.welbelia.fun.PersonalCenterInfo.act;

import android.widget.TextView;

import com.welbelia.basic.fun.personalCenter.view.base.PersonalCenterActivity;
import com.welbelia.testsupport.AppTestBase;
import com.welbelia.wheelock.oasis.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PersonalDataActTest extends AppTestBase {

    @Test
    public void showsTheUsersDataWithMissingOnesNotProvided() {
        logIn("10002");
        PersonalDataAct page = launch(PersonalDataAct.class);
        // The name view's id comes from the goShop module's R, while the other ids come from the
        // app's R.
        assertEquals("tenant01", text(page, com.welbelia.fun.goShop.R.id.tvName));
        assertEquals(string(R.string.str_Not_Provide), text(page, R.id.tvTel));
        assertEquals("tenant01@mail.test", text(page, R.id.tvEmail));
        page.findViewById(R.id.llTel).performClick();
        assertEquals(PersonalCenterActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the current text of a view found by id; the id must name a TextView on the page, or
     * the cast throws.
     */
    private static String text(PersonalDataAct page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
