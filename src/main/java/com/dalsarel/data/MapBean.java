package com.dalsarel.data;

import java.util.HashMap;

/**
 * One row of a query: column name to value.
 */
public class MapBean extends HashMap<String, Object> {
}
