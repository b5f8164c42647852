// Plain stand-in for the ad service component (AdMob): a blank banner view, and no network. It logs
// each ad request under the tag "AdMob".
package com.google.appinventor.components.runtime;

import android.util.Log;
import android.view.View;

/** An ad banner in its container; it stays hidden until the screen makes it visible. */
public class AdMob implements Component {
    private final View banner;
    private String adUnitId;

    public AdMob(ComponentContainer container) {
        banner = new View(container.getActivity());
        banner.setVisibility(View.GONE);
        container.getLayout().addView(banner);
    }

    public void AdUnitID(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String AdUnitID() {
        return adUnitId;
    }

    /** Records the request for an ad of this unit; no ad is fetched. */
    public void LoadAd() {
        Log.i("AdMob", "LoadAd: ad requested for unit " + adUnitId);
    }

    public void Visible(boolean visible) {
        banner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean Visible() {
        return banner.getVisibility() == View.VISIBLE;
    }
}
