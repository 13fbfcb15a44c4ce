package com.welbelia.fun.PersonalCenterInfo.act;

import android.content.Context;
import android.content.Intent;

import com.welbelia.fun.PersonalCenterInfo.base.PersonalCenterRowsActivity;
import com.welbelia.wheelock.oasis.R;

/** "Become a current resident": what a resident needs to do, as a plain page. */
public class BeCurrentAct extends PersonalCenterRowsActivity {

    public BeCurrentAct() {
        super(R.string.pushweb_be_current, R.string.pushweb_be_current_tip, 0);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BeCurrentAct.class));
    }
}
