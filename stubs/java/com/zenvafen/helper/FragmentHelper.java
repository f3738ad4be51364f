/*
 * Stand-in for the maker's helper library (com.zenvafen.helper): finds a fragment by tag and puts
 * a fragment into a container.
 */
package com.zenvafen.helper;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentHelper {
    private FragmentHelper() {
    }

    public static Fragment getFragment(AppCompatActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Replaces whatever is in the container; not added to the back stack unless asked. */
    public static class FragmentHelperBuilder {
        private final AppCompatActivity activity;
        private Fragment fragment;
        private String tag;
        private boolean addToBackStack;
        private int layout;

        private FragmentHelperBuilder(AppCompatActivity activity) {
            this.activity = activity;
        }

        public static FragmentHelperBuilder create(AppCompatActivity activity) {
            return new FragmentHelperBuilder(activity);
        }

        public FragmentHelperBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public FragmentHelperBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public FragmentHelperBuilder addToBackStack(boolean addToBackStack) {
            this.addToBackStack = addToBackStack;
            return this;
        }

        public FragmentHelperBuilder layout(@IdRes int layout) {
            this.layout = layout;
            return this;
        }

        public void replace() {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                    .replace(layout, fragment, tag);
            if (addToBackStack) transaction.addToBackStack(tag);
            transaction.commit();
        }
    }
}
