/*
 * Stand-in for the data-binding mapper that a build generates for the library androidx.databinding.library.baseAdapters:
 * its layouts have no bindings the app uses, so it is an empty mapper.
 */
package androidx.databinding.library.baseAdapters;

/**
 * For every id, convertBrIdToString returns null in this stub, while a generated mapper returns
 * the names of its own ids, such as "_all" for 0.
 */
public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
