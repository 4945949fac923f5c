/*
 * Pins how JsonFeedback fills itself from converters and how it serializes. Lists come from
 * JsonConverter.Singleton, a single record comes from setData, and a tree comes from whatever
 * ATreeConverter the caller passes. The last test checks the JSON property order, the names kept
 * out of the output, and the empty string given for an object that cannot be serialized.
 */
package com.utility.json;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class JsonFeedbackTest
{
    /**
     * The tags field is a List, so Convert2Record leaves it out and each expected record holds
     * only id and name.
     */
    static class Item
    {
        private Integer id;
        private String name;
        private List<String> tags = new ArrayList<String>();

        Item(Integer id, String name)
        {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * A HashMap is enough for the expected value even though records are LinkedHashMaps, because
     * Map equality compares entries and ignores order.
     */
    private static Map<String, Object> record(Integer id, String name)
    {
        Map<String, Object> record = new HashMap<String, Object>();
        record.put("id", id);
        record.put("name", name);
        return record;
    }

    @Test
    public void listGivesRecordsCountAndTotal()
    {
        List<Object> items = Arrays.<Object>asList(new Item(1, "a"), new Item(2, "b"));
        JsonFeedback feedback = new JsonFeedback();
        feedback.setDataList(items, JsonConverter.Singleton);
        assertTrue(feedback.isSuccess());
        assertEquals(2, feedback.getCount());
        assertEquals(2, feedback.getTotal());
        assertEquals(Arrays.asList(record(1, "a"), record(2, "b")), feedback.getDataList());

        // With an explicit total, count still follows the list size, 2, while total takes the
        // given 40.
        feedback.setDataList(items, 40, JsonConverter.Singleton);
        assertEquals(2, feedback.getCount());
        assertEquals(40, feedback.getTotal());

        JsonFeedback empty = new JsonFeedback();
        // A null list yields success false.
        empty.setDataList(null, JsonConverter.Singleton);
        assertFalse(empty.isSuccess());
    }

    @Test
    public void singleRecordKeepsItsCountsAfterALaterList()
    {
        JsonFeedback feedback = new JsonFeedback();
        feedback.setData(new Item(7, "x"), JsonConverter.Singleton);
        assertEquals(record(7, "x"), feedback.getData());
        // setData also fills dataList with that one record and marks the answer single.
        assertEquals(Collections.singletonList(record(7, "x")), feedback.getDataList());
        assertTrue(feedback.isSingle());

        feedback.setDataList(Arrays.<Object>asList(new Item(1, "a"), new Item(2, "b"), new Item(3, "c")),
                JsonConverter.Singleton);
        assertEquals(3, feedback.getDataList().size());
        assertTrue(feedback.isSuccess());
        // The later list replaces dataList with three records, yet count and total keep the 1 that
        // setData set; this test fixes that behaviour.
        assertEquals(1, feedback.getCount());
        assertEquals(1, feedback.getTotal());
    }

    @Test
    public void treeComesFromTheCallersConverterWithNullParent()
    {
        final List<Map<String, Object>> nodes = Collections.singletonList(record(1, "root"));
        final List<Item> seen = new ArrayList<Item>();
        ATreeConverter<Item> converter = new ATreeConverter<Item>()
        {
            @Override
            public List<Map<String, Object>> Convert2Children(List<Item> objList, Item parent)
            {
                seen.add(parent);
                return nodes;
            }
        };
        JsonFeedback feedback = new JsonFeedback();
        feedback.setChildren(Collections.singletonList(new Item(1, "root")), converter);
        // The converter is called once, with a null parent for the top level, and its result is
        // stored as the same list object rather than a copy.
        assertEquals(Collections.singletonList(null), seen);
        assertSame(nodes, feedback.getChildren());
        assertTrue(feedback.isSuccess());
    }

    @Test
    public void serializesTheAnswerAndGivesEmptyOnFailure()
    {
        JsonFeedback feedback = new JsonFeedback();
        feedback.setDataList(Collections.<Object>singletonList(new Item(1, "a")), JsonConverter.Singleton);
        feedback.setInfo("k", 1);
        feedback.setMsg("ok");
        String json = Jackson.getSingleton().serialize2Json(feedback, JsonFeedback.class);
        // Properties come out in the order success, count, total, dataList, and the record omits
        // the tags collection.
        assertTrue(json.startsWith("{\"success\":true,\"count\":1,\"total\":1,"
                + "\"dataList\":[{\"id\":1,\"name\":\"a\"}],"), json);
        assertTrue(json.contains("\"info\":{\"k\":1},\"msg\":\"ok\""), json);
        // These names must not appear anywhere in the output, whether as keys or values.
        for (String hidden : new String[] { "STRUTS_RESULT", "treeOnly", "single", "cascade" })
        {
            assertFalse(json.contains(hidden), json);
        }

        // A plain Object has no properties to write, and serialize2Json then returns an empty
        // string without throwing.
        assertEquals("", Jackson.getSingleton().serialize2Json(new Object(), Object.class));
    }
}
