package com.welbelia.hongkong.wheelock.utils.fun.handoverAppointment.view.inter;

import com.welbelia.hongkong.wheelock.utils.fun.handoverAppointment.model.bean.HoaUserInterface;

import rx.Observable;

public interface HoaUserView {
    /** The stored user; UserNotLoginException when there is none. */
    Observable<HoaUserInterface> getHoaUser();
}
