// Stand-in for the Mintegral SDK's ad frame (not rebuilt here); the adapter only receives lists of them.
package com.mbridge.msdk.out;

public class Frame {
}
