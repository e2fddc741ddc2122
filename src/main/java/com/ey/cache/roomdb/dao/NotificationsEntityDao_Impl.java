/*
 * Stores, changes, deletes and observes NotificationEntity rows in notification_table through the
 * single RoomDatabase handed to the constructor. Writes use either an insertion adapter or one of
 * four reusable prepared statements, and each write runs inside a database transaction on the
 * calling thread. The two reads return coroutine Flows that run a SELECT, map every cursor row
 * into a NotificationEntity, and run again whenever notification_table is invalidated. The INSERT
 * column order, the 1-based bind positions and the entity constructor's argument order must stay
 * in step. The two Boolean fields are stored as 1, 0 or NULL.
 */
package com.ey.cache.roomdb.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ey.cache.roomdb.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class NotificationsEntityDao_Impl implements NotificationsEntityDao {
  /**
   * Every statement, query and transaction in this class runs against this database, and its
   * invalidation tracking drives both Flows.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and binds all 33 entity properties each time insert is
   * called.
   */
  public final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;

  /**
   * Reusable statement that sets isRead to 1 for the row with the bound key; markAsRead acquires
   * it and releases it after each call.
   */
  public final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

  /**
   * Reusable statement that sets isRead to 0 for the row with the bound key; markAsUnread uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfMarkAsUnread;

  /**
   * Reusable statement that deletes the row with the bound key; deleteByKey uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  /**
   * Reusable statement with no parameters that empties the whole table; deleteAll uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Runs no SQL. It only builds the statement holders, and each holder supplies its SQL text
   * through createQuery when a caller first needs it.
   */
  public NotificationsEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with an existing unique or primary key replaces the old row instead
        // of failing. There are 33 placeholders, one for each listed column in order, so the Nth
        // column takes bind position N in bind below. The hyphenated names `cta-label` and
        // `notification-tag` only work because they are quoted with backticks.
        return "INSERT OR REPLACE INTO `notification_table` (`key`,`dId`,`title`,`body`,`timeStamp`,`ctaType`,`ctaAction`,`mediaAttachmentUrl`,`cta1Type`,`cta1Label`,`cta1Action`,`cta2Type`,`cta2Label`,`cta2Action`,`isRead`,`badge`,`sound`,`category`,`languageCode`,`notificationIdentifier`,`bigText`,`smallIcon`,`largeIcon`,`pageTitle`,`id`,`recLoc`,`carrierCode`,`flightNo`,`imageURL`,`mediaURL`,`cta-label`,`notification-tag`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement. Each nullable getter is checked first: null binds
      // SQL NULL and any other value binds as text or integer at its column's position. For
      // example, an entity whose title is null writes NULL into the title column at position 3.
      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        // The key goes to position 1. markAsRead, markAsUnread and deleteByKey all match on this
        // column.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        // The delivery id getter feeds the column named dId, so property and column names differ
        // here.
        if (value.getDeliveryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeliveryId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeStamp());
        }
        if (value.getCtaType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCtaType());
        }
        if (value.getCtaAction() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCtaAction());
        }
        if (value.getMediaAttachmentUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMediaAttachmentUrl());
        }
        if (value.getCta1Type() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCta1Type());
        }
        if (value.getCta1Label() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCta1Label());
        }
        if (value.getCta1Action() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCta1Action());
        }
        if (value.getCta2Type() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCta2Type());
        }
        if (value.getCta2Label() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCta2Label());
        }
        if (value.getCta2Action() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCta2Action());
        }
        // Turns the nullable Boolean into a nullable Integer: true gives 1, false gives 0, and
        // null stays null so that a NULL is stored. The read path in the Flows reverses this
        // mapping.
        final Integer _tmp;
        if (value.isRead() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRead() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        // The Integer badge is widened to long because SQLite integer binding takes a long. The
        // value is unchanged.
        if (value.getBadge() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getBadge());
        }
        if (value.getSound() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSound());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCategory());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLanguageCode());
        }
        if (value.getNotificationIdentifier() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNotificationIdentifier());
        }
        if (value.getBigText() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBigText());
        }
        if (value.getSmallIcon() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSmallIcon());
        }
        if (value.getLargeIcon() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLargeIcon());
        }
        if (value.getPageTitle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPageTitle());
        }
        // Position 25 is a text column named id. It is a separate column from key, which is the
        // column every key-based update and delete uses.
        if (value.getId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getId());
        }
        if (value.getRecLoc() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRecLoc());
        }
        if (value.getCarrierCode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCarrierCode());
        }
        if (value.getFlightNo() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getFlightNo());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getImageUrl());
        }
        if (value.getMediaUrl() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMediaUrl());
        }
        // ctaLabelText is written to the column `cta-label`, whose name does not follow the
        // property name.
        if (value.getCtaLabelText() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCtaLabelText());
        }
        if (value.getNotificationTag() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getNotificationTag());
        }
        // Same three-way conversion as isRead: true gives 1, false gives 0, null gives NULL, here
        // for isSelected at position 33.
        final Integer _tmp_1;
        if (value.isSelected() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isSelected() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfMarkAsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single ? is filled with the key in markAsRead. Rows whose isRead is already 1 still
        // match the WHERE clause and are counted.
        final String _query = "UPDATE notification_table SET isRead = 1 WHERE key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsUnread = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Mirror of the mark-as-read query, writing 0 instead of 1.
        final String _query = "UPDATE notification_table SET isRead = 0 WHERE key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose key equals the bound value; if no row has that key,
        // nothing changes.
        final String _query = "DELETE FROM notification_table WHERE key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "DELETE FROM notification_table";
        return _query;
      }
    };
  }

  /**
   * Binds and runs one INSERT OR REPLACE inside a transaction, then returns the row id that the
   * insertion adapter reports for the written row.
   */
  @Override
  public long insert(final NotificationEntity entry) {
    // Rejects this blocking call when it is made from inside a suspending Room transaction, where
    // a blocking DAO call does not belong.
    __db.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped, so endTransaction in the
    // finally block rolls the write back instead of committing it.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNotificationEntity.insertAndReturnId(entry);
      // Must come after the insert and before endTransaction. Without it, endTransaction discards
      // the write.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows the UPDATE matched, which is 0 if no row has the key. A null key
   * binds NULL, and `key = NULL` is never true in SQL, so a null key updates nothing and returns
   * 0.
   */
  @Override
  public int markAsRead(final String key) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement for this call. The outer finally gives it back through release so
    // that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsRead.acquire();
    // Position 1 is the only placeholder in this statement.
    int _argIndex = 1;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    try {
      // Running the UPDATE inside a transaction means Room notifies the table's observers,
      // including the Flows below, only once the change is committed.
      __db.beginTransaction();
      try {
        // SQLite counts every row the WHERE clause matched. For example, marking an already-read
        // row as read again still returns 1.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs even when the update or the transaction throws, so the shared statement is always
      // handed back after execution starts.
      __preparedStmtOfMarkAsRead.release(_stmt);
    }
  }

  /**
   * Same steps as markAsRead but stores 0. The return value is the number of rows with this key,
   * whether or not their isRead value actually changed.
   */
  @Override
  public int markAsUnread(final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsUnread.acquire();
    int _argIndex = 1;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows matched, so a return of 1 does not show that the row was
        // previously read.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkAsUnread.release(_stmt);
    }
  }

  /**
   * Deletes the row or rows with this key inside a transaction and returns how many were removed.
   * A null key removes nothing and returns 0.
   */
  @Override
  public int deleteByKey(final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    int _argIndex = 1;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    try {
      __db.beginTransaction();
      try {
        // The delete count comes from the statement itself, so no separate query is needed.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  /**
   * Empties the table inside a transaction and discards the row count. After the commit,
   * observeAll emits an empty list and observeUnread emits one as well.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is ignored because this method returns void.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a Flow that emits the full table as a list each time it is collected and again after
   * each committed change to notification_table. The query object is acquired once here and reused
   * for every re-run.
   */
  @Override
  public Flow<List<NotificationEntity>> observeAll() {
    final String _sql = "SELECT * FROM notification_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each re-run is not wrapped in a transaction. The table-name array lists the
    // tables whose invalidation triggers a new query and a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"notification_table"}, new Callable<List<NotificationEntity>>() {
      @Override
      public List<NotificationEntity> call() {
        // Runs on each emission. The false flag asks for the cursor to be read directly rather
        // than copied first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per run. If a column is missing, for
          // example after a schema change without a matching entity change, this throws instead of
          // reading the wrong column.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "dId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfCtaType = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaType");
          final int _cursorIndexOfCtaAction = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaAction");
          final int _cursorIndexOfMediaAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaAttachmentUrl");
          final int _cursorIndexOfCta1Type = CursorUtil.getColumnIndexOrThrow(_cursor, "cta1Type");
          final int _cursorIndexOfCta1Label = CursorUtil.getColumnIndexOrThrow(_cursor, "cta1Label");
          final int _cursorIndexOfCta1Action = CursorUtil.getColumnIndexOrThrow(_cursor, "cta1Action");
          final int _cursorIndexOfCta2Type = CursorUtil.getColumnIndexOrThrow(_cursor, "cta2Type");
          final int _cursorIndexOfCta2Label = CursorUtil.getColumnIndexOrThrow(_cursor, "cta2Label");
          final int _cursorIndexOfCta2Action = CursorUtil.getColumnIndexOrThrow(_cursor, "cta2Action");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
          final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfNotificationIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationIdentifier");
          final int _cursorIndexOfBigText = CursorUtil.getColumnIndexOrThrow(_cursor, "bigText");
          final int _cursorIndexOfSmallIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "smallIcon");
          final int _cursorIndexOfLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "largeIcon");
          final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTitle");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "recLoc");
          final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierCode");
          final int _cursorIndexOfFlightNo = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNo");
          final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
          final int _cursorIndexOfMediaURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaURL");
          // Hyphenated column names are looked up exactly as stored, so `cta-label` feeds
          // ctaLabelText and `notification-tag` feeds notificationTag.
          final int _cursorIndexOfCtaLabelText = CursorUtil.getColumnIndexOrThrow(_cursor, "cta-label");
          final int _cursorIndexOfNotificationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "notification-tag");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // The list is sized to the row count in advance. An empty table gives an empty list,
          // never null.
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and ends the loop
          // once the last row has been read.
          while (_cursor.moveToNext()) {
            final NotificationEntity _item;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpDId;
            if (_cursor.isNull(_cursorIndexOfDId)) {
              _tmpDId = null;
            } else {
              _tmpDId = _cursor.getString(_cursorIndexOfDId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
            }
            final String _tmpCtaType;
            if (_cursor.isNull(_cursorIndexOfCtaType)) {
              _tmpCtaType = null;
            } else {
              _tmpCtaType = _cursor.getString(_cursorIndexOfCtaType);
            }
            final String _tmpCtaAction;
            if (_cursor.isNull(_cursorIndexOfCtaAction)) {
              _tmpCtaAction = null;
            } else {
              _tmpCtaAction = _cursor.getString(_cursorIndexOfCtaAction);
            }
            final String _tmpMediaAttachmentUrl;
            if (_cursor.isNull(_cursorIndexOfMediaAttachmentUrl)) {
              _tmpMediaAttachmentUrl = null;
            } else {
              _tmpMediaAttachmentUrl = _cursor.getString(_cursorIndexOfMediaAttachmentUrl);
            }
            final String _tmpCta1Type;
            if (_cursor.isNull(_cursorIndexOfCta1Type)) {
              _tmpCta1Type = null;
            } else {
              _tmpCta1Type = _cursor.getString(_cursorIndexOfCta1Type);
            }
            final String _tmpCta1Label;
            if (_cursor.isNull(_cursorIndexOfCta1Label)) {
              _tmpCta1Label = null;
            } else {
              _tmpCta1Label = _cursor.getString(_cursorIndexOfCta1Label);
            }
            final String _tmpCta1Action;
            if (_cursor.isNull(_cursorIndexOfCta1Action)) {
              _tmpCta1Action = null;
            } else {
              _tmpCta1Action = _cursor.getString(_cursorIndexOfCta1Action);
            }
            final String _tmpCta2Type;
            if (_cursor.isNull(_cursorIndexOfCta2Type)) {
              _tmpCta2Type = null;
            } else {
              _tmpCta2Type = _cursor.getString(_cursorIndexOfCta2Type);
            }
            final String _tmpCta2Label;
            if (_cursor.isNull(_cursorIndexOfCta2Label)) {
              _tmpCta2Label = null;
            } else {
              _tmpCta2Label = _cursor.getString(_cursorIndexOfCta2Label);
            }
            final String _tmpCta2Action;
            if (_cursor.isNull(_cursorIndexOfCta2Action)) {
              _tmpCta2Action = null;
            } else {
              _tmpCta2Action = _cursor.getString(_cursorIndexOfCta2Action);
            }
            // Reads isRead through a nullable Integer so that NULL can stay distinct from 0.
            final Boolean _tmpIsRead;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            }
            // NULL gives null, 0 gives false, and any non-zero value gives true, so a stored 2
            // reads back as true even though insert only writes 0 or 1.
            if (_tmp == null) {
              _tmpIsRead = null;
            } else {
              _tmpIsRead = _tmp != 0;
            }
            // badge is read with getInt, so a value too large for an int would not come back as
            // stored.
            final Integer _tmpBadge;
            if (_cursor.isNull(_cursorIndexOfBadge)) {
              _tmpBadge = null;
            } else {
              _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
            }
            final String _tmpSound;
            if (_cursor.isNull(_cursorIndexOfSound)) {
              _tmpSound = null;
            } else {
              _tmpSound = _cursor.getString(_cursorIndexOfSound);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            final String _tmpNotificationIdentifier;
            if (_cursor.isNull(_cursorIndexOfNotificationIdentifier)) {
              _tmpNotificationIdentifier = null;
            } else {
              _tmpNotificationIdentifier = _cursor.getString(_cursorIndexOfNotificationIdentifier);
            }
            final String _tmpBigText;
            if (_cursor.isNull(_cursorIndexOfBigText)) {
              _tmpBigText = null;
            } else {
              _tmpBigText = _cursor.getString(_cursorIndexOfBigText);
            }
            final String _tmpSmallIcon;
            if (_cursor.isNull(_cursorIndexOfSmallIcon)) {
              _tmpSmallIcon = null;
            } else {
              _tmpSmallIcon = _cursor.getString(_cursorIndexOfSmallIcon);
            }
            final String _tmpLargeIcon;
            if (_cursor.isNull(_cursorIndexOfLargeIcon)) {
              _tmpLargeIcon = null;
            } else {
              _tmpLargeIcon = _cursor.getString(_cursorIndexOfLargeIcon);
            }
            final String _tmpPageTitle;
            if (_cursor.isNull(_cursorIndexOfPageTitle)) {
              _tmpPageTitle = null;
            } else {
              _tmpPageTitle = _cursor.getString(_cursorIndexOfPageTitle);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRecLoc;
            if (_cursor.isNull(_cursorIndexOfRecLoc)) {
              _tmpRecLoc = null;
            } else {
              _tmpRecLoc = _cursor.getString(_cursorIndexOfRecLoc);
            }
            final String _tmpCarrierCode;
            if (_cursor.isNull(_cursorIndexOfCarrierCode)) {
              _tmpCarrierCode = null;
            } else {
              _tmpCarrierCode = _cursor.getString(_cursorIndexOfCarrierCode);
            }
            final String _tmpFlightNo;
            if (_cursor.isNull(_cursorIndexOfFlightNo)) {
              _tmpFlightNo = null;
            } else {
              _tmpFlightNo = _cursor.getString(_cursorIndexOfFlightNo);
            }
            final String _tmpImageURL;
            if (_cursor.isNull(_cursorIndexOfImageURL)) {
              _tmpImageURL = null;
            } else {
              _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            }
            final String _tmpMediaURL;
            if (_cursor.isNull(_cursorIndexOfMediaURL)) {
              _tmpMediaURL = null;
            } else {
              _tmpMediaURL = _cursor.getString(_cursorIndexOfMediaURL);
            }
            final String _tmpCtaLabelText;
            if (_cursor.isNull(_cursorIndexOfCtaLabelText)) {
              _tmpCtaLabelText = null;
            } else {
              _tmpCtaLabelText = _cursor.getString(_cursorIndexOfCtaLabelText);
            }
            final String _tmpNotificationTag;
            if (_cursor.isNull(_cursorIndexOfNotificationTag)) {
              _tmpNotificationTag = null;
            } else {
              _tmpNotificationTag = _cursor.getString(_cursorIndexOfNotificationTag);
            }
            // Decoded with the same NULL, zero or non-zero rule as isRead.
            final Boolean _tmpIsSelected;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            if (_tmp_1 == null) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _tmp_1 != 0;
            }
            // Arguments are positional. Their order must match the NotificationEntity constructor
            // exactly, or values of the same type, such as two adjacent strings, would land
            // silently in the wrong fields.
            _item = new NotificationEntity(_tmpKey,_tmpDId,_tmpTitle,_tmpBody,_tmpTimeStamp,_tmpCtaType,_tmpCtaAction,_tmpMediaAttachmentUrl,_tmpCta1Type,_tmpCta1Label,_tmpCta1Action,_tmpCta2Type,_tmpCta2Label,_tmpCta2Action,_tmpIsRead,_tmpBadge,_tmpSound,_tmpCategory,_tmpLanguageCode,_tmpNotificationIdentifier,_tmpBigText,_tmpSmallIcon,_tmpLargeIcon,_tmpPageTitle,_tmpId,_tmpRecLoc,_tmpCarrierCode,_tmpFlightNo,_tmpImageURL,_tmpMediaURL,_tmpCtaLabelText,_tmpNotificationTag,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or the mapping throws
          // partway through.
          _cursor.close();
        }
      }

      // Returns the shared query object to Room's pool only when the Callable is garbage
      // collected. Releasing it earlier would break later re-runs of this Flow, which all reuse
      // the same query.
      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same Flow mechanism as observeAll, limited to rows whose isRead equals 0. It re-runs on any
   * change to the table, so marking a row read removes that row from the next emitted list.
   */
  @Override
  public Flow<List<NotificationEntity>> observeUnread() {
    // Rows whose isRead is NULL are left out because `NULL = 0` is not true in SQL. For example,
    // rows with isRead 0, 1 and NULL produce a one-element list.
    final String _sql = "SELECT * FROM notification_table WHERE isRead = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The watched table is the whole notification_table, so a change to an already-read row can
    // still cause an emission equal to the previous list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"notification_table"}, new Callable<List<NotificationEntity>>() {
      @Override
      public List<NotificationEntity> call() {
        // The filter is applied by SQLite, so the cursor holds only the matching rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Looks up the same 33 columns by name as observeAll. Both methods must be updated
          // together whenever the entity or table changes.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "dId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfCtaType = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaType");
          final int _cursorIndexOfCtaAction = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaAction");
          final int _cursorIndexOfMediaAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaAttachmentUrl");
          final int _cursorIndexOfCta1Type = CursorUtil.getColumnIndexOrThrow(_cursor, "cta1Type");
          final int _cursorIndexOfCta1Label = CursorUtil.getColumnIndexOrThrow(_cursor, "cta1Label");
          final int _cursorIndexOfCta1Action = CursorUtil.getColumnIndexOrThrow(_cursor, "cta1Action");
          final int _cursorIndexOfCta2Type = CursorUtil.getColumnIndexOrThrow(_cursor, "cta2Type");
          final int _cursorIndexOfCta2Label = CursorUtil.getColumnIndexOrThrow(_cursor, "cta2Label");
          final int _cursorIndexOfCta2Action = CursorUtil.getColumnIndexOrThrow(_cursor, "cta2Action");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
          final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfNotificationIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationIdentifier");
          final int _cursorIndexOfBigText = CursorUtil.getColumnIndexOrThrow(_cursor, "bigText");
          final int _cursorIndexOfSmallIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "smallIcon");
          final int _cursorIndexOfLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "largeIcon");
          final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTitle");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "recLoc");
          final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierCode");
          final int _cursorIndexOfFlightNo = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNo");
          final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
          final int _cursorIndexOfMediaURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaURL");
          final int _cursorIndexOfCtaLabelText = CursorUtil.getColumnIndexOrThrow(_cursor, "cta-label");
          final int _cursorIndexOfNotificationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "notification-tag");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // An empty result, such as when every notification is read, gives an empty list.
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationEntity _item;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpDId;
            if (_cursor.isNull(_cursorIndexOfDId)) {
              _tmpDId = null;
            } else {
              _tmpDId = _cursor.getString(_cursorIndexOfDId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
            }
            final String _tmpCtaType;
            if (_cursor.isNull(_cursorIndexOfCtaType)) {
              _tmpCtaType = null;
            } else {
              _tmpCtaType = _cursor.getString(_cursorIndexOfCtaType);
            }
            final String _tmpCtaAction;
            if (_cursor.isNull(_cursorIndexOfCtaAction)) {
              _tmpCtaAction = null;
            } else {
              _tmpCtaAction = _cursor.getString(_cursorIndexOfCtaAction);
            }
            final String _tmpMediaAttachmentUrl;
            if (_cursor.isNull(_cursorIndexOfMediaAttachmentUrl)) {
              _tmpMediaAttachmentUrl = null;
            } else {
              _tmpMediaAttachmentUrl = _cursor.getString(_cursorIndexOfMediaAttachmentUrl);
            }
            final String _tmpCta1Type;
            if (_cursor.isNull(_cursorIndexOfCta1Type)) {
              _tmpCta1Type = null;
            } else {
              _tmpCta1Type = _cursor.getString(_cursorIndexOfCta1Type);
            }
            final String _tmpCta1Label;
            if (_cursor.isNull(_cursorIndexOfCta1Label)) {
              _tmpCta1Label = null;
            } else {
              _tmpCta1Label = _cursor.getString(_cursorIndexOfCta1Label);
            }
            final String _tmpCta1Action;
            if (_cursor.isNull(_cursorIndexOfCta1Action)) {
              _tmpCta1Action = null;
            } else {
              _tmpCta1Action = _cursor.getString(_cursorIndexOfCta1Action);
            }
            final String _tmpCta2Type;
            if (_cursor.isNull(_cursorIndexOfCta2Type)) {
              _tmpCta2Type = null;
            } else {
              _tmpCta2Type = _cursor.getString(_cursorIndexOfCta2Type);
            }
            final String _tmpCta2Label;
            if (_cursor.isNull(_cursorIndexOfCta2Label)) {
              _tmpCta2Label = null;
            } else {
              _tmpCta2Label = _cursor.getString(_cursorIndexOfCta2Label);
            }
            final String _tmpCta2Action;
            if (_cursor.isNull(_cursorIndexOfCta2Action)) {
              _tmpCta2Action = null;
            } else {
              _tmpCta2Action = _cursor.getString(_cursorIndexOfCta2Action);
            }
            // Uses the same decoding as observeAll. Because of the WHERE clause, every row here
            // has isRead stored as 0 and decodes to false.
            final Boolean _tmpIsRead;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            }
            if (_tmp == null) {
              _tmpIsRead = null;
            } else {
              _tmpIsRead = _tmp != 0;
            }
            final Integer _tmpBadge;
            if (_cursor.isNull(_cursorIndexOfBadge)) {
              _tmpBadge = null;
            } else {
              _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
            }
            final String _tmpSound;
            if (_cursor.isNull(_cursorIndexOfSound)) {
              _tmpSound = null;
            } else {
              _tmpSound = _cursor.getString(_cursorIndexOfSound);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            final String _tmpNotificationIdentifier;
            if (_cursor.isNull(_cursorIndexOfNotificationIdentifier)) {
              _tmpNotificationIdentifier = null;
            } else {
              _tmpNotificationIdentifier = _cursor.getString(_cursorIndexOfNotificationIdentifier);
            }
            final String _tmpBigText;
            if (_cursor.isNull(_cursorIndexOfBigText)) {
              _tmpBigText = null;
            } else {
              _tmpBigText = _cursor.getString(_cursorIndexOfBigText);
            }
            final String _tmpSmallIcon;
            if (_cursor.isNull(_cursorIndexOfSmallIcon)) {
              _tmpSmallIcon = null;
            } else {
              _tmpSmallIcon = _cursor.getString(_cursorIndexOfSmallIcon);
            }
            final String _tmpLargeIcon;
            if (_cursor.isNull(_cursorIndexOfLargeIcon)) {
              _tmpLargeIcon = null;
            } else {
              _tmpLargeIcon = _cursor.getString(_cursorIndexOfLargeIcon);
            }
            final String _tmpPageTitle;
            if (_cursor.isNull(_cursorIndexOfPageTitle)) {
              _tmpPageTitle = null;
            } else {
              _tmpPageTitle = _cursor.getString(_cursorIndexOfPageTitle);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRecLoc;
            if (_cursor.isNull(_cursorIndexOfRecLoc)) {
              _tmpRecLoc = null;
            } else {
              _tmpRecLoc = _cursor.getString(_cursorIndexOfRecLoc);
            }
            final String _tmpCarrierCode;
            if (_cursor.isNull(_cursorIndexOfCarrierCode)) {
              _tmpCarrierCode = null;
            } else {
              _tmpCarrierCode = _cursor.getString(_cursorIndexOfCarrierCode);
            }
            final String _tmpFlightNo;
            if (_cursor.isNull(_cursorIndexOfFlightNo)) {
              _tmpFlightNo = null;
            } else {
              _tmpFlightNo = _cursor.getString(_cursorIndexOfFlightNo);
            }
            final String _tmpImageURL;
            if (_cursor.isNull(_cursorIndexOfImageURL)) {
              _tmpImageURL = null;
            } else {
              _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            }
            final String _tmpMediaURL;
            if (_cursor.isNull(_cursorIndexOfMediaURL)) {
              _tmpMediaURL = null;
            } else {
              _tmpMediaURL = _cursor.getString(_cursorIndexOfMediaURL);
            }
            final String _tmpCtaLabelText;
            if (_cursor.isNull(_cursorIndexOfCtaLabelText)) {
              _tmpCtaLabelText = null;
            } else {
              _tmpCtaLabelText = _cursor.getString(_cursorIndexOfCtaLabelText);
            }
            final String _tmpNotificationTag;
            if (_cursor.isNull(_cursorIndexOfNotificationTag)) {
              _tmpNotificationTag = null;
            } else {
              _tmpNotificationTag = _cursor.getString(_cursorIndexOfNotificationTag);
            }
            final Boolean _tmpIsSelected;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            if (_tmp_1 == null) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _tmp_1 != 0;
            }
            // The constructor argument order must match observeAll and the entity constructor
            // exactly.
            _item = new NotificationEntity(_tmpKey,_tmpDId,_tmpTitle,_tmpBody,_tmpTimeStamp,_tmpCtaType,_tmpCtaAction,_tmpMediaAttachmentUrl,_tmpCta1Type,_tmpCta1Label,_tmpCta1Action,_tmpCta2Type,_tmpCta2Label,_tmpCta2Action,_tmpIsRead,_tmpBadge,_tmpSound,_tmpCategory,_tmpLanguageCode,_tmpNotificationIdentifier,_tmpBigText,_tmpSmallIcon,_tmpLargeIcon,_tmpPageTitle,_tmpId,_tmpRecLoc,_tmpCarrierCode,_tmpFlightNo,_tmpImageURL,_tmpMediaURL,_tmpCtaLabelText,_tmpNotificationTag,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor whether or not the mapping throws.
          _cursor.close();
        }
      }

      // Releases the shared query only when the Callable is collected, so that every re-run of
      // this Flow can still use it.
      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }
}
