/*
 * Lets the user choose one file through a file chooser and shows its absolute path in a read-only
 * field. That chosen file is what getSelectedFile returns and what validateDataState checks.
 * Pressing Enter in the field asks the applet to proceed, and init clears any earlier choice.
 */
package br.com.bb.cdg.assinador.panels;

import br.com.bb.cdg.assinador.applet.BaseSignerApplet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Painel para a seleção do arquivo a ser processado.
 */
public class FilePanel extends ActivePanel {
	private JTextField mSelectedFileName;
	private File mSelectedFile;
	
	private Action mBrowseAction;
	
	/**
	 * A single chooser is kept for the panel's lifetime, so it reopens in the directory last
	 * browsed.
	 */
	private JFileChooser mBrowser = new JFileChooser();
	
	public FilePanel(BaseSignerApplet applet) {
		super(applet);
		initialize();
		mSelectedFileName.addKeyListener(new KeyAdapter(){
			public void keyTyped(KeyEvent e) {
				if (e.getKeyChar() == '\n') {
					getApplet().ok();
				}
			}
		});
	}
	
	private void initialize() {
		mBrowseAction = new AbstractAction("Browse") {
			public void actionPerformed(ActionEvent ev) {
				browseFile();
			}
		};
		
		setLayout(new BorderLayout());
		
		mSelectedFileName = new JTextField(32);
		// The field is not editable, so the path can only come from the Browse dialog and stays in
		// step with mSelectedFile.
		mSelectedFileName.setEditable(false);
		
		final JLabel lbl = new JLabel();
		lbl.setText("Selecione o arquivo a ser processado.");
		lbl.setHorizontalAlignment(SwingConstants.CENTER);
		lbl.setLabelFor(mSelectedFileName);
		
		final JPanel pnl1 = new JPanel();
		pnl1.setLayout(new BorderLayout());
		pnl1.add(mSelectedFileName, BorderLayout.CENTER);
		pnl1.add(new JButton(mBrowseAction), BorderLayout.EAST);

		final JPanel pnl2 = new JPanel();
		pnl2.setLayout(new BorderLayout());
		// With glue on both sides, the box layout keeps this panel between 107 and 200 pixels wide
		// and centers it horizontally.
		pnl2.setMinimumSize(new Dimension(107, 40));
		pnl2.setMaximumSize(new Dimension(200, 40));
		pnl2.add(pnl1, BorderLayout.SOUTH);
		pnl2.add(lbl, BorderLayout.NORTH);
		
		final Box box = Box.createHorizontalBox();
		box.add(Box.createGlue());
		box.add(pnl2);
		box.add(Box.createGlue());
	
		add(box);
	}
	
	public List validateDataState() {
		if (mSelectedFile == null) {
			final List l = new ArrayList();
			l.add("Selecione um arquivo a ser processado.");
			return l;
		} else {
		    // A null result means there are no errors.
		    return null;
		}
	}
	
    public void init() {
    		mSelectedFileName.setText("");
    		mSelectedFile = null;
    }
    
    public File getSelectedFile() {
    		return mSelectedFile;
    }
    
	protected void browseFile() {
		// Cancelling the dialog or an error there keeps the previous selection.
		if (mBrowser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		// The file is stored in absolute form so the shown path does not depend on the working
		// directory.
		mSelectedFile = mBrowser.getSelectedFile().getAbsoluteFile();
		mSelectedFileName.setText(mSelectedFile.toString());
	}
}
