/*
 * Holds a table name and the entity class read from the subclass's generic type argument.
 */
package com.telbenia.app.music.db;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;

/**
 * 基础数据库操作类
 *
 */


public abstract class BaseDao<T> {

    protected HashMap<String, Field> cache = new HashMap<>();
    String tableName;
    Class<T> entityClass;  // 实体bean的字节码对象

    public BaseDao(String tableName) {
        // Needs a subclass that names its type argument directly, as LocalMusicDao does with
        // Music.
        entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        this.tableName = tableName;
    }

}
