/*
 * Contract for turning a list into child-node maps under a given parent.
 */
package com.utility.json;

import java.util.List;
import java.util.Map;

public abstract class ATreeConverter<T> {
	public abstract List<Map<String, Object>> Convert2Children(List<T> objList,
			T parent);
}
