package androidx.databinding;

/**
 * DataBindingUtil does "new DataBinderMapperImpl()" of this exact class, which the data binding
 * compiler would generate: it merges the app's mapper (and, through its collectDependencies, the
 * libraries' and the common module's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.telvitor.cn.DataBinderMapperImpl());
  }
}
