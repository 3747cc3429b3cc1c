// Stand-in for the host platform: tabular data served by a table data.
package com.fr.general.data;

/** Rows of values under named columns. */
public interface DataModel {

    /** A model with no columns and no rows. */
    DataModel EMPTY_DATAMODEL = new DataModel() {
        public int getColumnCount() {
            return 0;
        }

        public String getColumnName(int col) throws TableDataException {
            throw new TableDataException("No column " + col);
        }

        public int getRowCount() {
            return 0;
        }

        public Object getValueAt(int row, int col) throws TableDataException {
            throw new TableDataException("No row " + row);
        }
    };

    int getColumnCount() throws TableDataException;

    String getColumnName(int col) throws TableDataException;

    int getRowCount() throws TableDataException;

    Object getValueAt(int row, int col) throws TableDataException;
}
