package com.welbelia.ecommerce.function.e_commerce.bean;

import com.welbelia.basic.fun.LimitBuyAdList.other.model.bean.UserBean;
import com.welbelia.mainland.publibs.personalcenter.User;

/** The stored user as the shop's requests read it. */
public class ECommerceUserBean extends UserBean implements User {
}
