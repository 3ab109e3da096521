// Stand-in for Banner 1.4 (com.youth.banner), written here: not served from Maven Central.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
