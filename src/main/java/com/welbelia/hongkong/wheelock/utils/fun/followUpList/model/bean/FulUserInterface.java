package com.welbelia.hongkong.wheelock.utils.fun.followUpList.model.bean;

/** The user the follow-up module works for. */
public interface FulUserInterface {
}
