/*
 * Room DAO over the widget_todo table. Every bulk query and the bulk delete are keyed by a
 * widget's serial_id, so each widget's to-dos stay separate.
 */
package com.jalnezo.widget.todo.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import unnamed.TodoItem;

/** The four-quadrant widget's to-dos. */
@Dao
public interface TodoDao {
    @Query("SELECT * FROM widget_todo WHERE quadrant = :quadrant AND serial_id = :serialId")
    List<TodoItem> queryByQuadrant(int quadrant, String serialId);

    @Query("SELECT * FROM widget_todo WHERE serial_id = :serialId")
    List<TodoItem> listBySerial(String serialId);

    /**
     * Room returns null from this single-object query when no row matches.
     */
    @Query("SELECT * FROM widget_todo WHERE id = :id LIMIT 1")
    TodoItem findById(String id);

    /**
     * With REPLACE, inserting an item whose primary key already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TodoItem item);

    @Update
    void update(TodoItem item);

    @Delete
    void delete(TodoItem item);

    @Query("DELETE FROM widget_todo WHERE serial_id = :serialId")
    void deleteBySerial(String serialId);
}
