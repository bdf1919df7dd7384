package enterprise;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds the settings of one project, image or view as it is saved and read:
 * the label of the record (the table it belongs to), its key and its values.
 */
public class SettingsMap {
    public String label;
    public String key;
    public HashMap values;

    /**
     * The map is kept as given, not copied, so later changes made by the caller show up here.
     */
    public SettingsMap(String label, String key, HashMap values) {
        this.label = label;
        this.key = key;
        this.values = values;
    }

    /**
     * @return a copy of the values with every value turned into its text
     */
    public HashMap stringValues() {
        HashMap map = new HashMap(values.size());
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            Object v = e.getValue();
            // Null stays null here; String.valueOf would otherwise turn it into the text "null".
            map.put(e.getKey(), (v != null) ? String.valueOf(v) : null);
        }
        return map;
    }
}
