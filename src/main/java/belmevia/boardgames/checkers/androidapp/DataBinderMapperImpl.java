/*
 * Maps each data-binding layout to the binding class that wraps its inflated views, and maps a
 * view's tag string back to its layout. A caller passes an R.layout value plus either one root
 * view or an array of root views. The value is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that constant then compares the first root's tag against
 * the exact tag strings of that layout's variants and constructs the matching binding class.
 * getLayoutId runs the other way through InnerLayoutIdLookup, and convertBrIdToString reads names
 * from InnerBrLookup. All three tables are static, filled once during class initialization and
 * only read afterwards.
 */
package belmevia.boardgames.checkers.androidapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import belmevia.boardgames.checkers.androidapp.databinding.BoardGameTypeNameMergeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.BoardRightToolbarMergeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.GameLogAndSummaryIncludeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.GameLogEntryBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.GameLogEntryBindingLandImpl;
import belmevia.boardgames.checkers.androidapp.databinding.HomeFragmentBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.HomeFriendsGamesListEntryBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.HomeFriendsListEntryBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.HomeMainMenuFragmentBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.HomeMainMenuFragmentBindingLandImpl;
import belmevia.boardgames.checkers.androidapp.databinding.HomeOnlineMenuFragmentBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.HomeOnlineMenuFragmentBindingLandImpl;
import belmevia.boardgames.checkers.androidapp.databinding.LoadingProgressFragmentBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.PlayingAfterGameSummaryIncludeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.PlayingBoardMergeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.PlayingCountdownMergeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.PlayingGameFragmentBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.PlayingGameFragmentBindingLandImpl;
import belmevia.boardgames.checkers.androidapp.databinding.PlayingGameInfoBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.PlayingLeftToolbarMergeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.PlayingPropositionIncludeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.PlayingUnrecoverableErrorIncludeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.PreferencesGameTypeFragmentBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.PreferencesGameTypeFragmentBindingLargeLandImpl;
import belmevia.boardgames.checkers.androidapp.databinding.PreferencesGameTypeFragmentBindingNormalLandImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ProfileFragmentBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ProfileFragmentBindingLargeLandImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ProfileGameSummaryIncludeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ProfileGamesByModeSummaryIncludeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysClassicGamesListBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysLibraryBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysOnlineGamesListBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysPersonalGamesListBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysPersonalGamesListBindingLargeLandImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryFragmentBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryGameSummaryIncludeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryLatestGameByModeSummaryIncludeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingAfterGameSummaryIncludeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingBoardMergeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingFragmentBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingFragmentBindingLandImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingLeftToolbarMergeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.SetupAvailableGameTypeTileIncludeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.SetupGameTypeTileCollapsedRulesIncludeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.SetupGameTypeTileExpandedRulesIncludeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.SetupGameTypesTilesIncludeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.SetupSkillLevelsButtonsIncludeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.SetupStandardGameFragmentBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.SetupStandardGameFragmentBindingLandImpl;
import belmevia.boardgames.checkers.androidapp.databinding.SetupUnavailableGameTypeWithoutRulesTileIncludeBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ShopFragmentBindingImpl;
import belmevia.boardgames.checkers.androidapp.databinding.ShopProductsListEntryBindingImpl;

/**
 * Overrides the four DataBinderMapper entry points. An unrecognized layoutId yields null rather
 * than an exception. The only exceptions come from a recognized layout whose root view has no tag,
 * or whose tag matches none of that layout's variant strings. Instances hold no state of their
 * own; every method reads only the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run from 1 to 43 with no gaps or repeats. Numbering starts at 1
   * because SparseIntArray.get returns 0 for a missing key, so 0 has to stay free to mean "not a
   * layout this mapper knows". Adding a layout means taking the next free number, adding a put in
   * the static block and adding a case to getDataBinder.
   */
  private static final int LAYOUT_BOARDGAMETYPENAMEMERGE = 1;

  private static final int LAYOUT_BOARDPIECESCOUNTERSINCLUDE = 2;

  private static final int LAYOUT_BOARDRIGHTTOOLBARMERGE = 3;

  private static final int LAYOUT_GAMELOGANDSUMMARYINCLUDE = 4;

  /**
   * There is one constant per layout name, not per variant. game_log_entry has a default and a
   * land variant, yet both resolve to 5 here; the two are told apart later only by comparing the
   * view's tag.
   */
  private static final int LAYOUT_GAMELOGENTRY = 5;

  private static final int LAYOUT_HOMEFRAGMENT = 6;

  private static final int LAYOUT_HOMEFRIENDSGAMESLISTENTRY = 7;

  private static final int LAYOUT_HOMEFRIENDSLISTENTRY = 8;

  private static final int LAYOUT_HOMEMAINMENUFRAGMENT = 9;

  private static final int LAYOUT_HOMEONLINEMENUFRAGMENT = 10;

  private static final int LAYOUT_LOADINGPROGRESSFRAGMENT = 11;

  private static final int LAYOUT_PLAYINGAFTERGAMESUMMARYINCLUDE = 12;

  /**
   * Merge layouts such as this one (13) appear in both getDataBinder overloads. Include and
   * fragment layouts appear only in the single-view overload.
   */
  private static final int LAYOUT_PLAYINGBOARDMERGE = 13;

  private static final int LAYOUT_PLAYINGCOUNTDOWNMERGE = 14;

  private static final int LAYOUT_PLAYINGGAMEFRAGMENT = 15;

  private static final int LAYOUT_PLAYINGGAMEINFO = 16;

  private static final int LAYOUT_PLAYINGLEFTTOOLBARMERGE = 17;

  private static final int LAYOUT_PLAYINGPROPOSITIONINCLUDE = 18;

  private static final int LAYOUT_PLAYINGUNRECOVERABLEERRORINCLUDE = 19;

  private static final int LAYOUT_PREFERENCESGAMETYPEFRAGMENT = 20;

  private static final int LAYOUT_PROFILEFRAGMENT = 21;

  private static final int LAYOUT_PROFILEGAMESUMMARYINCLUDE = 22;

  private static final int LAYOUT_PROFILEGAMESBYMODESUMMARYINCLUDE = 23;

  private static final int LAYOUT_REPLAYSCLASSICGAMESLIST = 24;

  private static final int LAYOUT_REPLAYSLIBRARY = 25;

  private static final int LAYOUT_REPLAYSONLINEGAMESLIST = 26;

  private static final int LAYOUT_REPLAYSPERSONALGAMESLIST = 27;

  private static final int LAYOUT_REPLAYSSUMMARYFRAGMENT = 28;

  private static final int LAYOUT_REPLAYSSUMMARYGAMESUMMARYINCLUDE = 29;

  private static final int LAYOUT_REPLAYSSUMMARYLATESTGAMEBYMODESUMMARYINCLUDE = 30;

  private static final int LAYOUT_REPLAYSVIEWINGAFTERGAMESUMMARYINCLUDE = 31;

  private static final int LAYOUT_REPLAYSVIEWINGBOARDMERGE = 32;

  private static final int LAYOUT_REPLAYSVIEWINGFRAGMENT = 33;

  private static final int LAYOUT_REPLAYSVIEWINGLEFTTOOLBARMERGE = 34;

  private static final int LAYOUT_SETUPAVAILABLEGAMETYPETILEINCLUDE = 35;

  private static final int LAYOUT_SETUPGAMETYPETILECOLLAPSEDRULESINCLUDE = 36;

  private static final int LAYOUT_SETUPGAMETYPETILEEXPANDEDRULESINCLUDE = 37;

  private static final int LAYOUT_SETUPGAMETYPESTILESINCLUDE = 38;

  private static final int LAYOUT_SETUPSKILLLEVELSBUTTONSINCLUDE = 39;

  private static final int LAYOUT_SETUPSTANDARDGAMEFRAGMENT = 40;

  private static final int LAYOUT_SETUPUNAVAILABLEGAMETYPEWITHOUTRULESTILEINCLUDE = 41;

  private static final int LAYOUT_SHOPFRAGMENT = 42;

  /**
   * The highest constant, 43, equals the number of puts in the static block and the capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_SHOPPRODUCTSLISTENTRY = 43;

  /**
   * Keys are R.layout values and values are the local constants above. The initial capacity of 43
   * matches the 43 puts below, so the array holds every entry without reallocating while it is
   * filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Each R.layout value is put exactly once, even for layouts with several variants, because the
    // variant cannot be known from the id alone. If two puts used the same key, the later one
    // would overwrite the earlier, and the overwritten layout could no longer reach its case in
    // either switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.board_game_type_name_merge, LAYOUT_BOARDGAMETYPENAMEMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.board_pieces_counters_include, LAYOUT_BOARDPIECESCOUNTERSINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.board_right_toolbar_merge, LAYOUT_BOARDRIGHTTOOLBARMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.game_log_and_summary_include, LAYOUT_GAMELOGANDSUMMARYINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.game_log_entry, LAYOUT_GAMELOGENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.home_friends_games_list_entry, LAYOUT_HOMEFRIENDSGAMESLISTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.home_friends_list_entry, LAYOUT_HOMEFRIENDSLISTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.home_main_menu_fragment, LAYOUT_HOMEMAINMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.home_online_menu_fragment, LAYOUT_HOMEONLINEMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.loading_progress_fragment, LAYOUT_LOADINGPROGRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.playing_after_game_summary_include, LAYOUT_PLAYINGAFTERGAMESUMMARYINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.playing_board_merge, LAYOUT_PLAYINGBOARDMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.playing_countdown_merge, LAYOUT_PLAYINGCOUNTDOWNMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.playing_game_fragment, LAYOUT_PLAYINGGAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.playing_game_info, LAYOUT_PLAYINGGAMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.playing_left_toolbar_merge, LAYOUT_PLAYINGLEFTTOOLBARMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.playing_proposition_include, LAYOUT_PLAYINGPROPOSITIONINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.playing_unrecoverable_error_include, LAYOUT_PLAYINGUNRECOVERABLEERRORINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.preferences_game_type_fragment, LAYOUT_PREFERENCESGAMETYPEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.profile_game_summary_include, LAYOUT_PROFILEGAMESUMMARYINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.profile_games_by_mode_summary_include, LAYOUT_PROFILEGAMESBYMODESUMMARYINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.replays_classic_games_list, LAYOUT_REPLAYSCLASSICGAMESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.replays_library, LAYOUT_REPLAYSLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.replays_online_games_list, LAYOUT_REPLAYSONLINEGAMESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.replays_personal_games_list, LAYOUT_REPLAYSPERSONALGAMESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.replays_summary_fragment, LAYOUT_REPLAYSSUMMARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.replays_summary_game_summary_include, LAYOUT_REPLAYSSUMMARYGAMESUMMARYINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.replays_summary_latest_game_by_mode_summary_include, LAYOUT_REPLAYSSUMMARYLATESTGAMEBYMODESUMMARYINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.replays_viewing_after_game_summary_include, LAYOUT_REPLAYSVIEWINGAFTERGAMESUMMARYINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.replays_viewing_board_merge, LAYOUT_REPLAYSVIEWINGBOARDMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.replays_viewing_fragment, LAYOUT_REPLAYSVIEWINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.replays_viewing_left_toolbar_merge, LAYOUT_REPLAYSVIEWINGLEFTTOOLBARMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.setup_available_game_type_tile_include, LAYOUT_SETUPAVAILABLEGAMETYPETILEINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.setup_game_type_tile_collapsed_rules_include, LAYOUT_SETUPGAMETYPETILECOLLAPSEDRULESINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.setup_game_type_tile_expanded_rules_include, LAYOUT_SETUPGAMETYPETILEEXPANDEDRULESINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.setup_game_types_tiles_include, LAYOUT_SETUPGAMETYPESTILESINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.setup_skill_levels_buttons_include, LAYOUT_SETUPSKILLLEVELSBUTTONSINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.setup_standard_game_fragment, LAYOUT_SETUPSTANDARDGAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.setup_unavailable_game_type_without_rules_tile_include, LAYOUT_SETUPUNAVAILABLEGAMETYPEWITHOUTRULESTILEINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.shop_fragment, LAYOUT_SHOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevia.boardgames.checkers.androidapp.R.layout.shop_products_list_entry, LAYOUT_SHOPPRODUCTSLISTENTRY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table comes back as 0. That fails the check below and goes
    // straight to the null return without ever reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this mapper. A known layout whose root
      // has no tag cannot be matched to a variant, so it is reported as a RuntimeException instead
      // of a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 43 constants have a case here, and each case either returns a binding or throws.
      // Control therefore never falls from one case into the next, and the final null is reached
      // only for unknown ids.
      switch(localizedLayoutId) {
        // Merge layouts are wrapped in a one-element View array because their binding constructors
        // take an array of roots. The View[] overload further down passes a caller-supplied array
        // with possibly several roots instead.
        case  LAYOUT_BOARDGAMETYPENAMEMERGE: {
          // The comparison is literal.equals(tag), so it never throws on an odd tag. A tag that is
          // not a String, or a String that differs in folder, name or trailing index, fails and
          // reaches the exception. The exception message then includes the tag's string form.
          if ("layout/board_game_type_name_merge_0".equals(tag)) {
            return new BoardGameTypeNameMergeBindingImpl(component, new View[]{view});
          }
          // Throwing here, rather than returning null, tells the caller the layout was recognized
          // but its root carries a tag from some other layout or variant.
          throw new IllegalArgumentException("The tag for board_game_type_name_merge is invalid. Received: " + tag);
        }
        // Include and fragment layouts like this one pass the single root view directly to the
        // constructor, not wrapped in an array.
        case  LAYOUT_BOARDPIECESCOUNTERSINCLUDE: {
          if ("layout/board_pieces_counters_include_0".equals(tag)) {
            return new BoardPiecesCountersIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for board_pieces_counters_include is invalid. Received: " + tag);
        }
        case  LAYOUT_BOARDRIGHTTOOLBARMERGE: {
          if ("layout/board_right_toolbar_merge_0".equals(tag)) {
            return new BoardRightToolbarMergeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for board_right_toolbar_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMELOGANDSUMMARYINCLUDE: {
          if ("layout/game_log_and_summary_include_0".equals(tag)) {
            return new GameLogAndSummaryIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_log_and_summary_include is invalid. Received: " + tag);
        }
        // For layouts with variants, each variant tag is tried in turn. Each comparison is an
        // exact match and at most one literal can equal the tag, so the order of the ifs does not
        // change the result. A tag belonging to any other layout still ends in the exception.
        case  LAYOUT_GAMELOGENTRY: {
          // A "layout-land" prefix selects the landscape binding class; the plain "layout" prefix
          // selects the default class. Both bindings come from the same R.layout value.
          if ("layout-land/game_log_entry_0".equals(tag)) {
            return new GameLogEntryBindingLandImpl(component, view);
          }
          if ("layout/game_log_entry_0".equals(tag)) {
            return new GameLogEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_log_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRIENDSGAMESLISTENTRY: {
          if ("layout/home_friends_games_list_entry_0".equals(tag)) {
            return new HomeFriendsGamesListEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_friends_games_list_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRIENDSLISTENTRY: {
          if ("layout/home_friends_list_entry_0".equals(tag)) {
            return new HomeFriendsListEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_friends_list_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMAINMENUFRAGMENT: {
          // home_main_menu_fragment checks its land tag first. home_online_menu_fragment below
          // checks its default tag first; both orders give the same outcome.
          if ("layout-land/home_main_menu_fragment_0".equals(tag)) {
            return new HomeMainMenuFragmentBindingLandImpl(component, view);
          }
          if ("layout/home_main_menu_fragment_0".equals(tag)) {
            return new HomeMainMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_main_menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEONLINEMENUFRAGMENT: {
          if ("layout/home_online_menu_fragment_0".equals(tag)) {
            return new HomeOnlineMenuFragmentBindingImpl(component, view);
          }
          if ("layout-land/home_online_menu_fragment_0".equals(tag)) {
            return new HomeOnlineMenuFragmentBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_online_menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGPROGRESSFRAGMENT: {
          if ("layout/loading_progress_fragment_0".equals(tag)) {
            return new LoadingProgressFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_progress_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYINGAFTERGAMESUMMARYINCLUDE: {
          if ("layout/playing_after_game_summary_include_0".equals(tag)) {
            return new PlayingAfterGameSummaryIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playing_after_game_summary_include is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYINGBOARDMERGE: {
          // Same merge handling as board_game_type_name_merge: the single root is wrapped in an
          // array for the constructor.
          if ("layout/playing_board_merge_0".equals(tag)) {
            return new PlayingBoardMergeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for playing_board_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYINGCOUNTDOWNMERGE: {
          if ("layout/playing_countdown_merge_0".equals(tag)) {
            return new PlayingCountdownMergeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for playing_countdown_merge is invalid. Received: " + tag);
        }
        // Two variants share constant 15. Example: tag "layout/playing_game_fragment_0" matches at
        // once and returns PlayingGameFragmentBindingImpl; "layout-land/playing_game_fragment_0"
        // fails the first test and returns the Land class.
        case  LAYOUT_PLAYINGGAMEFRAGMENT: {
          if ("layout/playing_game_fragment_0".equals(tag)) {
            return new PlayingGameFragmentBindingImpl(component, view);
          }
          if ("layout-land/playing_game_fragment_0".equals(tag)) {
            return new PlayingGameFragmentBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playing_game_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYINGGAMEINFO: {
          if ("layout/playing_game_info_0".equals(tag)) {
            return new PlayingGameInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playing_game_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYINGLEFTTOOLBARMERGE: {
          if ("layout/playing_left_toolbar_merge_0".equals(tag)) {
            return new PlayingLeftToolbarMergeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for playing_left_toolbar_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYINGPROPOSITIONINCLUDE: {
          if ("layout/playing_proposition_include_0".equals(tag)) {
            return new PlayingPropositionIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playing_proposition_include is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYINGUNRECOVERABLEERRORINCLUDE: {
          if ("layout/playing_unrecoverable_error_include_0".equals(tag)) {
            return new PlayingUnrecoverableErrorIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playing_unrecoverable_error_include is invalid. Received: " + tag);
        }
        // Three variants share constant 20: normal-land, default and large-land, each with its own
        // binding class. Example: tag "layout-large-land/preferences_game_type_fragment_0" fails
        // the first two equals calls and builds PreferencesGameTypeFragmentBindingLargeLandImpl.
        case  LAYOUT_PREFERENCESGAMETYPEFRAGMENT: {
          if ("layout-normal-land/preferences_game_type_fragment_0".equals(tag)) {
            return new PreferencesGameTypeFragmentBindingNormalLandImpl(component, view);
          }
          if ("layout/preferences_game_type_fragment_0".equals(tag)) {
            return new PreferencesGameTypeFragmentBindingImpl(component, view);
          }
          if ("layout-large-land/preferences_game_type_fragment_0".equals(tag)) {
            return new PreferencesGameTypeFragmentBindingLargeLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preferences_game_type_fragment is invalid. Received: " + tag);
        }
        // Only default and large-land variants exist here. A "layout-land/profile_fragment_0" tag
        // matches neither of them and throws IllegalArgumentException.
        case  LAYOUT_PROFILEFRAGMENT: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(component, view);
          }
          if ("layout-large-land/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingLargeLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEGAMESUMMARYINCLUDE: {
          if ("layout/profile_game_summary_include_0".equals(tag)) {
            return new ProfileGameSummaryIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_game_summary_include is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEGAMESBYMODESUMMARYINCLUDE: {
          if ("layout/profile_games_by_mode_summary_include_0".equals(tag)) {
            return new ProfileGamesByModeSummaryIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_games_by_mode_summary_include is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLAYSCLASSICGAMESLIST: {
          if ("layout/replays_classic_games_list_0".equals(tag)) {
            return new ReplaysClassicGamesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for replays_classic_games_list is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLAYSLIBRARY: {
          if ("layout/replays_library_0".equals(tag)) {
            return new ReplaysLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for replays_library is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLAYSONLINEGAMESLIST: {
          if ("layout/replays_online_games_list_0".equals(tag)) {
            return new ReplaysOnlineGamesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for replays_online_games_list is invalid. Received: " + tag);
        }
        // Like profile_fragment, this layout accepts only the default and large-land tags.
        case  LAYOUT_REPLAYSPERSONALGAMESLIST: {
          if ("layout/replays_personal_games_list_0".equals(tag)) {
            return new ReplaysPersonalGamesListBindingImpl(component, view);
          }
          if ("layout-large-land/replays_personal_games_list_0".equals(tag)) {
            return new ReplaysPersonalGamesListBindingLargeLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for replays_personal_games_list is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLAYSSUMMARYFRAGMENT: {
          if ("layout/replays_summary_fragment_0".equals(tag)) {
            return new ReplaysSummaryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for replays_summary_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLAYSSUMMARYGAMESUMMARYINCLUDE: {
          if ("layout/replays_summary_game_summary_include_0".equals(tag)) {
            return new ReplaysSummaryGameSummaryIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for replays_summary_game_summary_include is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLAYSSUMMARYLATESTGAMEBYMODESUMMARYINCLUDE: {
          if ("layout/replays_summary_latest_game_by_mode_summary_include_0".equals(tag)) {
            return new ReplaysSummaryLatestGameByModeSummaryIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for replays_summary_latest_game_by_mode_summary_include is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLAYSVIEWINGAFTERGAMESUMMARYINCLUDE: {
          if ("layout/replays_viewing_after_game_summary_include_0".equals(tag)) {
            return new ReplaysViewingAfterGameSummaryIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for replays_viewing_after_game_summary_include is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLAYSVIEWINGBOARDMERGE: {
          if ("layout/replays_viewing_board_merge_0".equals(tag)) {
            return new ReplaysViewingBoardMergeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for replays_viewing_board_merge is invalid. Received: " + tag);
        }
        // Land tag first, then default; either tag alone selects its own binding class for
        // constant 33.
        case  LAYOUT_REPLAYSVIEWINGFRAGMENT: {
          if ("layout-land/replays_viewing_fragment_0".equals(tag)) {
            return new ReplaysViewingFragmentBindingLandImpl(component, view);
          }
          if ("layout/replays_viewing_fragment_0".equals(tag)) {
            return new ReplaysViewingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for replays_viewing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLAYSVIEWINGLEFTTOOLBARMERGE: {
          if ("layout/replays_viewing_left_toolbar_merge_0".equals(tag)) {
            return new ReplaysViewingLeftToolbarMergeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for replays_viewing_left_toolbar_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_SETUPAVAILABLEGAMETYPETILEINCLUDE: {
          if ("layout/setup_available_game_type_tile_include_0".equals(tag)) {
            return new SetupAvailableGameTypeTileIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setup_available_game_type_tile_include is invalid. Received: " + tag);
        }
        case  LAYOUT_SETUPGAMETYPETILECOLLAPSEDRULESINCLUDE: {
          if ("layout/setup_game_type_tile_collapsed_rules_include_0".equals(tag)) {
            return new SetupGameTypeTileCollapsedRulesIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setup_game_type_tile_collapsed_rules_include is invalid. Received: " + tag);
        }
        case  LAYOUT_SETUPGAMETYPETILEEXPANDEDRULESINCLUDE: {
          if ("layout/setup_game_type_tile_expanded_rules_include_0".equals(tag)) {
            return new SetupGameTypeTileExpandedRulesIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setup_game_type_tile_expanded_rules_include is invalid. Received: " + tag);
        }
        case  LAYOUT_SETUPGAMETYPESTILESINCLUDE: {
          if ("layout/setup_game_types_tiles_include_0".equals(tag)) {
            return new SetupGameTypesTilesIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setup_game_types_tiles_include is invalid. Received: " + tag);
        }
        case  LAYOUT_SETUPSKILLLEVELSBUTTONSINCLUDE: {
          if ("layout/setup_skill_levels_buttons_include_0".equals(tag)) {
            return new SetupSkillLevelsButtonsIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setup_skill_levels_buttons_include is invalid. Received: " + tag);
        }
        // Two variants for constant 40: the land tag builds
        // SetupStandardGameFragmentBindingLandImpl and the default tag builds
        // SetupStandardGameFragmentBindingImpl.
        case  LAYOUT_SETUPSTANDARDGAMEFRAGMENT: {
          if ("layout-land/setup_standard_game_fragment_0".equals(tag)) {
            return new SetupStandardGameFragmentBindingLandImpl(component, view);
          }
          if ("layout/setup_standard_game_fragment_0".equals(tag)) {
            return new SetupStandardGameFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setup_standard_game_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETUPUNAVAILABLEGAMETYPEWITHOUTRULESTILEINCLUDE: {
          if ("layout/setup_unavailable_game_type_without_rules_tile_include_0".equals(tag)) {
            return new SetupUnavailableGameTypeWithoutRulesTileIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setup_unavailable_game_type_without_rules_tile_include is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPFRAGMENT: {
          if ("layout/shop_fragment_0".equals(tag)) {
            return new ShopFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_fragment is invalid. Received: " + tag);
        }
        // Last case, constant 43, matching the last put in the static block.
        case  LAYOUT_SHOPPRODUCTSLISTENTRY: {
          if ("layout/shop_products_list_entry_0".equals(tag)) {
            return new ShopProductsListEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_products_list_entry is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known constant
    // returns or throws above. A null result therefore means "not handled here", not "bad view".
    return null;
  }

  /**
   * Overload for layouts that inflate to several root views. It uses the same id table, but only
   * seven layouts have a case here: the seven merge layouts. Any other known layout, such as
   * home_fragment, matches no case and returns null instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup. This check also keeps views[0] below
    // from throwing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag decides which binding is built. The remaining roots in the array
      // are handed to the constructor without any check of their own tags.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view overload: a known layout with an untagged first root is an
        // error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      // The cases are listed in a different order from their constants. Order has no effect in a
      // switch, since each case label is distinct.
      switch(localizedLayoutId) {
        case  LAYOUT_BOARDGAMETYPENAMEMERGE: {
          if ("layout/board_game_type_name_merge_0".equals(tag)) {
            // The whole caller-supplied array is passed on, not a copy made here. The single-view
            // overload instead builds a fresh one-element array.
            return new BoardGameTypeNameMergeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for board_game_type_name_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_BOARDRIGHTTOOLBARMERGE: {
          if ("layout/board_right_toolbar_merge_0".equals(tag)) {
            return new BoardRightToolbarMergeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for board_right_toolbar_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYINGLEFTTOOLBARMERGE: {
          if ("layout/playing_left_toolbar_merge_0".equals(tag)) {
            return new PlayingLeftToolbarMergeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for playing_left_toolbar_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLAYSVIEWINGBOARDMERGE: {
          if ("layout/replays_viewing_board_merge_0".equals(tag)) {
            return new ReplaysViewingBoardMergeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for replays_viewing_board_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLAYSVIEWINGLEFTTOOLBARMERGE: {
          if ("layout/replays_viewing_left_toolbar_merge_0".equals(tag)) {
            return new ReplaysViewingLeftToolbarMergeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for replays_viewing_left_toolbar_merge is invalid. Received: " + tag);
        }
        // playing_board_merge and playing_countdown_merge come last here, unlike their position in
        // the constant list, but they behave the same as the other merge cases.
        case  LAYOUT_PLAYINGBOARDMERGE: {
          if ("layout/playing_board_merge_0".equals(tag)) {
            return new PlayingBoardMergeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for playing_board_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYINGCOUNTDOWNMERGE: {
          if ("layout/playing_countdown_merge_0".equals(tag)) {
            return new PlayingCountdownMergeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for playing_countdown_merge is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids and also for known non-merge layouts. For example, layoutId
    // R.layout.shop_fragment with any tagged array reaches this line, because constant 42 has no
    // case in this switch.
    return null;
  }

  /**
   * Names the data binding library's base adapters mapper as the single dependency of this mapper.
   * A new list of capacity 1 and a new mapper instance are created on every call, so callers may
   * modify the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-property id into its name through InnerBrLookup. Example: 14 gives "viewModel"
   * and 0 gives "_all". SparseArray.get returns null for any id outside 0 to 15, so callers must
   * expect null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag string gives back the R.layout value of its
   * layout. Several variant tags give the same value; for example, both
   * "layout/profile_fragment_0" and "layout-large-land/profile_fragment_0" return
   * R.layout.profile_fragment. A null tag and an unknown tag both return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The ternary below turns that into 0 before
    // unboxing, which would otherwise throw NullPointerException on a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Table from tag string to R.layout value, with 53 entries, one per variant tag. That is ten
   * more than the 43 layouts: eight layouts add one extra tag each and
   * preferences_game_type_fragment adds two. Its keys must equal the literals tested in
   * getDataBinder character for character, or the two directions of lookup will disagree.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 53 equals the number of puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Every key ends in "_0" and starts with its resource folder name. Changing a tag string
      // here without changing the matching literal in getDataBinder would let getLayoutId accept a
      // tag that getDataBinder rejects.
      sKeys.put("layout/board_game_type_name_merge_0", belmevia.boardgames.checkers.androidapp.R.layout.board_game_type_name_merge);
      sKeys.put("layout/board_pieces_counters_include_0", belmevia.boardgames.checkers.androidapp.R.layout.board_pieces_counters_include);
      sKeys.put("layout/board_right_toolbar_merge_0", belmevia.boardgames.checkers.androidapp.R.layout.board_right_toolbar_merge);
      sKeys.put("layout/game_log_and_summary_include_0", belmevia.boardgames.checkers.androidapp.R.layout.game_log_and_summary_include);
      // Both game_log_entry tags map to the same value, so getLayoutId cannot tell variants apart.
      // Only getDataBinder distinguishes them, through its tag comparisons.
      sKeys.put("layout-land/game_log_entry_0", belmevia.boardgames.checkers.androidapp.R.layout.game_log_entry);
      sKeys.put("layout/game_log_entry_0", belmevia.boardgames.checkers.androidapp.R.layout.game_log_entry);
      sKeys.put("layout/home_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.home_fragment);
      sKeys.put("layout/home_friends_games_list_entry_0", belmevia.boardgames.checkers.androidapp.R.layout.home_friends_games_list_entry);
      sKeys.put("layout/home_friends_list_entry_0", belmevia.boardgames.checkers.androidapp.R.layout.home_friends_list_entry);
      sKeys.put("layout-land/home_main_menu_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.home_main_menu_fragment);
      sKeys.put("layout/home_main_menu_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.home_main_menu_fragment);
      sKeys.put("layout/home_online_menu_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.home_online_menu_fragment);
      sKeys.put("layout-land/home_online_menu_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.home_online_menu_fragment);
      sKeys.put("layout/loading_progress_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.loading_progress_fragment);
      sKeys.put("layout/playing_after_game_summary_include_0", belmevia.boardgames.checkers.androidapp.R.layout.playing_after_game_summary_include);
      sKeys.put("layout/playing_board_merge_0", belmevia.boardgames.checkers.androidapp.R.layout.playing_board_merge);
      sKeys.put("layout/playing_countdown_merge_0", belmevia.boardgames.checkers.androidapp.R.layout.playing_countdown_merge);
      sKeys.put("layout/playing_game_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.playing_game_fragment);
      sKeys.put("layout-land/playing_game_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.playing_game_fragment);
      sKeys.put("layout/playing_game_info_0", belmevia.boardgames.checkers.androidapp.R.layout.playing_game_info);
      sKeys.put("layout/playing_left_toolbar_merge_0", belmevia.boardgames.checkers.androidapp.R.layout.playing_left_toolbar_merge);
      sKeys.put("layout/playing_proposition_include_0", belmevia.boardgames.checkers.androidapp.R.layout.playing_proposition_include);
      sKeys.put("layout/playing_unrecoverable_error_include_0", belmevia.boardgames.checkers.androidapp.R.layout.playing_unrecoverable_error_include);
      // Three tags, one value: normal-land, default and large-land preferences_game_type_fragment
      // all return the same R.layout value from getLayoutId.
      sKeys.put("layout-normal-land/preferences_game_type_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.preferences_game_type_fragment);
      sKeys.put("layout/preferences_game_type_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.preferences_game_type_fragment);
      sKeys.put("layout-large-land/preferences_game_type_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.preferences_game_type_fragment);
      sKeys.put("layout/profile_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.profile_fragment);
      sKeys.put("layout-large-land/profile_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.profile_fragment);
      sKeys.put("layout/profile_game_summary_include_0", belmevia.boardgames.checkers.androidapp.R.layout.profile_game_summary_include);
      sKeys.put("layout/profile_games_by_mode_summary_include_0", belmevia.boardgames.checkers.androidapp.R.layout.profile_games_by_mode_summary_include);
      sKeys.put("layout/replays_classic_games_list_0", belmevia.boardgames.checkers.androidapp.R.layout.replays_classic_games_list);
      sKeys.put("layout/replays_library_0", belmevia.boardgames.checkers.androidapp.R.layout.replays_library);
      sKeys.put("layout/replays_online_games_list_0", belmevia.boardgames.checkers.androidapp.R.layout.replays_online_games_list);
      sKeys.put("layout/replays_personal_games_list_0", belmevia.boardgames.checkers.androidapp.R.layout.replays_personal_games_list);
      sKeys.put("layout-large-land/replays_personal_games_list_0", belmevia.boardgames.checkers.androidapp.R.layout.replays_personal_games_list);
      sKeys.put("layout/replays_summary_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.replays_summary_fragment);
      sKeys.put("layout/replays_summary_game_summary_include_0", belmevia.boardgames.checkers.androidapp.R.layout.replays_summary_game_summary_include);
      sKeys.put("layout/replays_summary_latest_game_by_mode_summary_include_0", belmevia.boardgames.checkers.androidapp.R.layout.replays_summary_latest_game_by_mode_summary_include);
      sKeys.put("layout/replays_viewing_after_game_summary_include_0", belmevia.boardgames.checkers.androidapp.R.layout.replays_viewing_after_game_summary_include);
      sKeys.put("layout/replays_viewing_board_merge_0", belmevia.boardgames.checkers.androidapp.R.layout.replays_viewing_board_merge);
      sKeys.put("layout-land/replays_viewing_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.replays_viewing_fragment);
      sKeys.put("layout/replays_viewing_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.replays_viewing_fragment);
      sKeys.put("layout/replays_viewing_left_toolbar_merge_0", belmevia.boardgames.checkers.androidapp.R.layout.replays_viewing_left_toolbar_merge);
      sKeys.put("layout/setup_available_game_type_tile_include_0", belmevia.boardgames.checkers.androidapp.R.layout.setup_available_game_type_tile_include);
      sKeys.put("layout/setup_game_type_tile_collapsed_rules_include_0", belmevia.boardgames.checkers.androidapp.R.layout.setup_game_type_tile_collapsed_rules_include);
      sKeys.put("layout/setup_game_type_tile_expanded_rules_include_0", belmevia.boardgames.checkers.androidapp.R.layout.setup_game_type_tile_expanded_rules_include);
      sKeys.put("layout/setup_game_types_tiles_include_0", belmevia.boardgames.checkers.androidapp.R.layout.setup_game_types_tiles_include);
      sKeys.put("layout/setup_skill_levels_buttons_include_0", belmevia.boardgames.checkers.androidapp.R.layout.setup_skill_levels_buttons_include);
      sKeys.put("layout-land/setup_standard_game_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.setup_standard_game_fragment);
      sKeys.put("layout/setup_standard_game_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.setup_standard_game_fragment);
      sKeys.put("layout/setup_unavailable_game_type_without_rules_tile_include_0", belmevia.boardgames.checkers.androidapp.R.layout.setup_unavailable_game_type_without_rules_tile_include);
      sKeys.put("layout/shop_fragment_0", belmevia.boardgames.checkers.androidapp.R.layout.shop_fragment);
      sKeys.put("layout/shop_products_list_entry_0", belmevia.boardgames.checkers.androidapp.R.layout.shop_products_list_entry);
    }

    /**
     * The private constructor prevents instances, since only the static table is used.
     */
    private InnerLayoutIdLookup() {}
  }

  /**
   * Table from binding-property id to name, with 16 entries keyed 0 to 15 in ascending order.
   * After "_all", the names follow alphabetical order. convertBrIdToString is its only reader in
   * this class.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 16 equals the number of puts below, keyed contiguously from 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Key 0 is taken by "_all", so the property names proper start at key 1 ("background") and
      // end at 15 ("wonGames").
      sKeys.put(0, "_all");
      sKeys.put(1, "background");
      sKeys.put(2, "bottomOriented");
      sKeys.put(3, "expandedInitially");
      sKeys.put(4, "forceHorizontalMode");
      sKeys.put(5, "gameSummary");
      sKeys.put(6, "latestGameSummary");
      sKeys.put(7, "notification");
      sKeys.put(8, "onlineGamesByTypeAvailabilities");
      sKeys.put(9, "playedGames");
      sKeys.put(10, "showFilename");
      sKeys.put(11, "summary");
      sKeys.put(12, "title");
      sKeys.put(13, "variant");
      sKeys.put(14, "viewModel");
      sKeys.put(15, "wonGames");
    }

    /**
     * The private constructor prevents instances, since only the static table is used.
     */
    private InnerBrLookup() {}
  }
}
