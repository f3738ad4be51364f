/*
 * Stand-in for the maker's premium library (com.sellevex.premium.configuration.Configuration): the
 * billing configuration, all at its defaults. See README "Stand-ins".
 */
package com.sellevex.premium.configuration;

public class Configuration {
}
