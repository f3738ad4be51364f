/*
 * Stand-in for the maker's premium library (com.sellevex.premium.subscription.FinishLoadingListener):
 * the steps of the start-up subscription check. See README "Stand-ins".
 */
package com.sellevex.premium.subscription;

import io.reactivex.disposables.Disposable;

public interface FinishLoadingListener {
    /** True when the check may go on after the screen that asked for it is gone. */
    boolean tryBillingBackground();

    void finishBilling();

    void error();

    /** Hands over the running check, so the screen can dispose of it. */
    void initBilling(Disposable disposable);
}
