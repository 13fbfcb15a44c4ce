/*
 * Adds the editor's two modes to the detail states; UserBadAuthorityView supplies the login step
 * that the list request starts from.
 */
package com.welbelia.fun.inboxMsg.view.inter;

import com.welbelia.Module.bean.UserInterface;
import com.welbelia.Module.moduleImpl.view.inter.UserBadAuthorityView;
import com.welbelia.fun.inboxMsg.model.InboxMsgServerInterface;

/** Adds a message, or modifies a loaded one. */
public interface InboxMsgEditorView extends InboxMsgDetailView, UserBadAuthorityView<UserInterface> {
    void showInboxMsgAdditionUi();

    /**
     * Receives only the id and content copied from the loaded message.
     */
    void showInboxMsgModificationUi(InboxMsgServerInterface.UploadInboxMsgArg uploadInboxMsgArg);

    void closePage();
}
