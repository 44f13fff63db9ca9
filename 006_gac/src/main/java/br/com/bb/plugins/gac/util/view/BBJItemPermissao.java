package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class BBJItemPermissao extends JPanel implements ItemPermissao {
	private String id;
	private String texto;
	private int nivel;
	private boolean expanded;
	private PluginTOAbstrato pluginTOAbstrato;
	/**
	 * Keeps a single listener; each call replaces the previous one.
	 */
	public void addActionListener(ActionListener listener) {
		this.listener = listener;
	}

	private ActionListener listener;
	/**
	 * Flags like these are read from a child by addChild and copied onto the checkbox built for
	 * it; here they are only stored and returned.
	 */
	private boolean marcado = false;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	private boolean inativo = false;

	public int getNivel() {
		return nivel;
	}

	public void setNivel(int nivel) {
		this.nivel = nivel;
	}

	public void setNivel(int nivel, boolean haschild) {
		
	}

	/**
	 * Always null; callers that test hasChildren first never reach it, since hasChildren returns
	 * false.
	 */
	public Map<String, ItemPermissao> getChildren() {
		
		return null;
	}

	/**
	 * Flattens the child into a checkbox carrying its id, text, TO, checked state and inactive
	 * state, appended to the lazily created list; it appears on screen only if added before
	 * initComponents runs.
	 */
	public void addChild(ItemPermissao child) {
		JCheckBoxLabel checkBoxLabel = new JCheckBoxLabel(child.getId(), child.getTexto());
		checkBoxLabel.setPluginTOAbstrato(child.getPluginTOAbstrato());
		checkBoxLabel.setSelected(child.isMarcado());
		checkBoxLabel.setInativo(child.isInativo());

		this.getListCheckBox().add(checkBoxLabel);
	}

	public void ShowChildren() {
		
	}

	public void ShowOrHide() {
		
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
		
	}

	/**
	 * Always false, so BBJPanelPermissoes never recurses below this item, either when laying out
	 * rows or when collecting checked transactions.
	 */
	public boolean hasChildren() {
		return false;
	}

	public void HideChildren() {
		
	}

	/**
	 * Creates the list on first use, so addChild and getCount work with no list given;
	 * initComponents and MarcaDesmarcaTodos read the field directly instead.
	 */
	public List<JCheckBoxLabel> getListCheckBox() {
		if (listCheckBox == null) {
			listCheckBox = new ArrayList<JCheckBoxLabel>();
		}
		return listCheckBox;
	}

	private List<JCheckBoxLabel> listCheckBox = null;

	/**
	 * Sets nivel to 3 and leaves the checkbox list unset until addChild or setItensCustomizados
	 * supplies it.
	 */
	public BBJItemPermissao(String titulo) {
		this.titulo = titulo;
		this.nivel = 3;
		
		
	}

	/**
	 * Stores the caller's list itself, so boxes the caller adds to it before initComponents still
	 * appear.
	 */
	public BBJItemPermissao(String titulo, List<JCheckBoxLabel> itens) {
		this.titulo = titulo;
		this.listCheckBox = itens;
	}

	/**
	 * Replaces the whole list; only a call before initComponents changes the layout.
	 */
	public void setItensCustomizados(List<JCheckBoxLabel> itens) {
		this.listCheckBox = itens;
	}

	public JCheckBoxLabel getItemPermisao(int item) {
		return listCheckBox.get(item);
	}

	private static final int NUMERO_MAXIMO_ITENS = 2;

	public void initComponents() {
		setOpaque(false);
		setLayout(new GridBagLayout());
		setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createEmptyBorder(3, 3, 3, 3), BorderFactory
				.createLineBorder(Color.GRAY)));

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridx = 0;
		gbc.ipadx = 1;
		gbc.gridheight = this.GetAlturaLabel();
		gbc.weightx = 0.2;
		
		
		BBJPanelLabelPermissoes label = new BBJPanelLabelPermissoes(titulo);
		label.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				JCheckBox chkl = (JCheckBox) e.getSource();
				
				MarcaDesmarcaTodos(chkl.isSelected());
			}
		});
		this.add(label, gbc);

		// gridx cycles 1, 2, 1, 2; gridy stays at its default, so GridBagLayout places each box
		// relative to the ones before it.
		int gridx = 1;
		gbc.weightx = 0.2;
		gbc.gridheight = 1;
		boolean marcatodos = true;
		boolean todosativo = true;
		if (listCheckBox != null) {
			for (JCheckBoxLabel check : listCheckBox) {
				gbc.gridx = gridx;
				gbc.weightx = 0.3;
				this.add(check, gbc);

				// Each flag stays true only while every box so far matches, and stays true for an
				// empty list: boxes selected, selected, unselected end with marcatodos false.
				marcatodos = marcatodos ? check.isSelected() : false;
				todosativo = todosativo ? check.isInativo() : false;

				if (++gridx == 3)
					gridx = 1;
			}
		}
		label.getChecktodos().setSelected(marcatodos);
		label.getChecktodos().setInativo(todosativo);

		// Fills the remaining cells of the last row with empty panels
		for (; gridx > 1 && gridx < 3; gridx++) {
			// The loop runs only when gridx is 2, which follows an odd count: 3 boxes leave gridx
			// at 2 and get one filler; 4 boxes or none leave it at 1 and get none.
			gbc.gridx = gridx;
			JPanel panel = new JPanel();
			panel.setOpaque(false);
			Dimension dim = new Dimension(100, 20);
			panel.setPreferredSize(dim);

			this.add(panel, gbc);
		}
	}

	/**
	 * Inactive boxes keep their state; each changed box is refreshed with updateUI and validate.
	 */
	private void MarcaDesmarcaTodos(boolean selected) {
		for (JCheckBoxLabel check : listCheckBox) {
			if(!check.isInativo()){
			check.setSelected(selected);
			check.updateUI();
			check.validate();
			}
		}
	}

	/**
	 * Divides the checkbox count by three and rounds up: 0 gives 0, 3 gives 1, 7 gives 2 + 1 = 3
	 * rows for the title.
	 */
	private int GetAlturaLabel() {

		return this.getCount() / 3 + (this.getCount() % 3 > 0 ? 1 : 0);
	}

	private class BBJPanelLabelPermissoes extends JPanel {
		private JPanel panelMain = null;

		private String titulo;
		private JCheckBoxLabel checktodos = null;
		private ActionListener listener;
		public void addActionListener(ActionListener listener) {
			this.listener = listener;
		}

		public BBJPanelLabelPermissoes(String titulo) {
			this.titulo = titulo;
			this.setOpaque(false);
			Dimension dim = new Dimension(200, 30);
			initComponents(dim);
		}

		private void initComponents(Dimension dim) {
			this.setPreferredSize(dim);
			this.setLayout(new BorderLayout());
			this.setOpaque(false);
			this.setSize(dim);
			this.add(getPanelMain(), BorderLayout.WEST);
		}

		/**
		 * Built on first call only, so the title and checkbox are added once.
		 */
		public JPanel getPanelMain() {
			if (panelMain == null) {
				panelMain = new JPanel();
				panelMain.setOpaque(false);
				panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.X_AXIS));
				panelMain.add(new JPanelTitulo(titulo));
				panelMain.add(getChecktodos());
			}
			return panelMain;
		}

		public String getTitulo() {
			return titulo;
		}

		public void setTitulo(String titulo) {
			this.titulo = titulo;
		}

		/**
		 * Fixed 230x22 box whose text is painted directly rather than held by a label component.
		 */
		private class JPanelTitulo extends JPanel {
			private String titulo;

			public JPanelTitulo(String titulo) {
				this.titulo = titulo;
				this.initComponents();
			}

			private void initComponents() {

				Dimension dim = new Dimension(230, 22);
				this.setOpaque(false);
				this.setPreferredSize(dim);
				this.setMaximumSize(dim);
			}

			/**
			 * Draws after the normal painting so the text sits on top, at x 5 with baseline 16, in
			 * the LABELTEXTO font and colour.
			 */
			public void paint(Graphics g) {
				super.paint(g);
				g.setFont(BBJEstilos.LABELTEXTO.getFont());
				g.setColor(BBJEstilos.LABELTEXTO.getColor());
				g.drawString(titulo, 5, 16);
			}

			public String getTitulo() {
				return titulo;
			}

			public void setTitulo(String titulo) {
				this.titulo = titulo;
			}
		}

		public JCheckBoxLabel getChecktodos() {
			if (checktodos == null) {
				checktodos = new JCheckBoxLabel("TODOS", "Todos");

				checktodos.setOpaque(false);
				checktodos.setPreferredSize(new Dimension(80, 22));
				checktodos.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
							
						
							if(listener!= null){
								listener.actionPerformed(e);
							}
						
					}
				});
			


			}
			return checktodos;
		}

		public void paint(Graphics g) {

			super.paint(g);

		}

	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	private String titulo;

	/**
	 * Goes through getListCheckBox, so with no list it creates an empty one and returns 0.
	 */
	public int getCount() {

		return getListCheckBox().size();
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	/**
	 * Refreshes the look-and-feel delegates before changing visibility.
	 */
	public void setVisible(boolean visible) {
		this.updateUI();
		super.setVisible(visible);
	}

	/**
	 * Gathers the TO of each checkbox that is both selected and active; with no list or no matches
	 * the result is an empty list.
	 */
	public Collection<PluginTOAbstrato> getItensSelecionados() {
		List<PluginTOAbstrato> listaChecked = new ArrayList<PluginTOAbstrato>(1);
		if (listCheckBox != null) {
			for(JCheckBoxLabel check : listCheckBox){
				if (check.isSelected() && !check.isInativo()) {
					listaChecked.add(check.getPluginTOAbstrato());
				}
			}
		
			return listaChecked;
		}
		return listaChecked;
	}

	public boolean hasChildrenComTexto() {
		
		return false;
	}

	public boolean isMarcado() {
		return marcado;
	}

	public void setMarcado(boolean marcado) {
		this.marcado = marcado;
	}

	public void setPluginTOAbstrato(PluginTOAbstrato pluginTOAbstrato) {
		this.pluginTOAbstrato = pluginTOAbstrato;
	}

	public PluginTOAbstrato getPluginTOAbstrato() {
		return pluginTOAbstrato;
	}

	public boolean isInativo() {
		return inativo;
	}

	public void setInativo(boolean inativo) {
		this.inativo = inativo;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setListener(ActionListener listener) {
		this.listener = listener;
	}
	
	public ActionListener getListener() {
		return listener;
	}


}
