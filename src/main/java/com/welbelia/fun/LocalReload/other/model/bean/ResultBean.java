package com.welbelia.fun.LocalReload.other.model.bean;

import com.welbelia.Module.moduleImpl.model.buzObj.ResultTypeBean;

/** The business result of a reply (ResultType 1 = OK). */
public class ResultBean extends ResultTypeBean {
}
