/*
 * Stand-in for the maker's premium library (com.sellevex.premium.loading.LoadingHelper): the
 * subscription check at start-up. See README "Stand-ins".
 */
package com.sellevex.premium.loading;

import android.app.Activity;

import com.sellevex.premium.subscription.FinishLoadingListener;

public interface LoadingHelper {
    void init(Activity activity, FinishLoadingListener listener);
}
