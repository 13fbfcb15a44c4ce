package com.welbelia.hongkong.wheelock.utils.fun.handoverAppointment.model.bean;

/** The user the handover-appointment module works for. */
public interface HoaUserInterface {
}
