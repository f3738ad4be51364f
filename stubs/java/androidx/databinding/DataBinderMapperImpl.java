/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, which a data-binding build generates in
 * the app: the mapper DataBindingUtil uses, made of the app's mapper and (through its
 * collectDependencies) the libraries' mappers. The app's mapper is added by its package name so
 * that this runtime compiles while that class is still kept out of the build.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.zenvafen.tripletranslator");
    }
}
