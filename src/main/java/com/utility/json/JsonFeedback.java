/*
 * Response body for JSON results: it holds a success flag, paging counts, a record list, a single
 * record, tree children, extra info and a message, and Jackson serializes it through the getters.
 * Setters that take a converter turn domain objects into maps and fill success and the counts as a
 * side effect. setData(T, ...) marks the feedback as single; after that the list and tree setters
 * still replace their data but no longer touch success or the counts. Fields marked JsonIgnore
 * stay out of the JSON.
 */
package com.utility.json;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Struts2 result为json时的反馈结果类
 * 
 */
public class JsonFeedback
{
    @JsonIgnore
    public static final String STRUTS_RESULT = "json";

    /**
     * Starts false, so a feedback whose setters all got null input reports failure.
     */
    private boolean success = false;

    /**
     * 当前页数据量
     */
    private int count;

    /**
     * 总数据量
     */
    private int total;

    private List<Map<String, Object>> dataList;

    private List<Map<String, Object>> children;

    private Map<String, Object> data;

    /**
     * 附加信息
     */
    private Map<String, Object> info;

    /**
     * 返回描述
     */
    private String msg;

    @JsonIgnore
    public boolean treeOnly;

    @JsonIgnore
    private boolean isSingle = false;

    @JsonIgnore
    private boolean isCascade;

    /**
     * Creates the map on the first call; a repeated key overwrites the earlier value.
     */
    public void setInfo(String key, Object value)
    {
        if (info == null)
        {
            info = new HashMap<String, Object>();
        }
        info.put(key, value);
    }

    public boolean isSuccess()
    {
        return success;
    }

    public void setSuccess(boolean success)
    {
        this.success = success;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int getTotal()
    {
        return total;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    public List<Map<String, Object>> getDataList()
    {
        return dataList;
    }

    /**
     * 设置返回结果为数组
     * 
     * @param <T>
     * @param list
     */
    public <T> void SetDataList(List<T> list, AJsonConverter<T> converter)
    {
        // A null list changes nothing. Otherwise count and total both equal the list size, so 7
        // rows give count 7 and total 7, unless setData has already made this feedback single.
        if (list != null)
        {
            // 单条记录的返回为setData函数
            dataList = converter.Convert2List(list);
            if (!isSingle)
            {
                success = true;
                count = total = list.size();
            }
        }
    }

    /**
     * 设置返回结果为数组
     * 
     * @param <T>
     * @param list
     */
    public <T> void SetDataList(List<T> list, int totalCount,
            AJsonConverter<T> converter)
    {
        // count is the page size and total is the caller's full count: 20 rows with totalCount 135
        // give count 20 and total 135.
        if (list != null)
        {
            dataList = converter.Convert2List(list);
            if (!isSingle)
            {
                success = true;
                count = list.size();
                total = totalCount;
            }
        }
    }

    /**
     * 设置返回结果为树形数组，所有节点为children
     * 
     * @param <T>
     * 
     * @param list
     */
    public <T> void SetChildren(List<T> list, ATreeConverter<T> converter)
    {
        if (list != null)
        {
            // Passes null as the parent; count and total are left as they were.
            children = converter.Convert2Children(list, null);
            if (!isSingle)
            {
                success = true;
            }
        }
    }

    /**
     * 设置返回结果为数组
     * 
     * @param <T>
     * @param list
     */
    public <T> void setDataList(List<T> list, AJsonConverter<T> converter)
    {
        // Same steps as SetDataList(list, converter).
        if (list != null)
        {
            // 单条记录的返回为setData函数
            dataList = converter.Convert2List(list);
            if (!isSingle)
            {
                success = true;
                count = total = list.size();
            }
        }
    }

    /**
     * 设置返回结果为数组
     * 
     * @param <T>
     * @param list
     */
    public <T> void setDataList(List<T> list, int totalCount,
            AJsonConverter<T> converter)
    {
        // Same steps as SetDataList(list, totalCount, converter).
        if (list != null)
        {
            dataList = converter.Convert2List(list);
            if (!isSingle)
            {
                success = true;
                count = list.size();
                total = totalCount;
            }
        }
    }

    /**
     * 设置返回结果为树形数组，所有节点为children
     * 
     * @param <T>
     * 
     * @param list
     */
    public <T> void setChildren(List<T> list, ATreeConverter<T> converter)
    {
        if (list != null)
        {
            // Same steps as SetChildren above.
            children = converter.Convert2Children(list, null);
            if (!isSingle)
            {
                success = true;
            }
        }
    }

    public List<Map<String, Object>> getChildren()
    {
        return children;
    }

    /**
     * Stores prebuilt maps directly, without touching success.
     */
    public void setChildren(List<Map<String, Object>> children)
    {
        this.children = children;
    }

    public Map<String, Object> getData()
    {
        return data;
    }

    /**
     * Replaces only data; dataList, success and the counts are unchanged.
     */
    public void setData(Map<String, Object> data)
    {
        this.data = data;
    }

    /**
     * 单条记录的返回
     * 
     * @param <T>
     * 
     * @param t
     */
    public <T> void setData(T t, AJsonConverter<T> converter)
    {
        if (t != null)
        {
            // The record is exposed both as data and as a one-element dataList.
            data = converter.Convert2Record(t);
            dataList = new ArrayList<Map<String, Object>>();
            dataList.add(data);
            // Setting single first makes the check below always pass, so success, total 1 and
            // count 1 are always written here.
            setSingle(true);
            if (isSingle())
            {
                success = true;
                total = 1;
                count = 1;
            }
        }
    }

    public Map<String, Object> getInfo()
    {
        return info;
    }

    public void setInfo(Map<String, Object> info)
    {
        this.info = info;
    }

    @JsonIgnore
    public boolean isSingle()
    {
        return isSingle;
    }

    /**
     * Once true, the list and tree setters stop updating success, count and total.
     */
    public void setSingle(boolean isSingle)
    {
        this.isSingle = isSingle;
    }

    public boolean isTreeOnly()
    {
        return treeOnly;
    }

    public void setTreeOnly(boolean treeOnly)
    {
        this.treeOnly = treeOnly;
    }

    @JsonIgnore
    public boolean isCascade()
    {
        return isCascade;
    }

    public void setCascade(boolean isCascade)
    {
        this.isCascade = isCascade;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }
}
