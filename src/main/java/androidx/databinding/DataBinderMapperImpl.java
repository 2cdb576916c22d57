package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads; it joins the app's own mapper, which brings in its
 * libraries' mappers through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norrorio.yaolian.international.DataBinderMapperImpl());
  }
}
