/*
 * Actions implement this so JsonActionResult serializes their own feedback instead of a default
 * one.
 */
package com.utility.json;

public interface iJsonable
{
    public JsonFeedback getJsonObject();
}
