package com.jalnezo.comm.widget.sdk.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import unnamed.WidgetEntity;

/** The widgets on the home screen (table widget_store): which serial id each system widget id shows. */
@Dao
public interface WidgetDao {
    @Query("SELECT * FROM widget_store")
    List<WidgetEntity> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(WidgetEntity widget);

    @Query("DELETE FROM widget_store WHERE app_widget_id = ?")
    void delete(int appWidgetId);

    @Query("delete from widget_store where serial_id=?")
    void deleteBySerialId(String serialId);

    @Query("delete from widget_store where serial_id is null or serial_id not in(select widget_serial_id from widget_favorite)")
    void deleteOrphans();
}
