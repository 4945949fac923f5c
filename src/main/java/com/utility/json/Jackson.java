/*
 * Keeps one lazily created Jackson instance and one static ObjectMapper, and uses that mapper to
 * turn objects into JSON strings.
 */
package com.utility.json;

import com.fasterxml.jackson.databind.ObjectMapper;

public class Jackson
{
    private static Jackson singleton;
    private static ObjectMapper mapperSingleton;

    /**
     * 取得singleton
     */
    public static synchronized Jackson getSingleton()
    {
        if (singleton == null)
        {
            singleton = new Jackson();
        }
        singleton.setMapperSingleton();
        return singleton;
    }

    private Jackson()
    {
        setMapperSingleton();
    }

    private void setMapperSingleton()
    {
        if (mapperSingleton == null)
        {
            mapperSingleton = new ObjectMapper();
        }

    }

    public String serialize2Json(Object object, Class<?> objClass)
    {

        // Stays empty when writing fails, and callers treat an empty result as failure; the
        // objClass argument is not used.
        String value = "";

        try
        {
            value = mapperSingleton.writeValueAsString(object);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return value;

    }

}
