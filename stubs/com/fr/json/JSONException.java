// Stand-in for the host platform: JSON failure.
package com.fr.json;

/** A JSON failure (org.json). */
public class JSONException extends org.json.JSONException {

    public JSONException(String message) {
        super(message);
    }
}
