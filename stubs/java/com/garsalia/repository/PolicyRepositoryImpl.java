/*
 * Stand-in for the maker's privacy-policy library (com.garsalia.repository): keeps the agreed
 * policy version on the device (SharedPreferences, one entry per policy base URL). No server is
 * asked.
 */
package com.garsalia.repository;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Completable;

public class PolicyRepositoryImpl implements PolicyRepository {
    private final SharedPreferences prefs;
    private final String key;
    private String version;

    private PolicyRepositoryImpl(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public static PolicyRepository createPolicyRepository(Context context, String baseUrl) {
        return new PolicyRepositoryImpl(
                context.getSharedPreferences("policy_repository", Context.MODE_PRIVATE), "agreed:" + baseUrl);
    }

    @Override
    public Completable agree() {
        return Completable.fromAction(() -> prefs.edit().putString(key, version).commit());
    }

    @Override
    public void updatePolicyVersion(String version, PolicyVersionListener listener) {
        this.version = version;
        listener.onPolicyVersion(version != null && version.equals(prefs.getString(key, null)));
    }
}
