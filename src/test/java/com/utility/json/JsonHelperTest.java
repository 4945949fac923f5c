/*
 * Checks the Ext JS model definition that JsonHelper.formExtJsModel builds from a class's declared
 * fields.
 */
package com.utility.json;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

public class JsonHelperTest
{
    static class Model
    {
        private Integer id;
        private int size;
        private String name;
        private boolean active;
        private Date created;
        private List<String> tags;
    }

    @Test
    public void modelTypesWrapperAndPrimitiveFieldsAndSkipsCollections()
    {
        // Integer and int both map to number, Date gets a formatJsonTime converter, the List field
        // is left out, and the fields keep Model's declaration order.
        assertEquals("Ext.define('M', {extend: 'Ext.data.Model',fields: ["
                + "{ name: 'id', type: 'number' },{ name: 'size', type: 'number' },"
                + "{ name: 'name', type: 'string' },{ name: 'active', type: 'boolean' },"
                + "{ name: 'created', type: 'date', convert: formatJsonTime }]});",
                JsonHelper.Singleton.formExtJsModel(Model.class, "M"));
    }
}
