/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, which the data binding compiler
 * generates for each app: DataBindingUtil creates it and finds every module's bindings through
 * the app's mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorsavex.art.DataBinderMapperImpl());
    }
}
