package com.welbelia.Module.moduleImpl.model.buzObj;

import com.welbelia.Module.bean.UserInterface;

/** Base of the business-object data managers, and home of their result and argument types. */
public class BaseBuzObjDataManager {

    /** A result's business outcome: type 1 is success, the message says why not. */
    public interface ResultType {
        int getResultType();

        String getResultMessage();
    }

    /** A request argument that acts for a user. */
    public interface ModifyBuzObjArg {
        void setUser(UserInterface user);
    }
}
