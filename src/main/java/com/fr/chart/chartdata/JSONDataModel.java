package com.fr.chart.chartdata;

import com.fr.general.data.DataModel;
import com.fr.general.data.TableDataException;
import org.json.JSONArray;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Table data read from a JSON file: an array whose first element lists the column names and
 * whose other elements are the rows. The file is read on first use.
 */
public class JSONDataModel implements DataModel {

    private String filePath;
    /**
     * Null until the first read, then cached, so later changes to the file are not seen by this
     * model.
     */
    private JSONArray data;

    public JSONDataModel(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    private JSONArray data() throws TableDataException {
        if (data == null) {
            try {
                // The file is read as UTF-8. JSONArray reports malformed JSON with a
                // RuntimeException, which is wrapped the same way as an I/O failure.
                data = new JSONArray(new String(Files.readAllBytes(Paths.get(filePath)), "UTF-8"));
            } catch (IOException | RuntimeException e) {
                throw new TableDataException(filePath + ": " + e.getMessage());
            }
        }
        return data;
    }

    public int getColumnCount() throws TableDataException {
        return data().getJSONArray(0).length();
    }

    public String getColumnName(int col) throws TableDataException {
        return data().getJSONArray(0).getString(col);
    }

    public int getRowCount() throws TableDataException {
        // Element 0 holds the column names, so an array of 3 elements has 2 rows and a header-only
        // array has 0.
        return data().length() - 1;
    }

    public Object getValueAt(int row, int col) throws TableDataException {
        // row + 1 skips the header element.
        return data().getJSONArray(row + 1).get(col);
    }
}
