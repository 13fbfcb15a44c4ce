package com.welbelia.hongkong.wheelock.utils.fun.followUpList.view.inter;

import com.welbelia.hongkong.wheelock.utils.fun.followUpList.model.bean.FulUserInterface;

import rx.Observable;

public interface FulUserView {
    /** The stored user; UserNotLoginException when there is none. */
    Observable<FulUserInterface> getFulUser();
}
