package androidx.databinding;

// The app-wide mapper that androidx.databinding.DataBindingUtil instantiates by this name;
// it merges the app's own mapper (com.android.xanadu.matchbook.DataBinderMapperImpl).
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Each mapper added here has its layouts looked up through this merged mapper.
   */
  DataBinderMapperImpl() {
    addMapper(new com.android.xanadu.matchbook.DataBinderMapperImpl());
  }
}
