/*
 * Shows two or three table models as tabs, one GridTablePanel each, in a tabbed pane that fills
 * this panel. The constructors build the table panels first, then jbInit adds a tab for each
 * non-null one, styles the tabs and registers the change listeners. The two-model form leaves
 * secondTable null, so later code checks for null. updateTables refreshes every present table and
 * then the panel, and zTab_stateChanged simply delegates to it.
 */
package enterprise.gui;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableModel;

public class DataPanel extends JPanel {

	BorderLayout layout = new BorderLayout();
	JTabbedPane tabbedPane=new JTabbedPane();
	GridTablePanel firstTable;
	GridTablePanel secondTable;
	GridTablePanel thirdTable;
	Border b;


  /**
   * Two-model form: p2 goes to thirdTable and secondTable stays null, so the tabs are the first
   * and third tables.
   */
  public DataPanel(TableModel p1,TableModel p2) {
	 firstTable=new GridTablePanel(decodeString(""),p1);
	 thirdTable=new GridTablePanel(decodeString(""),p2);
	 try{
		jbInit();
	}
	catch (Exception e) {
		e.printStackTrace();
	}
  }

  public DataPanel(TableModel p1,TableModel p2,TableModel p3) {
	 firstTable=new GridTablePanel(decodeString(""),p1);
	 secondTable=new GridTablePanel(decodeString(""),p2);
	 thirdTable=new GridTablePanel(decodeString(""),p3);
	 try{
		 jbInit();
	 }
	catch (Exception e) {
		e.printStackTrace();
	}
  }

  /**
   * Must run after the table fields are assigned, because a tab is added only for a table that is
   * not null.
   */
  void jbInit() throws Exception {
	this.addComponentListener(new DataPanel_this_componentAdapter());
	this.addNotify();
		b=BorderFactory.createEmptyBorder();
	this.setLayout(layout);

	this.setBackground(enterprise.MainController.borderColor);
	if (enterprise.MainController.isWindowsPlatform())
		tabbedPane.setBackground(enterprise.MainController.borderColor);
	tabbedPane.setBorder(b);
	tabbedPane.setTabPlacement(JTabbedPane.TOP);
	tabbedPane.setAutoscrolls(true);
	tabbedPane.addChangeListener(new DataPanel_tabbedPane_changeAdapter(this));
  	if (firstTable!=null)
  		tabbedPane.add(firstTable,decodeString(""));
	if (secondTable!=null)
  		tabbedPane.add(secondTable,decodeString(""));
	if (thirdTable!=null)
  		tabbedPane.add(thirdTable,decodeString(""));
	this.add(tabbedPane,decodeString(""));
	Font f=new Font(decodeString(""),Font.PLAIN,10);
    tabbedPane.setFont(f);
	tabbedPane.setTabPlacement(JTabbedPane.TOP);
	this.setBackground(enterprise.MainController.borderColor);
	if (enterprise.MainController.isWindowsPlatform()) {
		tabbedPane.setBackgroundAt(0,enterprise.MainController.dialogBackground);
		// Index 1 exists in both forms, since first and third tables are always created; index 2
		// is guarded by the tab count because only the three-model form has it.
		tabbedPane.setBackgroundAt(1,enterprise.MainController.secondaryTabBackground);
		if (tabbedPane.getTabCount() > 2)
			tabbedPane.setBackgroundAt(2,enterprise.MainController.secondaryTabBackground);
	}
	tabbedPane.addChangeListener(new DataPanelTabBackgroundListener(this));
	this.setVisible(true);
  }


  public void updateTables() {
	if (firstTable!=null) {
		firstTable.updateTable();
		firstTable.updateUI();
	}
	if (secondTable!=null) {
		secondTable.updateUI();
		secondTable.updateTable();
	}
	if (thirdTable!=null) {
		thirdTable.updateTable();
		thirdTable.updateUI();
	}
	this.updateUI();
  }

  
  
  void zTab_stateChanged(ChangeEvent e) {
	updateTables();
  }

  /**
   * Needs the three-model constructor; after the two-model form secondTable is null and the second
   * call throws NullPointerException.
   */
  public void updateTableModel(TableModel p1,TableModel p2,TableModel p3) {
  	firstTable.setNewModel(p1);
  	secondTable.setNewModel(p2);
  	thirdTable.setNewModel(p3);
  }

    /**
     * XORs each character with one of this file's five constants chosen by position modulo five,
     * e.g. position 4 uses 0x19; applying it twice returns the input.
     */
    private static String decodeString(String s) {
	
		char[]val=s.toCharArray();
	  for (int i=0,j=val.length;i<j;i++) {
		char q=val[i];
		int k;
		switch (i%5) {
		   case 0:k=0x3a;      break;   
		   case 1:k=0x7c;      break;   
		   case 2:k=0x60;      break;   
		   case 3:k=0x47;      break;   
		   default:k=0x19;      break;   
		}

		val[i]=(char)(q^k);
	  }
	  return new String(val);
	}

   
  

}
