package br.com.bb.plugins.beans;

import com.ibm.webrunner.widget.MaskCharacter;

import java.beans.PropertyVetoException;

/**
 * Masked AWT text field that pads its text on focus loss, selects all on focus gain, swallows
 * quote characters and moves focus when full or, optionally, on Enter.
 */
public class BBPluginMaskedTextField extends com.ibm.webrunner.widget.MaskedTextField implements ToolTipText {

	/**
	 * Target length for padding and auto focus transfer; defaults to 50.
	 */
	private int tamanhoMaximo = 50;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	protected transient java.beans.PropertyChangeSupport propertyChange;
	private boolean fieldTransferirFocoPorEnter = false;
	protected transient java.beans.VetoableChangeSupport vetoPropertyChange;
	/**
	 * 0 means no padding, 1 pads on the left, 2 pads on the right; any other value behaves like 0.
	 */
	private int fieldFormaPreenchimento = 0;
	/**
	 * Padding string, empty by default; with forma 1 or 2 an empty string here leaves the
	 * trimmed text unpadded on focus loss.
	 */
	private String fieldCaracterPreenchimento = new String();

	/**
    * BBPluginMaskedTextField constructor comment.
    */
	public BBPluginMaskedTextField() {
		super();
		// Every constructor ends here so listeners and input colors are set whatever the
		// superclass constructor did.
		initialize();
	}
	/**
	 * BBPluginMaskedTextField constructor comment.
	 * @param s String
	 */
	public BBPluginMaskedTextField(String s) {
		super(s);
		initialize();
	}
	/**
	 * BBPluginMaskedTextField constructor comment.
	 * @param s String
	 * @param arMaskCharacter com.ibm.webrunner.widget.MaskCharacter[]
	 */
	public BBPluginMaskedTextField(String s, MaskCharacter[] arMaskCharacter) {
		super(s, arMaskCharacter);
		initialize();
	}
	/**
	 * Add a PropertyChangeListener to the listener list.
	 * The listener is registered for all properties.
	 *
	 * @param listener The PropertyChangeListener to be added
	 */
	public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		getPropertyChange().addPropertyChangeListener(listener);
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
	public void bBPluginMaskedTextField_FocusGained(java.awt.event.FocusEvent focusEvent) {
		// Selecting everything lets the next keystroke replace the whole value.
		this.selectAll();
		return;
	}
	/**
	 * Preenche o texto conforme a forma de preenchimento ao perder o foco.
	 */
	public void bBPluginMaskedTextField_FocusLost(java.awt.event.FocusEvent focusEvent) {

		//Preenche o texto com até tamanhoMaximo
		if (this.getFormaPreenchimento() == 1) {

			// The text is trimmed before padding, so leading and trailing blanks are always
			// replaced by the padding string.
			String aux = this.getText().trim();
			// Prepends the whole padding string each pass, so a multi-character string can
			// overshoot: with size 5, "ab" and "xy" gives "xyxyab".
			while (aux.length() < this.getTamanhoMaximo() && !"".equals(this.getCaracterPreenchimento()))
				aux = this.getCaracterPreenchimento() + aux;
			this.setText(aux);

		} else if (this.getFormaPreenchimento() == 2) {

			String aux = this.getText().trim();
			while (aux.length() < this.getTamanhoMaximo() && !"".equals(this.getCaracterPreenchimento()))
				aux = aux + this.getCaracterPreenchimento();
			this.setText(aux);
		}


		// Clears the selection left by focus gain so the padded value is not shown highlighted.
		this.select(0, 0);

		return;
	}
	/**
	 * Transfere o foco ao pressionar Enter, se habilitado.
	 */
	public void bBPluginMaskedTextField_KeyPressed(java.awt.event.KeyEvent keyEvent) {
		if (this.getTransferirFocoPorEnter()) {
			// Runs from keyReleased, not keyPressed, because the handler routes key releases here.
			if (keyEvent.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
				this.transferFocus();
			}
		}
	}
	/**
	 * Bloqueia aspas e transfere o foco quando o campo está completo.
	 */
	public void bBPluginMaskedTextField_KeyTyped(java.awt.event.KeyEvent keyEvent) {

		// verifica se não é Aspa Simples ou Aspa Dupla
		if ((keyEvent.getKeyChar() == '\'') || (keyEvent.getKeyChar() == '\"')) {
			// Consuming the typed event stops the quote from being inserted into the field.
			keyEvent.consume();
		}

		// Verifica se o focos deve ser transferido p/ o proximo componente.
		if ((this.getText().trim().length() >= getTamanhoMaximo())
			&& (this.getCaretPosition() >= this.getMask().length())) {

			this.transferFocus();
		}
	}
	/**
	 * The connEtoC methods wrap each handler so any Throwable goes to handleException, which drops
	 * it; a failing handler never reaches the AWT event thread.
	 */
	private void connEtoC1(java.awt.event.KeyEvent arg1) {
		try {
			this.bBPluginMaskedTextField_KeyPressed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC2(java.awt.event.FocusEvent arg1) {
		try {
			this.bBPluginMaskedTextField_FocusLost(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC3(java.awt.event.KeyEvent arg1) {
		try {
			this.bBPluginMaskedTextField_KeyTyped(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC4(java.awt.event.FocusEvent arg1) {
		try {
			this.bBPluginMaskedTextField_FocusGained(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Report a bound property update to any registered listeners.
	 * No event is fired if old and new are equal and non-null.
	 * {@inheritDoc}
	 *
	 * @param propertyName The programmatic name of the property that was changed
	 * @param oldValue The old value of the property
	 * @param newValue The new value of the property
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// Forwards to the lazily created support object, so listeners added through
		// addPropertyChangeListener receive these events.
		getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
		return;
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
		throws PropertyVetoException {
			// A listener veto throws PropertyVetoException before the caller stores the new value.
			getVetoPropertyChange().fireVetoableChange(propertyName, oldValue, newValue);
			return;
		}
	/**
	 * Returns the fieldCaracterPreenchimento property value.
	 * @return String
	 */
	public String getCaracterPreenchimento() {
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
	 * Access the propertyChange object.
	 * @return java.beans.PropertyChangeSupport
	 */
	protected java.beans.PropertyChangeSupport getPropertyChange() {

		// Created on demand because the field is transient and is null after deserialization.
		if (propertyChange == null)
			propertyChange = new java.beans.PropertyChangeSupport(this);

		return propertyChange;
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
	public String getToolTipText() {
		// Always null, so BBToolTip shows no text for this field.
		return null;
	}
	/**
	 * Indica se o Enter transfere o foco.
	 * @return boolean
	 */
	public boolean getTransferirFocoPorEnter() {
		return this.fieldTransferirFocoPorEnter;
	}
	/**
	 * Access the vetoPropertyChange object.
	 * @return java.beans.VetoableChangeSupport
	 */
	protected java.beans.VetoableChangeSupport getVetoPropertyChange() {

		// Created on demand because the field is transient and is null after deserialization.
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
		// Failures while naming, sizing or wiring listeners are dropped, but the colors below are
		// still applied.
		try {
			this.setName("BBPluginMaskedTextField");
			this.setSize(20, 21);
			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Goes straight to super because this class's own setBackground and setForeground with a
		// Color do nothing.
		super.setBackground( BBCor.getCorFundoComponenteEntrada() );
		super.setForeground( BBCor.getCorTextoComponenteEntrada() );
	}
	/**
	 * Transfere o foco quando o texto atinge o tamanho máximo.
	 */
	public void m_KeyTyped() {

		// Verifica se o focos deve ser transferido p/ o proximo componente.
		if (this.getText().trim().length() > getTamanhoMaximo() - 1) {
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

			br.com.bb.plugins.beans.BBPluginMaskedTextField aBBPluginMaskedTextField;
			aBBPluginMaskedTextField = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
			frame.add("Center", aBBPluginMaskedTextField);
			frame.setSize(aBBPluginMaskedTextField.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});

			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.beans.BBPluginMaskedTextField");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Remove a PropertyChangeListener from the listener list.
	 *
	 * @param listener The PropertyChangeListener to be removed
	 */
	public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
		getPropertyChange().removePropertyChangeListener(listener);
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
		// The argument is ignored; the color always comes from BBCor.getCorAtual().
		super.setBackground(BBCor.getCorAtual());
	}
	/** 
	 * Não faz nada: a cor será setada pelo método statico da classe BBCor.
	 */
	public void setBackground(java.awt.Color cor) {}
	/**
	 * Defina o valor propriedade fieldCaracterPreenchimento.
	 * @param aFieldCaracterPreenchimento String
	 */
	public void setCaracterPreenchimento(String aFieldCaracterPreenchimento) {

		this.fieldCaracterPreenchimento = aFieldCaracterPreenchimento;
	}
	/** 
	 * Registre a cor da primeira plano codificada.
	 * @param codigoCor BBCor
	 */
	public void setForeground(BBCor codigoCor) throws java.lang.Throwable {
		// The argument is ignored; the color always comes from BBCor.getCorAtual().
		super.setForeground(BBCor.getCorAtual());
	}
	/**
	 * Não faz nada: a cor será setada pelo método static da classe BBCor.
	 */
	public void setForeground(java.awt.Color cor) {}
	/**
	 * Defina o valor propriedade fieldFormaPreenchimento.
	 * @param aFieldFormaPreenchimento int
	 * @exception java.beans.PropertyVetoException A exceção descrição.
	 */
	public void setFormaPreenchimento(int aFieldFormaPreenchimento) throws java.beans.PropertyVetoException {

		// Vetoable listeners run first; if one vetoes, the exception leaves the old value in
		// place.
		fireVetoableChange(
			"formaPreenchimento",
			new Integer(fieldFormaPreenchimento),
			new Integer(aFieldFormaPreenchimento));
		fieldFormaPreenchimento = aFieldFormaPreenchimento;
	}
	/**
	 * Altera o valor da propriedade tamanhoMaximo
	 * @param newTamanhoMaximo int
	 */
	public void setTamanhoMaximo(int newTamanhoMaximo) {
		// No check is made; zero or a negative value turns off padding and makes the full-field
		// test always pass.
		this.tamanhoMaximo = newTamanhoMaximo;
	}
	/**
	 * Não faz nada.
	 */
	public void setToolTipText(String newToolTipText) {
	}
	/**
	 * Define se o Enter transfere o foco.
	 * @param newTransferirFocoPorEnter boolean
	 */
	public void setTransferirFocoPorEnter(boolean newTransferirFocoPorEnter) {
		this.fieldTransferirFocoPorEnter = newTransferirFocoPorEnter;
	}
	/**
	 * One shared listener for key and focus events; the source check ignores events from any other
	 * component it might get attached to.
	 */
	class IvjEventHandler implements java.awt.event.FocusListener, java.awt.event.KeyListener {
	    public void focusGained(java.awt.event.FocusEvent e) {
	        if (e.getSource() == BBPluginMaskedTextField.this)
	            connEtoC4(e);
	    }
	    public void focusLost(java.awt.event.FocusEvent e) {
	        if (e.getSource() == BBPluginMaskedTextField.this)
	            connEtoC2(e);
	    }
	    /**
	     * Key presses are not handled; the Enter check is wired to keyReleased.
	     */
	    public void keyPressed(java.awt.event.KeyEvent e) {
	    }
	    public void keyReleased(java.awt.event.KeyEvent e) {
	        if (e.getSource() == BBPluginMaskedTextField.this)
	            connEtoC1(e);
	    }
	    public void keyTyped(java.awt.event.KeyEvent e) {
	        if (e.getSource() == BBPluginMaskedTextField.this)
	            connEtoC3(e);
	    }
	}
}
