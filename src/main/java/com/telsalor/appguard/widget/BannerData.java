/*
 * Holds four int ids for a banner's background, icon, title and content as a mutable value class.
 * equals and hashCode cover all four fields, copy builds a new instance from given values, and
 * copy$default takes each field from either the source or the arguments. The get...Res and
 * get...Resource accessors read the same fields.
 */
package com.telsalor.appguard.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BannerData {
    public int bgRes;
    public int iconRes;
    public int titleRes;
    public int contentRes;

    public BannerData(int bgRes, int iconRes, int titleRes, int contentRes) {
        this.bgRes = bgRes;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.contentRes = contentRes;
    }

    // Copy where each set bit of the mask keeps the original's value instead of the given one
    public static BannerData copy$default(BannerData bannerData, int bgRes, int iconRes, int titleRes, int contentRes, int mask, Object ignored) {
        // Example: mask 5 sets bits 1 and 4, so bgRes and titleRes come from bannerData while
        // iconRes and contentRes come from the arguments; the last parameter is not read.
        int newBgRes = (mask & 1) != 0 ? bannerData.bgRes : bgRes;
        int newIconRes = (mask & 2) != 0 ? bannerData.iconRes : iconRes;
        int newTitleRes = (mask & 4) != 0 ? bannerData.titleRes : titleRes;
        int newContentRes = (mask & 8) != 0 ? bannerData.contentRes : contentRes;
        return new BannerData(newBgRes, newIconRes, newTitleRes, newContentRes);
    }

    public final int getBgRes() {
        return bgRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getContentRes() {
        return contentRes;
    }

    @NonNull
    public final BannerData copy(int bgRes, int iconRes, int titleRes, int contentRes) {
        return new BannerData(bgRes, iconRes, titleRes, contentRes);
    }

    public final int getBgResource() {
        return bgRes;
    }

    public final int getContentResource() {
        return contentRes;
    }

    public final int getIconResource() {
        return iconRes;
    }

    public final int getTitleResource() {
        return titleRes;
    }

    /**
     * The setters change fields that equals and hashCode read, so an instance's hash changes after
     * any of them.
     */
    public final void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }

    public final void setContentRes(int contentRes) {
        this.contentRes = contentRes;
    }

    public final void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public final void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    @NonNull
    public String toString() {
        return "BannerData(bgRes=" + bgRes + ", iconRes=" + iconRes + ", titleRes=" + titleRes + ", contentRes=" + contentRes + ')';
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or non-BannerData argument returns false; otherwise all four fields must match.
        if (!(obj instanceof BannerData)) {
            return false;
        }
        BannerData bannerData = (BannerData) obj;
        if (bgRes != bannerData.bgRes) {
            return false;
        }
        if (iconRes != bannerData.iconRes) {
            return false;
        }
        if (titleRes != bannerData.titleRes) {
            return false;
        }
        return contentRes == bannerData.contentRes;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31: for fields 1, 2, 3, 4 this is ((1*31+2)*31+3)*31 =
        // 31806, plus 4 gives 31810.
        int result = ((((bgRes * 31) + iconRes) * 31) + titleRes) * 31;
        return contentRes + result;
    }
}
