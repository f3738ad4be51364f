/*
 * Stand-in for the data-binding mapper that a build generates for the library com.zenvafen.helper:
 * its layouts have no bindings the app uses, so it is an empty mapper.
 */
package com.zenvafen.helper;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
