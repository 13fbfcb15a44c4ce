/*
 * A view that can open a web link or show HTML content under a title.
 */
package com.welbelia.Module.moduleImpl.view.inter;

public interface WebOpenView {
    void openWeb(String link);

    void openHtmlContent(String htmlContent, String title);
}
