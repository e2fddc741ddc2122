package androidx.databinding;

/**
 * Written by the data-binding compiler for the app (it is not part of the runtime library):
 * DataBindingUtil creates this class and asks it for every binding. It merges the app's own
 * mapper, which in turn lists the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixrerex.android.etihad.DataBinderMapperImpl());
  }
}
