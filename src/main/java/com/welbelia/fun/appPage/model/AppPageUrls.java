/*
 * Every builder starts from newAppUriBuilder, so each URL shares one scheme and authority. page
 * appends module and page as path segments, and the nested classes fix those two names per target,
 * adding query parameters where the page takes arguments. The presenter switches on the first
 * segment and the web views match the scheme prefix, so changing SCHEME or a module name changes
 * which pages are reached.
 */
package com.welbelia.fun.appPage.model;

import android.net.Uri;

/**
 * Builders of app-local page URLs, App://com.welbelia.local/&lt;module&gt;/&lt;page&gt;[?query], the
 * form AppPageStarterPresenter routes.
 */
public class AppPageUrls {
    public static final String SCHEME = "App";
    public static final String AUTHORITY = "com.welbelia.local";

    public static Uri.Builder newAppUriBuilder() {
        return new Uri.Builder().scheme(SCHEME).authority(AUTHORITY);
    }

    public static String page(String module, String page) {
        return newAppUriBuilder().appendPath(module).appendPath(page).build().toString();
    }

    public static class GoShopEcommerce {
        public static class EcHome {
            public static String newAppLocalInstance() {
                return page("goShopEcommerce", "ecHome");
            }
        }

        public static class EcFlashSale {
            public static String newAppLocalInstance() {
                return page("goShopEcommerce", "ecFlashSale");
            }
        }

        public static class EcMyVoucherList {
            public static String newAppLocalInstance() {
                return page("goShopEcommerce", "ecMyVoucherList");
            }
        }

        public static class EcOrderCenterList {
            public static String newAppLocalInstance() {
                return page("goShopEcommerce", "ecOrderCenterList");
            }
        }
    }

    public static class ClubBooking {
        public static class CbRecordList {
            public static String newAppLocalInstance() {
                return page("clubBooking", "cbRecordList");
            }
        }
    }

    public static class UniversalAnnounce {
        public static class AnnounceDetail {
            public static String newAppLocalInstance(String announceId) {
                // Parses the page URL back into a builder to add the id as an encoded query
                // parameter, e.g. id 42 gives .../universalAnnounce/announceDetail?announceId=42.
                return Uri.parse(page("universalAnnounce", "announceDetail")).buildUpon()
                        .appendQueryParameter("announceId", announceId).build().toString();
            }
        }
    }

    public static class Common {
        /** The call dialog of /common/call: a null text is left out. */
        public static class Call {
            public static String newAppLocalInstance(String number, String title, String message,
                                                     String positiveBtnText, String negativeBtnText) {
                Uri.Builder builder = Uri.parse(page("common", "call")).buildUpon();
                // keys and values are parallel arrays, so a new parameter must go into both at the
                // same index or names and values shift.
                String[] keys = {"number", "title", "message", "positiveBtnText", "negativeBtnText"};
                String[] values = {number, title, message, positiveBtnText, negativeBtnText};
                for (int i = 0; i < keys.length; i++) {
                    if (values[i] != null) {
                        builder.appendQueryParameter(keys[i], values[i]);
                    }
                }
                return builder.build().toString();
            }
        }
    }
}
