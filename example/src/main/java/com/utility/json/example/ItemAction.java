package com.utility.json.example;

import com.utility.json.ATreeConverter;
import com.utility.json.JsonConverter;
import com.utility.json.JsonFeedback;
import com.utility.json.iJsonable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Answers list, record and tree requests over a few items kept in memory.
 */
public class ItemAction implements iJsonable
{
    /**
     * An item; its tags are a Collection, so records and models leave them out.
     */
    public static class Item
    {
        private Integer id;
        private Integer parentId;
        private String name;
        private Date created = new Date(1767225600000L);
        private List<String> tags = Arrays.asList("demo");

        Item(Integer id, Integer parentId, String name)
        {
            this.id = id;
            this.parentId = parentId;
            this.name = name;
        }
    }

    /**
     * Nests under each parent, null at the top, the items whose parentId is that parent's id.
     */
    public static class ItemTreeConverter extends ATreeConverter<Item>
    {
        @Override
        public List<Map<String, Object>> Convert2Children(List<Item> objList, Item parent)
        {
            List<Map<String, Object>> nodes = new ArrayList<Map<String, Object>>();
            for (Item item : objList)
            {
                if (Objects.equals(item.parentId, parent == null ? null : parent.id))
                {
                    Map<String, Object> node = JsonConverter.Singleton.Convert2Record(item);
                    node.put("children", Convert2Children(objList, item));
                    nodes.add(node);
                }
            }
            return nodes;
        }
    }

    private static final List<Item> ITEMS = Arrays.asList(new Item(1, null, "fruit"),
            new Item(2, 1, "apple"), new Item(3, 1, "pear"));

    private final JsonFeedback feedback = new JsonFeedback();

    private Integer id;

    public void setId(Integer id)
    {
        this.id = id;
    }

    /**
     * All items as records.
     */
    public String list()
    {
        feedback.setDataList(new ArrayList<Object>(ITEMS), JsonConverter.Singleton);
        return JsonFeedback.STRUTS_RESULT;
    }

    /**
     * The item that the request parameter id names.
     */
    public String record()
    {
        Item found = null;
        for (Item item : ITEMS)
        {
            if (item.id.equals(id))
            {
                found = item;
            }
        }
        feedback.setData(found, JsonConverter.Singleton);
        if (found == null)
        {
            feedback.setMsg("no item has id " + id);
        }
        return JsonFeedback.STRUTS_RESULT;
    }

    /**
     * The items nested by parentId.
     */
    public String tree()
    {
        feedback.setChildren(ITEMS, new ItemTreeConverter());
        return JsonFeedback.STRUTS_RESULT;
    }

    @Override
    public JsonFeedback getJsonObject()
    {
        return feedback;
    }
}
