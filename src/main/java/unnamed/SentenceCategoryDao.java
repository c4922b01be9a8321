/*
 * A Room DAO for sentence categories that declares no queries.
 */
package unnamed;

import androidx.room.Dao;

@Dao
public interface SentenceCategoryDao {
}
