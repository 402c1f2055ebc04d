// Stand-in replacement for the youth Banner library (com.youth.banner.listener.OnBannerListener),
// which Maven Central does not serve. Written from the app's calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the 0-based index of the tapped image in the list given to setImages. */
    void OnBannerClick(int position);
}
