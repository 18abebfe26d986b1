// Stand-in for the mediation SDK's code-protection marker (not rebuilt here): a plain annotation.
package com.bytedance;

public @interface JProtect {
}
