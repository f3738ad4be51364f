/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, which a data-binding build generates in
 * the app: the mapper DataBindingUtil uses, made of the app's mapper and (through its
 * collectDependencies) the libraries' mappers.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenvafen.tripletranslator.DataBinderMapperImpl());
    }
}
