package unnamed;

import com.jalnezo.comm.widget.global.db.AppDatabase;

public final class UpdateSentenceCategoryQuery extends DatabaseQuery {
    public UpdateSentenceCategoryQuery(AppDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "update sentence set category_id=? where category_id =?";
    }
}
