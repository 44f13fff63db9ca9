package br.com.bb.plugins.beans;

import java.awt.Color;

/**
 * Plain AWT text field with size limit, padding, quote blocking, auto focus transfer and BBToolTip
 * support.
 */
public class BBPluginTextField extends java.awt.TextField implements ToolTipText {

	/**
	 * Public and writable directly, bypassing setTamanhoMaximo.
	 */
	public int tamanhoMaximo = 50;
	private java.lang.String toolTipText;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private boolean fieldTransferirFocoporEnter = false;
	protected transient java.beans.VetoableChangeSupport vetoPropertyChange;
	private int fieldFormaPreenchimento = 0;
	/**
	 * Padding string, empty by default; with forma 1 or 2 an empty string here leaves the
	 * text unpadded on focus lost.
	 */
	private java.lang.String fieldCaracterPreenchimento = new String();

	/**
	* BBPluginTextField constructor comment.
	*/
	public BBPluginTextField() {
		super();
		initialize();
	}

	/**
	* Add a VetoableChangeListener to the listener list.
	* The listener is registered for all properties.
	*
	* @param listener The VetoableChangeListener to be added
	*/
	public synchronized void addVetoableChangeListener(java.beans.VetoableChangeListener listener) {
		getVetoPropertyChange().addVetoableChangeListener(listener);
	}

	/**
	 * Seleciona todo o texto ao receber o foco.
	 */
	public void bBPluginTextField_FocusGained(java.awt.event.FocusEvent focusEvent) {
		this.selectAll();
		return;
	}
	/**
	 * Transfere o foco ao pressionar Enter, se habilitado.
	 */
	public void bBPluginTextField_KeyPressed(java.awt.event.KeyEvent keyEvent) {
		if (this.getTransferirFocoporEnter()) {
			if (keyEvent.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER)
				this.transferFocus();
		}
	}
	/**
	 * Transfere o foco ao soltar Enter, se habilitado.
	 */
	public void bBPluginTextField_KeyReleased(java.awt.event.KeyEvent keyEvent) {
		// Only this variant is wired to events, through keyReleased; the keyPressed variant is not
		// called by the handler.
		if (this.getTransferirFocoporEnter()) {
			if (keyEvent.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER)
				this.transferFocus();

		}
	}
	private void connEtoC1(java.awt.event.KeyEvent arg1) {
		try {
			this.m_KeyTyped(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC2(java.awt.event.FocusEvent arg1) {
		try {
			this.m_FocusLost();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC3(java.awt.event.KeyEvent arg1) {
		try {
			this.bBPluginTextField_KeyReleased(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC4(java.awt.event.FocusEvent arg1) {
		try {
			this.bBPluginTextField_FocusGained(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Report a bound property update to any registered VetoableChangeListeners.
	 * No event is fired if old and new are equal and non-null.
	 * <p>
	 * If any of the constrained changes are vetoed, a PropertyChangeEvent is fired
	 * reverting the value to the old value.
	 * {@inheritDoc}
	 *
	 * @param propertyName The programmatic name of the property that was changed
	 * @param oldValue The old value of the property
	 * @param newValue The new value of the property
	 */
	public void fireVetoableChange(String propertyName, Object oldValue, Object newValue)
		throws java.beans.PropertyVetoException {
		getVetoPropertyChange().fireVetoableChange(propertyName, oldValue, newValue);
		return;
	}
	/**
	 * Returns the fieldCaracterPreenchimento property value.
	 * @return java.lang.String
	 */
	public java.lang.String getCaracterPreenchimento() {
		return fieldCaracterPreenchimento;
	}
	/**
	 * Returns the fieldFormaPreenchimento property value.
	 * @return int
	 */
	public int getFormaPreenchimento() {
		return fieldFormaPreenchimento;
	}
	/**
	 * Retorna a propriedade tamanhoMaximo
	 * @return int
	 */
	public int getTamanhoMaximo() {
		return this.tamanhoMaximo;
	}
	/** 
	 * Devolve o tooltiptext.
	 */
	public java.lang.String getToolTipText() {
		return toolTipText;
	}
	/**
	 * Indica se o Enter transfere o foco.
	 * @return boolean
	 */
	public boolean getTransferirFocoporEnter() {
		return this.fieldTransferirFocoporEnter;
	}
	/**
	 * Access the vetoPropertyChange object.
	 * @return java.beans.VetoableChangeSupport
	 */
	protected java.beans.VetoableChangeSupport getVetoPropertyChange() {

		if (vetoPropertyChange == null)
			vetoPropertyChange = new java.beans.VetoableChangeSupport(this);

		return vetoPropertyChange;
	}
	/**
	 * Exceções dos eventos são ignoradas.
	 */
	private void handleException(Throwable exception) {
	}
	/**
	 * Registra os listeners de teclado e foco.
	 */
	private void initConnections() throws java.lang.Exception {
		this.addKeyListener(ivjEventHandler);
		this.addFocusListener(ivjEventHandler);
	}
	/**
	 * Inicializa o componente e suas cores.
	 */
	private void initialize() {
		try {
			this.setName("BBPluginTextField");
			this.setSize(24, 23);
			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}

		super.setBackground( BBCor.getCorFundoComponenteEntrada() );
		super.setForeground( BBCor.getCorTextoComponenteEntrada() );
	}
	/**
	 * Limita e preenche o texto ao perder o foco.
	 */
	public void m_FocusLost() {

		//Coloca o tamanho máximo do texto
		if (this.getText().length() > this.getTamanhoMaximo())
			this.setText(this.getText().substring(0, this.getTamanhoMaximo()));


		//Preenche o texto com até tamanhoMaximo
		if (this.getFormaPreenchimento() == 1) {
			// Unlike the masked field the text is not trimmed; setText runs once per pass, so a
			// 50-wide field with "0" and empty text calls it 50 times.
			while (this.getText().length() < this.getTamanhoMaximo() && !"".equals(this.getCaracterPreenchimento()))
				this.setText(this.getCaracterPreenchimento()+this.getText());
		} else if (this.getFormaPreenchimento() == 2) {
			while (this.getText().length() < this.getTamanhoMaximo() && !"".equals(this.getCaracterPreenchimento()))
				this.setText(this.getText()+this.getCaracterPreenchimento());
		}

		this.select(0, 0);

		return;
	}
	/**
	 * Bloqueia aspas e transfere o foco quando o campo está completo.
	 */
	public void m_KeyTyped(java.awt.event.KeyEvent keyEvent) {
		
		// verifica se não é aspas simples ou aspas duplas
		if ((keyEvent.getKeyChar() == '\'') || (keyEvent.getKeyChar() == '\"')){
			keyEvent.consume();
		}

		// Verifica se o focos deve ser transferido p/ o proximo componente.
		if (this.getCaretPosition() >= this.getTamanhoMaximo() - 1 && keyEvent.getKeyChar() != '\n'){
			this.transferFocus();
		}
	}
	/**
	 * Método principal para comprovar a classe.
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			java.awt.Frame frame = new java.awt.Frame();

			br.com.bb.plugins.beans.BBPluginTextField aBBPluginTextField;
			aBBPluginTextField = new br.com.bb.plugins.beans.BBPluginTextField();
			frame.add("Center", aBBPluginTextField);
			frame.setSize(aBBPluginTextField.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});

			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.beans.BBPluginTextField");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Remove a VetoableChangeListener from the listener list.
	 *
	 * @param listener The VetoableChangeListener to be removed
	 */
	public synchronized void removeVetoableChangeListener(java.beans.VetoableChangeListener listener) {
		getVetoPropertyChange().removeVetoableChangeListener(listener);
	}

	/**
	 * Registre a cor de fundo codificada.
	 * @param codigoCor BBCor
	 */
	public void setBackground(BBCor codigoCor) throws java.lang.Throwable {
		super.setBackground(BBCor.getCorAtual());
	}
	/** 
	 * Não faz nada: a cor será setada pelo método statico da classe BBCor.
	 */
	public void setBackground(java.awt.Color cor) {
	}
	/**
	 * Defina o valor propriedade fieldCaracterPreenchimento.
	 * @param aFieldCaracterPreenchimento java.lang.String
	 * @exception java.beans.PropertyVetoException A exceção descrição.
	 */
	public void setCaracterPreenchimento(java.lang.String aFieldCaracterPreenchimento) throws java.beans.PropertyVetoException {

		// Vetoable listeners run before the field changes; a veto leaves the old padding string.
		fireVetoableChange(
			"caracterPreenchimento",
			fieldCaracterPreenchimento,
			aFieldCaracterPreenchimento);

		fieldCaracterPreenchimento = aFieldCaracterPreenchimento;
	}
	/** 
	 * Não faz nada: a cor será setada pelo método estático da classe BBCor.
	 */
	public void setForeground(Color cor) {}
	/**
	 * Defina o valor propriedade fieldFormaPreenchimento.
	 * @param aFieldFormaPreenchimento int
	 * @exception java.beans.PropertyVetoException A exceção descrição.
	 */
	public void setFormaPreenchimento(int aFieldFormaPreenchimento) throws java.beans.PropertyVetoException {

		fireVetoableChange(
			"formaPreenchimento",
			new Integer(fieldFormaPreenchimento),
			new Integer(aFieldFormaPreenchimento));

		fieldFormaPreenchimento = aFieldFormaPreenchimento;
	}
	/**
	 * Altera o valor da propriedade tamanhoMaximo
	 * @param newValue int
	 */
	public void setTamanhoMaximo(int newValue) {
		this.tamanhoMaximo = newValue;
	}
	/**
	 * Registre o código do textoToolTip.
	 * @param newToolTipText java.lang.String
	 */
	public void setToolTipText(java.lang.String newToolTipText) {
		// Null or empty text is stored but does not register the component with BBToolTip.
		toolTipText = newToolTipText;
		if (toolTipText != null && toolTipText.length() > 0) {
			// Each non-empty call registers again, so repeated calls add the shared listener more
			// than once.
			BBToolTip.addBBToolTip(this);
		}
	}
	/**
	 * Define se o Enter transfere o foco.
	 * @param newTransferirFocoporEnter boolean
	 */
	public void setTransferirFocoporEnter(boolean newTransferirFocoporEnter) {
		this.fieldTransferirFocoporEnter = newTransferirFocoporEnter;
	}
	/**
	 * Torna o texto em maiúsculas.
	 */
	public void toMaiusculas() {
		this.setText(this.getText().toUpperCase());
		return;
	}
	class IvjEventHandler implements java.awt.event.FocusListener, java.awt.event.KeyListener {
	    public void focusGained(java.awt.event.FocusEvent e) {
	        if (e.getSource() == BBPluginTextField.this)
	            connEtoC4(e);
	    }
	    public void focusLost(java.awt.event.FocusEvent e) {
	        if (e.getSource() == BBPluginTextField.this)
	            connEtoC2(e);
	    }
	    public void keyPressed(java.awt.event.KeyEvent e) {
	    }
	    public void keyReleased(java.awt.event.KeyEvent e) {
	        if (e.getSource() == BBPluginTextField.this)
	            connEtoC3(e);
	    }
	    public void keyTyped(java.awt.event.KeyEvent e) {
	        if (e.getSource() == BBPluginTextField.this)
	            connEtoC1(e);
	    }
	}
}
