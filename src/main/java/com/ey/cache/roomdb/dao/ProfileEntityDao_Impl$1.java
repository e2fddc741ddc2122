/*
 * Insertion adapter that writes a ProfileEntity into user_profile_table with INSERT OR REPLACE, so
 * a row that conflicts on a unique or primary key is replaced.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ey.cache.roomdb.entity.ProfileEntity;

class ProfileEntityDao_Impl$1 extends EntityInsertionAdapter<ProfileEntity> {
      public ProfileEntityDao_Impl$1(RoomDatabase db) {
        super(db);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_profile_table` (`id`,`profile_json`) VALUES (?,?)";
      }

@Override
      public void bind(final SupportSQLiteStatement stmt, final ProfileEntity value) {
        // A null id or profile_json is bound as SQL NULL; a non-null id is unboxed with intValue
        // and widened to long for bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId().intValue());
        }
        if (value.getProfileJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileJson());
        }
      }
    }
