/*
 * Stand-in for the maker's billing library (com.zenvafen.billing.googleaccountapi.GoogleCredentials):
 * the credentials of the maker's purchase-verification server. The stand-in holds none: no server is
 * reached. See README "Stand-ins".
 */
package com.zenvafen.billing.googleaccountapi;

public class GoogleCredentials {
}
