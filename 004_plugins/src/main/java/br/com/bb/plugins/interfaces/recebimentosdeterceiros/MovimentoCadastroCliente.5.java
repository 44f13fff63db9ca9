package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;

/**
 * Swing-style panel holding the lazily built input fields of the customer registration screen;
 * each getter creates its field on first call and returns the same instance afterwards.
 */
public class MovimentoCadastroCliente extends PanelBB implements IInterfacePluginCadastro {
	private br.com.bb.plugins.beans.BBPluginMaskedTextField ivjBBPluginMaskedTextFieldAgencia = null;
	private br.com.bb.plugins.beans.BBPluginMaskedTextField ivjBBPluginMaskedTextFieldConta = null;
	private br.com.bb.plugins.beans.BBPluginTextField ivjBBPluginTextFieldBanco = null;
	private br.com.bb.plugins.beans.BBPluginMaskedTextField ivjBBPluginMaskedTextFieldData = null;
	private br.com.bb.plugins.beans.BBPluginMaskedTextField ivjBBPluginMaskedTextFieldContaDigitacao = null;
	private br.com.bb.plugins.beans.BBPluginMaskedTextField ivjBBPluginMaskedTextFieldIDDBT = null;
	private br.com.bb.plugins.beans.BBPluginTextField ivjBBPluginTextFieldNome = null;
	private br.com.bb.plugins.beans.BBPluginMaskedTextField ivjBBPluginMaskedTextFieldAgenciaDebito = null;
	private br.com.bb.plugins.beans.BBPluginMaskedTextField ivjBBPluginMaskedTextFieldContaDebito = null;
	private br.com.bb.plugins.beans.BBPluginMaskedTextField ivjBBPluginMaskedTextFieldRemessa = null;
	private br.com.bb.plugins.beans.BBPluginMaskedTextField ivjBBPluginMaskedTextFieldAgenciaDigitacao = null;

	/**
	 * Lazy getter: the field is built once and cached in the instance variable, so layout and
	 * later reads share one component. If construction throws, handleException is called and
	 * whatever was assigned so far is returned, which may be a partly configured field.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldAgencia() {
		if (ivjBBPluginMaskedTextFieldAgencia == null) {
			try {
				ivjBBPluginMaskedTextFieldAgencia = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldAgencia.setName("BBPluginMaskedTextFieldAgencia");
				ivjBBPluginMaskedTextFieldAgencia.setToolTipText("Informe a ag\u00eancia do BB com um d\u00edgito verificador");
				ivjBBPluginMaskedTextFieldAgencia.setReturnLiterals(false);
				// Four digits, a dash and one check character; with literals off the value read
				// back holds five characters, matching the maximum size of 5 set below.
				ivjBBPluginMaskedTextFieldAgencia.setMask("####-@");
				ivjBBPluginMaskedTextFieldAgencia.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
				ivjBBPluginMaskedTextFieldAgencia.setBounds(231, 48, 78, 23);
				ivjBBPluginMaskedTextFieldAgencia.setBlankChar(' ');
				ivjBBPluginMaskedTextFieldAgencia.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldAgencia.setTamanhoMaximo(5);
				// Filling uses the character "0" with mode 1, the same pair used by every agency
				// and account field here, so shorter entries are padded the same way across them.
				ivjBBPluginMaskedTextFieldAgencia.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldAgencia.setFormaPreenchimento(1);
				ivjBBPluginMaskedTextFieldAgencia.setMoveCursor(false);
				ivjBBPluginMaskedTextFieldAgencia.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldAgencia.setTransferirFocoPorEnter(true);
				// The background comes from BBCor rather than a fixed colour; the debit and typing
				// variants leave the default background.
				ivjBBPluginMaskedTextFieldAgencia.setBackground(BBCor.getCorFundo());
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldAgencia;
	}

	/**
	 * Same mask, size and padding as the agency field above, placed at a different position; keep
	 * the three agency getters in step when changing the format.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldAgenciaDebito() {
		if (ivjBBPluginMaskedTextFieldAgenciaDebito == null) {
			try {
				ivjBBPluginMaskedTextFieldAgenciaDebito = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldAgenciaDebito.setName("BBPluginMaskedTextFieldAgenciaDebito");
				ivjBBPluginMaskedTextFieldAgenciaDebito.setToolTipText("Informe a ag\u00eancia do BB com um d\u00edgito verificador");
				ivjBBPluginMaskedTextFieldAgenciaDebito.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldAgenciaDebito.setMask("####-@");
				ivjBBPluginMaskedTextFieldAgenciaDebito.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
				ivjBBPluginMaskedTextFieldAgenciaDebito.setBounds(92, 48, 75, 23);
				ivjBBPluginMaskedTextFieldAgenciaDebito.setBlankChar(' ');
				ivjBBPluginMaskedTextFieldAgenciaDebito.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldAgenciaDebito.setTamanhoMaximo(5);
				ivjBBPluginMaskedTextFieldAgenciaDebito.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldAgenciaDebito.setFormaPreenchimento(1);
				ivjBBPluginMaskedTextFieldAgenciaDebito.setMoveCursor(false);
				ivjBBPluginMaskedTextFieldAgenciaDebito.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldAgenciaDebito.setTransferirFocoPorEnter(true);
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldAgenciaDebito;
	}

	/**
	 * Third agency field with the same format rules; only its bounds differ from the other two.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldAgenciaDigitacao() {
		if (ivjBBPluginMaskedTextFieldAgenciaDigitacao == null) {
			try {
				ivjBBPluginMaskedTextFieldAgenciaDigitacao = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setName("BBPluginMaskedTextFieldAgenciaDigitacao");
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setToolTipText("Informe a ag\u00eancia do BB com um d\u00edgito verificador");
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setMask("####-@");
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setBounds(91, 45, 78, 23);
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setBlankChar(' ');
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setTamanhoMaximo(5);
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setFormaPreenchimento(1);
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setMoveCursor(false);
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setTransferirFocoPorEnter(true);
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldAgenciaDigitacao;
	}

	/**
	 * Account field: nine digits grouped by dots plus a check character, so eleven mask symbols
	 * minus the two dots and the dash give ten entry characters while the maximum size is 11.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldConta() {
		if (ivjBBPluginMaskedTextFieldConta == null) {
			try {
				ivjBBPluginMaskedTextFieldConta = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldConta.setName("BBPluginMaskedTextFieldConta");
				ivjBBPluginMaskedTextFieldConta.setToolTipText("Informe a conta do BB com um d\u00edgito verificador");
				ivjBBPluginMaskedTextFieldConta.setReturnLiterals(false);
				// The dots and dash are display only because literals are not returned; callers
				// reading the value must not expect them.
				ivjBBPluginMaskedTextFieldConta.setMask("###.###.###-@");
				ivjBBPluginMaskedTextFieldConta.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
				ivjBBPluginMaskedTextFieldConta.setBounds(355, 49, 188, 23);
				ivjBBPluginMaskedTextFieldConta.setBlankChar(' ');
				ivjBBPluginMaskedTextFieldConta.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldConta.setFormaPreenchimento(1);
				ivjBBPluginMaskedTextFieldConta.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldConta.setTamanhoMaximo(11);
				ivjBBPluginMaskedTextFieldConta.setMoveCursor(false);
				ivjBBPluginMaskedTextFieldConta.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldConta.setTransferirFocoPorEnter(true);
				ivjBBPluginMaskedTextFieldConta.setBackground(BBCor.getCorFundo());
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldConta;
	}

	/**
	 * Shares mask and maximum size 11 with the main account field but is narrower on screen at 112
	 * pixels wide.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldContaDebito() {
		if (ivjBBPluginMaskedTextFieldContaDebito == null) {
			try {
				ivjBBPluginMaskedTextFieldContaDebito = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldContaDebito.setName("BBPluginMaskedTextFieldContaDebito");
				ivjBBPluginMaskedTextFieldContaDebito.setToolTipText("Informe a conta do BB com um d\u00edgito verificador");
				ivjBBPluginMaskedTextFieldContaDebito.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldContaDebito.setMask("###.###.###-@");
				ivjBBPluginMaskedTextFieldContaDebito.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
				ivjBBPluginMaskedTextFieldContaDebito.setBounds(253, 48, 112, 23);
				ivjBBPluginMaskedTextFieldContaDebito.setBlankChar(' ');
				ivjBBPluginMaskedTextFieldContaDebito.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldContaDebito.setFormaPreenchimento(1);
				ivjBBPluginMaskedTextFieldContaDebito.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldContaDebito.setTamanhoMaximo(11);
				ivjBBPluginMaskedTextFieldContaDebito.setMoveCursor(false);
				ivjBBPluginMaskedTextFieldContaDebito.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldContaDebito.setTransferirFocoPorEnter(true);
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldContaDebito;
	}

	/**
	 * Uses the same account mask as the other two account fields but a maximum size of 10, which
	 * matches the ten entry positions of the mask.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldContaDigitacao() {
		if (ivjBBPluginMaskedTextFieldContaDigitacao == null) {
			try {
				ivjBBPluginMaskedTextFieldContaDigitacao = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldContaDigitacao.setName("BBPluginMaskedTextFieldContaDigitacao");
				ivjBBPluginMaskedTextFieldContaDigitacao.setToolTipText("Informe a conta do BB com um d\u00edgito verificador");
				ivjBBPluginMaskedTextFieldContaDigitacao.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldContaDigitacao.setMask("###.###.###-@");
				ivjBBPluginMaskedTextFieldContaDigitacao.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
				ivjBBPluginMaskedTextFieldContaDigitacao.setBounds(223, 46, 156, 23);
				ivjBBPluginMaskedTextFieldContaDigitacao.setBlankChar(' ');
				ivjBBPluginMaskedTextFieldContaDigitacao.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldContaDigitacao.setFormaPreenchimento(1);
				ivjBBPluginMaskedTextFieldContaDigitacao.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldContaDigitacao.setTamanhoMaximo(10);
				ivjBBPluginMaskedTextFieldContaDigitacao.setMoveCursor(false);
				ivjBBPluginMaskedTextFieldContaDigitacao.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldContaDigitacao.setTransferirFocoPorEnter(true);
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldContaDigitacao;
	}

	/**
	 * Date field in day/month/year layout; eight digit positions plus two slashes make the maximum
	 * size of 10. No padding character or input direction is set, so the field keeps its defaults
	 * for those.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldData() {
		if (ivjBBPluginMaskedTextFieldData == null) {
			try {
				ivjBBPluginMaskedTextFieldData = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldData.setName("BBPluginMaskedTextFieldData");
				ivjBBPluginMaskedTextFieldData.setToolTipText("Informe a Data do Recebimento");
				ivjBBPluginMaskedTextFieldData.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldData.setTamanhoMaximo(10);

				ivjBBPluginMaskedTextFieldData.setMask("##/##/####");
				// Blanks are returned, so an incomplete date comes back with spaces in the
				// unfilled positions rather than shortened.
				ivjBBPluginMaskedTextFieldData.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldData.setTransferirFocoPorEnter(true);

				ivjBBPluginMaskedTextFieldData.setBounds(92, 22, 75, 21);
				ivjBBPluginMaskedTextFieldData.setBlankChar(' ');
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldData;
	}

	/**
	 * Free identifier of fifty mask positions accepting any character, typed from the right with
	 * fill mode 0, unlike the agency and account fields which use mode 1 and left direction.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldIDDBT() {
		if (ivjBBPluginMaskedTextFieldIDDBT == null) {
			try {
				ivjBBPluginMaskedTextFieldIDDBT = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldIDDBT.setName("BBPluginMaskedTextFieldIDDBT");
				ivjBBPluginMaskedTextFieldIDDBT.setToolTipText("Informe o identificador junto ao Banco para d\u00e9bito em conta");
				ivjBBPluginMaskedTextFieldIDDBT.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldIDDBT.setFormaPreenchimento(0);
				ivjBBPluginMaskedTextFieldIDDBT.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldIDDBT.setReturnLiterals(false);
				// The mask length alone limits the value to fifty characters since no maximum size
				// is set for this field.
				ivjBBPluginMaskedTextFieldIDDBT.setMask("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
				ivjBBPluginMaskedTextFieldIDDBT.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldIDDBT.setInputDirection(com.ibm.webrunner.widget.InputDirection.RIGHT);
				ivjBBPluginMaskedTextFieldIDDBT.setTransferirFocoPorEnter(true);

				// Occupies the same bounds origin as the agency typing field, so the two are not
				// meant to be visible together on the same layout.
				ivjBBPluginMaskedTextFieldIDDBT.setBounds(91, 45, 288, 23);
				ivjBBPluginMaskedTextFieldIDDBT.setBlankChar(' ');
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldIDDBT;
	}

	/**
	 * Second date field with the same mask, size and blank handling as the receipt date field; its
	 * tooltip labels it as the date of the completed debit.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldRemessa() {
		if (ivjBBPluginMaskedTextFieldRemessa == null) {
			try {
				ivjBBPluginMaskedTextFieldRemessa = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldRemessa.setName("BBPluginMaskedTextFieldRemessa");
				ivjBBPluginMaskedTextFieldRemessa.setToolTipText("Data do D\u00e9bito Efetuado");
				ivjBBPluginMaskedTextFieldRemessa.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldRemessa.setTamanhoMaximo(10);
				ivjBBPluginMaskedTextFieldRemessa.setMask("##/##/####");
				ivjBBPluginMaskedTextFieldRemessa.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldRemessa.setTransferirFocoPorEnter(true);
				ivjBBPluginMaskedTextFieldRemessa.setBounds(434, 48, 74, 21);
				ivjBBPluginMaskedTextFieldRemessa.setBlankChar(' ');
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldRemessa;
	}

	/**
	 * Bank field preset to "001" and disabled, so the user cannot change it; its value only comes
	 * from this setter or from code calling it.
	 */
	private BBPluginTextField getBBPluginTextFieldBanco() {
		if (ivjBBPluginTextFieldBanco == null) {
			try {
				ivjBBPluginTextFieldBanco = new br.com.bb.plugins.beans.BBPluginTextField();
				ivjBBPluginTextFieldBanco.setName("BBPluginTextFieldBanco");
				ivjBBPluginTextFieldBanco.setText("001");
				
				// The white background is overwritten by the BBCor background set at the end of
				// this block, so only the later call takes effect.
				ivjBBPluginTextFieldBanco.setBackground(java.awt.Color.white);
				ivjBBPluginTextFieldBanco.setForeground(java.awt.Color.black);
				// Maximum size 3 matches the three characters of the preset text.
				ivjBBPluginTextFieldBanco.setTamanhoMaximo(3);
				ivjBBPluginTextFieldBanco.setBounds(91, 49, 74, 23);
				ivjBBPluginTextFieldBanco.setTransferirFocoporEnter(true);
				ivjBBPluginTextFieldBanco.setEnabled(false);
				ivjBBPluginTextFieldBanco.setBackground(BBCor.getCorFundo());	
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldBanco;
	}

	/**
	 * Customer name field created disabled, so it is display only until enabled elsewhere; no
	 * maximum size is set.
	 */
	private BBPluginTextField getBBPluginTextFieldNome() {
		if (ivjBBPluginTextFieldNome == null) {
			try {
				ivjBBPluginTextFieldNome = new br.com.bb.plugins.beans.BBPluginTextField();
				ivjBBPluginTextFieldNome.setName("BBPluginTextFieldNome");
				ivjBBPluginTextFieldNome.setToolTipText("Informe o nome do cliente");

				ivjBBPluginTextFieldNome.setBounds(355, 20, 188, 23);
				ivjBBPluginTextFieldNome.setTransferirFocoporEnter(true);
				ivjBBPluginTextFieldNome.setForeground(java.awt.Color.black);
				ivjBBPluginTextFieldNome.setEnabled(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldNome;
	}

}
