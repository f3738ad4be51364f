/*
 * Stand-in for the maker's privacy-policy library (com.garsalia.repository): whether the user
 * agreed to the current version of the privacy policy.
 */
package com.garsalia.repository;

import io.reactivex.Completable;

public interface PolicyRepository {

    interface PolicyVersionListener {
        void onPolicyVersion(boolean alreadyAgreed);
    }

    /** Records that the user agreed to the version last passed to updatePolicyVersion. */
    Completable agree();

    /** Sets the current version and answers whether the user already agreed to it. */
    void updatePolicyVersion(String version, PolicyVersionListener listener);
}
