package org.ralvovia.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Single-column table holding a stored path string.
 */
@Table(name = "Record")
public class Record extends Model {

    @Column
    public String path;

}
