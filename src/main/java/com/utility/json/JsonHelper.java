/*
 * Builds the text of an Ext JS Ext.define model for a Java class, mapping each declared
 * non-collection field to a name and an Ext type; numbers, strings, booleans and dates get
 * matching types, and anything else falls back to 'string'.
 */
package com.utility.json;

import java.lang.reflect.Field;
import java.util.Collection;

public class JsonHelper
{
    public final static JsonHelper Singleton = new JsonHelper();

    public String formExtJsModel(Class<?> t, String alias)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("Ext.define('").append(alias).append("', {");
        sb.append("extend: 'Ext.data.Model',");
        sb.append("fields: [");
        // Covers only fields declared in this class, static and private ones included, in no
        // guaranteed order; inherited fields are left out.
        Field[] list = t.getDeclaredFields();
        for (int i = 0; i < list.length; i++)
        {
            Field item = list[i];
            if (Collection.class.isAssignableFrom(item.getType()))
                continue;// 不支持集合的导出
            // A comma goes before every entry except the first, because '[' is the last character
            // only before any field has been written; for example, int id and String name give [{
            // name: 'id', type: 'number' },{ name: 'name', type: 'string' }].
            if (sb.charAt(sb.length() - 1) != '[')
                sb.append(",");
            sb.append("{ name: '");
            sb.append(item.getName()); // name
            sb.append("', type: "); // type
            String typeName = item.getType().getName();
            if (typeName.equals("java.lang.Integer")
                    || typeName.equals("java.lang.Long")
                    || typeName.equals("java.lang.Float")
                    || typeName.equals("java.lang.Double")
                    || typeName.equals("java.lang.Short")
                    || typeName.equals("java.lang.Byte")
                    || typeName.equals("int") || typeName.equals("long")
                    || typeName.equals("float") || typeName.equals("double")
                    || typeName.equals("short") || typeName.equals("byte"))
            {
                sb.append("'number'");
            }
            else if (typeName.equals("java.lang.String"))
            {
                sb.append("'string'");
            }
            else if (typeName.equals("java.lang.Boolean")
                    || typeName.equals("boolean"))
            {
                sb.append("'boolean'");
            }
            else if (typeName.equals("java.sql.Timestamp")
                    || typeName.equals("java.util.Date"))
            {
                // formatJsonTime is written unquoted, so it names a JavaScript function that the
                // page must define.
                sb.append("'date', convert: formatJsonTime");
            }
            else
            {
                sb.append("'string'");
            }
            sb.append(" }");
        }
        sb.append("]");
        sb.append("});");
        return sb.toString();
    }
}
