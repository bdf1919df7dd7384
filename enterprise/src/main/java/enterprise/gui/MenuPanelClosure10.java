package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanelClosure10 implements ActionListener {
    private final MainMenuBar menuPanel;

    MenuPanelClosure10(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        this.menuPanel.jMenuItemEditorReg_actionPerformed(e);
    }
}
