/*
 * Exposes one shared AJsonConverter instance typed to Object.
 */
package com.utility.json;

public class JsonConverter extends AJsonConverter<Object>
{

    public static final JsonConverter Singleton = new JsonConverter();

}
