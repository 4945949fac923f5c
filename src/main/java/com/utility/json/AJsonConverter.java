package com.utility.json;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for converters that turn objects into record maps. A subclass may override either method.
 */
public abstract class AJsonConverter<T>
{
    /**
     * One record per item, in the list's order, each made by Convert2Record.
     */
    public List<Map<String, Object>> Convert2List(List<T> objList)
    {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (T obj : objList)
        {
            list.add(Convert2Record(obj));
        }
        return list;
    }

    /**
     * Maps each of the object's own declared fields, inherited ones excluded, to its value. Collection
     * fields are left out, so a record holds the fields that JsonHelper.formExtJsModel writes.
     */
    public Map<String, Object> Convert2Record(T obj)
    {
        Map<String, Object> record = new LinkedHashMap<String, Object>();
        for (Field item : obj.getClass().getDeclaredFields())
        {
            if (Collection.class.isAssignableFrom(item.getType()))
                continue;
            item.setAccessible(true);
            try
            {
                record.put(item.getName(), item.get(obj));
            }
            catch (IllegalAccessException ex)
            {
                throw new IllegalStateException(ex);
            }
        }
        return record;
    }
}
