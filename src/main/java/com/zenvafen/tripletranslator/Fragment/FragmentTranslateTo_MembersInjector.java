/*
 * Dagger members injector for FragmentTranslateTo: it keeps one provider for LanguageHelper and
 * one for AppSettings and, on injectMembers, asks each for an instance and assigns it straight to
 * the fragment's fields, which therefore cannot be private.
 */
package com.zenvafen.tripletranslator.Fragment;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.tripletranslator.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTranslateTo_MembersInjector implements MembersInjector<FragmentTranslateTo> {
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<LanguageHelper> languageHelperProvider;

    /**
     * The constructor and create both take the LanguageHelper provider first, the same order in
     * which injectMembers fills the fields.
     */
    public FragmentTranslateTo_MembersInjector(Provider<LanguageHelper> languageHelperProvider, Provider<AppSettings> appSettingsProvider) {
        this.languageHelperProvider = languageHelperProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    public static MembersInjector<FragmentTranslateTo> create(Provider<LanguageHelper> languageHelperProvider, Provider<AppSettings> appSettingsProvider) {
        return new FragmentTranslateTo_MembersInjector(languageHelperProvider, appSettingsProvider);
    }

    @Override
    public void injectMembers(FragmentTranslateTo fragmentTranslateTo) {
        // Each call asks the providers again; whether that gives a new or a shared instance
        // depends on how the component binds these types.
        injectLanguageHelper(fragmentTranslateTo, this.languageHelperProvider.get());
        injectAppSettings(fragmentTranslateTo, this.appSettingsProvider.get());
    }

    public static void injectLanguageHelper(FragmentTranslateTo fragmentTranslateTo, LanguageHelper languageHelper) {
        fragmentTranslateTo.languageHelper = languageHelper;
    }

    public static void injectAppSettings(FragmentTranslateTo fragmentTranslateTo, AppSettings appSettings) {
        fragmentTranslateTo.appSettings = appSettings;
    }
}
