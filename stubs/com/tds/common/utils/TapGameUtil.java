// Stand-in for the TapTap game utilities (not rebuilt here): opens the app's review page with ACTION_VIEW.
package com.tds.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class TapGameUtil {
    public static void openReviewInTapTap(Activity activity, String appId) {
        Log.i("TapGameUtil", "openReviewInTapTap " + appId);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.taptap.cn/app/" + appId + "/review")));
    }
}
