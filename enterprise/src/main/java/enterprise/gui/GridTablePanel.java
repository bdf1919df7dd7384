/*
 * Shows a two-column table with no header inside a scroll pane, with a slider above it, and turns
 * mouse activity over the table into tooltips and edit dialogs for rows whose tags are looked up
 * through MainController. The mouse handlers find the column by halving the table width and the
 * row by fixed 22-pixel steps. They then branch on the table's name to pick the event handler's
 * object, image or view tag list. A click merges values from the current project and image
 * document into one map, may open a file chooser that writes a path into the object table, and
 * then opens a text editor seeded from that map. The selected row and the static rowCount are
 * state written by these handlers, while the slider and resize handlers only keep the slider's
 * preferred width matched to the panel.
 */
package enterprise.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.border.Border;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import enterprise.MainController;

/**
 *
 * Panel holding a two-column table with a slider above it.
 */
public class GridTablePanel extends JPanel
{
    /**
     *  Layout manager. Doesn't seem to be used right now.
     */
	private BorderLayout borderLayout = new BorderLayout();
	/**
	 *  Row under the mouse.
	 */
	private int selectedRow;
	/**
	 *  Acts as container.
	 */
	private JPanel panel = new JPanel();
	/**
	 *  The table.
	 */
	private final PropertyTable table;
	/**
	 *  Table ID
	 */
    private String tableName;
    /**
     *  Layout manager. Doesn't seem to be used right now.
     */
    private GridLayout gridLayout = new GridLayout();
    /**
     *  Table model.
     */
    private TableModel model;
    /**
     *  Slider shown above the table.
     */
    private JSlider slider = new JSlider();
    /**
     *  Table scroll pane.
     */
    private JScrollPane scrollPane = new JScrollPane();
    /**
     *  Not used in this class.
     */
    private int pendingIndex;
    /**
     *  Number of rows of the table last used.
     */
    public static int rowCount;
    /**
     *  Not used in this class.
     */
    private int spareIndex;
    /**
     *  Not used in this class.
     */
    public static String label;
    /**
     *  Component border.
     */
    Border border;
    /**
     *  Grid bag panel layout.
     */
    GridBagLayout panelLayout = new GridBagLayout();
    /**
     *  Grid bag panel layout.
     */
    GridBagLayout sliderPanelLayout = new GridBagLayout();

  // Class used to load the images relatively
  static Class resourceClass;

  /**
   *  Constructs a local table.
   *
   * @param    name    Table name.
   * @param    model   Table model to use.
   *
   */
	public GridTablePanel(String name, TableModel model)
	{
		// Header, row selection and column selection are all switched off, so the handlers below
		// work out the row and column from mouse coordinates themselves. The model is kept in a
		// field so updateTable can apply it again later.
		this.model = model;
		table = new PropertyTable(model);
		table.setRowSelectionAllowed(false);
		table.setColumnSelectionAllowed(false);
		table.setTableHeader(null);
		tableName = name;

		// Any exception from building the layout is printed and swallowed, so the constructor
		// still returns, possibly without some children or listeners in place.
		try
		{
			jbInit();
		} catch (Exception e)
		{
		    e.printStackTrace();
		}
	}

    /**
     * Component initialization.
     */
    void jbInit() throws Exception
    {
        // Builds the component tree: an inner panel with the slider in grid row 0 and the scroll
        // pane in grid row 1, placed inside this panel, and then registers the listeners for
        // slider, resize and mouse events. The same background goes on the panel, the viewport and
        // the slider so no default color shows between them.
        this.setBackground(MainController.dialogBackground);
        scrollPane.getViewport().setBackground(MainController.dialogBackground);
        slider.setBackground(MainController.dialogBackground);
        border = BorderFactory.createEmptyBorder();

        // addNotify makes the panel displayable before its layout is set and its children are
        // added.
        this.addNotify();
        this.setLayout(panelLayout);


        // This must run after the constructor has set tableName, because it copies that name onto
        // the table and the mouse handlers later branch on table.getName().
        initLocalTable();

        panel.setLayout(sliderPanelLayout);
        panel.setBackground(MainController.dialogBackground);
        scrollPane.setHorizontalScrollBarPolicy(
            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setBorder(border);
        slider.setToolTipText(zkmToString(""));
        slider.addPropertyChangeListener(new GridTablePanel_slider_propertyChangeAdapter(this) );
        slider.addComponentListener(new GridTablePanel_slider_componentAdapter(this) );
        // The scroll pane gets weight 1.0 in both directions, so it takes all extra space. The
        // slider keeps weight 0 and gets only its preferred height plus a 3-pixel pad and a
        // 3-pixel bottom inset. The internal padding given to the scroll pane is the panel's size
        // at the moment this line runs.
        panel.add(scrollPane,      new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), panel.getWidth(), panel.getHeight()));
        panel.add(slider,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 3, 0), 0, 3));
        // The table goes straight into the viewport, so it scrolls beneath the slider while the
        // slider stays put.
        scrollPane.getViewport().add(table, zkmToString(""));
        this.add(panel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), this.getWidth(), this.getHeight()));

        slider.addChangeListener(new GridTablePanel_slider_changeAdapter(this) );
        this.addComponentListener(new GridTablePanel_this_componentAdapter(this) );

        table.addMouseMotionListener(new GridTablePanel_table_mouseMotionAdapter(this) );


        // Three separate mouse listener objects are added, so each mouse event on the table
        // reaches all three in turn.
        table.addMouseListener(new GridTablePanel_table_mouseClickedAdapter(this) );
        table.addMouseListener(new GridTablePanel_table_mouseEnteredAdapter(this) );
        table.addMouseListener(new GridTablePanel_table_mouseExitedAdapter(this) );


        table.addComponentListener(new GridTablePanel_table_componentAdapter(this) );

        table.setIntercellSpacing(new Dimension(3, 3));
        table.setAlignmentX(1);

        table.addPropertyChangeListener(new GridTablePanel_table_propertyChangeAdapter() );
    }



    /**
     * This method sets table name, color of grid and font.
     */
    private void initLocalTable()
    {
        // Sets the grid line color from the system's active caption color, copies the panel's name
        // onto the table and applies a 10-point font in style 0 (Font.PLAIN), with the family name
        // built at run time.
        table.setGridColor(SystemColor.activeCaption);
        table.setName(tableName);
        table.setFont(new Font(zkmToString(""), 0, 10));
    }


    /**
     *  This method gets the selected row in current table.
     *
     * @return int    selected row
     */
    public int getSelectedRow()
    {
        // Delegates to the table's own selection model. The mouse handlers track their own row in
        // selectedRow instead.
        return table.getSelectedRow();
    }


    /**
     *  This method updates table.
     */
    public void updateTable()
    {
        // Applies the stored model again, cancels any open cell edit and then calls updateUI so
        // the table is laid out and painted again. A null model makes setModel throw.
        table.setModel(model);
        updateCell();
        table.updateUI();
    }


    /**
     *  Sets a new model.
     *
     * @param model     New model.
     */
    public void setNewModel(TableModel model)
    {
        // The field is assigned first because updateTable reads the model from it.
        this.model = model;
        updateTable();
    }

  /**
   * This method sets the width of the first column to a percentage of both columns' width.
 * @param percent bar
   */
  public void reshapeGrid(int percent)
  {
    // Fixes column 0 at percent of the two columns' current combined width by setting its minimum
    // and maximum to the same value, which leaves column 1 the rest. Integer arithmetic truncates:
    // widths 120 and 80 give w = 200, and percent 30 gives 6000 / 100 = 60 pixels. The column
    // model must hold at least two columns.
    TableColumnModel tcm1 = table.getColumnModel();
    TableColumn tc0 = tcm1.getColumn(0);
    TableColumn tc1 = tcm1.getColumn(1);
    int w = tc0.getWidth() + tc1.getWidth();
    tc0.setMaxWidth( (percent * w) / 100);
    tc0.setMinWidth( (percent * w) / 100);
  }


    /**
     * In this method the tooltip for the cell under the mouse is set.
     *
     * @param e     A mouse event.
     *
     */
	private void zLocalTable_mouseMoved(MouseEvent e)
    {
		// Builds the tooltip for the cell under the pointer. With no current project it does
		// nothing at all.
		if (MainController.currentProject == null)
			return;
        // This MainController flag is set on every move once a project exists, before any row
        // check.
        MainController.imagesLoaded = true;
        selectedRow = 0;
        int column = 0;
        int firstSelectedRow = 0;

        int size;

        column = insideColumn(e.getX(), table.getWidth());

        // The name tests below form three separate if/else-if pairs rather than one chain, and
        // each pair bounds the row by the size of its own tag list. In column 0 the tooltip is a
        // fixed prefix joined to the row's tag.
        if (table.getName().equalsIgnoreCase(zkmToString("")) && (column == 0))
        {
            size = MainController.eventHandler.objectTable.tags.size();
            // A row past the end of the list gives -1 and ends the handler, so the previous
            // tooltip stays as it was.
            selectedRow = insideRow(e.getY(), size);
            if (selectedRow == -1)
                return;

			// A row whose tag is an empty string gets no new tooltip.
			if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(""))
				return;

			table.setToolTipText(zkmToString("").concat(String.valueOf(String.valueOf(MainController.getTag(zkmToString(""), selectedRow)))));
			// Only this branch records the list size in the static rowCount, which all panels
			// share.
			rowCount = size;
        }
        else if (table.getName().equalsIgnoreCase(zkmToString("")) && (column == 1))
        {
        	size = MainController.eventHandler.objectTable.tags.size();
            selectedRow = insideRow(e.getY(), size);
            if (selectedRow == -1)
                return;

			if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(""))
                return;

            // Chooses between the plain description and one prefixed with the cell value in hex.
            // The hex form is used when the tag matches the first or second string, or matches the
            // third while the cell is not null.
            if (!MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString(""))
                && !MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString(""))
                && (!MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString(""))
                    || table.getValueAt(selectedRow, column) == null))
			{
				table.setToolTipText(description(MainController.getTag(zkmToString(""), selectedRow)));
			}
			else
			{
                // Parses the cell as a decimal int, converts it to hex and drops the first two hex
                // digits: a cell holding -16711936 gives ff00ff00 and then 00ff00. The cell must
                // hold a String of decimal digits, or the cast or the parse throws.
                table.setToolTipText(String.valueOf(String.valueOf((new StringBuffer(zkmToString(""))).append(Integer.toHexString(Integer.valueOf((String) table.getValueAt(selectedRow, column)).intValue()).substring(2)).append("").append(description(MainController.getTag(zkmToString(""), selectedRow))))));
			}
        }

        if (table.getName().equalsIgnoreCase(zkmToString("")) && (column == 0))
        {
        	// Same layout for the image table's tag list, except that column 1 always shows just
        	// the description and rowCount is left unchanged.
        	size = MainController.eventHandler.imageTable.tags.size();
            selectedRow = insideRow(e.getY(), size);
            if (selectedRow == -1)
                return;

			if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(""))
				return;

			table.setToolTipText(zkmToString("").concat(String.valueOf(String.valueOf(MainController.getTag(zkmToString(""), selectedRow)))));
        }
        else if (table.getName().equalsIgnoreCase(zkmToString("")) && (column == 1))
        {
        	size = MainController.eventHandler.imageTable.tags.size();
            selectedRow = insideRow(e.getY(), size);
            if (selectedRow == -1)
                return;

			if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(""))
                return;
			else
			{
				table.setToolTipText(description(MainController.getTag(zkmToString(""), selectedRow)));
			}
        }

        if (table.getName().equalsIgnoreCase(zkmToString("")) && (column == 0))
        {
        	// Same layout again for the view table's tag list.
        	size = MainController.eventHandler.viewTable.tags.size();
            selectedRow = insideRow(e.getY(), size);
            if (selectedRow == -1)
                return;

			if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(""))
				return;

			table.setToolTipText(zkmToString("").concat(String.valueOf(String.valueOf(MainController.getTag(zkmToString(""), selectedRow)))));
        }
        else if (table.getName().equalsIgnoreCase(zkmToString("")) && (column == 1))
        {
        	size = MainController.eventHandler.viewTable.tags.size();
            selectedRow = insideRow(e.getY(), size);
            if (selectedRow == -1)
                return;

			// Two tags fall through the empty branches to the hex tooltip below. Any other
			// non-empty tag gets the plain description and returns.
			if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(""))
                return;
            else if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString(""))) {}
            else if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString("")))
			{}
            else
			{
				table.setToolTipText(description(MainController.getTag(zkmToString(""), selectedRow)));
				return;
			}

            // Same hex-prefixed tooltip as for the object table, built from this row's cell.
            table.setToolTipText(String.valueOf(String.valueOf((new StringBuffer(zkmToString(""))).append(Integer.toHexString(Integer.valueOf((String) table.getValueAt(selectedRow, column)).intValue()).substring(2)).append("").append(description(MainController.getTag(zkmToString(""), selectedRow))))));
        }
	}


    /**
     *  Which tool tip to display for a certain tag.
     *
     * @param    tagCode
     * @return
     */
	private String description(String tagCode)
    {
        // Compares the tag against a fixed list, ignoring case. The first match decides the text,
        // and a tag that matches nothing gets the final default. Some branches append to the
        // starting value of mentVal and others replace it, and one branch also depends on
        // MainController.vqSetting, so the same tag can yield two different texts.
        String mentVal = zkmToString("");

        if (tagCode.equalsIgnoreCase(zkmToString("")))
			mentVal = mentVal.concat(zkmToString(""));
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
            mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
            mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
			mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
			mentVal = mentVal.concat(zkmToString(""));
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
			mentVal = mentVal.concat(zkmToString(""));
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
			mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
			if (MainController.vqSetting.equalsIgnoreCase(zkmToString("")))
				mentVal = zkmToString("");
			else
				mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
            mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
            mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
            mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
            mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
            mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
            mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
            mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
            mentVal = mentVal.concat(zkmToString(""));
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
            mentVal = mentVal.concat(zkmToString(""));
        else if (tagCode.equalsIgnoreCase(zkmToString(""))) {
            mentVal = zkmToString("");
        } else if (tagCode.equalsIgnoreCase(zkmToString(""))) {
            mentVal = zkmToString("");
        }
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
            mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
                mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
                mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
                mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
                mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
                mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
                mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
                mentVal = zkmToString("");
        else if (tagCode.equalsIgnoreCase(zkmToString("")))
            mentVal = zkmToString("");
        else
            mentVal = zkmToString("");

    	return mentVal;
    }


    /**
     * This method finds the current row.
     *
     * @param yPosition    Y-position of the mouse in screen.
     * @param size         The current number of rows.
     * @return int         Current row number.
     */
	private int insideRow(int yPosition, int size)
    {
		// Rows are taken as 22 pixels tall, so y = 50 gives row 2. If the list holds only 2 tags,
		// row 2 is past index 1 and -1 is returned. The table's actual row height is not
		// consulted.
		int row = yPosition / 22;
		if (row > (size - 1))
		{
			row = -1;
		}
		return row;
	}


    /**
     * This method finds the current column.
     *
     * @param xPosition    X-position of the mouse in screen.
     * @param tableWidth   Width of the table.
     * @return int         The current column number.
     */
	private int insideColumn(int xPosition, int tableWidth)
    {
		// Splits at half the width using integer division: for width 301 the split is 150, so x =
		// 149 is column 0 and x = 150 is column 1. Column widths set by reshapeGrid are not taken
		// into account.
		int column = 0;

        int secondX = tableWidth / 2;
        if (xPosition < secondX)
			column = 0;
		else
			column = 1;

		return column;
	}


   /**
    * This method extracts the current edit cell and cancels the editing of it.
 *
    */
   public void updateCell()
   {
     // Cancelling, rather than stopping, discards text typed into an open editor instead of
     // writing it into the model.
     if (MainController.currentProject == null)
       return;

     if (table.getCellEditor(table.getSelectedRow(), table.getSelectedColumn()) != null)
       table.getCellEditor(table.getSelectedRow(), table.getSelectedColumn()).cancelCellEditing();
   }


    /**
     * This method shows a dialog when the table click is done.
     *
     * @param e     A mouse event.
     *
     */
	void zLocalTable_mouseClicked(MouseEvent e)
    {
		// Acts on a double click or a click with the modifier bit tested below. Depending on the
		// table name and the row's tag, it may show a file chooser and then opens a text editor
		// for the clicked row.
		if (MainController.currentProject == null)
			return;
        HashMap tempHashMap = new HashMap();


        // request focus for the image tables
        MainController.imageTables.requestFocus();

        // Values are merged in this order: project values, the project view's user values, project
        // user values, then the image document's values, its user values, and its secondary link's
        // values and user values. A key found in more than one source keeps the value from the
        // last map added.
        tempHashMap.putAll(MainController.currentProject.getValues());
        tempHashMap.putAll(MainController.currentProject.view.getUserValues());
        tempHashMap.putAll(MainController.currentProject.getUserValues());

        tempHashMap.putAll(MainController.imageBrowser.doc.getValues());
        tempHashMap.putAll(MainController.imageBrowser.doc.getUserValues());
        tempHashMap.putAll(MainController.imageBrowser.doc.secondaryLink.getValues());
        tempHashMap.putAll(MainController.imageBrowser.doc.secondaryLink.getUserValues());


		int column = 0;
		int size = 0;
		int firstSelectedRow = 0;
		selectedRow = 0;

		size = MainController.eventHandler.objectTable.tags.size();

		// Bit 4 of getModifiers is InputEvent.BUTTON3_MASK. A single click without that bit
		// returns at the next step, after the map has already been built.
		column = insideColumn(e.getX(), table.getWidth());
		// only double clicks or clicks with the right mouse button
		if (e.getClickCount() != 2 && ((e.getModifiers() & 4) == 0))
			return;
		// The three name tests that follow are independent ifs, each tied to one of the event
		// handler's tag lists and each checking for column 1.
		if (table.getName().equalsIgnoreCase(zkmToString("")) && (column == 1))
		{
			size = MainController.eventHandler.objectTable.tags.size();
			selectedRow = insideRow(e.getY(), size);
			if (selectedRow == -1)
				return;

			// An empty tag or any of the tags listed here ends the click with no dialog.
			if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase("")
				|| MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString(""))
				|| MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString(""))
				|| MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString(""))
				|| MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString(""))
				|| MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString(""))
				|| MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString(""))
				|| MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString(""))
				|| MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString(""))
				|| MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString("")))
			{
				return;
			}

			// For this tag under one vqSetting value, the click prints a message, overwrites the
			// cell with a fixed string and pushes the three tables back to the controller. No
			// chooser or editor is shown.
			if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString(""))  && MainController.vqSetting.equalsIgnoreCase(zkmToString("")))
			{
				MainController.printMessage(zkmToString(""), zkmToString(""));
				MainController.eventHandler.objectTable.setValueAt(zkmToString(""), selectedRow, 1);
				MainController.updateTableModel(MainController.eventHandler.objectTable, MainController.eventHandler.imageTable, MainController.eventHandler.viewTable);
				return;
            }
            else if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString("")) || MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString("")))
            {
                // Two tags open a file chooser. Each starts in the project's stored directory for
                // that tag if it is set and exists on disk, otherwise in a fixed directory, and
                // each gets its own filter.
                JFileChooser chooseIt = null;
                String fileType = "";
            	if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString("")))
                {
                    fileType = zkmToString("");

                    if (MainController.currentProject.flashPath.length() > 0 )
                    {
                        File dir = new File(MainController.currentProject.flashPath);
                        //Check that the directory exists
                        if (dir.exists())
                            chooseIt = new JFileChooser(MainController.currentProject.flashPath);
                        else
                            chooseIt = new JFileChooser(zkmToString(""));
                    }
                    else
                        chooseIt = new JFileChooser(zkmToString(""));
					chooseIt.addChoosableFileFilter(new MyFilter(zkmToString("")));
                }
            	if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString("")))
        		{
        			fileType = zkmToString("");
        			if (MainController.currentProject.javaPath.length() > 0 )
        			{
						File dir = new File( MainController.currentProject.javaPath );
						//Check that the directory exists
						if (dir.exists())
						    chooseIt = new JFileChooser( MainController.currentProject.javaPath );
						else
            				chooseIt = new JFileChooser(zkmToString(""));
        			}
                    else
                        chooseIt = new JFileChooser(zkmToString(""));
                    chooseIt.addChoosableFileFilter(new MyFilter(zkmToString("")));
            	}
			    // The file view maps names to icons loaded as resources of resourceClass, which
			    // class$ resolves on first use and which is reused after that.
			    MyFileView fileIcons = new MyFileView();
				// Turning off the accept-all filter leaves only the filter added above.
				chooseIt.setAcceptAllFileFilterUsed(false);


				fileIcons.putIcon(zkmToString(""), new ImageIcon((resourceClass==null?(resourceClass=class$(zkmToString(""))):resourceClass)
  											.getResource(zkmToString(""))));

  				fileIcons.putIcon(zkmToString(""), new ImageIcon((resourceClass==null?(resourceClass=class$(zkmToString(""))):resourceClass)
                                             .getResource(zkmToString(""))));
                fileIcons.putIcon(zkmToString(""), new ImageIcon((resourceClass==null?(resourceClass=class$(zkmToString(""))):resourceClass)
                                            .getResource(zkmToString(""))));
				chooseIt.setPreferredSize( new Dimension( 550, 300 ) );
				chooseIt.setFileView(fileIcons);
				// The dialog opens on the main frame, and its button text is a prefix joined to
				// fileType.
				int returnVal = chooseIt.showDialog(MainController.mainFrame, zkmToString("").concat(String.valueOf(String.valueOf(fileType))));
				switch (returnVal)
				{
				case JFileChooser.APPROVE_OPTION:
					// The chosen file is loaded as an image only to read its height and width.
					ImageIcon icon = new ImageIcon(chooseIt.getSelectedFile().getAbsolutePath());

					// The size message is shown and the click ends only when vqSetting differs
					// from the tested string and the height differs from appH() and the width also
					// differs from the project width.
					if (!MainController.vqSetting.equalsIgnoreCase(zkmToString("")) && icon.getImage().getHeight(icon.getImageObserver()) != MainController.currentProject.appH()
							&& icon.getImage().getWidth(icon.getImageObserver()) != MainController.currentProject.width)
					{
						MessageDialog.display(MainController.mainFrame,
							zkmToString(""), 1, zkmToString(""));
                        return;
					}
                    // store the chosen path and reset the matching rows
					if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString("")) && chooseIt.getSelectedFile().getName().endsWith(zkmToString("")))
                    {
                        // For this tag and file suffix, the path goes into column 1 and every row
                        // whose tag equals a given string is reset to a fixed value before the
                        // tables are pushed back. The break then skips the general path write
                        // below.
                        MainController.eventHandler.objectTable.setValueAt(chooseIt.getSelectedFile().getAbsolutePath(), selectedRow, 1);
                        for (int i = 0; i < MainController.eventHandler.objectTable.tags.size(); i++)
                            if( MainController.eventHandler.objectTable.tags.get(i).equals(zkmToString("")))
                                MainController.eventHandler.objectTable.setValueAt(zkmToString(""), i , 1);
                        MainController.updateTableModel( MainController.eventHandler.objectTable,  MainController.eventHandler.imageTable, MainController.eventHandler.viewTable);
                		break;
                    }
					// Other approved files store their path the same way. When the project's
					// javaPath equals a given string, every row with a certain tag is then set to
					// an empty string.
					MainController.eventHandler.objectTable.setValueAt(chooseIt.getSelectedFile().getAbsolutePath(), selectedRow, 1);
					MainController.updateTableModel(MainController.eventHandler.objectTable, MainController.eventHandler.imageTable, MainController.eventHandler.viewTable);
                    if( MainController.currentProject.javaPath.equalsIgnoreCase(zkmToString("")))
                    {
                      // blank out the matching rows
                      for (int i = 0; i < MainController.eventHandler.objectTable.tags.size(); i++)
                      {
                           if( MainController.eventHandler.objectTable.tags.get(i).equals(zkmToString("")))
                               MainController.eventHandler.objectTable.setValueAt("", i , 1);
                      }
                    }
            		break;
				// Cancel and any other result leave the tables unchanged, and control goes on to
				// the editor step below.
				case JFileChooser.CANCEL_OPTION:
					break;
				default:
					break;
				}
            }
            // make sure the dialog gets a value for this tag
            if (tempHashMap.get(MainController.getTag(zkmToString(""), selectedRow)) == null)
                tempHashMap.put(MainController.getTag(zkmToString(""), selectedRow) , "");
            // these tags get no editor
            if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString("")) ||
                MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString("")) ||
                MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString("")) ||
                MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString(""))
                )
            {

            }
            else
            {
                // The editor is titled with a prefix and the tag, seeded from the merged map and
                // told which table and row it edits. rowCount is set once show() returns.
                EditTextDialog editor = new EditTextDialog(MainController.mainFrame, zkmToString("").concat(String.valueOf(String.valueOf(MainController.getTag(zkmToString(""), selectedRow)))), true);
                // The default put a few lines above makes sure get returns a value here, so
                // toString never meets a null.
                editor.setText(tempHashMap.get(MainController.getTag(zkmToString(""), selectedRow)).toString(), MainController.getTag(zkmToString(""), selectedRow));
                editor.setRowAndTableName(zkmToString(""), selectedRow);
                editor.show();
                rowCount = size;
            }
		}

        // For the image table, any non-empty tag in column 1 opens the editor.
        size = MainController.eventHandler.imageTable.tags.size();
        column = insideColumn(e.getX(), table.getWidth());
        if (table.getName().equalsIgnoreCase(zkmToString("")) && (column == 1))
        {
            selectedRow = insideRow(e.getY(), size);
            if (selectedRow == -1)
                return;

            if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(""))
            {
                return;
            }

            if (tempHashMap.get(MainController.getTag(zkmToString(""), selectedRow)) == null)
                tempHashMap.put(MainController.getTag(zkmToString(""), selectedRow) , "");

            EditTextDialog editor = new EditTextDialog(MainController.mainFrame, zkmToString("").concat(String.valueOf(String.valueOf(MainController.getTag(zkmToString(""), selectedRow)))), true);
            editor.setText(tempHashMap.get(MainController.getTag(zkmToString(""), selectedRow)).toString(), MainController.getTag(zkmToString(""), selectedRow));
            editor.setRowAndTableName(zkmToString(""), selectedRow);
            editor.show();
            rowCount = size;
        }
        size = MainController.eventHandler.viewTable.tags.size();
        column = insideColumn(e.getX(), table.getWidth());
        // For the view table, an empty tag and four named tags are excluded before the same editor
        // opens.
        if (table.getName().equalsIgnoreCase(zkmToString("")) && (column == 1))
		{
			selectedRow = insideRow(e.getY(), size);
			if (selectedRow == -1)
				return;
			else
			{
				if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(""))
					return;
				else if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString("")))
					return;
				else if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString("")))
					return;
				else if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString("")))
					return;
				else if (MainController.getTag(zkmToString(""), selectedRow).equalsIgnoreCase(zkmToString("")))
					return;
			}
			if (tempHashMap.get(MainController.getTag(zkmToString(""), selectedRow)) == null)
                tempHashMap.put(MainController.getTag(zkmToString(""), selectedRow) , "");

            EditTextDialog editor = new EditTextDialog(MainController.mainFrame, zkmToString("").concat(String.valueOf(String.valueOf(MainController.getTag(zkmToString(""), selectedRow)))), true);
            editor.setText(tempHashMap.get(MainController.getTag(zkmToString(""), selectedRow)).toString(), MainController.getTag(zkmToString(""), selectedRow));
            editor.setRowAndTableName(zkmToString(""), selectedRow);
            editor.show();
            rowCount = size;

		}
	}


    /**
     * This method changes a string from ´\\´ to new line.
     *
     * @param in    Text to check for newlines
     * @return      New text
     */
	private static String trimmaMedBR(String in)
    {
		// Copies the text one character at a time into a Vector, turning each backslash directly
		// followed by another backslash into a carriage return and keeping every other character.
		// The second backslash of a pair is then checked on its own: a, backslash, backslash, b
		// becomes a, carriage return, backslash, b. Each add(i, ...) appends, because i always
		// equals the Vector's size.
		String out2 = "";
		int i = 0;
		StringBuffer out = new StringBuffer();
		Vector outV = new Vector();
		for(i = 0; i<in.length(); i++)
		{
			if(in.charAt(i) == '\\')
			{
				if(i + 1 < in.length() && in.charAt(i+1) == '\\')
					outV.add(i,"\r");
				else
					outV.add(i,String.valueOf(in.charAt(i)));
			}
			else
				outV.add(i,String.valueOf(in.charAt(i)));

		}
		for(i = 0; i<outV.size(); i++)
			out.append((String)outV.get(i));
		out2 = out.toString();
        return out2;
	}


    /**
     *  Mouse entered the table.
     *
     * @param e    Mouse event
     */
	void zLocalTable_mouseEntered(MouseEvent e)
    {
		// Entering the table clears MainController.ready and sets viewsEnabled.
		MainController.ready = false;
		MainController.viewsEnabled = true;
    }

    /**
     * Mouse no longer over panel.
     *
     * @param e    Event
     */
	void zLocalTable_mouseExited(MouseEvent e)
    {
		// Leaving the table clears both tableHovered and ready. No handler in this class sets
		// tableHovered to true.
		MainController.tableHovered = false;
		MainController.ready = false;
    }

	void slider_componentResized(ComponentEvent e) {
        // Keeps the slider as wide as this panel at a fixed height of 20 pixels.
        // slider_propertyChange and zLocalTable_componentResized make the same update.
        slider.setPreferredSize(new Dimension(getWidth(), 20));
    }


    /**
     *  A property changed. Fix size.
     *
     * @param e    Event
     */
	void slider_propertyChange(PropertyChangeEvent e) {
        // setPreferredSize fires its own property change on the slider. When the panel width has
        // not changed, the new size equals the old one, so no further event follows.
        slider.setPreferredSize(new Dimension(getWidth(), 20));
    }

    /**
     *  Does nothing.
     */
    public void slider_resized() {
    }

    /**
     *  Table was resized.
     *
     * @param e    Event
     */
	void zLocalTable_componentResized(ComponentEvent e)
    {
        // reshape, the older name for setBounds, puts the table back at the viewport origin at its
        // current size.
        table.reshape(0, 0, table.getWidth(), table.getHeight());
        slider.setPreferredSize(new Dimension(getWidth(), 20));
	}

  /**
   * Loads a class by name and turns a missing class into NoClassDefFoundError, so callers need no
   * checked-exception handling. The icon code stores the result in resourceClass.
   */
  static Class class$(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e1) {
      throw new NoClassDefFoundError(e1.getMessage());
    }
  }

  static void zLocalTable_mouseMoved(GridTablePanel panel, MouseEvent e) {
    // Static entry point that passes a mouse event to the private instance handler, so code
    // outside this class can reach it.
    panel.zLocalTable_mouseMoved(e);
  }

  static JSlider getSlider(GridTablePanel panel) {
    // Gives code in the package access to the private slider.
    return panel.slider;
  }

  private static String zkmToString(String s)
  {
    // Returns a new string of the same length in which each character is XORed with a key chosen
    // by its position modulo 5, so the keys repeat every five characters. Applying it twice gives
    // back the input, because XOR with the same key cancels out. toCharArray returns a fresh
    // array, so the argument itself is not changed.
    char chars[] = s.toCharArray();
    for (int i = 0, l = chars.length; i < l; i++)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 104;
          break;
        case 1:
          key = 92;
          break;
        case 2:
          key = 81;
          break;
        case 3:
          key = 96;
          break;
        default:
          key = 13;
          break;
      }
      chars[i] ^= key;
    }

    return new String(chars);
  }
}
