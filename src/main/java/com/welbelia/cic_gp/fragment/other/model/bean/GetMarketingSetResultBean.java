/*
 * Holds the reply to the GetMarketingSet request as four flag and URL pairs, one pair per home
 * tile. Each pair is a boolean followed by the URL field declared after it. There are no
 * constructor arguments or setters, so the values come from the parsed reply that
 * GetMarketingSetPresenter requests with this class and are only read through the getters.
 */
package com.welbelia.cic_gp.fragment.other.model.bean;

/** Whether each home tile shows its marketing badge, and the badge image. */
public class GetMarketingSetResultBean {
    private boolean ServiceAttachiCon;
    /**
     * The Service tile's badge image; it only matters when the flag above is true.
     */
    private String ServiceAttachiConURL;
    private boolean OneSHOPAttachiCon;
    private String OneSHOPAttachiConURL;
    private boolean GOSHOPAttachiCon;
    private String GOSHOPAttachiConURL;
    private boolean EasyLivingAttachiCon;
    private String EasyLivingAttachiConURL;

    public boolean isServiceAttachiCon() {
        return ServiceAttachiCon;
    }

    public String getServiceAttachiConURL() {
        return ServiceAttachiConURL;
    }

    public boolean isOneSHOPAttachiCon() {
        return OneSHOPAttachiCon;
    }

    public String getOneSHOPAttachiConURL() {
        return OneSHOPAttachiConURL;
    }

    public boolean isGOSHOPAttachiCon() {
        return GOSHOPAttachiCon;
    }

    public String getGOSHOPAttachiConURL() {
        return GOSHOPAttachiConURL;
    }

    public boolean isEasyLivingAttachiCon() {
        return EasyLivingAttachiCon;
    }

    public String getEasyLivingAttachiConURL() {
        return EasyLivingAttachiConURL;
    }
}
