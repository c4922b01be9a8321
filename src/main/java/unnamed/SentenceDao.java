package unnamed;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface SentenceDao {
    /** Moves every sentence of category {@code oldCategoryId} to {@code newCategoryId}. */
    @Query("update sentence set category_id=? where category_id =?")
    void updateCategory(String newCategoryId, String oldCategoryId);
}
