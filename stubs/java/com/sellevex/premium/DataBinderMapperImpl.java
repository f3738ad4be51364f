/*
 * Stand-in for the data-binding mapper that a build generates for the library com.sellevex.premium:
 * its layouts have no bindings the app uses, so it is an empty mapper.
 */
package com.sellevex.premium;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
