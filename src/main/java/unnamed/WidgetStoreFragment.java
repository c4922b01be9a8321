package unnamed;

import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;

/**
 * The user's widgets shown as a store to pick from: the favorites list without the install buttons
 * (MainFavoriteFragment hides them for this class).
 */
public class WidgetStoreFragment extends MainFavoriteFragment {
}
