package com.welbelia.Module.moduleImpl.model.buzObj;

/** One item of a paged list; its start tag (a server time) asks for the next page. */
public interface PageBuzObj {
    int getPagination();

    void setPagination(int pagination);

    int getRowNumber();

    void setRowNumber(int rowNumber);

    String getStartTag();

    String getIdStr();
}
