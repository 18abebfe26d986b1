// Stand-in for the Mintegral SDK's native ad (not rebuilt here): the fields of one ad, as a load delivers it.
package com.mbridge.msdk.out;

import org.json.JSONObject;

public class Campaign {
    private String appName;
    private String appDesc;
    private String iconUrl;
    private String imageUrl;
    private String adCall;
    private String packageName;
    private double rating;
    private int adchoiceSizeWidth;
    private int adchoiceSizeHeight;

    /** An ad of the unit; a bid response, where there is one, gives its fields. */
    Campaign(String unitId, JSONObject bid) {
        appName = unitId;
        if (bid != null) {
            appName = bid.optString("app_name", unitId);
            appDesc = bid.optString("app_desc", null);
            iconUrl = bid.optString("icon_url", null);
            imageUrl = bid.optString("image_url", null);
            adCall = bid.optString("ad_call", null);
            packageName = bid.optString("package_name", null);
            rating = bid.optDouble("rating", 0);
            adchoiceSizeWidth = bid.optInt("adchoice_width");
            adchoiceSizeHeight = bid.optInt("adchoice_height");
        }
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAdCall() {
        return adCall;
    }

    public String getPackageName() {
        return packageName;
    }

    public double getRating() {
        return rating;
    }

    public int getAdchoiceSizeWidth() {
        return adchoiceSizeWidth;
    }

    public int getAdchoiceSizeHeight() {
        return adchoiceSizeHeight;
    }
}
