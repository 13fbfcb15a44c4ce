package com.welbelia.hongkong.wheelock.savannah.pub.view.inter;

import rx.Observable;

/**
 * A screen that refreshes the stored user from the server and saves a user JSON it was handed.
 */
public interface UserUpdateView<T> {
    Observable<T> update4UserInfo();

    void toSaveUser(String userJson);
}
