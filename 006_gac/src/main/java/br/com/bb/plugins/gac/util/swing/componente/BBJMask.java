package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.cdbb.util.swing.componente.EditionFinishedEventMulticaster;
import br.com.bb.cdbb.util.swing.componente.MaskDefinition;
import br.com.bb.cdbb.util.swing.componente.Mask;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.CalculaDigitoVerificador;
import br.com.bb.plugins.gac.util.FormatadorNumero;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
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
import javax.swing.TransferHandler;

public class BBJMask extends JTextField implements KeyListener, FocusListener, MouseListener { 

	private MaskSet maskSet_;
	/** Principal variável é a mascara */
	protected String mask_;
	/** Variável que identifica o separador padrão.*/
	protected String delimiter_;
	private boolean beep_;
	private String [] filter_;
	// Escuta de edição finalizada. Verificar a Documentação EditionFinishedEvent.java
	protected transient EditionFinishedListener aEditionFinishedListener = null;
	// Caractere de eco; ' ' indica que nenhum eco é usado
	private char echoChar;
	private int positionCaret=-1;
	private int tamanhoMaximo = 0;

	public static final String CPF = "###.###.###-##";
	public static final String CNPJ = "##.###.###/####-##";
	public static final String CONTA = "##.###.###.###-&";
	public static final String CONTA_INSTITUICAO_PAGAMENTO = "#.###.###.###.###.###.###-#";
	public static final String AGENCIA = "####-&";
	public static final String CEP = "#####-###";
	public static final String CEI = "##.###.#####/##";
	public static final String NIT = "###.#####.##-#";
	public static final String PIS = "###.#####.##-#";
	public static final String PASEP = "###.#####.##-#";
	public static final String NB = "###.###.###-#";
	public static final String TITULOCOBRANCA = "##############";
	public static final String DEBCAD = "#.###.###-##";
	public static final String REFERENCIA = "##############";
	
	public static final String LINHA_DIGITAVEL_GUIA = "###########-#";
	public static final String AUTENTICACAO = "#.###.###.###.###.###"; 
	public static final String LINHA_CODIGO_BARRAS = "############################################";
	
	public static final String LINHA_DIGITAVEL_TIT_01 = "#####.#####";
	public static final String LINHA_DIGITAVEL_TIT_02_03 = "#####.######";
	public static final String NOSSO_NUMERO = "##.###.###.###-#";
	
	
	public static final Integer TIPO_SEM_VALIDACAO = -1;
	public static final Integer TIPO_CPF = 1;
	public static final Integer TIPO_CNPJ = 2;
	public static final Integer TIPO_CEI = 3;
	public static final Integer TIPO_NB = 4;
	public static final Integer TIPO_PIS = 5;
	public static final Integer TIPO_PASEP = 5;
	public static final Integer TIPO_TITULOCOBRANCA = 6;
	public static final Integer TIPO_NIT = 7;
	public static final Integer TIPO_DEBCAD = 8;
	public static final Integer TIPO_REFERENCIA = 9;
	public static final Integer TIPO_CONTA = 11;
	public static final Integer TIPO_AGENCIA = 12;
	public static final Integer TIPO_CEP = 13;
	public static final Integer FORNECIDA_USUARIO = 14;	
	public static final Integer TIPO_LINHA_DIGITAVEL_GUIA = 16;	
	public static final Integer TIPO_LINHA_CODIGO_BARRA_GUIA = 17;
	public static final Integer TIPO_LINHA_DIGITAVEL_TIT_01 = 18;
	public static final Integer TIPO_LINHA_DIGITAVEL_TIT_02_03 = 19;
	public static final Integer TIPO_NOSSO_NUMERO = 20; 
	public static final Integer TIPO_LINHA_CODIGO_BARRAS = 21;
	
	private Integer tipo;
	private String TipMask = null;
	private int maxChars = 15;	 
	private boolean validateInput = false;
	private boolean isMudarFoco = false;
	private boolean upperCase;

	public boolean isMudarFoco() {
		return isMudarFoco;
	}

	public void setMudarFoco(boolean isMudarFoco) {
		this.isMudarFoco = isMudarFoco;
	}
 
	/**
	 * Construtor básico da classe
	 */
	public BBJMask() { 
		// This goes through the (format, tipo) constructor with tipo -1, the same value as
		// TIPO_SEM_VALIDACAO, so the blank field never validates on focus loss.
		this(" ", new Integer(-1));		
		initComponents(); 
		BBJTextFieldDesabilitado.definaCorDaFonteDesabilitado((JTextField)this);
	}
	
	/**
	 *  Construtor básico da classe
	 */
	public BBJMask(String format){
		// The "" literal passed here is the same interned string that the delimiter constructor
		// tests with ==, so a field built from a mask alone gets a null delimiter.
		this(format, "");		
		initComponents();
		TipMask = format;
		tipo = TIPO_SEM_VALIDACAO;
		BBJTextFieldDesabilitado.definaCorDaFonteDesabilitado((JTextField)this);
	}
	
	/**
	 *  Inicializa os componentes (tamanho e fonte).
	 */
	private void initComponents(){
		// Muda a altura para 19
		Dimension dim = new Dimension(0,19);
		// The height is fixed at 19, and the preferred width is the field's own at creation.
		this.setMinimumSize(dim);
		this.setSize(dim);
		this.setPreferredSize(new Dimension(getPreferredSize().width, 19));		
		
		// Muda a fonte
		this.setFont(BBJEstilos.TABELATITULO.getFont());		
	}

	/**
	 * Construtor básico da classe
	 */
	public BBJMask(String format,Integer tipo){
		this(format, "");
		TipMask = format;
		this.tipo =tipo;
		BBJTextFieldDesabilitado.definaCorDaFonteDesabilitado((JTextField)this);
	}

	/**
	 * Construtor básico da classe
	 */
	public BBJMask(String format, String delimeters) {
		mask_ = format;
		// The limit is the mask length plus two. For example, CPF "###.###.###-##" has 14
		// characters, so maxChars becomes 16.
		if(format != null)
			setMaxChars(format.length()+2);
		//set delimiter
		if(delimeters == "")
			delimeters = null;
		delimiter_ = delimeters;

		echoChar = ' ';			
		// init() reads mask_ and delimiter_, so both must be assigned before this call.
		init();
		addKeyListener(this);
		addFocusListener(this);
		int align = getHorizontalAlignment();
		// Whatever alignment the field has at this point, it always ends up LEFT, because any
		// value differs from LEFT or from RIGHT.
		if(align != JTextField.LEFT || align != JTextField.RIGHT)
			setHorizontalAlignment(JTextField.LEFT);
		
		BBJTextFieldDesabilitado.definaCorDaFonteDesabilitado((JTextField)this);
	}

	/**
	 * Esta operação estabelece um ouvinte para um escuta EditionFinished.
	 * É enviado a quando o usuário preencher todos os campos de máscara
	 * edição de mistura.
	 * @param     newListener EditionFinishedListener ser adicionados.
	 */
	public void addEditionFinishedListener(EditionFinishedListener newListener) {
		aEditionFinishedListener = EditionFinishedEventMulticaster.add(aEditionFinishedListener, newListener);
	}
 
	/**
	 * Toma o identificador ea sequência de substituição e adiciona o mapeamento 
	 * para um FilterMask com o identificador fornecido ea máscara fornecido	 
	 * @param id Especifica um índice para a máscara.
	 * @param filter Uma String uma consulta a máscara. 	 
	 */
	private void addFilter(char id, String filter) {
		MaskDefinition def = MaskDefinition.getMaskDefinition();
		Enumeration e = def.elements();
		while(e.hasMoreElements()) {
			Mask m = (Mask)e.nextElement();
			// Only ids already used by non-filter masks are rejected. An existing FilterMask with
			// the same id is replaced by the put below.
			if((m instanceof FilterMask) == false && m.getChar() == id) {
				// Não permite sobrescrever uma máscara padrão com um filtro
				throw new IllegalArgumentException("O identificador já é utilizado como um padrão."); 
			}
		}
		def.put(String.valueOf(id), new FilterMask(id, filter));
	}
	
	/**
	 * Limpa o texto efetivo e posiciona o cursor no início.
	 */
	public void clean() {
		maskSet_.clean();
		setMaskText(maskSet_.getText());	
		setCaretPosition(0);
	}
	/**
	 * Calcula o número de colunas para o campo de texto. 
	 * @param format Uma string que contém a máscara.
	 */
	protected int computeColumns(String format) {
		setFont(new Font("Monospaced", Font.PLAIN, 12));
		getFontMetrics(getFont()).stringWidth("W"); //Maior largura de caractere
		//as duas caixas de caracteres de padding
		return format.length() + 2; 
	}
	
	/**
	 * Notifica todos os listeners na lista que o avento foi finalizado EditionFinishedEvent
	 * @param event O evento de edição.
	 */
	protected void fireEditionFinished(EditionFinishedEvent event) {
		// Without listeners the event is dropped.
		if (aEditionFinishedListener == null) {
			return;
		}
		aEditionFinishedListener.editionFinished(event);
	}
 
	/**
	 * Este método é ativado quando esta classe obtem o foco
	 * @param e O evento de foco
	 */
	public void focusGained(FocusEvent e) {
		try{
			// A positionCaret of -1 means the caret goes just after the last written mask
			// position.
			if(getPositionCaret() == -1){
				int pos = maskSet_.lastPositionWritten();
				setCaretPosition(pos + 1);
			}else{
				setCaretPosition(getPositionCaret());
			}
		}catch(Exception ex){
			System.out.println(ex.getMessage());
		}
	}
 
	/**
	 * Este método é ativado quando esta classe perder o foco
	 * @param e O evento de foco
	 */
	public void focusLost(FocusEvent e) {
		String valor=null;
		String mensagem=null;
		String cc=null;
		
		// Validation happens only when it is turned on with setValidateInput.
		if( !isValidateInput() ){
			return;
		}
		
		try {			
			CalculaDigitoVerificador clsdv = new CalculaDigitoVerificador();
			// Separators are stripped first, so the checks below see the bare value.
			valor=CalculaDigitoVerificador.tirarTracoPonto(getText().trim());
							
			if (tipo.equals(TIPO_AGENCIA)) {				
				return;				
			}else if (tipo.equals(TIPO_CONTA)) {
				
				// An empty field counts as valid and is left untouched.
				if (valor.trim().length() == 0) {// se nada foi digitado ok
					return;
				}
				// Fewer than two characters cannot hold an account plus its digit, so this is
				// reported as invalid.
				if (valor.length() < 2) {// se foi digitado menos do que dois digitos, mensagem de erro
					throw new Exception();
				}
				cc=clsdv.formatarContaCorrenteSemDV(valor);
				// The formatted account replaces the field text before its digit is checked, so
				// the reformatted value stays even when the check fails.
				super.setText(cc);
				// The text from index 12 onward is compared with the digit calculated by getDvCC.
				String dvcc1=cc.substring(12);
				String dvcc2=clsdv.getDvCC();
				if (!dvcc1.equals(dvcc2)){  // se o dv informado nao confere 
					throw new Exception();	// mensagem de erro
				}
				return;	
			}
			else if (tipo.equals(TIPO_CEP)) {
				if (valor.trim().length() == 0) {// se nada foi digitado ok
					return;
				}							
				return;
				
			}else if (tipo.equals(TIPO_CPF)) {
				if (valor.trim().length() == 0) {// se nada foi digitado ok
					return;
				}
				String cpf=FormatadorNumero.formatarCPF(valor);
				// The field shows the formatted CPF. The separators are then removed again before
				// the digit check.
				super.setText(cpf);
				cpf=CalculaDigitoVerificador.tirarTracoPonto(cpf);
				if (!CalculaDigitoVerificador.verificarCPF(cpf)) {
					throw new Exception();
				}
				return;
			}else if (tipo.equals(TIPO_CNPJ)) {
				if (valor.trim().length() == 0) {// se nada foi digitado ok
					return;
				}
				
				String cnpj=FormatadorNumero.formatarCGC(valor);
				super.setText(cnpj);
				cnpj=CalculaDigitoVerificador.tirarTracoPonto(cnpj);
				
				if (!CalculaDigitoVerificador.verificarCNPJ(cnpj)) {
					throw new Exception();
				}
				return;	
			}else if (tipo.equals(TIPO_CEI)) {
				if (valor.trim().length() == 0) {// se nada foi digitado ok
					return;
				}
				
				// For this type and the ones that follow, the stripped value is written back
				// unformatted before it is checked.
				String cei=valor;
				super.setText(cei);
				cei=CalculaDigitoVerificador.tirarTracoPonto(cei);				
				
				if (!CalculaDigitoVerificador.verificarCEI(cei)) {
					throw new Exception();
				}
				return;	
			}else if (tipo.equals(TIPO_NIT)) {
				if (valor.trim().length() == 0) {// se nada foi digitado ok
					return;
				}
				
				String nit=valor;
				super.setText(nit);
				nit=CalculaDigitoVerificador.tirarTracoPonto(nit);				
				
				if (!CalculaDigitoVerificador.verificarNIT(nit)) {
					throw new Exception();
				}
				return;	
			}else if (tipo.equals(TIPO_PIS)) {
				if (valor.trim().length() == 0) {// se nada foi digitado ok
					return;
				}
				
				String pis=valor;
				super.setText(pis);
				pis=CalculaDigitoVerificador.tirarTracoPonto(pis);				
				
				if (!CalculaDigitoVerificador.verificarPIS(pis)) {
					throw new Exception();
				}
				return;	
			}else if (tipo.equals(TIPO_PASEP)) {
				if (valor.trim().length() == 0) {// se nada foi digitado ok
					return;
				}
				
				String pasep=valor;
				super.setText(pasep);
				pasep=CalculaDigitoVerificador.tirarTracoPonto(pasep);				
				
				if (!CalculaDigitoVerificador.verificarPASEP(pasep)) {
					throw new Exception();
				}
				return;	
			}else if (tipo.equals(TIPO_NB)) {
				if (valor.trim().length() == 0) {// se nada foi digitado ok
					return;
				}
				
				String nb=valor;
				super.setText(nb);
				nb=CalculaDigitoVerificador.tirarTracoPonto(nb);				
				
				if (!CalculaDigitoVerificador.verificarNB(nb)) {
					throw new Exception();
				}
				return;	
			}else if (tipo.equals(TIPO_TITULOCOBRANCA)) {
				if (valor.trim().length() == 0) {// se nada foi digitado ok
					return;
				}
				
				String titulocobranca=valor;
				super.setText(titulocobranca);
				titulocobranca=CalculaDigitoVerificador.tirarTracoPonto(titulocobranca);				
				
				if (!CalculaDigitoVerificador.verificarTituloCobranca(titulocobranca)) {
					throw new Exception();
				}
				return;	
			}else if (tipo.equals(TIPO_DEBCAD)) {
				if (valor.trim().length() == 0) {// se nada foi digitado ok
					return;
				}
				
				String debcad=valor;
				super.setText(debcad);
				debcad=CalculaDigitoVerificador.tirarTracoPonto(debcad);				
				
				if (!CalculaDigitoVerificador.verificarDEBCAD(debcad)) {
					throw new Exception();
				}
				return;	
				
			}else if (tipo.equals(TIPO_REFERENCIA)) {
				if (valor.trim().length() == 0) {// se nada foi digitado ok
					return;
				}
				
				String referencia=valor;
				super.setText(referencia);
				referencia=CalculaDigitoVerificador.tirarTracoPonto(referencia);				
				
				if (!CalculaDigitoVerificador.verificarReferencia(referencia)) {
					throw new Exception();
				}
				return;	
				
			}else if (tipo.equals(TIPO_LINHA_DIGITAVEL_TIT_01)) {
				if (valor.trim().length() == 0) {// se nada foi digitado ok
					return;
				}
			
				return;
				
			}else if (tipo.equals(TIPO_LINHA_DIGITAVEL_TIT_02_03)) {
				if (valor.trim().length() == 0) {// se nada foi digitado ok
					return;
				}
			
				return;
				
			}else if (tipo.equals(TIPO_NOSSO_NUMERO)) {
				if (valor.trim().length() == 0) {// se nada foi digitado ok
					return;
				}
			
				return;
				
			}else if (tipo.equals(TIPO_LINHA_CODIGO_BARRAS)) {
				if (valor.trim().length() == 0) {// se nada foi digitado ok
					return;
				}
			
				return;
			}
			else {
				return;
			}
		}
		catch (Throwable t) {
			if (tipo.equals(TIPO_AGENCIA)) {
				mensagem="Entre com uma Agência válida.";
			
			}else if (tipo.equals(TIPO_CONTA)) {
				mensagem="Entre com uma  Conta válida.";
			
			}else if (tipo.equals(TIPO_CEP)) {
				mensagem="Entre com um CEP válido.";

			}else if (tipo.equals(TIPO_CPF)) {
				mensagem="Entre com um CPF válido.";
			
			}else if (tipo.equals(TIPO_CNPJ)) {
				mensagem="Entre com um CNPJ válido.";
			
			}else if (tipo.equals(TIPO_CEI)) {
				mensagem="Entre com um CEI válido.";
			
			}else if (tipo.equals(TIPO_NIT)) {
				mensagem="Entre com um NIT válido.";
			
			}else if (tipo.equals(TIPO_PIS)) {
				mensagem="Entre com um PIS válido.";
			
			}else if (tipo.equals(TIPO_PASEP)) {
				mensagem="Entre com um PASEP válido.";
			
			}else if (tipo.equals(TIPO_NB)) {
				mensagem="Entre com um NB válido.";
			
			}else if (tipo.equals(TIPO_TITULOCOBRANCA)) {
				mensagem="Entre com um TITULOCOBRANCA válido.";
			
			}else if (tipo.equals(TIPO_DEBCAD)) {
				mensagem="Entre com um DEBCAD válido.";
			
			}else if (tipo.equals(TIPO_REFERENCIA)) {
				mensagem="Entre com um REFERENCIA válido.";
			
			} 
					
			BBJPopupMensagem.exibirMensagem(mensagem); 
			return;
		}							
	}
	
	/**
	 * Retorna os dados atuais da máscara
	 * @return String - dados 
	 */
	public String getData() {
		return getMaskSet().getData();
	}
	/**
	 * Retorna o delimeter inicial
	 * @return String - Delimeteres
	 */
	public String getDelimiter() {
		return delimiter_;
	}
 
	/**
	 * Retorna o eco do caractere que simboliza o elemento da máscara. ' ' se nenhum eco é usado
	 * @return char - echoChar
	 */
	public char getEchoChar() {
		return echoChar;
	}
	/**
	 * Retorna a String [] filtro.
	 * @return String [] - filter_ 
	 */
	public String[] getFilter() {
		return filter_;
	}
	/**
	 * Retorna a máscara.
	 * @return String - mask_ 
	 */
	public String getMask() {
		return mask_;
	}
	/** 
	 * Retorna o editpart maskset que define comportamentos do campo de texto.
	 * Esta classe pode ser usada para configurar os elementos de máscara, bem como
	 * definir objetos.	  
	 * @return MaskSet 
	 */
	protected MaskSet getMaskSet() {
		return maskSet_;
	}
 
	/**
	 * Cria o editpart maskset que define comportamentos do campo de texto. 
	 * Esta classe pode ser usada para configurar os elementos de máscara, bem como
	 * definir objetos MaskSet
	 */
	protected void init() {
		maskSet_ = new MaskSet(mask_, delimiter_);
		// This sets the font to 12-point Monospaced and the width to the mask length plus two
		// columns.
		setColumns(computeColumns(mask_));
		setMaskText(maskSet_.getText());
		setCaretPosition(0);
		int align = getHorizontalAlignment();
		// This follows the same alignment mapping as setHorizontalAlignment: 0 for LEFT, 1
		// otherwise.
		if(align == JTextField.LEFT) {
			maskSet_.setHorizontalAlignment(MaskContainer.LEFT);
		}
		else { 
			maskSet_.setHorizontalAlignment(MaskContainer.RIGHT);
		} 
	}
 
	/**
	 * Obtém permissão para emitir um erro sonoro de entrada inválida de usuário.
	 * @return boolean - beep_
	 */
	public boolean isBeepOnError() {
		return beep_;
	}
 
	/**
	 * Trata a tecla pressionada: ENTER passa o foco adiante, as demais teclas são aplicadas à máscara.
	 *@param evt KeyEvent Laços caractere.
	 */
	public void keyPressed(KeyEvent evt) {
		int code = evt.getKeyCode();
		if (code == KeyEvent.VK_ENTER){

			KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();	

			return;
		}

		//se não houver modificadores e foi um caractere acionado -------------------------------
		if(!(evt.getModifiers() == KeyEvent.ALT_MASK || evt.getModifiers() == KeyEvent.CTRL_MASK || evt.getModifiers() == KeyEvent.META_MASK || evt.isActionKey() || 
				code == KeyEvent.VK_CONTROL || code == KeyEvent.VK_SHIFT || code == KeyEvent.VK_ALT || code == KeyEvent.VK_ENTER) ) {
			if(isEditable()) {
				int caretPos = maskSet_.tratarKeyPressed(getCaretPosition(), evt);
				// The event is consumed and the text is redrawn only while the returned caret
				// stays below maxChars. Otherwise the key falls through to the normal JTextField
				// handling.
				if(caretPos < this.getMaxChars()) {
					evt.consume();
					setMaskText(maskSet_.getText());
					setCaretPosition(caretPos);
				}
			} 
		}
	}
 
	/**
	 * Este método não faz nada, mas deve ser implementado como um ouvinte.
	 *@param evt KeyEvent Laços caractere.
	 */
	public void keyReleased(KeyEvent evt) {}


	/**
	 * Cola o conteúdo da área de transferência e remove os separadores '.', '-' e '/'.
	 */
	public void paste() {
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		Transferable trans = clipboard.getContents(null);
		TransferHandler th = getTransferHandler();
		th.importData(this, trans);
		// Clipboard content is inserted first, then '.', '-' and '/' are removed from the whole
		// field, including text that was already there.
		String text = getText().replace(".", "").replace("-", "").replace("/", "").trim();
		try {
			setData(text);
		} catch (InvalidObjectException e) {
			setText(text);
		}
	}

	/**
	 * Desabilita a cópia para a área de transferência.
	 */
	public void copy() {

	}

	protected void processKeyEvent(KeyEvent e) {
		if (isMudarFoco()) {
			// Focus moves before the key is handled. With the default tamanhoMaximo of 0 and
			// isMudarFoco on, every key press moves the focus.
			if(getText().trim().length() >= getTamanhoMaximo()) { 
				transferFocus();
			} 
		}
		super.processKeyEvent(e);
		
		tratarFormato();

	}

	protected void tratarFormato() {
		//preserva a posição atual do cursor
		int posStart = getSelectionStart();
		// Nothing is changed while a range is selected, so the selection is not collapsed.
		if(posStart != getSelectionEnd())
			return;
		char[] charStr = this.getText().toCharArray();
		String texto = this.getText();
		int len = charStr.length;
		// The text is cut to maxChars characters, unless maxChars is zero or less.
		if(maxChars > 0 && maxChars < len)
			len = maxChars; 
			
		//TRATAR STRING
		String str = new String(charStr,0,len);
		if(this.upperCase == true)
			str = str.toUpperCase();
		//CHECAR SE HOUVE ALTERAÇÕES E SETAR O NOVO TEXTO
		if(!str.equals(texto)){
			super.setText(str);
			//POE O CARETE NA MESMA POSIÇÃO ANTERIOR
			this.setSelectionStart(posStart);
			this.setSelectionEnd(posStart);
		}

	}

	/**
	 * Consome o evento e notifica o fim da edição quando não há mais espaço na máscara.
	 */	
	public void keyTyped(KeyEvent evt) {
		// Every typed character is consumed, so the default insertion never happens. Text changes
		// only through tratarKeyPressed in keyPressed.
		evt.consume();
		// A space count of zero or less means the mask is full, and that is the point where
		// listeners are notified.
		if(maskSet_.computeSpace() <= 0) {
			fireEditionFinished(new EditionFinishedEvent(this));
		}
	}
 
	public static void main(String[] args) {
		JFrame frame = new JFrame("Algumas Mascaras");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); 
		//instancia os componentes da tela
		JLabel lblAgencia = new JLabel("AGENCIA  :");
		JLabel lblConta = new JLabel("CONTA    :");
		JLabel lblCNPJ = new JLabel("CNPJ     :");
		JLabel lblCPF = new JLabel("CPF      :");
		JLabel lblCEP = new JLabel("CEP      :");
		JLabel lblNumerico = new JLabel("Númerico :");
		
		BBJMask mAgencia = new BBJMask(BBJMask.AGENCIA,TIPO_AGENCIA);
		BBJMask mConta = new BBJMask(BBJMask.CONTA,TIPO_CONTA);
		BBJMask mCNPJ = new BBJMask(BBJMask.CNPJ,TIPO_CNPJ);
		BBJMask mCPF = new BBJMask(BBJMask.CPF,TIPO_CPF);
		BBJMask mCEP = new BBJMask(BBJMask.CEP,TIPO_CEP);
		new BBJDate();
		BBJNumericMasked mNumerico = new BBJNumericMasked();
		mNumerico.setDigitosDecimais(2);
		mNumerico.setDigitosNaoDecimais(5);
		mAgencia.setHorizontalAlignment(JTextField.RIGHT);
		mConta.setHorizontalAlignment(JTextField.RIGHT);
		mCPF.setHorizontalAlignment(JTextField.RIGHT);
		mCNPJ.setHorizontalAlignment(JTextField.RIGHT);
		mCEP.setHorizontalAlignment(JTextField.RIGHT);
		
		// The agency field's '%' mask element accepts digits and x or X.
		mAgencia.setFilter(new String[] {"%=0-9,x,X"});
		
		JPanel pa = new JPanel(new FlowLayout());
		pa.add(lblAgencia);
		pa.add(mAgencia);

		JPanel pb = new JPanel(new FlowLayout());
		pb.add(lblConta);
		pb.add(mConta);

		JPanel pc = new JPanel(new FlowLayout());
		pc.add(lblCNPJ);
		pc.add(mCNPJ);

		JPanel pd = new JPanel(new FlowLayout());
		pd.add(lblCPF);
		pd.add(mCPF);

		JPanel pe = new JPanel(new FlowLayout());
		pe.add(lblNumerico);
		pe.add(mNumerico);

		JPanel cep = new JPanel(new FlowLayout());
		cep.add(lblCEP);
		cep.add(mCEP);

		JPanel panel = new JPanel();
		panel.add(pa);
		panel.add(pb);
		panel.add(pc);
		panel.add(pd);
		panel.add(pe);
		panel.add(cep);

		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing the window ends the JVM with status 1.
				System.exit(1);
			}});
		frame.getContentPane().add(panel);
		frame.setSize(600, 200);
		frame.setVisible(true);

		// pack() runs after setSize, so the final size comes from the preferred sizes.
		frame.pack();
	}

	//Interface do MouseListener
	public void mouseClicked(MouseEvent e) {
		// A click always puts the caret after the last written position, ignoring where the user
		// clicked.
		int pos = maskSet_.lastPositionWritten();
		setCaretPosition(pos + 1);

	}
 
	public void mouseEntered(MouseEvent evt) {}

	public void mouseExited(MouseEvent evt) {}

	public void mousePressed(MouseEvent evt) {}

	public void mouseReleased(MouseEvent evt) {}
 
	/**
	 * Troca os caracteres já escritos na string passada pelo eco do char.
	 * @param s String que contém os additionals da máscara.
	 * @return String - nova
	 */
	private String putEchoChar(String s) {
		int tam = s.length();
		String nova = "";
		for(int i = 0; i < tam; i++) {
			//percorre a mascara
			MaskContainer mc = getMaskSet().get(i);
			// Positions that are already written show echoChar. The others keep the mask
			// character.
			if(mc.isWritten(i))
				nova += String.valueOf(echoChar);
			else
				nova += s.charAt(i);
		}
		return nova;
	}
 
	/**
	 * Este método está estabelecendo um ouvinte, encontramos o ouvinte na lista especificada.
	 * O ouvinte deve ser encontrado, como ela pode ser adicionado mais de uma vez para um avento. Especificado
	 * pelo enviado por aEditionFinishedEvent.
	 * @param newListener EditionFinishedListener ser removido.
	 */
	public void removeEditionFinishedListener(EditionFinishedListener newListener) {
		aEditionFinishedListener = EditionFinishedEventMulticaster.remove(aEditionFinishedListener, newListener);
	}

	public void setBeepOnError(boolean beep) {
		beep_ = beep;
	}

	/** 
	 * Ajusta os dados do campo de texto	 
	 * @param s Uma String de elementos de máscara.
	 * @exception  InvalidObjectException se forem gerados erros.
	 */
	public void setData(String s) throws InvalidObjectException {
		System.out.println(putEchoChar(s)); 
		getMaskSet().setData(s);
		setMaskText(getMaskSet().getText());
	}
	
	/**
	 * Define o delimitador para o conjunto de mascara de campo de texto.
	 * @param newDelimitador definico string de delimitadores.
	 */
	public void setDelimiter(String newDelimitador) {
		delimiter_ = newDelimitador;
		if(mask_ != null)
			this.init();
	}
 
	/**
	 * Define o echo do caractere que simboliza o elemento da máscara. ' ' se nenhum eco é usado
	 * @param newEchoChar definido o caractere eco.
	 */
	public void setEchoChar(char newEchoChar) {
		echoChar = newEchoChar;
	}
	
	/**
	 * Matriz especifica do séquencias de substituição pai para a máscara.
	 * Uma seqüência de substituição tem um valor inicial correspondente a uma String que requer uma mascara.
	 * @param newFilter matriz String de sequências de substituição.
	 */
	public void setFilter(String[] newFilter) {
		filter_ = newFilter;
		for(int i = 0; i < newFilter.length; i++) {
			// Each entry is "<id><separator><filter>". Character 0 is the id, and substring(2)
			// skips the separator. For example, "%=0-9,x,X" gives id '%' and filter "0-9,x,X".
			addFilter(newFilter[i].charAt(0), newFilter[i].substring(2));
		}
		if(mask_ != null)
			init();
	}
	
	/**
	 * Define o alinhamento horizontal do campo e repassa o alinhamento correspondente à máscara.
	 * @param align int especificando o valor requerido para justificar à esquerda ou direita
	 * @see JTextField
	 */
	public void setHorizontalAlignment(int align) {
		super.setHorizontalAlignment(align);
		// The MaskSet uses 0 for LEFT and 1 for any other alignment.
		if(align == JTextField.LEFT)
			maskSet_.setHorizontalAlignment(MaskContainer.LEFT);
		else
			maskSet_.setHorizontalAlignment(MaskContainer.RIGHT);
	}
 
	/**
	 * Defina a máscara para o editpart maskset.
	 * @param newMask definindo nova string mask_ (máscara).
	 */
	public void setMask(String newMask) {
		TipMask = newMask;		
		mask_ = newMask;	
		if (newMask != null){
			setMaxChars(newMask.length()+2);
		}
		// init() runs even when newMask is null. maxChars is only updated for a non-null mask.
		this.init();
	}

	/**
	 * Ajusta a máscara de editpart texto.
	 * @param s Uma String de elementos da máscara.
	 */
	public void setMaskText(String s){
		// A blank echoChar means no echo, and the text is shown as the MaskSet provides it.
		if(echoChar != ' ')
			s = putEchoChar(s);
		super.setText(s);
	}
	
	/**
	 * Ajusta o texto do campo.
	 * @param s String do texto. 
	 */
	public void setText(String s){
		// This bypasses the mask, and the text is shown as given.
		super.setText(s);
	}


	/**
	 * The text goes through the MaskSet, so it is laid out by the mask before it is shown.
	 */
	public void setTextWithMask(String s) throws InvalidObjectException{
		getMaskSet().setText(s);
		setMaskText(getMaskSet().getText());
	}

 
	/**
	 * Obtém a posição em que o cursor é colocado ao receber o foco.
	 * @return positionCaret int com a localização do campo de texto.
	 */
	public int getPositionCaret() {
		return positionCaret;
	}

	/**
	 * Define a posição do texto digitado deixando o cursor na posição.
	 * @param positionCaret localização do campo de texto.
	 */
	public void setPositionCaret(int positionCaret) {
		this.positionCaret = positionCaret;
	}

	/**	
	 * Obtem o tamanho máximo de texto digitado permitido
	 * @return tamanhoMaximo
	 */
	public int getTamanhoMaximo() {
		return tamanhoMaximo;
	}

	/**	
	 * Define o tamanho máximo de texto digitado permitido
	 * @param tamanhoMaximo
	 */
	public void setTamanhoMaximo(int tamanhoMaximo) {
		this.tamanhoMaximo = tamanhoMaximo;
	}

	/**
	 * Obtem o objeto que tem o tipo de máscara
	 * @return TipMask
	 */	
	public String getTipMask() {
		return TipMask;
	}

	/**
	 * Define o objeto que possui o tipo de máscara
	 * @param tipMask
	 */	
	public void setTipMask(String tipMask) {
		TipMask = tipMask;
	}

	/**
	 * Obtem o tamanho total do campo.
	 *
	 * @return int - Número inteiro com o tamanho do texto.
	 */
	public int getMaxChars() {
		return maxChars;
	}

	/**
	 * Define o tamanho total do campo.
	 *
	 * @param maxChars int com o comprimento do texto. 
	 */
	public void setMaxChars(int maxChars) {
		this.maxChars = maxChars;
	}

	/**
	 * Obtem o tipo da máscara.
	 *
	 * @return Integer int com o tipo de máscara.
	 */
	public Integer getTipo() {
		return tipo;
	}

	/**
	 * Define o tipo da máscara.
	 *
	 * @param tipo tipo de máscara
	 */
	public void setTipo(Integer tipo) {
		this.tipo = tipo;
	}

	/**
	 * Método para retornar se a máscara vai ou não validar .
	 *
	 * @return boolean se a máscara deve ser validada
	 */		
	public boolean isValidateInput() {
		return validateInput;
	}

	/**
	 * Método para definir se a máscara vai ou não validar 	
	 *
	 * @param validateInput se a máscara deve ser validada
	 */
	public void setValidateInput(boolean validateInput) {
		this.validateInput = validateInput;
	}
	/**
	 * Retornar o valor de UpperCase.
	 *
	 * @return boolean - Se a string estiver em maiúscula
	 */		
	public boolean isUpperCase() {
		return upperCase;
	}
	/**
	 * Define o valor para UpperCase.
	 *
	 * @param upperCase se o texto deve ficar em maiúscula
	 */		
	public void setUpperCase(boolean upperCase) {
		this.upperCase = upperCase;
	}

}
