/*
 * Dagger members injector for FragmentTranslateFrom: it holds a provider for AppSettings and, when
 * injectMembers runs, asks the provider for an instance and writes it straight into the fragment's
 * appSettings field.
 */
package com.zenvafen.tripletranslator.Fragment;

import com.zenvafen.tripletranslator.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTranslateFrom_MembersInjector implements MembersInjector<FragmentTranslateFrom> {
    private final Provider<AppSettings> appSettingsProvider;

    public FragmentTranslateFrom_MembersInjector(Provider<AppSettings> appSettingsProvider) {
        this.appSettingsProvider = appSettingsProvider;
    }

    public static MembersInjector<FragmentTranslateFrom> create(Provider<AppSettings> appSettingsProvider) {
        return new FragmentTranslateFrom_MembersInjector(appSettingsProvider);
    }

    @Override
    public void injectMembers(FragmentTranslateFrom fragmentTranslateFrom) {
        injectAppSettings(fragmentTranslateFrom, this.appSettingsProvider.get());
    }

    /**
     * A direct field write from another class, which is why appSettings in the fragment cannot be
     * private.
     */
    public static void injectAppSettings(FragmentTranslateFrom fragmentTranslateFrom, AppSettings appSettings) {
        fragmentTranslateFrom.appSettings = appSettings;
    }
}
