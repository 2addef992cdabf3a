package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads: it merges the app's own mapper, which in turn
 * brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new belmevia.boardgames.checkers.androidapp.DataBinderMapperImpl());
  }
}
