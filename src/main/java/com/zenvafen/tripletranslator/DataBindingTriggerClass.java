/*
 * An empty class with no members or behavior of its own.
 */
package com.zenvafen.tripletranslator;

public class DataBindingTriggerClass {
}
