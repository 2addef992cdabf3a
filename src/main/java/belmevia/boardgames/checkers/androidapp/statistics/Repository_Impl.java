/*
 * Persists finished rounds in the round_results table and answers statistics questions about them.
 * insert binds a RoundResult through a single insertion adapter inside a write transaction. Each
 * read builds a RoomSQLiteQuery and hands it to one of three private helpers, which return
 * RoundResult rows, an Integer or a Boolean. A round counts as won when represented_exclusive_side
 * equals winning_side. The additional_tag values SE, XE, PU and PR split the Ai and Remote rows
 * into subsets.
 */
package belmevia.boardgames.checkers.androidapp.statistics;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.game.board.Side;

import errors.TerminationReason;

import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.datetime.Instant;

import belmevia.boardgames.checkers.androidapp.GameMode;
import belmevia.boardgames.checkers.androidapp.utils.InstantConverter;
import belmevia.boardgames.checkers.androidapp.utils.SideConverter;

/**
 * Room implementation of the round results DAO. Every query runs through CoroutinesRoom, so the
 * suspend functions run off the main thread; enums are stored by their constant names and Side
 * and Instant through the entity's type converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Repository_Impl implements Repository {
  // The database that every read, write and transaction below runs against.
  private final RoomDatabase __db;

  // Created once in the constructor and reused for each insert; it holds the INSERT statement and
  // the column binding for RoundResult.
  private final EntityInsertionAdapter<RoundResult> __insertionAdapterOfRoundResult;

  // Shared by the insert binding and the row reading, so end_date uses the same encoding in both
  // directions.
  private final InstantConverter __instantConverter = new InstantConverter();

  // Encodes both side columns for writing and decodes them when reading, so the SQL comparison of
  // the two sides compares like with like.
  private final SideConverter __sideConverter = new SideConverter();

  public Repository_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoundResult = new EntityInsertionAdapter<RoundResult>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An id of 0 binds as NULL through nullif, so SQLite assigns the key.
        return "INSERT OR ABORT INTO `round_results` (`id`,`end_date`,`application_version`,`game_type`,`game_mode`,`end_reason`,`winning_side`,`represented_exclusive_side`,`additional_tag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      // Binds parameters 1 to 9 in the same order as the column list in createQuery. Values that
      // may be null bind NULL explicitly. The version, type, mode and reason are bound without a
      // null check, so they are expected to be present.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RoundResult entity) {
        statement.bindLong(1, entity.getId());
        // The end date goes through the converter as epoch-style Long; a null result stores NULL.
        final Long _tmp = __instantConverter.fromInstant(entity.getEndDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        statement.bindString(3, entity.getApplicationVersion());
        statement.bindString(4, entity.getGameType());
        // Runs the enum switch before the row is written; an unmapped constant throws
        // IllegalArgumentException and nothing is inserted.
        statement.bindString(5, __GameMode_enumToString(entity.getGameMode()));
        statement.bindString(6, __TerminationReason_enumToString(entity.getEndReason()));
        // Each side is optional: a round with no winner, or with no exclusive side, stores NULL in
        // that column.
        final String _tmp_1 = __sideConverter.fromSide(entity.getWinningSide());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __sideConverter.fromSide(entity.getRepresentedExclusiveSide());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        if (entity.getAdditionalTag() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAdditionalTag());
        }
      }
    };
  }

  // Marks the transaction successful only after the insert returns. A constraint failure, such as
  // a duplicate non-zero id under OR ABORT, skips that step, and endTransaction rolls back.
  @Override
  public Object insert(final RoundResult roundResult, final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run this on its transaction dispatcher, matching the explicit
    // transaction inside.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoundResult.insert(roundResult);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findLatestGames(final Continuation<? super List<RoundResult>> $completion) {
    // Every mode except Duel, newest end_date first, capped at ten rows; an empty table yields an
    // empty list.
    final String _sql = "SELECT * FROM round_results WHERE game_mode <> 'Duel' ORDER BY end_date DESC LIMIT 10";
    return __queryRoundResults(RoomSQLiteQuery.acquire(_sql, 0), false, $completion);
  }

  @Override
  public Object isAiDefeated(final Continuation<? super Boolean> $completion) {
    // A row with NULL in either side column never counts as a win, because comparing with NULL is
    // not true in SQL.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM round_results WHERE game_mode = 'Ai' AND represented_exclusive_side = winning_side)";
    return __queryBoolean(RoomSQLiteQuery.acquire(_sql, 0), $completion);
  }

  @Override
  public Object findLatestAiGame(final Continuation<? super RoundResult> $completion) {
    // Single-row read, so the result is one RoundResult, or null when no Ai round exists.
    final String _sql = "SELECT * FROM round_results WHERE game_mode = 'Ai' ORDER BY end_date DESC LIMIT 1";
    return __queryRoundResults(RoomSQLiteQuery.acquire(_sql, 0), true, $completion);
  }

  @Override
  public Object countWonVsExpertAiGameTypes(final String[] rawGameTypes,
      final Continuation<? super Integer> $completion) {
    // Builds one placeholder per game type. For three types the text becomes IN (?,?,?). An empty
    // array leaves IN (), which SQLite accepts as matching nothing, so the count is 0.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(DISTINCT game_type) FROM round_results WHERE game_type IN (");
    final int _inputSize = rawGameTypes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Counts distinct types, not rounds: two expert wins in the same type add 1. Both SE and XE
    // tags qualify.
    _stringBuilder.append(") AND game_mode = 'Ai' AND represented_exclusive_side = winning_side AND (additional_tag = 'SE' OR additional_tag = 'XE')");
    return __queryInt(__acquireWithStrings(_stringBuilder.toString(), rawGameTypes), $completion);
  }

  @Override
  public Object countWonVsAdvancedExpertAiGameTypes(final String[] rawGameTypes,
      final Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(DISTINCT game_type) FROM round_results WHERE game_type IN (");
    final int _inputSize = rawGameTypes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only XE qualifies here, so for the same input this count never exceeds
    // countWonVsExpertAiGameTypes.
    _stringBuilder.append(") AND game_mode = 'Ai' AND represented_exclusive_side = winning_side AND additional_tag = 'XE'");
    return __queryInt(__acquireWithStrings(_stringBuilder.toString(), rawGameTypes), $completion);
  }

  @Override
  public Object countAiGames(final Continuation<? super Integer> $completion) {
    // COUNT(id) counts rows, since the id primary key is never NULL.
    final String _sql = "SELECT COUNT(id) FROM round_results WHERE game_mode = 'Ai'";
    return __queryInt(RoomSQLiteQuery.acquire(_sql, 0), $completion);
  }

  @Override
  public Object countWonAiGames(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(id) FROM round_results WHERE game_mode = 'Ai' AND represented_exclusive_side = winning_side";
    return __queryInt(RoomSQLiteQuery.acquire(_sql, 0), $completion);
  }

  @Override
  public Object countCompletedGameTypes(final String[] rawGameTypes,
      final Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // No mode or outcome filter: any stored round of a listed type counts, whether Duel, Ai or
    // Remote, won or lost.
    _stringBuilder.append("SELECT COUNT(DISTINCT game_type) FROM round_results WHERE game_type IN (");
    final int _inputSize = rawGameTypes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    return __queryInt(__acquireWithStrings(_stringBuilder.toString(), rawGameTypes), $completion);
  }

  @Override
  public Object isExpertAiDefeated(final Continuation<? super Boolean> $completion) {
    // Same condition as countWonVsExpertAiGameTypes but over all game types; EXISTS stops at the
    // first matching row.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM round_results WHERE game_mode = 'Ai' AND represented_exclusive_side = winning_side AND (additional_tag = 'SE' OR additional_tag = 'XE'))";
    return __queryBoolean(RoomSQLiteQuery.acquire(_sql, 0), $completion);
  }

  @Override
  public Object isAdvancedExpertAiDefeated(final Continuation<? super Boolean> $completion) {
    // Narrower than isExpertAiDefeated: only XE rows count.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM round_results WHERE game_mode = 'Ai' AND represented_exclusive_side = winning_side AND additional_tag = 'XE')";
    return __queryBoolean(RoomSQLiteQuery.acquire(_sql, 0), $completion);
  }

  @Override
  public Object anyOnlineGameCompleted(final Continuation<? super Boolean> $completion) {
    // True after any Remote round, whatever its tag or outcome.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM round_results WHERE game_mode = 'Remote')";
    return __queryBoolean(RoomSQLiteQuery.acquire(_sql, 0), $completion);
  }

  @Override
  public Object anyPublicOnlineGameWon(final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM round_results WHERE game_mode = 'Remote' AND represented_exclusive_side = winning_side AND additional_tag = 'PU')";
    return __queryBoolean(RoomSQLiteQuery.acquire(_sql, 0), $completion);
  }

  @Override
  public Object anyPrivateOnlineGameCompleted(final Continuation<? super Boolean> $completion) {
    // Needs no win, only a stored Remote round tagged PR.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM round_results WHERE game_mode = 'Remote' AND additional_tag = 'PR')";
    return __queryBoolean(RoomSQLiteQuery.acquire(_sql, 0), $completion);
  }

  @Override
  public Object findLatestPublicOnlineGame(final Continuation<? super RoundResult> $completion) {
    // Returns null when no public online round has been stored.
    final String _sql = "SELECT * FROM round_results WHERE game_mode = 'Remote' AND additional_tag = 'PU' ORDER BY end_date DESC LIMIT 1";
    return __queryRoundResults(RoomSQLiteQuery.acquire(_sql, 0), true, $completion);
  }

  @Override
  public Object findLatestPrivateOnlineGame(final Continuation<? super RoundResult> $completion) {
    final String _sql = "SELECT * FROM round_results WHERE game_mode = 'Remote' AND additional_tag = 'PR' ORDER BY end_date DESC LIMIT 1";
    return __queryRoundResults(RoomSQLiteQuery.acquire(_sql, 0), true, $completion);
  }

  @Override
  public Object countPublicOnlineGames(final Continuation<? super Integer> $completion) {
    // The won count below is a subset of this one, so it is never larger for the same table.
    final String _sql = "SELECT COUNT(id) FROM round_results WHERE game_mode = 'Remote' AND additional_tag = 'PU'";
    return __queryInt(RoomSQLiteQuery.acquire(_sql, 0), $completion);
  }

  @Override
  public Object countWonPublicOnlineGames(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(id) FROM round_results WHERE game_mode = 'Remote' AND represented_exclusive_side = winning_side AND additional_tag = 'PU'";
    return __queryInt(RoomSQLiteQuery.acquire(_sql, 0), $completion);
  }

  @Override
  public Object countPrivateOnlineGames(final Continuation<? super Integer> $completion) {
    // Private rounds only; the tag filter keeps public rounds out.
    final String _sql = "SELECT COUNT(id) FROM round_results WHERE game_mode = 'Remote' AND additional_tag = 'PR'";
    return __queryInt(RoomSQLiteQuery.acquire(_sql, 0), $completion);
  }

  @Override
  public Object countWonPrivateOnlineGames(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(id) FROM round_results WHERE game_mode = 'Remote' AND represented_exclusive_side = winning_side AND additional_tag = 'PR'";
    return __queryInt(RoomSQLiteQuery.acquire(_sql, 0), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because both converters are created in this class with new, so none has to be supplied
    // to the database builder.
    return Collections.emptyList();
  }

  /**
   * Binds the strings of an IN list to the placeholders, from index 1 on.
   */
  private RoomSQLiteQuery __acquireWithStrings(final String _sql, final String[] values) {
    // Sized to the array length so that the placeholder count and the bound count agree. A null
    // element binds NULL, which an IN test never matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, values.length);
    int _argIndex = 1;
    for (String _item : values) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return _statement;
  }

  /**
   * Reads whole rows: a list of all rows, or the first row only (null without rows) when single.
   */
  private Object __queryRoundResults(final RoomSQLiteQuery _statement, final boolean single,
      final Continuation<?> $completion) {
    // Cancelling the calling coroutine fires this signal and stops the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfApplicationVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "application_version");
          final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type");
          final int _cursorIndexOfGameMode = CursorUtil.getColumnIndexOrThrow(_cursor, "game_mode");
          final int _cursorIndexOfEndReason = CursorUtil.getColumnIndexOrThrow(_cursor, "end_reason");
          final int _cursorIndexOfWinningSide = CursorUtil.getColumnIndexOrThrow(_cursor, "winning_side");
          final int _cursorIndexOfRepresentedExclusiveSide = CursorUtil.getColumnIndexOrThrow(_cursor, "represented_exclusive_side");
          final int _cursorIndexOfAdditionalTag = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_tag");
          // Capacity is the full row count even in single mode, where at most one row is kept.
          final List<RoundResult> _result = new ArrayList<RoundResult>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmp = _cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getLong(_cursorIndexOfEndDate);
            final Instant _tmpEndDate = __instantConverter.toInstant(_tmp);
            // end_date must be readable: if the converter yields null, the whole read fails with
            // IllegalStateException instead of skipping the row.
            if (_tmpEndDate == null) {
              throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
            }
            final String _tmpApplicationVersion = _cursor.getString(_cursorIndexOfApplicationVersion);
            final String _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
            // Stored names go back through the reverse switch; a name it does not know throws and
            // ends the read.
            final GameMode _tmpGameMode = __GameMode_stringToEnum(_cursor.getString(_cursorIndexOfGameMode));
            final TerminationReason _tmpEndReason = __TerminationReason_stringToEnum(_cursor.getString(_cursorIndexOfEndReason));
            final String _tmp_1 = _cursor.isNull(_cursorIndexOfWinningSide) ? null : _cursor.getString(_cursorIndexOfWinningSide);
            final Side _tmpWinningSide = __sideConverter.toSide(_tmp_1);
            final String _tmp_2 = _cursor.isNull(_cursorIndexOfRepresentedExclusiveSide) ? null : _cursor.getString(_cursorIndexOfRepresentedExclusiveSide);
            final Side _tmpRepresentedExclusiveSide = __sideConverter.toSide(_tmp_2);
            final String _tmpAdditionalTag = _cursor.isNull(_cursorIndexOfAdditionalTag) ? null : _cursor.getString(_cursorIndexOfAdditionalTag);
            _result.add(new RoundResult(_tmpId, _tmpEndDate, _tmpApplicationVersion, _tmpGameType, _tmpGameMode, _tmpEndReason, _tmpWinningSide, _tmpRepresentedExclusiveSide, _tmpAdditionalTag));
            // In single mode only the first row is converted. With the LIMIT 1 queries there is no
            // second row anyway.
            if (single) {
              break;
            }
          }
          // The callable returns a raw Object because single mode hands back one RoundResult or
          // null, while list mode hands back the list.
          if (single) {
            return _result.isEmpty() ? null : _result.get(0);
          }
          return _result;
        } finally {
          // Runs even when a row conversion throws, so the cursor is closed and the statement goes
          // back to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, (Continuation<Object>) $completion);
  }

  /**
   * Reads the single integer of the first row; 0 without rows.
   */
  private Object __queryInt(final RoomSQLiteQuery _statement,
      final Continuation<? super Integer> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT always yields one row, so the 0 branch is reached only if the cursor comes back
          // empty.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads the first column of the first row as a boolean (non-zero is true); false without rows.
   */
  private Object __queryBoolean(final RoomSQLiteQuery _statement,
      final Continuation<? super Boolean> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            // EXISTS yields 0 or 1, so the comparison maps it straight to false or true.
            _result = _cursor.getInt(0) != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // These names must equal the literals in the queries above, such as 'Ai' and 'Duel'; if they
  // drift apart, those WHERE filters silently match no rows.
  private String __GameMode_enumToString(@NonNull final GameMode _value) {
    switch (_value) {
      case Ai: return "Ai";
      case Duel: return "Duel";
      case Remote: return "Remote";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of the switch above; any other stored text throws IllegalArgumentException.
  private GameMode __GameMode_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "Ai": return GameMode.Ai;
      case "Duel": return GameMode.Duel;
      case "Remote": return GameMode.Remote;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Covers nine reasons; each is stored under its constant name in end_reason.
  private String __TerminationReason_enumToString(@NonNull final TerminationReason _value) {
    switch (_value) {
      case Skill: return "Skill";
      case Leave: return "Leave";
      case Abandon: return "Abandon";
      case Surrender: return "Surrender";
      case Timeout: return "Timeout";
      case AgreedDraw: return "AgreedDraw";
      case ForcedDraw: return "ForcedDraw";
      case AutomaticDraw: return "AutomaticDraw";
      case Error: return "Error";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Must list the same names as the encoder above, or a stored reason could not be read back.
  private TerminationReason __TerminationReason_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "Skill": return TerminationReason.Skill;
      case "Leave": return TerminationReason.Leave;
      case "Abandon": return TerminationReason.Abandon;
      case "Surrender": return TerminationReason.Surrender;
      case "Timeout": return TerminationReason.Timeout;
      case "AgreedDraw": return TerminationReason.AgreedDraw;
      case "ForcedDraw": return TerminationReason.ForcedDraw;
      case "AutomaticDraw": return TerminationReason.AutomaticDraw;
      case "Error": return TerminationReason.Error;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
