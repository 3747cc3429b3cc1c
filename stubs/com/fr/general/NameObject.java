// Stand-in for the host platform: a named object.
package com.fr.general;

import java.util.Arrays;
import java.util.Objects;

/** An object with a name; equal when name and object are. */
public class NameObject implements Cloneable {

    private String name;
    private Object object;

    public NameObject(String name, Object object) {
        this.name = name;
        this.object = object;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getObject() {
        return object;
    }

    public boolean equals(Object o) {
        return o instanceof NameObject && Objects.equals(name, ((NameObject) o).name)
                && ComparatorUtils.equals(object, ((NameObject) o).object);
    }

    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{name, object});
    }
}
