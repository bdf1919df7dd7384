/*
 * Turns keyboard shortcuts into MainController actions: save, new, open, a browser sample, export,
 * preview, upload, template choice and a data save. On Windows it reacts to Control combinations
 * and on other platforms to Meta combinations. Export, preview, upload, template and data
 * shortcuts are also gated on an admin property comparison. The handler works only through
 * MainController's static state. It sets ready before saving or previewing, and on most output
 * paths it asks doUserWantFreeZoom first while free zoom is on. The dirty, skipExport, imagesSaved
 * and ftpErrorShown flags decide whether and how a preview uploads.
 */
package enterprise.gui;

import enterprise.MainController;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;

class MainFrame_this_keyAdapter extends KeyAdapter {
        /**
         * The platform test picks the modifier: the Windows branch tests isControlDown and the
         * other branch tests isMetaDown. Within each else-if chain only the first matching key
         * runs.
         */
        public void keyPressed(KeyEvent e) {
            if (MainController.isWindowsPlatform()) {
                if ((e.getKeyCode() == KeyEvent.VK_S) && (e.isControlDown())) {
                    // Saving needs an open project, and ready is set to true before save(false,
                    // true) is called; the Meta shortcut and the preview path keep the same order.
                    if (MainController.currentProject != null) {
                        MainController.ready = true;
                        MainController.save(false, true);
                    }
                } else if ((e.getKeyCode() == KeyEvent.VK_N) && (e.isControlDown())) {
                    MainController.newTop();
                } else if ((e.getKeyCode() == KeyEvent.VK_O) && (e.isControlDown())) {
                    MainController.openWSDialog();
                } else if ((e.getKeyCode() == KeyEvent.VK_B) && (e.isControlDown())) {
                    // While free zoom is on, the user must confirm through doUserWantFreeZoom, and
                    // declining drops the shortcut with no further action; the Meta+B branch has
                    // no such confirmation.
                    if (MainController.freeZoomEnabled) {
                        if (!MainController.doUserWantFreeZoom()) {
                            return;
                        }
                    }
                    // The sample opens only when lastWorkspace names something that exists on
                    // disk; otherwise a message dialog is shown and handling stops.
                    if (!new File(MainController.lastWorkspace).exists()) {
                        MessageDialog.display(MainController.mainFrame, decodeString(""), 1, decodeString(""));
                        return;
                    }
                    MainController.showHTMLSample(MainController.lastWorkspace);
                } else if ((e.getKeyCode() == KeyEvent.VK_E) && (e.isControlDown()) && (!MainFrame.adminProperties.getProperty(decodeString("")).equalsIgnoreCase(""))) {
                    if (MainController.freeZoomEnabled) {
                        if (!MainController.doUserWantFreeZoom()) {
                            return;
                        }
                    }
                    MainController.exportOutput();
                } else if ((e.getKeyCode() == KeyEvent.VK_P) && (e.isControlDown()) && (!MainFrame.adminProperties.getProperty(decodeString("")).equalsIgnoreCase(""))) {
                    // Preview stops at once when isStandard() returns true.
                    if (!MainController.isWindowsPlatform() || MainController.isStandard()) {
                        return;
                    }
                    // Without a current project, the preview shortcut does nothing.
                    if (MainController.currentProject != null) {
                        if (MainController.freeZoomEnabled) {
                            if (!MainController.doUserWantFreeZoom()) {
                                return;
                            }
                        }
                        MainController.ready = true;
                        // When both isWindowsPlatform and isEnterprise hold, preview opens a
                        // PreviewInBrowserSettings dialog sized 600 by 320 instead of uploading;
                        // otherwise the upload path in the else branch runs.
                        if ((MainController.isWindowsPlatform()) && (MainController.isEnterprise())) {
                            if (MainController.freeZoomEnabled) {
                                if (!MainController.doUserWantFreeZoom()) {
                                    return;
                                }
                            }
                            PreviewInBrowserSettings previewBrowser = new PreviewInBrowserSettings(MainController.mainFrame, decodeString(""), true);
                            previewBrowser.setSize(600, 320);
                            // If the directory setting exists, it overwrites
                            // MainController.lastDirectory, so later code sees the new value. The
                            // dialog's second text comes from a further setting when the directory
                            // matches one of two compared values and that setting exists; in every
                            // other case a fixed decoded string is passed.
                            if (MainController.settings.getProperty(decodeString("")) != null) {
                                MainController.lastDirectory = MainController.settings.getProperty(decodeString(""));
                                if ((MainController.lastDirectory.equalsIgnoreCase(decodeString(""))) && (MainController.settings.getProperty(decodeString("")) != null)) {
                                    previewBrowser.initText(MainController.lastDirectory, MainController.settings.getProperty(decodeString("")));
                                } else if ((MainController.lastDirectory.equalsIgnoreCase(decodeString(""))) && (MainController.settings.getProperty(decodeString("")) != null)) {
                                    previewBrowser.initText(MainController.lastDirectory, MainController.settings.getProperty(decodeString("")));
                                } else {
                                    previewBrowser.initText(MainController.lastDirectory, decodeString(""));
                                }
                            } else {
                                previewBrowser.initText(MainController.lastDirectory, decodeString(""));
                            }
                            previewBrowser.show();
                        } else {
                            // On the upload path, previewRequested is raised and checkFlashJava
                            // runs before any transfer. With unsaved changes and no pending skip,
                            // sendFTP is tried directly, and a successful send marks imagesSaved.
                            MainController.previewRequested = true;
                            MainController.checkFlashJava();
                            if ((MainController.dirty) && (!MainController.skipExport)) {
                                if (MainController.sendFTP()) {
                                    MainController.printRatioMessage(decodeString(""), decodeString(""), 1);

                                    MainController.imagesSaved = true;
                                }
                            } else {
                                // skipExport works as a one-shot flag: it is cleared and this
                                // preview is dropped, so the next press goes ahead.
                                if (MainController.skipExport) {
                                    MainController.skipExport = false;
                                    return;
                                }
                                // With nothing dirty, ftpSettings runs first, and sendFTP is
                                // skipped while ftpErrorShown is true. A successful send reports
                                // through printRatioMessage and marks both dirty and imagesSaved.
                                MainController.ftpSettings();
                                if ((!MainController.ftpErrorShown) && (MainController.sendFTP())) {
                                    MainController.printRatioMessage(decodeString(""), decodeString(""), 1);

                                    MainController.dirty = true;
                                    MainController.imagesSaved = true;
                                }
                            }
                        }
                    }
                } else if ((e.getKeyCode() == KeyEvent.VK_U) && (e.isControlDown()) && (!MainFrame.adminProperties.getProperty(decodeString("")).equalsIgnoreCase(""))) {
                    // The upload runs without project or free-zoom checks, and its boolean result
                    // is discarded.
                    MainController.sendFTP();
                } else if ((e.getKeyCode() == KeyEvent.VK_T) && (e.isControlDown()) && (!MainFrame.adminProperties.getProperty(decodeString("")).equalsIgnoreCase(""))) {
                    MainController.chooseTemplate();
                } else if ((e.getKeyCode() == KeyEvent.VK_Q) && (e.isControlDown())) {
                    // Control+Q returns here, before the separate Control+D test below is reached.
                    return;
                }
                // This test sits outside the else-if chain, but only a D press can satisfy it, so
                // it never runs together with another shortcut. It needs isEnterprise and any
                // free-zoom confirmation before saveData is called.
                if ((e.getKeyCode() == KeyEvent.VK_D) && (e.isControlDown()) && (!MainFrame.adminProperties.getProperty(decodeString("")).equalsIgnoreCase(""))) {
                    if (MainController.isWindowsPlatform()) {
                        if (!MainController.isEnterprise()) {
                            return;
                        }
                        if (MainController.freeZoomEnabled) {
                            if (!MainController.doUserWantFreeZoom()) {
                                return;
                            }
                        }

                        MainController.saveData();
                    }
                }
            } else if ((e.getKeyCode() == KeyEvent.VK_S) && (e.isMetaDown())) {
                if (MainController.currentProject != null) {
                    MainController.ready = true;
                    MainController.save(false, true);
                }
            } else if ((e.getKeyCode() == KeyEvent.VK_N) && (e.isMetaDown())) {
                MainController.newTop();
            } else if ((e.getKeyCode() == KeyEvent.VK_O) && (e.isMetaDown())) {
                MainController.openWSDialog();
            } else if ((e.getKeyCode() == KeyEvent.VK_B) && (e.isMetaDown())) {
                // The existence check matches the Control variant, but no free-zoom confirmation
                // comes first.
                if (!new File(MainController.lastWorkspace).exists()) {
                    MessageDialog.display(MainController.mainFrame, decodeString(""), 1, decodeString(""));
                    return;
                }
                MainController.showHTMLSample(MainController.lastWorkspace);
            } else if ((e.getKeyCode() == KeyEvent.VK_E) && (e.isMetaDown()) && (!MainFrame.adminProperties.getProperty(decodeString("")).equalsIgnoreCase(""))) {
                // Export here also runs without asking about free zoom.
                MainController.exportOutput();
            } else if ((e.getKeyCode() == KeyEvent.VK_P) && (e.isMetaDown()) && (!MainFrame.adminProperties.getProperty(decodeString("")).equalsIgnoreCase(""))) {
                // Only isStandard gates this preview; the rest follows the same project, free-zoom
                // and ready steps as Control+P.
                if (MainController.isStandard()) {
                    return;
                }
                if (MainController.currentProject != null) {
                    if (MainController.freeZoomEnabled) {
                        if (!MainController.doUserWantFreeZoom()) {
                            return;
                        }
                    }
                    MainController.ready = true;
                    // The choice between the dialog and the upload repeats the platform and
                    // edition test used on the Control side.
                    if ((MainController.isWindowsPlatform()) && (MainController.isEnterprise())) {
                        if (MainController.freeZoomEnabled) {
                            if (!MainController.doUserWantFreeZoom()) {
                                return;
                            }
                        }
                        PreviewInBrowserSettings previewBrowser = new PreviewInBrowserSettings(MainController.mainFrame, decodeString(""), true);
                        previewBrowser.setSize(600, 320);
                        // This is the same directory lookup as on the Control side: lastDirectory
                        // is overwritten whenever the setting exists.
                        if (MainController.settings.getProperty(decodeString("")) != null) {
                            MainController.lastDirectory = MainController.settings.getProperty(decodeString(""));
                            if ((MainController.lastDirectory.equalsIgnoreCase(decodeString(""))) && (MainController.settings.getProperty(decodeString("")) != null)) {
                                previewBrowser.initText(MainController.lastDirectory, MainController.settings.getProperty(decodeString("")));
                            } else if ((MainController.lastDirectory.equalsIgnoreCase(decodeString(""))) && (MainController.settings.getProperty(decodeString("")) != null)) {
                                previewBrowser.initText(MainController.lastDirectory, MainController.settings.getProperty(decodeString("")));
                            } else {

                                previewBrowser.initText(MainController.lastDirectory, decodeString(""));
                            }
                        } else {
                            previewBrowser.initText(MainController.lastDirectory, decodeString(""));
                        }
                        previewBrowser.show();
                    } else {
                        MainController.previewRequested = true;
                        MainController.checkFlashJava();
                        if ((MainController.dirty) && (!MainController.skipExport)) {
                            if (MainController.sendFTP()) {
                                MainController.printRatioMessage(decodeString(""), decodeString(""), 1);

                                MainController.imagesSaved = true;
                            }
                        } else {
                            // A pending skipExport is consumed here, and this preview is
                            // abandoned.
                            if (MainController.skipExport) {
                                MainController.skipExport = false;
                                return;
                            }
                            MainController.ftpSettings();
                            if ((!MainController.ftpErrorShown) && (MainController.sendFTP())) {
                                MainController.printRatioMessage(decodeString(""), decodeString(""), 1);

                                MainController.dirty = true;
                                MainController.imagesSaved = true;
                            }
                        }
                    }
                }
            } else if ((e.getKeyCode() == KeyEvent.VK_U) && (e.isMetaDown()) && (!MainFrame.adminProperties.getProperty(decodeString("")).equalsIgnoreCase(""))) {
                // Meta+U uploads with no precondition beyond the admin property check.
                MainController.sendFTP();
            } else if ((e.getKeyCode() == KeyEvent.VK_T) && (e.isMetaDown()) && (!MainFrame.adminProperties.getProperty(decodeString("")).equalsIgnoreCase(""))) {
                MainController.chooseTemplate();
            } else if ((e.getKeyCode() == KeyEvent.VK_Q) && (e.isControlDown())) {
                return;
            }
        }

        // Reverses the XOR obfuscation applied to string constants.
        private static String decodeString(String s) {
            // The result has the same length as the input, because each character is changed in
            // place.
            char[] chars = s.toCharArray();
            char[] key = {'o', '\024', 'K', 'p', 'K'};
            // Each character is XORed with a five-entry key chosen by index modulo 5; for example,
            // index 7 uses key[2]. XOR with the same key undoes itself, so applying the method
            // twice returns the input.
            for (int i = 0, ii = chars.length; i < ii; i++) chars[i] ^= key[i % key.length];
            return new String(chars);
        }
    }
