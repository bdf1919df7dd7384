/*
 * Builds the main window's menu bar and keeps its check boxes in step with application-wide
 * settings. The constructor stores the frame and calls jbInit. jbInit styles the bar, runs one
 * init method per item to set labels and attach adapters, hides items according to the edition and
 * platform flags in MainController, assembles the menus, and finally applies the admin properties.
 * State is shared through static fields of MainController and ZoomExporter, which the handler
 * methods read to reselect check boxes and write to mark readiness. Help-style entries go through
 * checkVersion, which composes an address and opens it with a platform-specific browser call.
 */
package enterprise.gui;

import enterprise.MainController;
import enterprise.EEInit;
import enterprise.handlers.BrowserLauncher;
import enterprise.handlers.ZoomExporter;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;

/**
 * Menu bar of the main window
 */
public class MainMenuBar extends JMenuBar
{
    //menu file elements
    private JMenu menuFile = new JMenu();
    //menu database elements
    private JMenu menuDatabase = new JMenu();
    /**
     * Holds the Tools and Zoom submenus; settMenuItemsEnabled can disable it and an admin property
     * can hide it.
     */
    private JMenu menuView = new JMenu();
    /**
     * Built from the online help, news, updates, register, login and release items, with About
     * after a separator.
     */
    private JMenu menuHelp = new JMenu();
    private JMenuItem menuItemExit = new JMenuItem();
    private JMenuItem menuItemVariables = new JMenuItem();
    private JMenuItem menuItemConnect = new JMenuItem();
    private JMenuItem menuItemDisconnect = new JMenuItem();
    private JMenuItem menuItemInterSQL = new JMenuItem();
    private JMenuItem menuItemFtpSettings = new JMenuItem();
    private JMenuItem menuItemHelpAbout = new JMenuItem();
    private JMenuItem menuItemOptions = new JMenuItem();
    private JMenuItem menuItemTabUserDisp = new JMenuItem();
    private JMenuItem menuItemOdbc = new JMenuItem();
    private JMenuItem menuItemUseTemplate = new JMenuItem();
    private JMenuItem menuItemNewWorkspace = new JMenuItem();
    private JMenuItem menuItemOpenWorkspace = new JMenuItem();
    private JMenuItem menuItemSaveAs = new JMenuItem();
    private JMenuItem menuItemSaveToDB = new JMenuItem();
    /**
     * Has its own init method, initUploadToFTP, which jbInit does not call, and jbInit never
     * places this item in a menu.
     */
    private JMenuItem menuItemUploadToFTP = new JMenuItem();
    /**
     * Added to the File menu only when the edition is not standard.
     */
    private JMenuItem menuItemPublish = new JMenuItem();
    /**
     * Owning window: jbInit adds a key listener to it and puts checkBoxToolbar and a background
     * colour on its content pane, so it must be set before jbInit runs.
     */
    private MainFrame frame;
    JMenuItem menuItemSave = new JMenuItem();
    JMenuItem menuItemClose = new JMenuItem();

    //menuHelp elements
    JMenuItem menuItemOnlineHelp = new JMenuItem();
    JMenuItem menuItemProjectDefaults = new JMenuItem();
    JMenu menuQuality = new JMenu();
    /**
     * Quality check boxes are not in a ButtonGroup; initQualitySelection clears and sets them by
     * hand so that, with a project open, exactly one is selected.
     */
    JCheckBoxMenuItem menuItemLowQuality = new JCheckBoxMenuItem();
    JCheckBoxMenuItem menuItemMediumQuality = new JCheckBoxMenuItem();
    JCheckBoxMenuItem menuItemHighQuality = new JCheckBoxMenuItem();
    JMenu menuTools = new JMenu();
    JMenu menuZoom = new JMenu();
    JMenuItem menuItemDbSettings = new JMenuItem();
    /**
     * Public so other classes can read or set it; checkState copies MainController.freeZoomEnabled
     * into its selection.
     */
    public JCheckBoxMenuItem menuItemFreeZoom = new JCheckBoxMenuItem();
    JMenuItem menuItemNews = new JMenuItem();
    JMenuItem menuItemUpdates = new JMenuItem();
    JMenuItem menuItemRelease = new JMenuItem();
    //icon members
    private ImageIcon iconLogo = new ImageIcon((resourceClass == null ? (resourceClass = classForName(decodeString(""))) : resourceClass).getResource(decodeString("")));
    private ImageIcon iconSmall = new ImageIcon((resourceClass == null ? (resourceClass = classForName(decodeString(""))) : resourceClass).getResource(decodeString("")));
    private ImageIcon iconNew = new ImageIcon((resourceClass == null ? (resourceClass = classForName(decodeString(""))) : resourceClass).getResource(decodeString("")));
    private ImageIcon iconOpen = new ImageIcon((resourceClass == null ? (resourceClass = classForName(decodeString(""))) : resourceClass).getResource(decodeString("")));
    private ImageIcon iconSaveIcon = new ImageIcon((resourceClass == null ? (resourceClass = classForName(decodeString(""))) : resourceClass).getResource(decodeString("")));
    private ImageIcon iconCloseIcon = new ImageIcon((resourceClass == null ? (resourceClass = classForName(decodeString(""))) : resourceClass).getResource(decodeString("")));
    private ImageIcon iconSaveAs = new ImageIcon((resourceClass == null ? (resourceClass = classForName(decodeString(""))) : resourceClass).getResource(decodeString("")));
    private ImageIcon iconHelp = new ImageIcon((resourceClass == null ? (resourceClass = classForName(decodeString(""))) : resourceClass).getResource(decodeString("")));
    private ImageIcon iconInfo = new ImageIcon((resourceClass == null ? (resourceClass = classForName(decodeString(""))) : resourceClass).getResource(decodeString("")));
    JMenuItem menuItemDelete = new JMenuItem();
    /**
     * Assigned once, in the static initializer at the end of the class.
     */
    private static final String defaultText;
    JMenu menuViewer = new JMenu();
    JCheckBoxMenuItem menuItemFlashViewer = new JCheckBoxMenuItem();
    JCheckBoxMenuItem menuItemJavaViewer = new JCheckBoxMenuItem();
    JMenuItem menuItemRegister = new JMenuItem();
    JCheckBoxMenuItem menuItemCustomQuality = new JCheckBoxMenuItem();
    /**
     * Not part of any menu; jbInit adds it to the frame's content pane instead.
     */
    JCheckBox checkBoxToolbar = new JCheckBox();
    JMenuItem menuItemUserLogin = new JMenuItem();

    /**
     * Constructor
     * @param frame MainFrame
     */
    public MainMenuBar(MainFrame frame)
    {
        // Must come before jbInit, which uses frame for the key listener and the content pane.
        this.frame = frame;
        try
        {
            // Any exception from jbInit ends the build at the failing step and does not reach the
            // caller; steps after it, such as assembling the menus, are then skipped.
            jbInit();
        }
        catch(Exception e)
        {}
    }

    /**
     * Method that build all components from menu
     * @throws Exception
     */
    private void jbInit() throws Exception
    {
        // Background and font go on the bar and the top-level menus first; the items get their
        // background later, after their init methods have run.
        setBackground(MainController.dialogBackground);
        menuHelp.setBackground(MainController.dialogBackground);
        menuDatabase.setBackground(MainController.dialogBackground);
        menuView.setBackground(MainController.dialogBackground);
        menuFile.setBackground(MainController.dialogBackground);
        menuItemUserLogin.setBackground(MainController.dialogBackground);
        // Delete, Save, Exit, Save As, Close and Open Workspace are each given this same 153 by 21
        // preferred size in their set-up code.
        menuItemDelete.setPreferredSize(new Dimension(153, 21));
        menuItemSave.setPreferredSize(new Dimension(153, 21));
        menuItemSave.setActionCommand(decodeString(""));
        // The bar and each top-level menu get the same plain 12-point font, built from one decoded
        // font name.
        setFont(new Font(decodeString(""), Font.PLAIN, 12));
        menuFile.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        menuFile.setRequestFocusEnabled(false);
        menuDatabase.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        menuHelp.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        menuHelp.setRequestFocusEnabled(false);
        menuFile.setText(decodeString(""));
        // The File and Database adapters are each given this bar as their target.
        menuFile.addMouseListener(new MainMenuBar_menuFile_mouseAdapter(this));
        menuDatabase.addMouseListener(new MainMenuBar_menuDatabase_mouseAdapter(this));
        menuHelp.setText(decodeString(""));
        menuDatabase.setText(decodeString(""));
        menuView.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        menuView.setRequestFocusEnabled(false);
        menuDatabase.setRequestFocusEnabled(false);
        menuView.setText(decodeString(""));

        // This label is replaced by initSave a few steps later, which picks a text by platform.
        menuItemSave.setText(decodeString(""));
        // Order matters in places: initFreeZoom calls checkState, so freeZoomEnabled must already
        // hold its startup value, and initFileExit sets MainController.ready. initUseTemplate,
        // initSaveAs and initPublish can return early, leaving their item with no label and no
        // listener, yet those items are still added to the menus below.
        initFlashViewer();
        initJavaViewer();
        initDBSettings();
        initFreeZoom();
        initHelpAbout();
        initFileExit();
        initMenuVariables();
        initMenuConnect();
        initMenuDisconnect();
        initMenuInterSQL();
        initMenuFTPSettings();
        initMenuTabUserDisp();
        initUseTemplate();
        initOdbc();
        initSaveAs();
        initSave();
        initDelete();
        initOpenWs();
        initNewWs();
        initSaveToDB();
        initClose();
        initPublish();
        // These two init methods have empty bodies; the online help listener is attached further
        // down instead.
        initOnlineHelphttp();
        initProjectDefValues();
        initHighQuality();
        initLowQuality();
        initMediumQuality();
        initCustomizeQuality();
        initNewObjectLicense();

        // A second pass sets the background on every item and submenu, now that each init method
        // has configured them.
        menuItemDbSettings.setBackground(MainController.dialogBackground);
        menuItemRegister.setBackground(MainController.dialogBackground);
        menuItemUpdates.setBackground(MainController.dialogBackground);
        menuItemRelease.setBackground(MainController.dialogBackground);
        menuItemNews.setBackground(MainController.dialogBackground);
        menuItemClose.setBackground(MainController.dialogBackground);
        menuItemConnect.setBackground(MainController.dialogBackground);
        menuItemDelete.setBackground(MainController.dialogBackground);
        menuItemDisconnect.setBackground(MainController.dialogBackground);
        menuItemOptions.setBackground(MainController.dialogBackground);
        menuItemExit.setBackground(MainController.dialogBackground);
        menuItemFreeZoom.setBackground(MainController.dialogBackground);
        menuItemHelpAbout.setBackground(MainController.dialogBackground);
        menuItemInterSQL.setBackground(MainController.dialogBackground);
        menuItemNewWorkspace.setBackground(MainController.dialogBackground);
        menuItemOdbc.setBackground(MainController.dialogBackground);
        menuItemOnlineHelp.setBackground(MainController.dialogBackground);
        menuItemOpenWorkspace.setBackground(MainController.dialogBackground);
        menuItemProjectDefaults.setBackground(MainController.dialogBackground);
        menuItemPublish.setBackground(MainController.dialogBackground);
        menuItemSave.setBackground(MainController.dialogBackground);
        menuItemSaveAs.setBackground(MainController.dialogBackground);
        menuItemSaveToDB.setBackground(MainController.dialogBackground);
        menuItemTabUserDisp.setBackground(MainController.dialogBackground);
        menuItemUploadToFTP.setBackground(MainController.dialogBackground);
        menuItemUseTemplate.setBackground(MainController.dialogBackground);
        menuItemVariables.setBackground(MainController.dialogBackground);
        menuQuality.setBackground(MainController.dialogBackground);
        menuItemCustomQuality.setBackground(MainController.dialogBackground);
        menuItemHighQuality.setBackground(MainController.dialogBackground);
        menuItemLowQuality.setBackground(MainController.dialogBackground);
        menuItemMediumQuality.setBackground(MainController.dialogBackground);
        menuItemFlashViewer.setBackground(MainController.dialogBackground);
        menuItemJavaViewer.setBackground(MainController.dialogBackground);
        menuTools.setBackground(MainController.dialogBackground);
        menuZoom.setBackground(MainController.dialogBackground);
        menuViewer.setBackground(MainController.dialogBackground);
        menuItemFtpSettings.setBackground(MainController.dialogBackground);

        // Edition gating: a standard edition hides FTP settings, any non-enterprise edition hides
        // database settings, and an enterprise edition on a non-Windows platform also hides the
        // whole Database menu.
        if(MainController.isStandard())
            menuItemFtpSettings.setVisible(false);

        // Covers both standard and freeware, since it only checks that the edition is not
        // enterprise.
        if(!MainController.isEnterprise())
            menuItemDbSettings.setVisible(false);

        if(MainController.isEnterprise() && !MainController.isWindowsPlatform())
        {
            menuItemDbSettings.setVisible(false);
            menuDatabase.setVisible(false);

        }

        // Freeware editions hide the viewer submenu, so its two check boxes cannot be reached.
        if(MainController.isFreeware())
            menuViewer.setVisible(false);
        menuItemOnlineHelp.addActionListener(new MainMenuBar_menuItemOnlineHelp_actionAdapter(this));
        menuItemOnlineHelp.setText(decodeString(""));
        // The adapter receives keys only while the frame itself has keyboard focus.
        frame.addKeyListener(new MainMenuBar_frame_keyAdapter(this));
        menuItemProjectDefaults.setToolTipText("");
        menuItemProjectDefaults.setText(decodeString(""));
        menuItemFreeZoom.setText(decodeString(""));
        menuQuality.setHorizontalAlignment(SwingConstants.LEFT);
        menuQuality.setText(decodeString(""));
        // The Quality submenu gets a mouse adapter targeting this bar;
        // menuZoomQuality_mouseEntered is the method that reselects the quality boxes from
        // ZoomExporter.jpegQuality.
        menuQuality.addMouseListener(new MainMenuBar_menuQuality_mouseAdapter(this));
        menuTools.setText(decodeString(""));
        menuZoom.setText(decodeString(""));
        // A motion listener rather than a click listener is attached to Zoom; jMenu2_mouseMoved
        // calls checkState to refresh the free zoom box.
        menuZoom.addMouseMotionListener(new MainMenuBar_menuZoom_mouseMotionAdapter(this));
        menuItemDbSettings.setText(decodeString(""));
        menuItemNews.setText(decodeString(""));
        menuItemNews.addActionListener(new MainMenuBar_menuItemNews_actionAdapter(this));
        menuItemRelease.setText(decodeString(""));
        menuItemRelease.addActionListener(new MainMenuBar_menuItemRelease_actionAdapter(this));
        menuItemUserLogin.setText(decodeString(""));
        menuItemUserLogin.addActionListener(new MainMenuBar_menuItemUserLogin_actionAdapter(this));
        menuItemRegister.setText(decodeString(""));
        menuItemRegister.addActionListener(new MainMenuBar_menuItemRegister_actionAdapter(this));
        menuItemUpdates.setText(decodeString(""));
        menuItemUpdates.addActionListener(new MainMenuBar_menuItemUpdates_actionAdapter(this));
        menuItemRelease.setText(decodeString(""));
        menuItemDelete.setText(decodeString(""));
        menuViewer.setText(decodeString(""));
        // jMenu3_mouseEntered is the method that refreshes the viewer check boxes from
        // MainController.vqSetting.
        menuViewer.addMouseListener(new MainMenuBar_menuViewer_mouseAdapter(this));
        menuItemFlashViewer.setText(decodeString(""));
        menuItemJavaViewer.setText(decodeString(""));
        menuItemRegister.setText(decodeString(""));
        menuItemCustomQuality.setText(decodeString(""));
        checkBoxToolbar.setText(decodeString(""));
        checkBoxToolbar.setBackground(MainController.dialogBackground);
        frame.getContentPane().setBackground(MainController.dialogBackground);
        menuItemUserLogin.setText(decodeString(""));

        // File menu order: New, Open, Close, separator, Save, Delete, separator, Save As, Publish
        // (only outside the standard edition), separator, Exit.
        menuFile.add(menuItemNewWorkspace);
        menuFile.add(menuItemOpenWorkspace);

        menuFile.add(menuItemClose);
        menuFile.addSeparator();
        menuFile.add(menuItemSave);

        menuFile.add(menuItemDelete);
        menuFile.addSeparator();
        menuFile.add(menuItemSaveAs);
        if(!MainController.isStandard())
            menuFile.add(menuItemPublish);
        menuFile.addSeparator();
        menuFile.add(menuItemExit);

        menuHelp.add(menuItemOnlineHelp);
        menuHelp.add(menuItemNews);
        menuHelp.add(menuItemUpdates);
        menuHelp.add(menuItemRegister);
        menuHelp.add(menuItemUserLogin);
        menuHelp.add(menuItemRelease);
        menuHelp.addSeparator();
        menuHelp.add(menuItemHelpAbout);

        menuView.add(menuTools);
        menuView.add(menuZoom);

        // Database items are added only for the enterprise edition; in other editions the Database
        // menu stays empty and, below, is never added to the bar.
        if(MainController.isEnterprise())
        {
            menuDatabase.add(menuItemConnect);
            menuDatabase.add(menuItemDisconnect);
            menuDatabase.add(menuItemSaveToDB);
            menuDatabase.addSeparator();
            menuDatabase.add(menuItemInterSQL);
            menuDatabase.addSeparator();
            menuDatabase.add(menuItemOdbc);

        }
        // Top-level order on the bar is File, View, Database (enterprise only), Help.
        this.add(menuFile);
        this.add(menuView);
        if(MainController.isEnterprise())
            this.add(menuDatabase);
        this.add(menuHelp);
        menuQuality.add(menuItemHighQuality);
        menuQuality.add(menuItemMediumQuality);
        menuQuality.add(menuItemLowQuality);
        menuQuality.add(menuItemCustomQuality);

        // Items hidden earlier by edition are still added here; they stay in the menu but are not
        // shown.
        menuTools.add(menuItemFtpSettings);
        menuTools.add(menuItemDbSettings);

        menuTools.add(menuItemVariables);
        menuTools.add(menuItemProjectDefaults);
        menuTools.add(menuViewer);
        menuTools.add(menuItemTabUserDisp);
        menuTools.add(menuItemUseTemplate);

        menuZoom.add(menuQuality);
        menuZoom.add(menuItemFreeZoom);

        menuViewer.add(menuItemFlashViewer);
        menuViewer.add(menuItemJavaViewer);

        // Added with a null constraint, so its placement depends on the content pane's layout
        // manager.
        frame.getContentPane().add(checkBoxToolbar, null);
        // Runs last so admin settings act on the fully assembled bar. It only ever hides
        // components, so it cannot bring back anything the edition checks hid, and calling it
        // again can only hide more.
        initButtonsFromButtonAdmin();

    }

    /**
     * Method for menu File -> Exit
     */
    private void initFileExit()
    {
        // Exit's set-up also sets MainController.ready as a side effect, so the flag is true as
        // soon as the bar has been built this far.
        menuItemExit.setPreferredSize(new Dimension(153, 21));
        menuItemExit.setText(decodeString(""));
        MainController.ready = true;
        menuItemExit.addActionListener(new MainMenuBar_menuItemExit_actionAdapter());
    }

    /**
     * Initialize Free Zoom
     */
    private void initFreeZoom()
    {
        menuItemFreeZoom.setText(decodeString(""));
        // Copies the current free zoom flag into the check box before its listener is attached.
        checkState();
        menuItemFreeZoom.addActionListener(new MainMenuBar_menuItemFreeZoom_actionAdapter(this));
    }

    /**
     * Method that initViewer selection
     * @param viewer name of the viewer
     */
    private void initViewerSelection(String viewer)
    {
        //sets to true the selected viewer
        if(MainController.currentProject != null)
        {
            // A case-insensitive match against one decoded viewer key selects the Flash item; any
            // other value selects the Java item. Nothing changes while no project is open. With a
            // project open, a null viewer throws a NullPointerException.
            if(viewer.equalsIgnoreCase(decodeString("")))
            {
                menuItemFlashViewer.setSelected(true);
                menuItemJavaViewer.setSelected(false);
            }
            else
            {
                menuItemFlashViewer.setSelected(false);
                menuItemJavaViewer.setSelected(true);
            }
        }
    }

    /**
     * Method that initQuality selection
     * @param quality current quality
     */
    private void initQualitySelection(float quality)
    {
        //sets to true the item of the current quality
        if(MainController.currentProject != null)
        {
            // Quality is compared for exact float equality with three presets, and any other value
            // selects Custom. For example, 0.75f selects Medium and clears the others; 0.7f
            // matches no preset and selects Custom.
            if(quality == 0.88f)
            {
                menuItemHighQuality.setSelected(true);
                menuItemMediumQuality.setSelected(false);
                menuItemLowQuality.setSelected(false);
                menuItemCustomQuality.setSelected(false);
            }
            else if(quality == 0.75f)
            {
                menuItemHighQuality.setSelected(false);
                menuItemMediumQuality.setSelected(true);
                menuItemLowQuality.setSelected(false);
                menuItemCustomQuality.setSelected(false);
            }
            else if(quality == 0.6f)
            {
                menuItemHighQuality.setSelected(false);
                menuItemMediumQuality.setSelected(false);
                menuItemLowQuality.setSelected(true);
                menuItemCustomQuality.setSelected(false);
            }
            else
            {
                menuItemHighQuality.setSelected(false);
                menuItemMediumQuality.setSelected(false);
                menuItemLowQuality.setSelected(false);
                menuItemCustomQuality.setSelected(true);
            }
        }
        else
        {
            // Without a project only Medium is set; the other boxes keep whatever selection they
            // already had.
            menuItemMediumQuality.setSelected(true);
        }
    }

    /**
     * High Quality Init method
     */
    private void initHighQuality()
    {
        menuItemHighQuality.setText(decodeString(""));
        menuItemHighQuality.addActionListener(new MainMenuBar_menuItemHighQuality_actionAdapter(this));
    }

    /**
     * Medium Quality Init method
     */
    private void initMediumQuality()
    {
        menuItemMediumQuality.setText(decodeString(""));
        menuItemMediumQuality.addActionListener(new MainMenuBar_menuItemMediumQuality_actionAdapter(this));

    }

    /**
     * lowQualityInit() Method
     */
    private void initLowQuality()
    {
        menuItemLowQuality.setText(decodeString(""));
        menuItemLowQuality.addActionListener(new MainMenuBar_menuItemLowQuality_actionAdapter(this));
    }

    /**
     * Customize Quality method
     */
    private void initCustomizeQuality()
    {
        menuItemCustomQuality.setText(decodeString(""));
        menuItemCustomQuality.addActionListener(new MainMenuBar_menuItemCustomQuality_actionAdapter(this));
    }

    /**
     * Flash Viewer Init method
     */
    private void initFlashViewer()
    {
        menuItemFlashViewer.setText(decodeString(""));
        menuItemFlashViewer.addActionListener(new MainMenuBar_menuItemFlashViewer_actionAdapter(this));
    }

    /**
     * Java Viewer Init method
     */
    private void initJavaViewer()
    {
        menuItemJavaViewer.setText(decodeString(""));
        menuItemJavaViewer.addActionListener(new MainMenuBar_menuItemJavaViewer_actionAdapter(this));
    }

    /**
     * Use Template method
     */
    private void initUseTemplate()
    {
        // When free zoom is enabled but MainController.doUserWantFreeZoom() returns false, the
        // item keeps no label and no listener, although jbInit still adds it to the Tools menu.
        if(MainController.freeZoomEnabled && !MainController.doUserWantFreeZoom())
            return;

        // Windows and other platforms get different label keys; the same pattern repeats in the
        // Save, Save As, Publish, Open and New init methods.
        if(MainController.isWindowsPlatform())
            menuItemUseTemplate.setText(decodeString(""));
        else
            menuItemUseTemplate.setText(decodeString(""));
        menuItemUseTemplate.addActionListener(new MainMenuBar_menuItemUseTemplate_actionAdapter());
    }

    /**
     * Initializes the ODBC data sources item
     */
    private void initOdbc()
    {

        menuItemOdbc.setText(decodeString(""));
        menuItemOdbc.addActionListener(new MainMenuBar_menuItemOdbc_actionAdapter());
    }

    /**
     * Init Help/About
     */
    private void initHelpAbout()
    {
        menuItemHelpAbout.setText(decodeString(""));
        menuItemHelpAbout.addActionListener(new MainMenuBar_menuItemHelpAbout_actionAdapter());
    }

    private void initNewObjectLicense()
    {}

    private void initOnlineHelphttp()
    {
    }

    /**
     * Method that initialies menu Tools -> Variables...
     */
    private void initMenuVariables()
    {
        // Picks one of three label keys: enterprise on Windows, enterprise on other platforms, or
        // any non-enterprise edition.
        if(MainController.isEnterprise())
        {
            if(MainController.isWindowsPlatform())
            {
                menuItemVariables.setText(decodeString(""));
            }
            else
                menuItemVariables.setText(decodeString(""));
        }
        else
            menuItemVariables.setText(decodeString(""));

        menuItemVariables.addActionListener(new MainMenuBar_menuItemVariables_actionAdapter());
    }

    /**
     * Method that initialies menu Tools -> Database Settings
     */
    private void initDBSettings()
    {
        // The label for this item is set in jbInit; this method only attaches the listener.
        menuItemDbSettings.addActionListener(new MainMenuBar_menuItemDbSettings_actionAdapter());
    }

    /**
     * Method that initialize connect
     */
    private void initMenuConnect()
    {
        menuItemConnect.setText(decodeString(""));
        menuItemConnect.addActionListener(new MainMenuBar_menuItemConnect_actionAdapter());
    }

    /**
     * Method that initializes disconnect
     */
    private void initMenuDisconnect()
    {
        menuItemDisconnect.setText(decodeString(""));
        menuItemDisconnect.addActionListener(new MainMenuBar_menuItemDisconnect_actionAdapter());
    }

    /**
     * Tabbed User Display
     */
    private void initMenuTabUserDisp()
    {

        menuItemTabUserDisp.setText(decodeString(""));
        menuItemTabUserDisp.addActionListener(new MainMenuBar_menuItemTabUserDisp_actionAdapter());
    }

    /**
     * Init menuItemInterSQL
     */
    private void initMenuInterSQL()
    {
        menuItemInterSQL.setText(decodeString(""));
        menuItemInterSQL.addActionListener(new MainMenuBar_menuItemInterSQL_actionAdapter());
    }

    private void initMenuFTPSettings()
    {
        menuItemFtpSettings.setText(decodeString(""));
        menuItemFtpSettings.addActionListener(new MainMenuBar_menuItemFtpSettings_actionAdapter());
    }

    /**
     * Method that initializations menu File -> Save As...
     */
    private void initSaveAs()
    {
        // Same early return as initUseTemplate, and it also skips the preferred size.
        if(MainController.freeZoomEnabled && !MainController.doUserWantFreeZoom())
            return;

        menuItemSaveAs.setPreferredSize(new Dimension(153, 21));
        if(MainController.isWindowsPlatform())
        {
            menuItemSaveAs.setText(decodeString(""));
        }
        else
        {
            menuItemSaveAs.setText(decodeString(""));
        }
        menuItemSaveAs.addActionListener(new MainMenuBar_menuItemSaveAs_actionAdapter());
    }

    /*
     * Initializes the Close item
     */

    private void initClose()
    {
        // Close's label does not depend on the platform, unlike Save and Save As.
        menuItemClose.setPreferredSize(new Dimension(153, 21));
        menuItemClose.setText(decodeString(""));

        menuItemClose.addActionListener(new MainMenuBar_menuItemClose_actionAdapter());
    }

    private void initSaveToDB()
    {
        menuItemSaveToDB.setText(decodeString(""));
        menuItemSaveToDB.addActionListener(new MainMenuBar_menuItemSaveToDB_actionAdapter());
    }

    /**
     * Method that initialize projects default values
     */
    private void initProjectDefValues()
    {
        // As with database settings, the label and an empty tooltip are set in jbInit; only the
        // listener is attached here.
        menuItemProjectDefaults.addActionListener(new MainMenuBar_menuItemProjectDefaults_actionAdapter());
    }

    /**
     * Initializes the upload to FTP item
     */
    private void initUploadToFTP()
    {
        menuItemUploadToFTP.setText(decodeString(""));
        menuItemUploadToFTP.addActionListener(new MainMenuBar_menuItemUploadToFTP_actionAdapter());
    }

    /**
     * Method that initializes publish
     */
    private void initPublish()
    {
        // Same free zoom early return as Save As; Publish also appears in the menu only outside
        // the standard edition.
        if(MainController.freeZoomEnabled && !MainController.doUserWantFreeZoom())
            return;
        if(MainController.isWindowsPlatform())
            menuItemPublish.setText(decodeString(""));
        else
            menuItemPublish.setText(decodeString(""));
        menuItemPublish.addActionListener(new MainMenuBar_menuItemPublish_actionAdapter());
    }

    /**
     * Initializes the Save item
     */
    private void initSave()
    {
        if(MainController.isWindowsPlatform())
            menuItemSave.setText(decodeString(""));
        else
            menuItemSave.setText(decodeString(""));
        menuItemSave.addActionListener(new MainMenuBar_menuItemSave_actionAdapter());
    }

    private void initDelete()
    {
        menuItemDelete.setText(decodeString(""));
        menuItemDelete.addActionListener(new MainMenuBar_menuItemDelete_actionAdapter());
    }

    /**
     * Init open workspace
     */
    private void initOpenWs()
    {
        menuItemOpenWorkspace.setPreferredSize(new Dimension(153, 21));
        if(MainController.isWindowsPlatform())
        {
            menuItemOpenWorkspace.setText(decodeString(""));
        }
        else
        {
            menuItemOpenWorkspace.setText(decodeString(""));
        }
        menuItemOpenWorkspace.addActionListener(new MainMenuBar_menuItemOpenWorkspace_actionAdapter());
    }

    /**
     * Init new workspace
     */
    private void initNewWs()
    {
        // The mnemonic is the digit character '0', not a letter.
        menuItemNewWorkspace.setMnemonic('0');
        if(MainController.isWindowsPlatform())
        {
            menuItemNewWorkspace.setText(decodeString(""));
        }
        else
            menuItemNewWorkspace.setText(decodeString(""));
        menuItemNewWorkspace.addActionListener(new MainMenuBar_menuItemNewWorkspace_actionAdapter());
    }

    /**
     * Each check reads one admin property through MainFrame.getButtonAdminProperties with its own
     * decoded key, compares it case-insensitively, and hides the matching component on a match.
     * Every key must yield a non-null value, or equalsIgnoreCase throws a NullPointerException and
     * the remaining checks are skipped. Hiding a top-level menu, such as File, also hides
     * everything inside it.
     */
    public void initButtonsFromButtonAdmin()
    {
        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuView.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemFtpSettings.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemDbSettings.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemVariables.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemProjectDefaults.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemTabUserDisp.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemUseTemplate.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuQuality.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemFreeZoom.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuFile.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemSaveAs.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemSave.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemNewWorkspace.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemOpenWorkspace.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuDatabase.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemConnect.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemSaveToDB.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemUploadToFTP.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemPublish.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemDisconnect.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemInterSQL.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuItemOdbc.setVisible(false);

        if(MainFrame.getButtonAdminProperties(decodeString("")).equalsIgnoreCase(""))
            menuHelp.setVisible(false);
    }

    /**
     * Method the gets and route to the browser
     * @param url String
     */
    public static void showHTML(String url)
    {
        // urlObj is definitely assigned on every path: parsed directly, parsed after prefixing, or
        // set to null when both parses fail.
        URL urlObj;
        try
        {
            // An empty address returns without launching anything; a null address throws a
            // NullPointerException.
            if(url.length() == 0)
                return;
            urlObj = new URL(url);
        }
        catch(MalformedURLException E)
        {
            try
            {
                String urlOfApplet = "";
                try
                {
                    // The retry prefixes the text with its own part up to and including the last
                    // slash. For example, "a/b" becomes "a/a/b". With no slash, lastIndexOf gives
                    // -1, the prefix is empty, and the retry parses the same text again.
                    urlOfApplet = url.substring(0, url.lastIndexOf('/') + 1);
                }
                catch(Exception e)
                {}
                urlObj = new URL(urlOfApplet + url);
            }
            catch(MalformedURLException E2)
            {
                urlObj = null;
            }
        }

        Runtime runTime = Runtime.getRuntime();
        // The launch command is a decoded prefix followed by the URL's string form.
        String command = decodeString("");
        try
        {
            command += urlObj;
        }
        catch(Exception e)
        {}

        // do natively, falling back to a second command when the first one cannot be run
        boolean done = true;
        // exec only starts the process without waiting for it. The fallback command runs only when
        // the first one fails to start with an IOException, not when the started program exits
        // with an error.
        try
        {
            try
            {
                runTime.exec(command);
            }
            catch(IOException E)
            {
                done = false;
            }
        }
        finally
        {
            // The finally block also runs on an unchecked exception from exec, but done is then
            // still true, so no fallback is tried and the exception propagates.
            if(!done)
            {
                command = decodeString("") + urlObj;
                try
                {
                    runTime.exec(command);
                }
                catch(IOException E)
                {}
            }
        }

    }

    /**
     * Alt+F, Alt+S, Alt+D and Alt+H open File, View, Database and Help. Each shortcut requires its
     * admin property not to match the decoded value, and Alt+D also requires Windows. getProperty
     * must return non-null for each key checked, or a NullPointerException is thrown.
     */
    void mainframe_keyPressed(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_F && e.isAltDown() && !MainFrame.adminProperties.getProperty(decodeString("")).equalsIgnoreCase(""))
        {
            // doClick's argument is how long the button shows as pressed, here taken from the
            // current time truncated to int.
            menuFile.doClick((int)System.currentTimeMillis());
        }
        if(e.getKeyCode() == KeyEvent.VK_S && e.isAltDown() && !MainFrame.adminProperties.getProperty(decodeString("")).equalsIgnoreCase(""))
        {
            menuView.doClick((int)System.currentTimeMillis());
        }
        if(e.getKeyCode() == KeyEvent.VK_D && e.isAltDown() && !MainFrame.adminProperties.getProperty(decodeString("")).equalsIgnoreCase("") && MainController.isWindowsPlatform())
        {
            menuDatabase.doClick((int)System.currentTimeMillis());
        }
        if(e.getKeyCode() == KeyEvent.VK_H && e.isAltDown() && !MainFrame.adminProperties.getProperty(decodeString("")).equalsIgnoreCase(""))
        {
            menuHelp.doClick((int)System.currentTimeMillis());
        }

        // Ctrl+Alt+Shift+H prints a message containing the system user name.
        if(e.isControlDown() && e.isAltDown() && e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_H)
        {
            MainController.printMessage(new StringBuffer(decodeString("")).
                                      append(MainController.systemUserName).
                                      append(decodeString("")).toString());
        }

        // Ctrl+Alt+Shift+R prints the system user name, the registered user name and the current
        // ZoomExporter session id.
        if(e.isControlDown() && e.isAltDown() && e.isShiftDown() &&
           e.getKeyCode() == KeyEvent.VK_R)
        {
            MainController.printMessage(new StringBuffer(decodeString("")).
                                      append(MainController.systemUserName).
                                      append(decodeString("")).
                                      append(MainController.registeredUserName).
                                      append(ZoomExporter.sessionId).
                                      append(decodeString("")).toString());
        }
        // F1 opens the versioning page with the decoded help option, the same path the online help
        // item uses.
        if(e.getKeyCode() == KeyEvent.VK_F1)
            checkVersion(decodeString(""));
    }

    /**
     * The flag is inverted: true disables the Database and View menus and the Save, Save As, Close
     * and Publish items, and false enables them again.
     */
    public void settMenuItemsEnabled(boolean b)
    {
        if(b)
        {
            menuDatabase.setEnabled(false);
            menuView.setEnabled(false);
            menuItemSave.setEnabled(false);
            menuItemSaveAs.setEnabled(false);
            menuItemClose.setEnabled(false);
            menuItemPublish.setEnabled(false);

        }
        else
        {
            menuDatabase.setEnabled(true);
            menuView.setEnabled(true);
            menuItemSave.setEnabled(true);
            menuItemSaveAs.setEnabled(true);
            menuItemClose.setEnabled(true);
            menuItemPublish.setEnabled(true);
        }
    }

    /**
     * Opens the online help page
     */
    void menuOnlineHelphttp_actionPerformed(ActionEvent e)
    {
        // Each help-menu handler below differs only in the decoded option passed to checkVersion,
        // which becomes the last segment of the address.
        checkVersion(decodeString(""));
    }

    /**
     * Opens the news page
     */
    void jMenuItemNews_actionPerformed(ActionEvent e)
    {
        checkVersion(decodeString(""));
    }

    /**
     * Opens the latest updates page
     */
    void jMenuItemUpdates_actionPerformed(ActionEvent e)
    {
        checkVersion(decodeString(""));
    }

    /**
     * Opens the release notes page
     */
    void jMenuItemRelease_actionPerformed(ActionEvent e)
    {
        checkVersion(decodeString(""));
    }

    /**
     * Opens the registration page
     */
    void jMenuItemRegister_actionPerformed(ActionEvent e)
    {
        checkVersion(decodeString(""));
    }

    /**
     * Opens the user login page
     */
    void menuUserLogin_actionPerformed(ActionEvent e)
    {
        checkVersion(decodeString(""));
    }

    /**
     * Opens the editor registration page, passing the license unless running as demo
     */
    void jMenuItemEditorReg_actionPerformed(ActionEvent e)
    {
        // Windows opens the page through MainController.displayFileInBrowser and other platforms
        // through BrowserLauncher. Outside demo mode, the result of MainController.checkLisence on
        // EEInit.config is appended to the address.
        if(MainController.isWindowsPlatform())
        {
            if(!MainController.isDemo())
                MainController.displayFileInBrowser(decodeString("") + MainController.checkLisence(EEInit.config));
            else
                MainController.displayFileInBrowser(decodeString(""));
        }
        else
        {
            try
            {
                if(!MainController.isDemo())
                    BrowserLauncher.openURL(decodeString("") + MainController.checkLisence(EEInit.config));
                else
                    BrowserLauncher.openURL(decodeString(""));
            }
            catch(IOException exc)
            {}
        }
    }

    /**
     * Builds the versioning page address for the given option and opens it in the browser
     */
    public void checkVersion(String val)
    {
        // The address is base, separator, path, separator, edition, separator, option, and the
        // whole string is then lowercased. For example, an edition label "Pro" and an option
        // "News" both end up as "pro" and "news", and any capitals in the base are lowered too.
        String urlBase = decodeString("");
        String urlPath = decodeString("");
        String urlVersion = new StringBuffer(urlBase).append(decodeString("")).append(urlPath).
                append(decodeString("")).append(getEdition()).append(decodeString("")).append("").
                append(decodeString("")).append(val).toString().toLowerCase();

        // An IOException from BrowserLauncher is caught and dropped, so the method returns
        // normally whether or not a browser opened.
        if(MainController.isWindowsPlatform())
            MainController.displayFileInBrowser(urlVersion);
        else
        {
            try
            {
                BrowserLauncher.openURL(urlVersion);
            }
            catch(IOException exc)
            {}
        }

    }

    /**
     * Returns the text for the licensed edition or kind
     */
    public String getEdition()
    {
        // The checks run in sequence and later matches overwrite earlier ones, so a license kind
        // of 1 or 2 wins over the edition. For example, edition 3 with kind 2 returns the kind-2
        // label. Values that match none of the checks return the initial value unchanged.
        String edition = "";
        if(MainController.license.getEdition() == 5)
        {
            edition = decodeString("");
        }
        if(MainController.license.getEdition() == 3)
        {
            edition = decodeString("");
        }

        if(MainController.license.getEdition() == 1)
        {
            edition = decodeString("");
        }
        if(MainController.license.getKind() == 1)
        {
            edition = decodeString("");
        }
        if(MainController.license.getKind() == 2)
        {
            edition = decodeString("");
        }

        return edition;
    }

    /**
     * Makes the free zoom box show MainController.freeZoomEnabled; it is called at build time and
     * again from jMenu2_mouseMoved.
     */
    public void checkState()
    {

        if(MainController.freeZoomEnabled)
            menuItemFreeZoom.setSelected(true);
        else
            menuItemFreeZoom.setSelected(false);

    }

    /**
     * jMenu2_mouseMoved(MouseEvent e)
     * sets the state on move state
     * @param e MouseEvent
     */
    void jMenu2_mouseMoved(MouseEvent e)
    {
        // Rechecking on each mouse move picks up free zoom changes made elsewhere while the menu
        // is on screen.
        checkState();
    }

    void menuZoomQuality_mouseEntered(MouseEvent e)
    {
        // Reselects the quality boxes each time the submenu is entered, so they follow changes to
        // ZoomExporter.jpegQuality made elsewhere.
        initQualitySelection(ZoomExporter.jpegQuality);
    }

    void menuFile_mouseEntered(MouseEvent e)
    {
        // Both mouse-entered handlers only set MainController.ready to true.
        MainController.ready = true;

    }

    void menuDatabase_mouseEntered(MouseEvent e)
    {
        MainController.ready = true;

    }

    /**
     * Returns the label of the current zoom quality
     * @return string
     */
    public String getQualityString()
    {

        // The presets match those in initQualitySelection, but a custom label is built from
        // MainController.vqFraction rather than from jpegQuality. For example, a vqFraction of
        // 0.826 gives 82.6, truncated by the int cast to 82.
        String qualityVal = "";
        if(ZoomExporter.jpegQuality == 0.88f)
            qualityVal = decodeString("");
        else if(ZoomExporter.jpegQuality == 0.75f)
            qualityVal = decodeString("");
        else if(ZoomExporter.jpegQuality == 0.6f)
            qualityVal = decodeString("");
        else
        {
            int qualityV = (int)(MainController.vqFraction * 100);
            qualityVal = String.valueOf(qualityV) + "";
        }

        return qualityVal;

    }

    /**
     * Returns the label of the selected viewer
     * @return string
     */
    public String getViewerString()
    {

        String viewer = "";
        // Reads the same settings key twice and compares it case-insensitively with two decoded
        // values. If neither matches, the initial value is returned. A missing key returns null
        // and throws a NullPointerException.
        if(MainController.settings.getProperty(decodeString("")).equalsIgnoreCase(decodeString("")))
            viewer = decodeString("");
        else if(MainController.settings.getProperty(decodeString("")).equalsIgnoreCase(decodeString("")))
            viewer = decodeString("");

        return viewer;
    }

    void jMenu3_mouseEntered(MouseEvent e)
    {
        // Passes MainController.vqSetting as the viewer name; see initViewerSelection for the null
        // case when a project is open.
        initViewerSelection(MainController.vqSetting);
    }

    /**
     * Loads a class by name
     */
    static Class classForName(String s)
    {
        try
        {
            // Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked
            // Error, so the method can be called from field initializers, which cannot throw
            // checked exceptions.
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Decodes an obfuscated text
     */
    private static String decodeString(String s)
    {
        // Works on a copy of the characters and XORs each one with a key chosen by its position
        // modulo 5: index 0 uses 0x4b, 1 uses 0x7f, 2 uses 4, 3 uses 0x3c and 4 uses 0x4a, then
        // the cycle repeats at index 5. For example, 'A' (0x41) at index 2 becomes 0x45, 'E'.
        // Since XOR undoes itself, applying the method twice returns the input.
        char ac[] = s.toCharArray();
        for(int i = 0, j = ac.length; i < j; i++)
        {
            int k = ac[i];
            switch(i % 5)
            {
                case 0:
                    k ^= 0x4b;
                    break;

                case 1:
                    k ^= 0x7f;
                    break;

                case 2:
                    k ^= 4;
                    break;

                case 3:
                    k ^= 0x3c;
                    break;

                default:
                    k ^= 0x4a;
                    break;
            }
            ac[i] = (char)k;
        }

        return new String(ac);
    }

    static
    {
        // Runs once when the class is initialized, so defaultText is the same for every instance.
        defaultText = decodeString("");
    }
    /**
     * Shared by all instances and filled lazily by the first icon field initializer.
     */
    static Class resourceClass;

}
