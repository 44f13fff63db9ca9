/*
 * Text field that holds its content in a MaskSet built from a format string and optional
 * delimiters, and shows that set's text instead of what the user types directly. keyPressed passes
 * each key to MaskSet.tratarKeyPressed, redraws with setMaskText and moves the caret. keyTyped
 * consumes every typed character, and processKeyEvent then trims the text to maxChars, so the
 * content changes only through the mask. init() builds maskSet_ from mask_ and delimiter_; the
 * constructors call it, and setMask, setDelimiter and setFilter call it again. When validateInput
 * is on, focusLost picks a check-digit routine by tipo and shows a popup message if the check
 * fails.
 */
package br.com.bb.cdbb.util.swing.componente;

import br.com.bb.cdbb.util.CalculaDigitoVerificador;
import br.com.bb.cdbb.util.FormatadorNumero;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InvalidObjectException;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Implementa um campo com mascara, filtrando dados de entrada e formatando de acordo com uma mascara.
 * 
 */
public class BBJMask extends javax.swing.JTextField implements KeyListener, FocusListener, MouseListener {

	/**
	 * Holds the edit state for the field; clean, getData, setData, setTextWithMask, putEchoChar
	 * and the key and caret handlers all read or change it, so it must exist (init) before any of
	 * them runs.
	 */
	private MaskSet maskSet_;
	protected String mask_;
	protected String delimiter_;
	private boolean beep_;
	private String[] filter_;
	protected transient EditionFinishedListener aEditionFinishedListener = null;
	private char echoChar;
	/**
	 * Caret index that focusGained restores; -1 means none is saved, and the caret then goes just
	 * after the last written position.
	 */
	private int positionCaret = -1;

	public static final String CPF = "###.###.###-##";
	public static final String CNPJ = "##.###.###/####-##";
	public static final String CONTA = "###.###.###-&";
	public static final String AGENCIA = "####-&";
	public static final String CEP = "#####-###";
	public static final String CEI = "############";
	public static final String NIT = "###########";
	public static final String PIS = "###########";
	public static final String PASEP = "###########";
	public static final String NB = "##########";
	public static final String TITULOCOBRANCA = "##############";
	public static final String DEBCAD = "#########";
	public static final String REFERENCIA = "##############";

	/**
	 * Compared with equals in focusLost, so only the int value decides which check runs, not the
	 * object identity.
	 */
	public static final Integer TIPO_SEM_VALIDACAO = new Integer( -1 );
	public static final Integer TIPO_CPF = new Integer( 1 );
	public static final Integer TIPO_CNPJ = new Integer( 2 );
	public static final Integer TIPO_CEI = new Integer( 3 );
	public static final Integer TIPO_NB = new Integer( 4 );
	public static final Integer TIPO_PIS = new Integer( 5 );
	public static final Integer TIPO_PASEP = new Integer( 5 );
	public static final Integer TIPO_TITULOCOBRANCA = new Integer( 6 );
	public static final Integer TIPO_NIT = new Integer( 7 );
	public static final Integer TIPO_DEBCAD = new Integer( 8 );
	public static final Integer TIPO_REFERENCIA = new Integer( 9 );
	public static final Integer TIPO_CONTA = new Integer( 11 );
	public static final Integer TIPO_AGENCIA = new Integer( 12 );
	public static final Integer TIPO_CEP = new Integer( 13 );

	private String TipMask = null;
	/**
	 * Upper limit on text length, used by keyPressed and tratarFormato; the constructor and
	 * setMask replace 15 with the mask length plus 2.
	 */
	private int maxChars = 15;
	/**
	 * While false, focusLost returns at once and no check-digit test runs.
	 */
	private boolean validateInput = false;

	public static final Integer FORNECIDA_USUARIO = new Integer( 14 );
	/**
	 * Chooses the branch in focusLost and the message shown when the check fails.
	 */
	private Integer tipo;

	/**
	 * Construtor padrao.
	 */
	public BBJMask() {

		// Chains through this(" ", tipo) to this(" ", ""), which runs init with a one-space mask;
		// initComponents then runs here, after init.
		this( " ", TIPO_SEM_VALIDACAO );
		/*
		 * inicializando os componentes.
		 */
		initComponents();

	}

	public BBJMask( final String format ) {
		// init has already run inside the chained constructor, so initComponents comes after
		// computeColumns and its font replaces the Monospaced one.
		this( format, "" );
		/*
		 * inicializando os componentes.
		 */
		initComponents();
		this.TipMask = format;

		this.tipo = BBJMask.TIPO_SEM_VALIDACAO;
	}

	/**
	 * Inicializando os componentes.
	 */
	private void initComponents() {
		// The height is fixed at 19 pixels, and the preferred width is the field's own at creation.
		final Dimension dim = new Dimension( 0, 19 );
		setMinimumSize( dim );
		setSize( dim );
		setPreferredSize( new Dimension( getPreferredSize().width, 19 ) );
		// Only the default and single-argument constructors call initComponents; the constructor
		// taking tipo keeps the Monospaced 12 font from computeColumns.
		setFont( BBJEstilos.TABELATITULO.getFont() );

	}

	/**
	 * No initComponents call here, so the fixed 19-pixel height and the style font are not applied
	 * on this path.
	 */
	public BBJMask( final String format, Integer tipo ) {
		this( format, "" );
		this.TipMask = format;

		this.tipo = tipo;
	}

	/**
	 * Every other constructor chains to this one; tipo is not set here, and the other constructors
	 * assign it after the chain returns.
	 */
	public BBJMask( final String format, String delimeters ) {
		mask_ = format;
		/*
		 * Se a mascara foi instanciada.
		 */
		if ( format != null ) {
			// Leaves room for two extra characters: CPF "###.###.###-##" has 14 characters, so
			// maxChars becomes 16.
			setMaxChars( format.length() + 2 );
		}

		if ( delimeters == "" ) {
			delimeters = null;
		}

		delimiter_ = delimeters;
		// A space means no echo: setMaskText only rewrites the text when echoChar is something
		// else.
		echoChar = ' ';
		// init reads mask_ and delimiter_, so it must come after both are assigned above.
		init();

		addKeyListener( this );
		addFocusListener( this );

		int align = getHorizontalAlignment();
		if ( align != JTextField.LEFT || align != JTextField.RIGHT ) {
			this.setHorizontalAlignment( JTextField.LEFT );
		}

	}

	/**
	 * Method addEditionFinishedListener.
	 * 
	 * @param newListener
	 */
	public void addEditionFinishedListener( EditionFinishedListener newListener ) {
		// The multicaster merges the new listener with any already there; the field starts null,
		// so the first add installs the listener alone.
		aEditionFinishedListener = EditionFinishedEventMulticaster.add( this.aEditionFinishedListener, newListener );
	}

	/**
	 * Registers a filter character in the mask definition; an id already used by a non-filter mask
	 * raises IllegalArgumentException, while an id that already belongs to a FilterMask is
	 * accepted.
	 */
	private void addFilter( char id, String filter ) {
		Enumeration e;
		MaskDefinition def;
		Mask m;

		def = MaskDefinition.getMaskDefinition();
		e = def.elements();
		/*
		 * Verificando se o identificador já é usado como padrão.
		 */
		while ( e.hasMoreElements() ) {
			m = (Mask) e.nextElement();
			if ( !( m instanceof FilterMask ) ) {
				if ( m.getChar() == id ) {
					throw new IllegalArgumentException( "O identificador já é utilizado como um padrão." );
				}
			}
		}
		// The key is the id as a one-character string, so put replaces any earlier FilterMask
		// registered under the same id.
		def.put( id + "", new FilterMask( id, filter ) );

	}

	/**
	 * Cleans the mask.
	 */
	public void clean() {

		// Empties the mask, shows its empty text and puts the caret at the start.
		maskSet_.clean();
		setMaskText( maskSet_.getText() );
		setCaretPosition( 0 );
	}

	/**
	 * compute the size for the field.
	 * 
	 * @param format
	 * @return int
	 */
	protected int computeColumns( String format ) {

		FontMetrics Fm;

		// Changes the field font as a side effect; the result depends only on the format, for
		// example CEP "#####-###" (9 characters) gives 11 columns.
		setFont( new Font( "Monospaced", Font.PLAIN, 12 ) );

		Fm = getFontMetrics( getFont() );
		Fm.stringWidth( "W" );

		return format.length() + 2;
	}

	/**
	 * Fire EditionFinished.
	 * 
	 * @param event
	 * 
	 */
	protected void fireEditionFinished( EditionFinishedEvent event ) {
		// With no listener added, the event is dropped.
		if ( aEditionFinishedListener == null ) {
			return;
		}
		aEditionFinishedListener.editionFinished( event );
	}

	/**
	 * Método focusGained.
	 * 
	 * @param e
	 */
	public void focusGained( final FocusEvent e ) {

		int pos = 0;
		try {

			// With no saved position, the caret goes one past the last written position, so the
			// next key continues the entry.
			if ( this.getPositionCaret() == -1 ) {
				pos = this.maskSet_.lastPositionWritten();
				this.setCaretPosition( pos + 1 );
			}
			else {
				this.setCaretPosition( this.getPositionCaret() );
			}

		}
		catch ( Exception ex ) {
			// A failing caret move, such as an out-of-range index, is printed, and focus handling
			// continues.
			System.out.println( ex.getMessage() );
		}
	}

	/**
	 * Método focusLost.
	 * 
	 * @param e
	 */
	public void focusLost( final FocusEvent e ) {
		String valor = null;
		String mensagem = null;
		String cc = null;

		// Validation runs only after setValidateInput(true).
		if ( !this.isValidateInput() ) {
			return;
		}

		try {
			CalculaDigitoVerificador clsdv = new CalculaDigitoVerificador();
			// Separators are stripped before any check, so every test below sees only the raw
			// characters.
			valor = CalculaDigitoVerificador.tirarTracoPonto( this.getText().trim() );

			// Agency values are accepted without any check.
			if ( tipo.equals( this.TIPO_AGENCIA ) ) {
				return;
			}
			else if ( tipo.equals( this.TIPO_CONTA ) ) {
				if ( valor.trim().length() == 0 ) {
					return;
				}

				// Values shorter than 2 characters go straight to the error message.
				if ( valor.length() < 2 ) {
					throw new Exception();
				}

				cc = clsdv.formatarContaCorrenteSemDV( valor );

				// The reformatted account replaces the text directly, bypassing the mask and the
				// echo character.
				super.setText( cc );

				// Text from index 12 onward is compared with the check digit taken from the same
				// CalculaDigitoVerificador instance that did the formatting.
				String dvcc1 = cc.substring( 12 );
				String dvcc2 = clsdv.getDvCC();

				if ( !dvcc1.equals( dvcc2 ) ) {
					throw new Exception();
				}
			}
			else if ( tipo.equals( this.TIPO_CEP ) ) {

				// CEP values return with no check, whether empty or filled.
				if ( valor.trim().length() == 0 ) {
					return;
				}
				return;

			}
			else if ( tipo.equals( this.TIPO_CPF ) ) {
				if ( valor.trim().length() == 0 ) {
					return;
				}
				// The formatted CPF is shown, then stripped again before the check, so the check
				// sees digits only.
				String cpf = FormatadorNumero.formatarCPF( valor );
				super.setText( cpf );
				cpf = CalculaDigitoVerificador.tirarTracoPonto( cpf );
				if ( !CalculaDigitoVerificador.verificarCPF( cpf ) ) {
					throw new Exception();
				}
			}
			else if ( tipo.equals( this.TIPO_CNPJ ) ) {
				if ( valor.trim().length() == 0 ) {
					return;
				}
				// CNPJ is formatted with formatarCGC and checked with verificarCNPJ.
				String cnpj = FormatadorNumero.formatarCGC( valor );
				super.setText( cnpj );
				cnpj = CalculaDigitoVerificador.tirarTracoPonto( cnpj );
				if ( !CalculaDigitoVerificador.verificarCNPJ( cnpj ) ) {
					throw new Exception();
				}
			}
			else if ( tipo.equals( this.TIPO_CEI ) ) {
				if ( valor.trim().length() == 0 ) {
					return;
				}
				// This and the later types show the stripped value unformatted, then check it; an
				// empty value skips the check and shows no message.
				String cei = valor;
				super.setText( cei );
				cei = CalculaDigitoVerificador.tirarTracoPonto( cei );
				if ( !CalculaDigitoVerificador.verificarCEI( cei ) ) {
					throw new Exception();
				}
			}
			else if ( tipo.equals( this.TIPO_NIT ) ) {
				if ( valor.trim().length() == 0 ) {
					return;
				}

				String nit = valor;
				super.setText( nit );
				nit = CalculaDigitoVerificador.tirarTracoPonto( nit );
				if ( !CalculaDigitoVerificador.verificarNIT( nit ) ) {
					throw new Exception();
				}
			}
			else if ( tipo.equals( this.TIPO_PIS ) ) {
				if ( valor.trim().length() == 0 ) {
					return;
				}
				String pis = valor;
				super.setText( pis );
				pis = CalculaDigitoVerificador.tirarTracoPonto( pis );
				if ( !CalculaDigitoVerificador.verificarPIS( pis ) ) {
					throw new Exception();
				}
			}
			else if ( tipo.equals( this.TIPO_PASEP ) ) {
				if ( valor.trim().length() == 0 ) {
					return;
				}
				String pasep = valor;
				super.setText( pasep );
				pasep = CalculaDigitoVerificador.tirarTracoPonto( pasep );
				if ( !CalculaDigitoVerificador.verificarPASEP( pasep ) ) {
					throw new Exception();
				}
			}
			else if ( tipo.equals( this.TIPO_NB ) ) {
				if ( valor.trim().length() == 0 ) {
					return;
				}
				String nb = valor;
				super.setText( nb );
				nb = CalculaDigitoVerificador.tirarTracoPonto( nb );
				if ( !CalculaDigitoVerificador.verificarNB( nb ) ) {
					throw new Exception();
				}
			}
			else if ( tipo.equals( this.TIPO_TITULOCOBRANCA ) ) {
				if ( valor.trim().length() == 0 ) {
					return;
				}
				String titulocobranca = valor;
				super.setText( titulocobranca );
				titulocobranca = CalculaDigitoVerificador.tirarTracoPonto( titulocobranca );
				if ( !CalculaDigitoVerificador.verificarTituloCobranca( titulocobranca ) ) {
					throw new Exception();
				}
			}
			else if ( tipo.equals( this.TIPO_DEBCAD ) ) {
				if ( valor.trim().length() == 0 ) {
					return;
				}
				String debcad = valor;
				super.setText( debcad );
				debcad = CalculaDigitoVerificador.tirarTracoPonto( debcad );
				if ( !CalculaDigitoVerificador.verificarDEBCAD( debcad ) ) {
					throw new Exception();
				}
			}
			else if ( tipo.equals( this.TIPO_REFERENCIA ) ) {
				if ( valor.trim().length() == 0 ) {
					return;
				}
				String referencia = valor;
				super.setText( referencia );
				referencia = CalculaDigitoVerificador.tirarTracoPonto( referencia );
				if ( !CalculaDigitoVerificador.verificarReferencia( referencia ) ) {
					throw new Exception();
				}
			}

		}
		catch ( Throwable t ) {

			// Any Throwable from the try block lands here, including runtime errors from
			// formatting, and the message is chosen by tipo alone.
			if ( tipo.equals( this.TIPO_AGENCIA ) ) {
				mensagem = "Entre com uma Agência válida.";
			}
			else if ( tipo.equals( this.TIPO_CONTA ) ) {
				mensagem = "Entre com uma  Conta válida.";
			}
			else if ( tipo.equals( this.TIPO_CEP ) ) {
				mensagem = "Entre com um CEP válido.";
			}
			else if ( tipo.equals( this.TIPO_CPF ) ) {
				mensagem = "Entre com um CPF válido.";
			}
			else if ( tipo.equals( this.TIPO_CNPJ ) ) {
				mensagem = "Entre com um CNPJ válido.";
			}
			else if ( tipo.equals( this.TIPO_CEI ) ) {
				mensagem = "Entre com um CEI válido.";
			}
			else if ( tipo.equals( this.TIPO_NIT ) ) {
				mensagem = "Entre com um NIT válido.";
			}
			else if ( tipo.equals( this.TIPO_PIS ) ) {
				mensagem = "Entre com um PIS válido.";
			}
			else if ( tipo.equals( this.TIPO_PASEP ) ) {
				mensagem = "Entre com um PASEP válido.";
			}
			else if ( tipo.equals( this.TIPO_NB ) ) {
				mensagem = "Entre com um NB válido.";
			}
			else if ( tipo.equals( this.TIPO_TITULOCOBRANCA ) ) {
				mensagem = "Entre com um TITULOCOBRANCA válido.";
			}
			else if ( tipo.equals( this.TIPO_DEBCAD ) ) {
				mensagem = "Entre com um DEBCAD válido.";
			}
			else if ( tipo.equals( this.TIPO_REFERENCIA ) ) {
				mensagem = "Entre com um REFERENCIA válido.";
			}

			// If tipo matches none of the branches, mensagem is still null when it is passed here.
			BBJPopupMensagem.exibirMensagem( mensagem );

		}
	}

	/**
	 * Coloca ou retorna os dados, sem a utilização do echoChar/mascara.
	 * 
	 * @return String.
	 */
	public String getData() {
		// Returns the entered data without the mask's literal characters or the echo character.
		return getMaskSet().getData();
	}

	public String getDelimiter() {
		return delimiter_;
	}

	/**
	 * Método getEchoChar.
	 * 
	 * @return char.
	 */
	public char getEchoChar() {
		return echoChar;
	}

	public String[] getFilter() {
		return filter_;
	}

	public String getMask() {
		return mask_;
	}

	protected MaskSet getMaskSet() {
		return maskSet_;
	}

	/**
	 * Initialize the component.
	 */
	protected void init() {
		// Replaces any previous MaskSet, so data already entered is not carried over when the
		// mask, delimiter or filter changes.
		maskSet_ = new MaskSet( mask_, delimiter_ );
		setColumns( computeColumns( mask_ ) );

		setMaskText( maskSet_.getText() );

		setCaretPosition( 0 );
		int align = getHorizontalAlignment();
		// Any alignment other than LEFT, such as CENTER, maps to MaskContainer.RIGHT.
		if ( align == JTextField.LEFT ) {
			maskSet_.setHorizontalAlignment( MaskContainer.LEFT );
		}
		else {
			maskSet_.setHorizontalAlignment( MaskContainer.RIGHT );
		}
	}

	/**
	 * Method isBeepOnError.
	 * 
	 * @return boolean
	 */
	public boolean isBeepOnError() {
		return beep_;
	}

	/**
	 * Método keyPressed.
	 * 
	 * @param evt
	 */
	public void keyPressed( KeyEvent evt ) {

		final int code = evt.getKeyCode();

		// Enter moves focus to the next component and is not passed to the mask.
		if ( code == KeyEvent.VK_ENTER ) {
			//quando for enter seta foco para o próximo campo
			KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
			return;
		}
		else if ( evt.getModifiers() == InputEvent.ALT_MASK || evt.getModifiers() == InputEvent.CTRL_MASK || evt.getModifiers() == InputEvent.META_MASK || evt.isActionKey() || code == KeyEvent.VK_CONTROL || code == KeyEvent.VK_SHIFT
				|| code == KeyEvent.VK_ALT || code == KeyEvent.VK_ENTER ) {
			// Keys pressed with exactly Alt, exactly Ctrl or exactly Meta, action keys such as
			// arrows and function keys, and bare Ctrl, Shift or Alt presses reach this return and
			// are left to JTextField's default handling.
			return;
		}

		// A read-only field ignores editing keys here.
		if ( !this.isEditable() ) {
			return;
		}

		// The mask applies the key at the current caret and returns the new caret index.
		int caretPos = maskSet_.tratarKeyPressed( getCaretPosition(), evt );
		// The key is consumed only when the new caret is below maxChars; otherwise default
		// handling runs, and tratarFormato trims the text afterwards.
		if ( caretPos < getMaxChars() ) {
			evt.consume();

			setMaskText( maskSet_.getText() );
			setCaretPosition( caretPos );

		}
	}

	/**
	 * Method keyReleased.
	 * 
	 * @param evt KeyEvent
	 */
	public void keyReleased( KeyEvent evt ) {
	}

	/**
	 * Not supported for this component.
	 */
	public void paste() {
	}

	/**
	 * Not supported for this component.
	 */
	public void copy() {
	}

	/**
	 * Chama o processamento do formato.
	 * 
	 * @param e
	 */

	protected void processKeyEvent( final KeyEvent e ) {
		// The default processing runs first, so tratarFormato trims whatever text that processing
		// left.
		super.processKeyEvent( e );
		tratarFormato();

	}

	/** 
	 * trata o formato das entradas do objeto, limitando o tamanho 
	 */

	protected void tratarFormato() {

		/* Obtendo a posicao */
		int posStart = getSelectionStart();
		/* nao considera quando esta
		selecionado algo */

		if ( posStart != getSelectionEnd() ) {
			// With a selection active, no trimming is done.
			return;
		}

		/* redefine o texto */

		char[] charStr = getText().toCharArray();

		//obtem o texto atual
		String texto = getText();

		int len = charStr.length;

		// A maxChars of 0 or less turns the limit off; for example, 18 characters with maxChars 16
		// keeps the first 16.
		if ( this.maxChars > 0 && this.maxChars < len ) {
			len = this.maxChars;
		}

		String str = new String( charStr, 0, len );

		/*substitui pelo original*/

		if (!str.equals(texto)){
			// super.setText moves the caret, so the earlier start position is restored as an empty
			// selection.
			super.setText(str);
			setSelectionStart(posStart);
			setSelectionEnd(posStart);
		}
	}

	/**
	 * Method keyTyped.
	 * 
	 * @param evt
	 */
	public void keyTyped( KeyEvent evt ) {
		// Consuming every typed character stops JTextField from inserting it; text changes only
		// through keyPressed and the mask.
		evt.consume();

		// When the mask reports no space left, listeners are told the entry is complete.
		if ( maskSet_.computeSpace() <= 0 ) {
			fireEditionFinished( new EditionFinishedEvent( this ) );
		}

	}

	
	/**
	 * Demo window with agency, account, CNPJ, CPF, CEP and numeric fields, used to try the masks
	 * by hand.
	 */
	public static void main( String[] args ) {

		JFrame frame = new JFrame( "Algumas Mascaras" );
		frame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
		JLabel lblAgencia = new JLabel( "AGENCIA  :" );
		JLabel lblConta = new JLabel( "CONTA    :" );
		JLabel lblCNPJ = new JLabel( "CNPJ     :" );
		JLabel lblCPF = new JLabel( "CPF      :" );
		JLabel lblCEP = new JLabel( "CEP      :" );
		JLabel lblNumerico = new JLabel( "Númerico :" );

		BBJMask mAgencia = new BBJMask( AGENCIA, BBJMask.TIPO_AGENCIA );
		BBJMask mConta = new BBJMask( CONTA, BBJMask.TIPO_CONTA );
		BBJMask mCNPJ = new BBJMask( CNPJ, BBJMask.TIPO_CNPJ );
		BBJMask mCPF = new BBJMask( CPF, BBJMask.TIPO_CPF );
		BBJMask mCEP = new BBJMask( CEP, BBJMask.TIPO_CEP );

		new BBJDate();

		BBJNumericMasked mNumerico = new BBJNumericMasked();
		mNumerico.setDigitosDecimais( 2 );
		mNumerico.setDigitosNaoDecimais( 5 );

		mAgencia.setHorizontalAlignment( JTextField.RIGHT );
		mConta.setHorizontalAlignment( JTextField.RIGHT );
		mCPF.setHorizontalAlignment( JTextField.RIGHT );
		mCNPJ.setHorizontalAlignment( JTextField.RIGHT );
		mCEP.setHorizontalAlignment( JTextField.RIGHT );

		// Filter syntax is id, one separator character, then the filter text: here '%' is the id
		// and "0-9,x,X" the filter.
		String[] filters = { "%=0-9,x,X" };
		mAgencia.setFilter( filters );

		final JPanel pa = new JPanel( new FlowLayout() );
		pa.add( lblAgencia );
		pa.add( mAgencia );

		final JPanel pb = new JPanel( new FlowLayout() );
		pb.add( lblConta );
		pb.add( mConta );

		final JPanel pc = new JPanel( new FlowLayout() );
		pc.add( lblCNPJ );
		pc.add( mCNPJ );

		final JPanel pd = new JPanel( new FlowLayout() );
		pd.add( lblCPF );
		pd.add( mCPF );

		final JPanel pe = new JPanel( new FlowLayout() );
		pe.add( lblNumerico );
		pe.add( mNumerico );
		
		final JPanel cep = new JPanel( new FlowLayout() );
		cep.add( lblCEP );
		cep.add( mCEP );

		final JPanel panel = new JPanel();
		panel.add( pa );
		panel.add( pb );
		panel.add( pc );
		panel.add( pd );
		panel.add( pe );
		panel.add( cep );

		frame.addWindowListener( new WindowAdapter() {
			public void windowClosing( WindowEvent e ) {
				// Closing the window ends the whole process with exit status 1.
				System.exit( 1 );
			}
		} );

		frame.getContentPane().add( panel );
		frame.setSize( 600, 200 );

		frame.setVisible( true );
		// pack after setVisible resizes the window to the panels, replacing the 600x200 size set
		// above.
		frame.pack();

	}

	/**
	 * Método mouseClicked.
	 * 
	 * @param e
	 */
	public void mouseClicked( MouseEvent e ) {

		int pos = 0;
		// A click puts the caret one past the last written position, wherever the click landed.
		pos = this.maskSet_.lastPositionWritten();
		this.setCaretPosition( pos + 1 );
	}

	/**
	 * Método mouseEntered.
	 * 
	 * @param e
	 */
	public void mouseEntered( MouseEvent e ) {
	}

	/**
	 * Método mouseExited.
	 * 
	 * @param e
	 */
	public void mouseExited( MouseEvent e ) {
	}

	/**
	 * Método mousePressed.
	 * 
	 * @param e
	 */
	public void mousePressed( MouseEvent e ) {
	}

	/**
	 * Método mouseReleased.
	 * 
	 * @param e
	 */
	public void mouseReleased( MouseEvent e ) {
	}

	/**
	 * Método putEchoChar.
	 * 
	 * @param s
	 * @return String.
	 */
	private String putEchoChar( String s ) {
		int tam = s.length();
		String nova = "";

		for ( int i = 0; i < tam; i++ ) {
			// Each index is looked up in the mask set; a written position shows the echo
			// character, and other characters, such as literals, stay as they are.
			MaskContainer mc = getMaskSet().get( i );
			if ( mc.isWritten( i ) ) {
				nova += echoChar;
			}
			else {
				nova += s.charAt( i );
			}
		}
		return nova;
	}

	/**
	 * Method removeEditionFinishedListener.
	 * 
	 * @param newListener
	 */
	public void removeEditionFinishedListener( EditionFinishedListener newListener ) {
		aEditionFinishedListener = EditionFinishedEventMulticaster
				.remove( this.aEditionFinishedListener, newListener );
	}

	/**
	 * Method setBeepOnError.
	 * 
	 * @param beep optional on error beep
	 */
	public void setBeepOnError( boolean beep ) {
		beep_ = beep;
	}

	/**
	 * Coloca dados na mascara.
	 * 
	 * @param s String
	 * 
	 * @throws InvalidObjectException if the string is not valid.
	 */
	public void setData( String s ) throws InvalidObjectException {

		// Prints the echoed form of the input to standard output before storing it.
		System.out.println( putEchoChar( s ) );

		// Stores the raw data through the mask set, then redraws from its formatted text.
		getMaskSet().setData( s );
		setMaskText( getMaskSet().getText() );

	}

	/**
	 * Método setDelimiter.
	 * 
	 * @param newDelimitador
	 */
	public void setDelimiter( String newDelimitador ) {
		delimiter_ = newDelimitador;
		// With no mask yet, init is not called; the new delimiter takes effect at the next init.
		if ( mask_ != null ) {
			init();
		}

	}

	/**
	 * Método setEchoChar.
	 * 
	 * @param newEchoChar
	 */
	public void setEchoChar( char newEchoChar ) {
		// The screen is not redrawn here; the new echo character appears at the next setMaskText.
		this.echoChar = newEchoChar;
	}

	/**
	 * Method setFilter.
	 * 
	 * @param newFilter
	 */
	public void setFilter( String[] newFilter ) {
		int i;
		filter_ = newFilter;

		for ( i = 0; i < newFilter.length; i++ ) {
			// Character 0 is the id and the text from index 2 is the filter; the character at
			// index 1 is skipped.
			addFilter( newFilter[i].charAt( 0 ), newFilter[i].substring( 2 ) );
		}

		if ( mask_ != null ) {
			init();
		}

	}

	/**
	 * Método setHorizontalAlignment.
	 * 
	 * @param align
	 */
	public void setHorizontalAlignment( int align ) {
		// Uses maskSet_, so the field's MaskSet must already exist when this is called.
		super.setHorizontalAlignment( align );
		if ( align == JTextField.LEFT ) {
			maskSet_.setHorizontalAlignment( MaskContainer.LEFT );
		}
		else {
			maskSet_.setHorizontalAlignment( MaskContainer.RIGHT );
		}
	}

	/**
	 * Method setMask.
	 * 
	 * @param newMask
	 */
	public void setMask( String newMask ) {

		// TipMask only keeps the format string for getTipMask; masking reads mask_.
		this.TipMask = newMask;

		mask_ = newMask;
		/*
		 * Se a mascara foi instanciada.
		 */
		if ( newMask != null ) {
			// Same limit rule as the constructor: mask length plus 2.
			this.setMaxChars( newMask.length() + 2 );
		}

		init();
	}

	/**
	 * Define o texto exibido, aplicando o echoChar quando definido.
	 */
	protected void setMaskText( String s ) {
		// Echoing replaces written positions with echoChar, so the shown text hides the entered
		// characters while getData still returns them.
		if ( echoChar != ' ' ) {
			s = putEchoChar( s );
		}
		super.setText( s );
	}

	/**
	 * Method setText.
	 * 
	 * @param t
	 */
	public void setText( String t ) {
		super.setText( t );
	}

	/**
	 * Define o texto formatado da mascara.
	 * 
	 * @param s String unmasked.
	 * 
	 * @exception InvalidObjectException
	 */
	public void setTextWithMask( String s ) throws InvalidObjectException {

		// Unlike setData, the input here goes through MaskSet.setText before the redraw.
		getMaskSet().setText( s );
		setMaskText( getMaskSet().getText() );
	}

	/**
	 * @return
	 */
	public int getPositionCaret() {
		return this.positionCaret;
	}

	/**
	 * @param i
	 */
	public void setPositionCaret( int i ) {
		// A value other than -1 makes focusGained put the caret here instead of after the last
		// written position.
		this.positionCaret = i;
	}

	/**
	 * @return
	 */
	public String getTipMask() {
		return TipMask;
	}

	/**
	 * @param string
	 */
	public void setTipMask( String string ) {
		TipMask = string;
	}

	/**
	 * @return
	 */
	public int getMaxChars() {
		return this.maxChars;
	}

	/**
	 * @param b
	 */
	public void setMaxChars( int b ) {
		// Changing this alters both the consume test in keyPressed and the trim in tratarFormato.
		this.maxChars = b;
	}

	/**
	 * @return
	 */
	public Integer getTipo() {
		return this.tipo;
	}

	/**
	 * @param integer
	 */
	public void setTipo( Integer integer ) {
		// Only read in focusLost; a new value changes the check on the next loss of focus.
		tipo = integer;
	}

	/**
	 * @return Returns the validateInput.
	 */
	public boolean isValidateInput() {
		return this.validateInput;
	}

	/**
	 * @param validateInput The validateInput to set.
	 */
	public void setValidateInput( boolean validateInput ) {
		// Turns the focusLost check-digit validation on or off.
		this.validateInput = validateInput;
	}

}
