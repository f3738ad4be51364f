/*
 * Empty deprecated class with no members, so it holds no state and has no behaviour.
 */
package com.zenvafen.tripletranslator.notification;

@Deprecated
public class FirebaseInstanceIDService {
}
