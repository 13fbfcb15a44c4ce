package com.welbelia.fun.universalAnnounce.model;

/**
 * Display options of the notice pages. The plain list and PDF pages here have no item-list or
 * PDF-detail options; the stage choice is read: two stages go from the notices straight to a
 * notice, three go through the notice types first.
 */
public class AnnounceConfigurator {
    private final boolean mTwoStage;

    private AnnounceConfigurator(boolean twoStage) {
        mTwoStage = twoStage;
    }

    public boolean isTwoStage() {
        return mTwoStage;
    }

    public static class Builder {
        private boolean mTwoStage;

        public Builder setItemListConfig(boolean option1, boolean option2, boolean option3) {
            return this;
        }

        public Builder setPdfDetailConfig(boolean option1, boolean option2, boolean option3, boolean option4) {
            return this;
        }

        public Builder setTwoStageOrThree(boolean twoStage) {
            mTwoStage = twoStage;
            return this;
        }

        public AnnounceConfigurator create() {
            return new AnnounceConfigurator(mTwoStage);
        }
    }
}
