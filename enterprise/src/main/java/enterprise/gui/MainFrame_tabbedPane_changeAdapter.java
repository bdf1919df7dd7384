/*
 * Responds to each tab change in the main frame's tabbed pane by recoloring tabs on Windows and
 * moving the frame between the panel states kept in mainFrame.panelState (0, 1 or 2). With no
 * current project it only recolors tabs, and in enterprise mode it returns before any layout work.
 * When isEnterprise() is true, tab 0 restores the browsing layout, tab 1 disables the frame, and
 * tab 2 runs the save-and-prepare step; otherwise tab 1 runs that step. The save-and-prepare step
 * can be abandoned by a declined free-zoom prompt or by the one-shot skipExport flag, and a failed
 * save sends the user back to the primary panel.
 */
package enterprise.gui;

import enterprise.MainController;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Works on the static MainFrame.tabbedPane and MainFrame.splitPane, while per-frame state such as
 * panelState, savedDividerLocation and telmeNix is reached through the frame held here.
 */
class MainFrame_tabbedPane_changeAdapter implements ChangeListener {
        private final MainFrame mainFrame;

        MainFrame_tabbedPane_changeAdapter(MainFrame mainFrame) {
            this.mainFrame = mainFrame;
        }

        public void stateChanged(ChangeEvent e) {
            // With no tab selected this is -1, and then none of the branches below change
            // anything.
            int panelID = MainFrame.tabbedPane.getSelectedIndex();
            // Without a project only tab colors change: on Windows the selected tab gets
            // dialogBackground and the others get tabBackground.
            if (MainController.currentProject == null) {
                if (panelID == 0) {
                    if (MainController.isWindowsPlatform()) {
                        MainFrame.tabbedPane.setBackgroundAt(0, MainController.dialogBackground);
                        MainFrame.tabbedPane.setBackgroundAt(1, MainController.tabBackground);
                    }
                    if (MainController.isEnterprise() && MainController.isWindowsPlatform()) {
                        MainFrame.tabbedPane.setBackgroundAt(2, MainController.tabBackground);
                    }
                } else if (panelID == 1) {
                    if (MainController.isWindowsPlatform()) {
                        MainFrame.tabbedPane.setBackgroundAt(0, MainController.tabBackground);
                        MainFrame.tabbedPane.setBackgroundAt(1, MainController.dialogBackground);
                    }
                    if (MainController.isEnterprise() && MainController.isWindowsPlatform()) {
                        MainFrame.tabbedPane.setBackgroundAt(2, MainController.tabBackground);
                    }
                } else if (panelID == 2) {
                    // Tab 2's title is reset from a decoded constant each time that tab is
                    // selected.
                    MainFrame.tabbedPane.setTitleAt(2, decodeString(""));
                    if (MainController.isWindowsPlatform()) {
                        MainFrame.tabbedPane.setBackgroundAt(0, MainController.tabBackground);
                        MainFrame.tabbedPane.setBackgroundAt(1, MainController.tabBackground);
                        MainFrame.tabbedPane.setBackgroundAt(2, MainController.dialogBackground);
                    }
                }
            }
            // This runs in every mode and before the early return below, so showing tab 0 always
            // marks the browser view dirty, even with no project.
            if (panelID == 0) {
                MainController.imageBrowser.viewDirty = true;
            }
            if (MainController.isEnterprise()) {
                // Enterprise mode with no project stops here, after only the tab colors above have
                // been set.
                if (MainController.currentProject == null) {
                    return;
                }
                if (panelID == 0) {
                    // A divider at 0 is reopened to a platform default width: 250 pixels on
                    // Windows, 260 elsewhere.
                    if (MainFrame.splitPane.getDividerLocation() == 0) {
                        if (MainController.isWindowsPlatform()) {
                            MainFrame.splitPane.setDividerLocation(250);
                        } else {
                            MainFrame.splitPane.setDividerLocation(260);
                        }
                    }
                    // Returning to tab 0 re-enables the frame, reuses the overlay link as the
                    // secondary link, refreshes the display and applet, resets panelState to 0 and
                    // restores the saved divider position.
                    mainFrame.setDisabled(false);
                    if (MainController.isWindowsPlatform()) {
                        MainFrame.tabbedPane.setBackgroundAt(0, MainController.dialogBackground);
                        MainFrame.tabbedPane.setBackgroundAt(1, MainController.tabBackground);
                        MainFrame.tabbedPane.setBackground(MainController.tabBackground);
                    }
                    // Tab 0 is already selected here, and the default selection model fires a
                    // change only when the index actually changes, so this does not re-enter the
                    // handler.
                    MainFrame.tabbedPane.setSelectedIndex(0);
                    MainController.imageBrowser.doc.secondaryLink = MainController.imageBrowser.doc.overlayLink;
                    MainController.imageBrowser.updateDisplay();
                    mainFrame.updateApplet();
                    mainFrame.telmeNix.setSize(0, 0);
                    mainFrame.panelState = 0;
                    MainFrame.splitPane.setDividerLocation(mainFrame.savedDividerLocation);
                    MainController.updateCurrentImage(false);
                } else if (panelID == 1) {
                    // Tab 1 in enterprise mode leaves the frame disabled and records panelState 1,
                    // so a later switch to tab 2 triggers a save.
                    mainFrame.setDisabled(true);

                    MainFrame.tabbedPane.setTitleAt(2, decodeString(""));
                    if (MainController.currentProject != null) {
                        mainFrame.panelState = 1;
                    }
                    if (MainController.isWindowsPlatform()) {
                        MainFrame.tabbedPane.setBackgroundAt(0, MainController.tabBackground);
                        MainFrame.tabbedPane.setBackgroundAt(1, MainController.dialogBackground);
                        MainFrame.tabbedPane.setBackground(MainController.tabBackground);
                    }
                    mainFrame.updateApplet();
                    mainFrame.telmeNix.setSize(0, 0);
                } else if (panelID == 2) {
                    // If free zoom is enabled but the user declines it, entering tab 2 is
                    // abandoned: the frame is put back in the tab 0 state and the divider is
                    // forced to the platform default before returning.
                    if ((MainController.freeZoomEnabled) && (!MainController.doUserWantFreeZoom())) {
                        if (MainController.isWindowsPlatform()) {
                            MainFrame.splitPane.setDividerLocation(250);
                        } else {
                            MainFrame.splitPane.setDividerLocation(260);
                        }
                        mainFrame.setDisabled(false);
                        if (MainController.isWindowsPlatform()) {
                            MainFrame.tabbedPane.setBackgroundAt(0, MainController.dialogBackground);
                            MainFrame.tabbedPane.setBackgroundAt(1, MainController.tabBackground);
                            MainFrame.tabbedPane.setBackground(MainController.tabBackground);
                        }
                        // Selecting tab 0 from inside this handler changes the index, so
                        // stateChanged runs again at once with panelID 0 before the rest of this
                        // block continues.
                        MainFrame.tabbedPane.setSelectedIndex(0);
                        MainController.imageBrowser.doc.secondaryLink = MainController.imageBrowser.doc.overlayLink;
                        MainController.imageBrowser.updateDisplay();
                        mainFrame.updateApplet();
                        mainFrame.telmeNix.setSize(0, 0);
                        mainFrame.panelState = 0;
                        MainController.updateCurrentImage(false);
                        if (MainController.isWindowsPlatform()) {
                            MainFrame.splitPane.setDividerLocation(250);
                        } else {
                            MainFrame.splitPane.setDividerLocation(260);
                        }
                        return;
                    }

                    // skipExport is read right after checkFlashJava and cleared here. Only this
                    // one tab change is skipped: the tab stays selected, but none of the setup
                    // below runs.
                    MainController.checkFlashJava();
                    if (MainController.skipExport) {
                        MainController.skipExport = false;
                        return;
                    }

                    MainController.ready = true;
                    MainFrame.tabbedPane.setTitleAt(2, decodeString(""));
                    if (MainController.isWindowsPlatform()) {
                        MainFrame.tabbedPane.setBackgroundAt(0, MainController.tabBackground);
                        MainFrame.tabbedPane.setBackgroundAt(1, MainController.tabBackground);
                        MainFrame.tabbedPane.setBackgroundAt(2, MainController.dialogBackground);
                        mainFrame.previewPanel.setBackground(MainController.dialogBackground);
                    }
                    // A save happens only when coming from panel state 0 or 1. If it fails, the
                    // primary panel is reselected, which re-enters this handler with tab 0, and
                    // panelState is reset to 0. If it succeeds, panelState becomes 2, so tab 2
                    // does not save again until state 0 or 1 is entered.
                    if (MainController.currentProject != null) {
                        if ((mainFrame.panelState == 0) || (mainFrame.panelState == 1)) {
                            if (!MainController.save(true, true)) {
                                MainFrame.tabbedPane.setSelectedComponent(MainFrame.primaryPanel);
                                mainFrame.panelState = 0;
                                return;
                            } else {
                                mainFrame.setDisabled(true);
                            }
                            mainFrame.panelState = 2;
                        }
                    }
                    if (MainController.isWindowsPlatform()) {
                        // On Windows the frame is painted synchronously so the new tab colors show
                        // before setAppletSize and the progress-bar reset run.
                        mainFrame.update(mainFrame.getGraphics());
                    }
                    MainController.setAppletSize();

                    // The progress bar is reset and painted directly instead of through repaint,
                    // so the cleared bar appears at once while this event handler is still
                    // running.
                    MainController.mainFrame.progressBar.setString(decodeString(""));
                    MainController.mainFrame.progressBar.setValue(0);
                    MainController.mainFrame.progressBar.paint(MainController.mainFrame.progressBar.getGraphics());
                    MainController.imagesSaved = true;

                    mainFrame.checkFrameSize();
                }
            } else if (panelID == 0) {
                if (MainFrame.splitPane.getDividerLocation() == 0) {
                    if (MainController.isWindowsPlatform()) {
                        MainFrame.splitPane.setDividerLocation(250);
                    } else {
                        MainFrame.splitPane.setDividerLocation(260);
                    }
                }
                mainFrame.setDisabled(false);
                if (MainController.isWindowsPlatform()) {
                    MainFrame.tabbedPane.setBackgroundAt(0, MainController.dialogBackground);
                    MainFrame.tabbedPane.setBackgroundAt(1, MainController.tabBackground);
                }
                MainFrame.tabbedPane.setSelectedIndex(0);
                MainController.imageBrowser.doc.secondaryLink = MainController.imageBrowser.doc.overlayLink;
                MainController.imageBrowser.updateDisplay();
                MainFrame.splitPane.setDividerLocation(mainFrame.savedDividerLocation);

                mainFrame.updateApplet();
                mainFrame.telmeNix.setSize(0, 0);
                mainFrame.panelState = 0;
                MainController.updateCurrentImage(false);
            } else if (panelID == 1) {
                // This is the same free-zoom refusal path as in enterprise mode; selecting tab 0
                // re-enters the handler before the divider is forced to its default.
                if ((MainController.freeZoomEnabled) && (!MainController.doUserWantFreeZoom())) {
                    mainFrame.setDisabled(false);
                    if (MainController.isWindowsPlatform()) {
                        MainFrame.tabbedPane.setBackgroundAt(0, MainController.dialogBackground);
                        MainFrame.tabbedPane.setBackgroundAt(1, MainController.tabBackground);
                    }
                    MainFrame.tabbedPane.setSelectedIndex(0);
                    MainController.imageBrowser.doc.secondaryLink = MainController.imageBrowser.doc.overlayLink;
                    MainController.imageBrowser.updateDisplay();
                    mainFrame.updateApplet();
                    mainFrame.telmeNix.setSize(0, 0);
                    mainFrame.panelState = 0;
                    MainController.updateCurrentImage(false);
                    if (MainController.isWindowsPlatform()) {
                        MainFrame.splitPane.setDividerLocation(250);
                    } else {
                        MainFrame.splitPane.setDividerLocation(260);
                    }
                    return;
                }
                MainController.checkFlashJava();
                if (MainController.skipExport) {
                    MainController.skipExport = false;
                    return;
                }

                MainController.ready = true;
                if (MainController.isWindowsPlatform()) {
                    MainFrame.tabbedPane.setBackgroundAt(0, MainController.tabBackground);
                    MainFrame.tabbedPane.setBackgroundAt(1, MainController.dialogBackground);
                }
                // Only panelState 0 triggers a save; if the state is already 1, the save is
                // skipped.
                if (MainController.currentProject != null) {
                    if (mainFrame.panelState == 0) {
                        if (!MainController.save(true, true)) {
                            MainFrame.tabbedPane.setSelectedComponent(MainFrame.primaryPanel);
                            mainFrame.panelState = 0;
                            return;
                        } else {
                            mainFrame.setDisabled(true);
                        }
                        mainFrame.panelState = 1;
                    }
                }
                // Every path that reaches here disables the frame, including when there is no
                // project or panelState was already 1.
                mainFrame.setDisabled(true);
                if (MainController.isWindowsPlatform()) {
                    mainFrame.update(mainFrame.getGraphics());
                }
                MainController.setAppletSize();
                MainController.mainFrame.progressBar.setString(decodeString(""));
                MainController.mainFrame.progressBar.setValue(0);
                MainController.mainFrame.progressBar.paint(MainController.mainFrame.progressBar.getGraphics());
            }
        }

        // Reverses the XOR obfuscation applied to string constants.
        private static String decodeString(String s) {
            char[] chars = s.toCharArray();
            char[] key = {'3', '}', 'h', 'p', ')'};
            // Each character is XORed with the key character at position i modulo the key length,
            // so the key repeats every five characters. Running the routine twice gives back the
            // input.
            for (int i = 0, ii = chars.length; i < ii; i++) chars[i] ^= key[i % key.length];
            return new String(chars);
        }
    }
