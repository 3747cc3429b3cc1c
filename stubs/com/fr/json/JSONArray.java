// Stand-in for the host platform: JSON array.
package com.fr.json;

/** A JSON array (org.json). */
public class JSONArray extends org.json.JSONArray {
}
