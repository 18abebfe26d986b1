// Stand-in for the Mintegral SDK's ad-choice badge (not rebuilt here): a view that keeps its campaign.
package com.mbridge.msdk.widget;

import android.content.Context;
import android.view.View;

import com.mbridge.msdk.out.Campaign;

public class MBAdChoice extends View {
    private Campaign campaign;

    public MBAdChoice(Context context) {
        super(context);
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }
}
