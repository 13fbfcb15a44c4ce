package com.welbelia.basic.pc_hk.model.bean;

import com.welbelia.Module.moduleImpl.model.buzObj.ResultTypeBean;

/** A business result: ResultType (1 = OK) and its message. */
public class ResultBean extends ResultTypeBean {
}
