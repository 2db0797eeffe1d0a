/*
 * Its constructor hands a new instance of the app package's generated mapper to addMapper.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this exact name. It merges this app's mapper with the mappers
 * that one collects as dependencies.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galraRex.kamengApp.DataBinderMapperImpl());
  }
}
