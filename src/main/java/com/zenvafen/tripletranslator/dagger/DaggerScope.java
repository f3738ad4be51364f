/*
 * Declares two runtime-retained scope annotations. A binding marked with one of them exists once
 * per component marked with the same scope, and the outer class only groups them.
 */
package com.zenvafen.tripletranslator.dagger;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * The app's Dagger scopes: one instance per application component, or per activity subcomponent.
 */
public class DaggerScope {

    @Scope
    @Retention(RUNTIME)
    public @interface ApplicationScope {
    }

    @Scope
    @Retention(RUNTIME)
    public @interface ActivityScope {
    }
}
