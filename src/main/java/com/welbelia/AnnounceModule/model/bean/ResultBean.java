package com.welbelia.AnnounceModule.model.bean;

import com.welbelia.Module.moduleImpl.model.buzObj.ResultTypeBean;

/** The business result of a notice operation (ResultType 1 = done). */
public class ResultBean extends ResultTypeBean {
}
