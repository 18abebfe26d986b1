// Stand-in for the mediation SDK's view binder (not rebuilt here): the ids of the host's views.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
    /** The code under which the host's view binder bridge holds the media view container's id. */
    public static final int MEDIA_VIEW_ID = 8072;

    public int mediaViewId;
}
