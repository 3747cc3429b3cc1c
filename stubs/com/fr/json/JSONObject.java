// Stand-in for the host platform: JSON object.
package com.fr.json;

/** A JSON object (org.json). */
public class JSONObject extends org.json.JSONObject {
}
