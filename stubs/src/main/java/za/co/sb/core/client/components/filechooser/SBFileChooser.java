// Stand-in for the in-house UI framework: the file chooser of the save and open dialogs.
package za.co.sb.core.client.components.filechooser;

import javax.swing.JFileChooser;

public class SBFileChooser extends JFileChooser {

    private static final long serialVersionUID = 1L;

    public SBFileChooser() {
        super();
    }
}
