/*
 * Contract for choosing promoted apps that are not currently installed.
 */
package com.zenvafen.tripletranslator.randombutton;

import java.util.List;

public interface RandomMoreAppManager {
    List<RandomMoreApp> pickAppsThatAreNotInstalled(int numberOfApps);
}
