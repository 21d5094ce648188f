/*
 * Pager adapter with one page per ad code id, used for lock-screen ad carousels. Each page that is
 * instantiated builds a fresh Ad300x250, attaches a lock-screen tracking record carrying the
 * page's code id, and starts a one-ad load. The page view itself is the key object, which keeps
 * isViewFromObject and destroyItem consistent.
 */
package com.bramefen.newView.ad.adview;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bramefen.tracking.CommonParams;
import com.bramefen.tracking.EventReporter;

import java.util.List;

public class AdPagerAdapter extends PagerAdapter {

    private List<String> codeIds;
    Activity activity;

    public AdPagerAdapter(Activity activity, List<String> codeIds) {
        this.activity = activity;
        this.codeIds = codeIds;

    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of a NullPointerException.
        return codeIds != null ? codeIds.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page is dropped without caching, so the pager creating it again triggers a new ad
        // request.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Ad300x250 adView=new Ad300x250(activity);
        String codeId = codeIds.get(position);
        CommonParams commonParams=new CommonParams();
        commonParams.activityType= "act_lock";
        commonParams.adId=codeId;
        commonParams.eventName="锁屏页轮播广告";
        // Tracking is set before loadAds so it is in place when the callback creates the ad view.
        adView.setAdTrckerInfo(EventReporter.buildLockAd(commonParams));
        adView.loadAds(codeId, 1);
        container.addView(adView);

        // Returning the view as the key is what lets isViewFromObject compare by identity.
        return adView;
    }
}
