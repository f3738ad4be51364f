/*
 * Stand-in for the data-binding mapper that a build generates for the library com.zenvafen.dialogs:
 * its layouts have no bindings the app uses, so it is an empty mapper.
 */
package com.zenvafen.dialogs;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
