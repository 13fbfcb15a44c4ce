/*
 * Read-only card data filled by field name from the personal-centre reply. It adds link, count and
 * display fields to those of ValueBean.
 */
package com.welbelia.fun.PersonalCenterInfo.other.model.bean;

/** One card: its link (LinkType 2 = web page), name, icon and count. */
public class FunctionInfoBean extends ValueBean {
    private String LinkAddress;
    private int LinkType;
    /**
     * Quantity is kept as text rather than as a number.
     */
    private String Quantity;
    private String FunctionName;
    private String FunctionIconURL;

    public String getLinkAddress() {
        return LinkAddress;
    }

    public int getLinkType() {
        return LinkType;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getFunctionName() {
        return FunctionName;
    }

    public String getFunctionIconURL() {
        return FunctionIconURL;
    }
}
