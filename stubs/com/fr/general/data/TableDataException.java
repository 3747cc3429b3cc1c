// Stand-in for the host platform: failure to get table data.
package com.fr.general.data;

/** Raised when table data cannot be read. */
public class TableDataException extends Exception {

    public TableDataException(String message) {
        super(message);
    }
}
