/*
 * Configures a file chooser for snapshot files whose title and filter depend on a mode number from
 * 0 to 3. The main constructor picks those from the mode, then installs a SnapshotFileView and
 * builds an ImagePreview tied to this chooser. The no-argument constructor only applies the shared
 * dialog background colour through jbInit.
 */
package enterprise.gui;

import enterprise.MainController;

import javax.swing.JFileChooser;

public class SnapshotFileChooser extends JFileChooser {
    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    public static final int MODE_THIRD = 2;
    public static final int MODE_FOURTH = 3;
    private int mode;
    static Class iconClass;
    public SnapshotFileChooser(String currentDirectory, int mode) {
        super(currentDirectory);
        setBackground(MainController.dialogBackground);
        this.mode = mode;
        // Modes 0 and 3 use filter kind 0, modes 1 and 2 use kind 1; any other mode keeps the
        // chooser's default title and filter but still gets the file view and preview.
        if (this.mode == 0) {
            setDialogTitle(decodeString(""));
            setFileFilter(new SnapshotFileFilter(this, 0));
        } else if (this.mode == 1) {
            setDialogTitle(decodeString(""));
            setFileFilter(new SnapshotFileFilter(this, 1));
        } else if (this.mode == 2) {
            setDialogTitle(decodeString(""));
            setFileFilter(new SnapshotFileFilter(this, 1));
        } else if (this.mode == 3) {
            setDialogTitle(decodeString(""));
            setFileFilter(new SnapshotFileFilter(this, 0));
        }
        setFileView(new SnapshotFileView(this));
        // The new ImagePreview is not stored anywhere, so any link it keeps to the chooser comes
        // from its own constructor.
        new ImagePreview(this, this);
    }

    public SnapshotFileChooser() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setBackground(MainController.dialogBackground);
    }

    /**
     * Wraps ClassNotFoundException in an unchecked NoClassDefFoundError so callers need no try
     * block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Same position-keyed XOR scheme as the other dialogs, with its own five keys cycling every
     * five characters; the mapping is its own inverse.
     */
    private static String decodeString(String str) {
        char[] chArr = str.toCharArray();
        int len = chArr.length;
        for (int i = 0; i < len; i++) {
            char p = chArr[i];
            int k = 0;
            switch (i % 5) {
                case 0:
                    k = 'f';
                    break;
                case 1:
                    k = '\036';
                    break;
                case 2:
                    k = '}';
                    break;
                case 3:
                    k = '\026';
                    break;
                default:
                    k = '2';
                    break;
            }
            chArr[i] = (char) (p ^ k);
        }
        return new String(chArr);
    }
}
