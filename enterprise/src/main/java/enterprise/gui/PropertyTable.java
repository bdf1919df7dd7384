/*
 * A JTable subclass that chooses each cell's editor and renderer from a tag, which
 * MainController.getTag works out from the string the model returns for cell (-1, -1) and the row
 * number. Tags that match certain decoded names get combo-box editors built from fixed choice
 * arrays, a shared color combo editor, or check-box editors. Any other tag falls back to JTable's
 * default editor for a class. Renderers follow the same tag matching, but only in column 1. For
 * some tags, getCellEditor also changes MainController state, so asking for an editor does more
 * than return one.
 */
package enterprise.gui;

import java.awt.Color;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import enterprise.MainController;

/**
 * Table to display and edit properties.
 */
public class PropertyTable extends JTable {

    /**
     * Holds the model given to the one-argument constructor, and every tag lookup reads it; the
     * no-argument constructor leaves it null.
     */
    private TableModel model;
    private static final DefaultTableCellRenderer defaultRenderer = new DefaultTableCellRenderer();
    private static final ComboBoxRenderer comboRenderer = new ComboBoxRenderer();

    /**
     * These are public and static, so every PropertyTable shares these two check-box components,
     * and each one serves both as a renderer and as the component wrapped by a DefaultCellEditor
     * below.
     */
    public static final CheckBoxRenderer checkBoxRenderer = new CheckBoxRenderer();
    public static final CheckBoxRenderer checkBoxRendererAlt = new CheckBoxRenderer();

    private static int editorCount;

    /**
     * The same choice arrays feed both ArrowComboBoxEditor in getCellEditor and
     * ComboBoxTableRenderer in getCellRenderer.
     */
    String[] choicesA = {decode(""), decode(""), decode(""), decode("")};
    String[] choicesB = {decode(""), decode(""), decode(""), decode("")};
    String[] choicesC = {decode(""), decode("")};

    /**
     * One color combo box is wrapped in a single DefaultCellEditor, and that editor is reused for
     * every color-type cell; the constructor links the combo box back to this table.
     */
    private ColorComboBox comboPanel = new ColorComboBox();

    private DefaultCellEditor comboEditor = new DefaultCellEditor(comboPanel);
    private DefaultCellEditor checkEditorAlt = new DefaultCellEditor(checkBoxRendererAlt);
    private DefaultCellEditor checkEditor = new DefaultCellEditor(checkBoxRenderer);

    private ColorCellRenderer rendererA = new ColorCellRenderer();
    private ColorCellRenderer rendererB = new ColorCellRenderer();
    private ColorCellRenderer rendererC = new ColorCellRenderer();
    private ColorCellRenderer rendererD = new ColorCellRenderer();
    private ColorCellRenderer rendererE = new ColorCellRenderer();

    private String[] choicesD = {decode(""), decode("")};

    /**
     * The combo box is linked to this table only after super(dm) has finished, because it needs a
     * reference to this table.
     */
    public PropertyTable(TableModel dm) {
        super(dm);
        model = dm;
        setRowHeight(22);
        comboPanel.setRenderer(comboRenderer);
        comboPanel.setTable(this);
        addNotify();
    }

    /**
     * Returns editor for specified cell and column.
     */
    public TableCellEditor getCellEditor(int row, int column) {

        //no current project
        if (MainController.currentProject == null)
            return null;

        // The model must answer the out-of-range cell (-1, -1) with a String, or this cast throws
        // ClassCastException.
        String tag = MainController.getTag((String) model.getValueAt(-1, -1), row);
        if (tag.equalsIgnoreCase(decode(""))) {
            return new ArrowComboBoxEditor(choicesA);
        } else if (tag.equalsIgnoreCase(decode("")) &&
            MainController.settings.getProperty(decode("")).equalsIgnoreCase(decode(""))) {
            // JTable.getDefaultEditor returns null for a null class, so when both this tag and
            // this setting match, the cell gets no editor and cannot be edited.
            return super.getDefaultEditor(null);
        } else if (tag.equalsIgnoreCase(decode(""))) {
            return new ArrowComboBoxEditor(choicesB);
        } else if (tag.equalsIgnoreCase(decode(""))) {
            return new ArrowComboBoxEditor(choicesC);
        } else if (tag.equalsIgnoreCase(decode("")) || tag.equalsIgnoreCase(decode("")) ||
            tag.equalsIgnoreCase(decode("")) || tag.equalsIgnoreCase(decode(""))
            || (tag.equalsIgnoreCase(decode("")) && column == 1)) {
            // The same editor instance is returned for four tags, and for one more tag but only in
            // column 1.
            return comboEditor;
        } else {
            // For these two tags, just asking for an editor marks images unsaved, resets the
            // views' saved-to-temp status and refreshes the object count; this happens each time
            // JTable asks for an editor, whether or not a value then changes.
            if (tag.equalsIgnoreCase(decode("")) || tag.equalsIgnoreCase(decode(""))) {
                MainController.imagesSaved = false;
                MainController.setAllViewsSavedToTmpStatus(false);
                MainController.mainFrame.setNumberOfObjects();
            }
            if (tag.equalsIgnoreCase(decode("")))
                MainController.valueEdited();
            if (tag.equalsIgnoreCase(decode("")) || tag.equalsIgnoreCase(decode("")) || tag.equalsIgnoreCase(decode(""))) {
                // The class is looked up by name once and cached in a static field, so later calls
                // skip Class.forName; a name that cannot be found surfaces as NoClassDefFoundError
                // from loadClass.
                return super.getDefaultEditor(cachedClass1 == null ? (cachedClass1 = loadClass(decode(""))) : cachedClass1);
            } else if (tag.equalsIgnoreCase(decode(""))) {
                MainController.valueEdited();
                return checkEditor;
            } else if (tag.equalsIgnoreCase(decode(""))) {
                MainController.valueEdited();
                return checkEditorAlt;
            } else {
                // The default editor follows the runtime class of the value in column 1 of this
                // row, whatever column was asked for; a null value falls back to a second cached
                // class.
                if (getValueAt(row, 1) != null)
                    return super.getDefaultEditor(getValueAt(row, 1).getClass());
                else
                    return super.getDefaultEditor(cachedClass2 == null ? (cachedClass2 = loadClass(decode(""))) : cachedClass2);
            }
        }
    }

    /**
     * Returns renderer for specified cell and column.
     */
    public TableCellRenderer getCellRenderer(int row, int column) {
        String tag = MainController.getTag((String) model.getValueAt(-1, -1), row);
        // Each special renderer applies only in column 1, so column 0 and every unmatched tag get
        // the shared default renderer.
        if (tag.equalsIgnoreCase(decode("")) && column == 1)
            return rendererE;
        else if (tag.equalsIgnoreCase(decode("")) && column == 1)
            return rendererA;
        else if (tag.equalsIgnoreCase(decode("")) && column == 1)
            return rendererD;
        else if (tag.equalsIgnoreCase(decode("")) && column == 1)
            return rendererC;
        else if (tag.equalsIgnoreCase(decode("")) && column == 1)
            return new ComboBoxTableRenderer(choicesA);
        else if (tag.equalsIgnoreCase(decode("")) && column == 1)
            return new ComboBoxTableRenderer(choicesC);
        else if (tag.equalsIgnoreCase(decode("")) && column == 1)
            return new ComboBoxTableRenderer(choicesB);
        else if (tag.equalsIgnoreCase(decode("")) && column == 1)
            return rendererB;
        else if (tag.equalsIgnoreCase(decode("")) && column == 1 && MainController.currentProject != null) {
            // JComponent clamps an alignment to the range 0 to 1, so 5.0F is stored as 1.0; these
            // branches apply only while a project is open, and otherwise the cell gets the default
            // renderer.
            checkBoxRendererAlt.setAlignmentX(5.0F);
            return checkBoxRendererAlt;
        } else if (tag.equalsIgnoreCase(decode("")) && column == 1 && MainController.currentProject != null) {
            checkBoxRenderer.setAlignmentX(5.0F);
            return checkBoxRenderer;
        } else
            return defaultRenderer;
    }

    /**
     * Only the background is set here, and any exception from jbInit is printed rather than
     * thrown.
     */
    public PropertyTable() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setBackground(new Color(212, 208, 200));
    }

    /**
     * Class caches filled on first use and shared by all tables.
     */
    static Class cachedClass1,
        cachedClass2;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an Error, so callers need no try
            // block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static String decode(String str) {
        char[] chars = str.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            // Each character is XORed with a key chosen by its position modulo 5, so the key
            // repeats every five characters and applying decode twice gives back the input.
            chars[i] ^= (((i % 5) != 0) ? (((i % 5) != 1) ? (((i % 5) != 2) ? (((i % 5) != 3) ? '4' : '1') : '?') : 127) : 'H');
        }
        return new String(chars);
    }
}
