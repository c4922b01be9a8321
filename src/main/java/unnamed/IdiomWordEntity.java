package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * An idiom of the hot-word widget (table how_idiom_word). Every field but {@code word} is stored
 * encrypted with {@code RaccoonComm.aesEncrypt}. {@code isShow} 1 means the user hid the word.
 */
@Entity(tableName = "how_idiom_word", indices = {@Index(value = "word", unique = true), @Index("is_show")})
public class IdiomWordEntity {
    @PrimaryKey
    @NonNull
    public String word = "";
    @NonNull
    public String pinyin = "";
    public String derivation;
    public String example;
    @NonNull
    public String explanation = "";
    public String similar;
    public String opposite;
    @NonNull
    public String wordsex = "";
    @ColumnInfo(name = "show_num", defaultValue = "0")
    public int showNum;
    @ColumnInfo(name = "is_show", defaultValue = "1")
    public int isShow;

    // The other names the hot-word pages use: status = isShow, showCount = showNum, emotion / sex = wordsex.

    public int getStatus() {
        return isShow;
    }

    public void setStatus(int status) {
        isShow = status;
    }

    public int getShowCount() {
        return showNum;
    }

    public String getEmotion() {
        return wordsex;
    }

    public String getSex() {
        return wordsex;
    }
}
