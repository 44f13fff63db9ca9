/*
 * Shows a borderless, resizable help popup near the right edge of the screen, with an HTML pane in
 * the centre and one close button at the bottom. The content pane is a PanelHelpInterno whose
 * centre panel is emptied and refilled with the scroll pane on each call to Show, after which the
 * dialog is made visible. The HTML pane, scroll pane and button panel are created lazily by their
 * getters and kept in fields of the dialog, so the inner panel and the dialog share them. The
 * close button, a click on the HTML pane and the window close operation all hide the dialog
 * without disposing it, so the same instance can be shown again.
 */
package br.com.bb.cdbb.util.swing.componente;

import br.com.bb.cdbb.apresentacao.BasicDialog;
import br.com.bb.cdbb.util.view.BBJPanelBotoesManut;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.Map;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class BBJDialogHelp extends BasicDialog {

	private PanelHelpInterno panelMain = null;

	/**
	 * Frame given to the owner constructor; it stays null when the no-argument constructor is
	 * used, as getInstance does.
	 */
	private Frame owner;

	/**
	 * Shared instance, created by getInstance on first use.
	 */
	private static BBJDialogHelp popuphelp;

	private Properties propriedade;

	private JEditorPane htmlPane = null;

	private JScrollPane scrollPane = null;
	private BBJPanelBotoesManut panelBotoes = null;

	/**
	 * Modal variant: once shown, setVisible(true) in Show blocks the calling thread until the
	 * dialog is hidden.
	 */
	public BBJDialogHelp(Frame owner) throws HeadlessException {
		super(owner);
		setModal(true);
		this.owner = owner;
		initComponents();
	}

	/**
	 * Builds the dialog with no owner and without calling setModal itself.
	 */
	public BBJDialogHelp() {
		initComponents();
	}

	/**
	 * Returns one shared dialog, built with the no-argument constructor on the first call; later
	 * calls return it as is, so state set on it, such as a replaced HTML pane, carries over
	 * between uses.
	 */
	public static BBJDialogHelp getInstance() {
		if (popuphelp == null) {
			popuphelp = new BBJDialogHelp();
		}
		return popuphelp;
	}

	/**
	 * Undecorated, so the outline painted by PanelHelpInterno is the only visible frame. The
	 * preferred size of 520x350 differs from the 400x300 bounds, and a later pack() sizes the
	 * dialog to the preferred size.
	 */
	private void initComponents() {
		setUndecorated(true);
		setContentPane(getPanelMain());
		setPreferredSize(new Dimension(520, 350));

		// Places the dialog 560 px left of the screen's right edge and 225 px down; on a screen
		// 1920 px wide that is x = 1360.
		setBounds(getPosicaoEsquerda(), 225, 400, 300);
		setResizable(true);

		// Hiding keeps the components, and the shared instance, ready for the next Show.
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
	}

	/**
	 * Lazily builds the content pane; its white background shows around the painted outline.
	 */
	public PanelHelpInterno getPanelMain() {
		if (panelMain == null) {
			panelMain = new PanelHelpInterno();
			panelMain.setBackground(Color.WHITE);
		}
		return panelMain;
	}

	/**
	 * Manual preview: setBounds after pack replaces the packed 520x350 size with 400x300 at x =
	 * 250.
	 */
	public static void main(String[] args) {
		BBJDialogHelp popup = new BBJDialogHelp();
		popup.pack();
		popup.setBounds(250, 225, 400, 300);
		popup.Show();
	}

	/**
	 * Returns the stored Frame rather than the window's real owner; null when the dialog was built
	 * without one.
	 */
	public Frame getOwner() {
		return owner;
	}

	private int getPosicaoEsquerda() {
		Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
		return (int) (size.getWidth() - 560);
	}

	private int getAcao() {
		return -1;
	}

	private URL getURL() {
		return null;
	}

	/**
	 * Prepares the scroll pane for Show. It makes the HTML pane read-only, loads the page from
	 * getURL when there is one, and hides the scroll pane when there is none. Any error while
	 * loading is printed and swallowed, so Show still adds the scroll pane in whatever state it
	 * reached.
	 */
	private JScrollPane getPainelAjudaPane() {
		try {
			getHtmlPane().setEditable(false);
			URL url = getURL();
			if (url != null) {
				getHtmlPane().setPage(getURL());
				getScrollPane().setVisible(true);
			} else {
				getScrollPane().setVisible(false);
			}
			// Set on each call, so a pane swapped in through setHtmlPane becomes the viewport view
			// on the next Show.
			getScrollPane().setViewportView(getHtmlPane());
		  } catch (Throwable t) {
			  t.printStackTrace();
	  }
	  
	  return getScrollPane();
	}

	/**
	 * Clears the centre panel first, so it holds only the current scroll pane, including after
	 * setScrollPane has replaced it; the repaint then redraws the outline.
	 */
	public void Show() {
	  getPanelMain().getPanelConteudo().removeAll();
	  getPanelMain().getPanelConteudo().add(getPainelAjudaPane());
	  getPanelMain().repaint();
	  setVisible(true);
	}

	/**
	 * Content pane that places a transparent 30 px top strip, two 8 px side strips and the button
	 * panel around the centre, then paints a rounded outline with a pointer over them.
	 */
	private class PanelHelpInterno extends JPanel {

		/**
		 * Pixels left free below the outline's bottom edge.
		 */
		private int alturasombra = 12;

		/**
		 * Y of the outline's top edge; the 30 px top strip leaves room above it for the pointer.
		 */
		private int iniciobordasuperior = 20;

		/**
		 * The pointer's base runs from width - margemseta to width - (margemseta - 20).
		 */
		private int margemseta = 50;

		/**
		 * Width of the side strips and radius of the corner arcs, whose diameter is 2 * 8 = 16.
		 */
		private int larguraborda = 8;

		private JPanel panelSuperior = null;

		private JPanel panelConteudo = null;

		private JPanel panelEsquerda = null;

		private JPanel panelDireita = null;

		private JPanel panelFundo = null;

		public PanelHelpInterno() {
			setLayout(new BorderLayout());
			add(getPanelSuperior(), BorderLayout.NORTH);
			add(getPanelConteudo(), BorderLayout.CENTER);
			add(getPanelEsquerda(), BorderLayout.WEST);
			add(getPanelDireita(), BorderLayout.EAST);
			setBorder(BorderFactory.createEmptyBorder());

			add(getPanelBotoes(), BorderLayout.SOUTH);

		}

		/**
		 * Builds the button panel once and stores it in the dialog's panelBotoes field; its single
		 * FECHAR button hides the dialog through doClose.
		 */
		public BBJPanelBotoesManut getPanelBotoes() {

			if (panelBotoes == null) {
				panelBotoes = new BBJPanelBotoesManut(new String[] { "FECHAR" }, 1, false);

				panelBotoes.setAdicionarbotaovoltar(false);
				panelBotoes.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						doClose();

					}
				});
			}
			return panelBotoes;
		}

		/**
		 * GridLayout with no arguments gives a single cell, so the one scroll pane fills the
		 * centre.
		 */
		public JPanel getPanelConteudo() {
			if (panelConteudo == null) {
				panelConteudo = new JPanel();
				panelConteudo.setBackground(new java.awt.Color(247, 247, 247));
				panelConteudo.setLayout(new GridLayout());
			}
			return panelConteudo;
		}

		public JPanel getPanelSuperior() {
			if (panelSuperior == null) {
				panelSuperior = new JPanel();
				panelSuperior.setOpaque(false);
				panelSuperior.setPreferredSize(new Dimension(0, 30));
			}
			return panelSuperior;
		}

		public JPanel getPanelDireita() {
			if (panelDireita == null) {
				panelDireita = new JPanel();
				panelDireita.setOpaque(false);
				panelDireita.setPreferredSize(new Dimension(larguraborda, 0));
			}
			return panelDireita;
		}

		public JPanel getPanelEsquerda() {
			if (panelEsquerda == null) {
				panelEsquerda = new JPanel();
				panelEsquerda.setOpaque(false);
				panelEsquerda.setPreferredSize(new Dimension(larguraborda, 0));
			}
			return panelEsquerda;
		}

		public JPanel getPanelFundo() {
			if (panelFundo == null) {
				panelFundo = new JPanel();
				panelFundo.setOpaque(false);
				panelFundo.setPreferredSize(new Dimension(0, 20));
			}
			return panelFundo;
		}

		/**
		 * Draws after super.paint so the outline lies over the children. For a 400x300 panel the
		 * top edge runs at y = 20 from x = 8 to 350 and from 370 to 392, and the pointer's slanted
		 * lines meet at (385, 2) above the gap between them.
		 */
		public void paint(Graphics graphics) {
			super.paint(graphics);
			graphics.setColor(new Color(228, 228, 228));
			graphics.fillRect(larguraborda, iniciobordasuperior, (int) getSize().getWidth() - (margemseta + larguraborda), 2);
			graphics.fillRect((int) getSize().getWidth() - (margemseta - 20), iniciobordasuperior, 22, 2);
			// Each slanted line is drawn twice, one pixel apart, to match the 2 px straight edges.
			graphics.drawLine((int) getSize().getWidth() - (margemseta - 35), 2, (int) getSize().getWidth() - (margemseta),
					iniciobordasuperior);
			graphics.drawLine((int) getSize().getWidth() - (margemseta - 36), 3, (int) getSize().getWidth() - (margemseta - 1),
					iniciobordasuperior);

			graphics.drawLine((int) getSize().getWidth() - (margemseta - 35), 2, (int) getSize().getWidth() - (margemseta - 20),
					iniciobordasuperior);
			graphics.drawLine((int) getSize().getWidth() - (margemseta - 35), 3, (int) getSize().getWidth() - (margemseta - 21),
					iniciobordasuperior);

			// Side edges run from y = 28 down to height - 20; at a height of 300 they are 252 px
			// long.
			graphics.fillRect(0, iniciobordasuperior + larguraborda, 2,
					(int) (getSize().getHeight() - (alturasombra + iniciobordasuperior + larguraborda * 2)));
			graphics.fillRect((int) getSize().getWidth() - 2, iniciobordasuperior + larguraborda, 2, (int) (getSize().getHeight()
					- (alturasombra + iniciobordasuperior + larguraborda * 2) + 1));

			// Bottom edge at y = height - 12, leaving alturasombra pixels below it.
			graphics.fillRect(larguraborda, (int) (getSize().getHeight() - alturasombra),
					(int) getSize().getWidth() - larguraborda * 2, 2);
			// Quarter circles of diameter 16 round each corner; the start and extent angles choose
			// the quadrant, such as 90 to 180 degrees for the top-left.
			graphics.drawArc(0, iniciobordasuperior, larguraborda * 2, larguraborda * 2, 90, 90);
			graphics.drawArc(1, iniciobordasuperior + 1, larguraborda * 2, larguraborda * 2, 90, 90);

			graphics.drawArc(0, (int) (getSize().getHeight() - (alturasombra + larguraborda * 2)), larguraborda * 2,
					larguraborda * 2, -90, -90);
			graphics.drawArc(1, (int) (getSize().getHeight() - (alturasombra + larguraborda * 2) + 1), larguraborda * 2,
					larguraborda * 2, -90, -90);

			graphics.drawArc((int) getSize().getWidth() - (larguraborda * 2 + 2),
					(int) (getSize().getHeight() - (alturasombra + larguraborda * 2)), larguraborda * 2, larguraborda * 2, -90,
					90);
			graphics.drawArc((int) getSize().getWidth() - (larguraborda * 2 + 1),
					(int) (getSize().getHeight() - (alturasombra + larguraborda * 2)), larguraborda * 2, larguraborda * 2, -90,
					90);

			graphics.drawArc((int) getSize().getWidth() - (larguraborda * 2) - 2, iniciobordasuperior + 1, larguraborda * 2,
					larguraborda * 2, 90, -90);
			graphics.drawArc((int) getSize().getWidth() - (larguraborda * 2) - 3, iniciobordasuperior + 1, larguraborda * 2,
					larguraborda * 2, 90, -90);
		}

	}

	/**
	 * Hides without disposing, so the dialog and its components stay ready for the next Show.
	 */
	public void doClose() {
		setVisible(false);
	}

	/**
	 * Nothing happens here; the content is built and shown through Show.
	 */
	@Override
	public void beforeShow(Map context) {

	}

	@Override
	public void doShow(Map context) {

	}

	@Override
	public String getTitulo() {
		return null;
	}

	public Properties getPropriedade() {
		return propriedade;
	}

	public void setPropriedade(Properties propriedade) {
		this.propriedade = propriedade;
	}

	/**
	 * Lazily creates the HTML pane; any mouse click inside it hides the dialog.
	 */
	public JEditorPane getHtmlPane() {

		if (htmlPane == null) {
			htmlPane = new JEditorPane();
			htmlPane.addMouseListener(new MouseListener() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					doClose();
				}

				public void mouseEntered(java.awt.event.MouseEvent e) {
				}

				public void mouseExited(java.awt.event.MouseEvent e) {
				}

				public void mousePressed(java.awt.event.MouseEvent e) {
				}

				public void mouseReleased(java.awt.event.MouseEvent e) {
				}

			});
		}
		return htmlPane;
	}

	/**
	 * Replaces the pane; the next Show makes it the viewport view, but it does not get the
	 * click-to-close listener.
	 */
	public void setHtmlPane(JEditorPane htmlPane) {
		this.htmlPane = htmlPane;
	}

	/**
	 * Lazily creates the scroll pane with a vertical bar only when the page needs it, no
	 * horizontal bar, and a see-through viewport.
	 */
	public JScrollPane getScrollPane() {

		if (scrollPane == null) {
			scrollPane = new JScrollPane();
			scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			scrollPane.getViewport().setOpaque(false);
		}
		return scrollPane;
	}

	public void setScrollPane(JScrollPane scrollPane) {
		this.scrollPane = scrollPane;
	}

}
