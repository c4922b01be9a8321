/*
 * Room DAO for the how_idiom_word table, where is_show 0 marks a visible idiom and 1 a hidden one,
 * so the Visible queries, countVisible and findRandom read only is_show = 0 rows. The search
 * keyword goes to LIKE as given, so without % or _ it matches only the whole word.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface IdiomWordDao {
    @Query("SELECT * FROM how_idiom_word WHERE is_show = 0")
    List<IdiomWordEntity> findAllVisible();

    @Query("SELECT * FROM how_idiom_word")
    List<IdiomWordEntity> findAll();

    @Query("SELECT * FROM how_idiom_word WHERE is_show = 0 AND word LIKE ?")
    List<IdiomWordEntity> searchVisible(String keyword);

    @Query("SELECT * FROM how_idiom_word WHERE is_show = 1 AND word LIKE ?")
    List<IdiomWordEntity> searchHide(String keyword);

    @Query("SELECT * FROM how_idiom_word WHERE word LIKE ?")
    List<IdiomWordEntity> search(String keyword);

    @Query("SELECT * FROM how_idiom_word WHERE is_show = 0 ORDER BY RANDOM() LIMIT 1")
    IdiomWordEntity findRandom();

    @Query("SELECT * FROM how_idiom_word WHERE word = ?")
    IdiomWordEntity findByWord(String word);

    @Query("SELECT COUNT(*) FROM how_idiom_word")
    int countAll();

    @Query("SELECT COUNT(*) FROM how_idiom_word WHERE is_show = 0")
    int countVisible();

    @Query("UPDATE how_idiom_word SET show_num = show_num + 1 WHERE word = ?")
    void incrementShowCount(String word);

    /**
     * No WHERE clause: every row gets the given is_show.
     */
    @Query("UPDATE how_idiom_word SET is_show = ?")
    void updateAllShow(int isShow);

    @Query("UPDATE how_idiom_word SET is_show = ? WHERE word = ?")
    void updateShowStatus(int isShow, String word);

    /**
     * Because word is the primary key, an inserted idiom whose word is already stored replaces
     * that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<IdiomWordEntity> words);
}
