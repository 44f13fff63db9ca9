package br.com.bb.plugins.interfaces.recebimentosdeterceiros;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleConvenente;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleGrupoClientes;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleRecebimentosDeTerceiros;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;
import br.com.bb.plugins.utilitarios.Util;
import java.sql.SQLException;
import java.util.Vector;

public class MovimentoCadastroCliente extends PanelBB implements IInterfacePluginCadastro {
	private ConvenioDBT convenioDBT = new ConvenioDBT();

	private RecebimentoDBT recebimentoDBT = new RecebimentoDBT();

	/**
	 * Lays out the movement fields by situation code. Code "D" puts the date and value row at y=22
	 * with longer labels and shows the debit agency and account fields. Any other code, including
	 * null, uses y=32 with short labels and hides them. The situation labels keep x=372/434 in
	 * both layouts.
	 */
	public void mudarPosiçãoCamposMovimento() {
		try {

			if (getRecebimentoDBT().getCodigoSituacaoRecebimentoRel() != null && getRecebimentoDBT().getCodigoSituacaoRecebimentoRel().equals(
					"D")) {

				getLabelDataDebito().setText("Data Débito:");
				getLabelValorDebito().setText("Valor Débito:");
				getLabelDataDebito().setLocation(17, 22);
				getLabelDataDebito().setSize(71, 20);
				getBBPluginMaskedTextFieldData().setLocation(92, 22);
				getLabelValorDebito().setLocation(175, 22);
				getLabelValorDebito().setSize(75, 20);
				getTextFieldValorDebito().setLocation(253, 22);
				getLabelSituacao().setLocation(372, 22);
				getLabelSituacaoRecebimento().setLocation(434, 22);
				getBBPluginLabelContaDebito().setVisible(true);
				getBBPluginMaskedTextFieldContaDebito().setVisible(true);
				getBBPluginLabelAgenciaDebito().setVisible(true);
				getBBPluginMaskedTextFieldAgenciaDebito().setVisible(true);

			} else {

				getLabelDataDebito().setText("Data:");
				getLabelValorDebito().setText("Valor:");
				getLabelDataDebito().setLocation(17, 32);
				getLabelDataDebito().setSize(34, 20);
				getBBPluginMaskedTextFieldData().setLocation(55, 32);
				getLabelValorDebito().setLocation(175, 32);
				getLabelValorDebito().setSize(33, 20);
				getTextFieldValorDebito().setLocation(214, 32);
				getLabelSituacao().setLocation(372, 32);
				getLabelSituacaoRecebimento().setLocation(434, 32);
				getBBPluginLabelContaDebito().setVisible(false);
				getBBPluginMaskedTextFieldContaDebito().setVisible(false);
				getBBPluginLabelAgenciaDebito().setVisible(false);
				getBBPluginMaskedTextFieldAgenciaDebito().setVisible(false);
			}

			// The remessa field is hidden for code "G" or while the operation is 'I'. This matches
			// popularCamposmovimento, which fills the remessa date only when the code is not "G".
			if ((getRecebimentoDBT().getCodigoSituacaoRecebimentoRel() != null && getRecebimentoDBT().getCodigoSituacaoRecebimentoRel().equals("G")) || getIndicadorOperacao() == 'I') {

				getLabelRemessa().setVisible(false);
				getBBPluginMaskedTextFieldRemessa().setVisible(false);
			} else {
				getLabelRemessa().setVisible(true);
				getBBPluginMaskedTextFieldRemessa().setVisible(true);
			}
		} catch (Throwable e) {
			getRoteador().exibirMensagemErro(e);
		}

	}

	/**
	 * popularChoiceGrupo catches its own errors, so select(0) still runs. This outer handler
	 * covers only that select.
	 */
	public void popular() {

		try {
			popularChoiceGrupo();
			getBBPluginChoiceAutoGrupo().select(0);
		} catch (Throwable e) {
			getRoteador().exibirMensagemErro(e);
		}
	}

	/**
	 * In operation 'I', this builds the identifier key from the screen selections, resolves it,
	 * and copies the resolved person, agency and account. Otherwise it shows either the
	 * identifier's account or, for code "D", the liquidation agency and account.
	 */
	public void popularAgenciaConta() throws SQLException {

		if (getIndicadorOperacao() == 'I') {
			// Index -1 means nothing is selected. In that case the record is left untouched and
			// the agency and account fields keep their text.
			if (getBBPluginChoiceIdentificadorDebito().getSelectedIndex() > -1) {
				getRecebimentoDBT().getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(
						ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel(getBBPluginChoiceNome().getSelectedCodigo());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador(
						"DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(
						getBBPluginChoiceIdentificadorDebito().getSelectedCodigo());
				// A failed lookup is reported but does not stop the method. Agency and account are
				// then filled from whatever the identifier already holds.
				try {
					ControleMovimento.getControleMovimento().obterIDDBT(getRecebimentoDBT().getIdentificadorDBT());
				} catch (Throwable t) {
					getRoteador().exibirMensagemErro(t);
				}

				getRecebimentoDBT().getCliente().getPessoa().setCodigoPessoa(
						getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel());
				getBBPluginMaskedTextFieldAgencia().setText(
						getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().getcodigoPrefixoAgenciaRel());
				getBBPluginMaskedTextFieldConta().setText(
						getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().getnumeroContaCorrente());
			}
		} else {
			if (getRecebimentoDBT().getCodigoSituacaoRecebimentoRel().equals("D") == false) {
				getBBPluginMaskedTextFieldAgencia().setText(
						getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().getcodigoPrefixoAgenciaRel());
				getBBPluginMaskedTextFieldConta().setText(
						getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().getnumeroContaCorrente());
			} else {
				getBBPluginMaskedTextFieldAgencia().setText(getRecebimentoDBT().getCodigoPrefixoAgenciaLiquidacao());
				getBBPluginMaskedTextFieldConta().setText(getRecebimentoDBT().getNumeroContaCorrenteLiquidacao());
			}
		}
	}

	/**
	 * Fills client fields. In operation 'I', three independent triggers may each run: a checked
	 * name with a chosen name, a checked non-blank ID, or a checked agency plus account. Every
	 * trigger that fires repopulates the identifier list, agency/account and name, so a later
	 * trigger overwrites an earlier one. In other operations, the fields are loaded from the
	 * stored record.
	 */
	public void popularCamposCliente() throws Throwable {

		if (getIndicadorOperacao() == 'I') {

			// Index 0 does not count as a chosen name.
			if (getBBPluginCheckBoxNome().getState() && getBBPluginChoiceNome().getSelectedIndex() > 0) {
				popularChoiceIDDBT();
				// The identifier choice is enabled only when it offers more than one item.
				if (getBBPluginChoiceIdentificadorDebito().getItemCount() > 1) {
					getBBPluginLabelIdentificadorDBT().setEnabled(true);
					getBBPluginChoiceIdentificadorDebito().setEnabled(true);
				} else {
					getBBPluginLabelIdentificadorDBT().setEnabled(false);
					getBBPluginChoiceIdentificadorDebito().setEnabled(false);
				}
				popularAgenciaConta();
				popularNome();

			}

			if (getBBPluginCheckBoxIdentificadorDBT().getState() && getBBPluginMaskedTextFieldIDDBT().getText() != null && !getBBPluginMaskedTextFieldIDDBT().getText().trim().equals("")) {
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador(convenioDBT.getCodigoIdentificadorDBT());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(
						ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(
						ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(getBBPluginMaskedTextFieldIDDBT().getText()));
				ControleMovimento.getControleMovimento().obterIDDBT(recebimentoDBT.getIdentificadorDBT());
				popularChoiceIDDBT();
				if (getBBPluginChoiceIdentificadorDebito().getItemCount() > 1) {
					getBBPluginLabelIdentificadorDBT().setEnabled(true);
					getBBPluginChoiceIdentificadorDebito().setEnabled(true);
				} else {
					getBBPluginLabelIdentificadorDBT().setEnabled(false);
					getBBPluginChoiceIdentificadorDebito().setEnabled(false);
				}
				popularAgenciaConta();
				popularNome();
			}

			// This runs only when both the typed agency and the typed account are non-blank and
			// not all zeros ("00000", "0000000000"). The zero check compares the raw text, so a
			// padded or shorter zero string passes.
			if (getBBPluginCheckBoxAgencia().getState() && !getBBPluginMaskedTextFieldAgenciaDigitacao().getText().trim().equals("") && (getBBPluginMaskedTextFieldAgenciaDigitacao().getText().compareTo("00000")) != 0 && getBBPluginMaskedTextFieldContaDigitacao().getText() != null && !getBBPluginMaskedTextFieldContaDigitacao().getText().trim().equals("") && (getBBPluginMaskedTextFieldContaDigitacao().getText().compareTo("0000000000")) != 0) {
				// dígito verificador "x" minúsculo passa a "X"
				if (getBBPluginMaskedTextFieldContaDigitacao().getText().substring(
						getBBPluginMaskedTextFieldContaDigitacao().getText().length() - 1,
						getBBPluginMaskedTextFieldContaDigitacao().getText().length()).equals("x")) {

					getBBPluginMaskedTextFieldContaDigitacao().setText(
							getBBPluginMaskedTextFieldContaDigitacao().getText().substring(0,
									getBBPluginMaskedTextFieldContaDigitacao().getText().length() - 1)
									+ "X");
				}
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador(convenioDBT.getCodigoIdentificadorDBT());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(
						ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setCodigoPessoaBancoRel("0000001");
				getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setcodigoPrefixoAgenciaRel(
						getBBPluginMaskedTextFieldAgenciaDigitacao().getText());
				getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setnumeroContaCorrente(
						getBBPluginMaskedTextFieldContaDigitacao().getText());
				ControleMovimento.getControleMovimento().obterListaIDDBTPorAgConta(recebimentoDBT.getIdentificadorDBT());
				popularChoiceIDDBT();

				if (getBBPluginChoiceIdentificadorDebito().getItemCount() > 1) {
					getBBPluginLabelIdentificadorDBT().setEnabled(true);
					getBBPluginChoiceIdentificadorDebito().setEnabled(true);
				} else {
					getBBPluginLabelIdentificadorDBT().setEnabled(false);
					getBBPluginChoiceIdentificadorDebito().setEnabled(false);
				}
				popularAgenciaConta();
				popularNome();
			}

		} else {
			popularChoiceIDDBT();
			if (getBBPluginChoiceIdentificadorDebito().getItemCount() > 1) {
				getBBPluginLabelIdentificadorDBT().setEnabled(true);
				getBBPluginChoiceIdentificadorDebito().setEnabled(true);
			} else {
				getBBPluginLabelIdentificadorDBT().setEnabled(false);
				getBBPluginChoiceIdentificadorDebito().setEnabled(false);
			}

			// The list was just rebuilt to decide whether the identifier choice is enabled. Now it
			// is replaced by the single identifier stored on the record. The enabled state still
			// reflects the count from the rebuilt list, not this one entry.
			getBBPluginChoiceIdentificadorDebito().removeAll();

			getBBPluginChoiceIdentificadorDebito().add(
					getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador(),
					Util.formatarString(
							getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador(),
							getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().getIdentificador().getMascara()));
			popularAgenciaConta();
			popularNome();
			// This relies on the date's toString being "aaaa-mm-dd". Characters 8-10 are the day,
			// 5-7 the month and 0-4 the year, which gives the ddmmaaaa text the masked field
			// expects.
			String dataStr = getRecebimentoDBT().getDataRecebimento().toString();
			// aaaa-mm-dd -> ddmmaaaa
			getBBPluginMaskedTextFieldData().setText(
					dataStr.substring(8, 10) + dataStr.substring(5, 7) + dataStr.substring(0, 4));
			int posPonto = Double.toString(getRecebimentoDBT().getValorRecebimento()).indexOf('.');

			try {
				getTextFieldValorDebito().setText(Util.tirarPontoValor(getRecebimentoDBT().getValorRecebimento(), 2));
			} catch (Throwable t) {
				handleException(t);
			}

		}
	}

	/**
	 * Shows date and value. For code "D" these are the debit date and value plus the liquidation
	 * agency and account; otherwise the receipt date and value. The remessa date and situation
	 * text are set only when a code exists.
	 */
	public void popularCamposmovimento() throws Throwable {
		if (getRecebimentoDBT().getCodigoSituacaoRecebimentoRel() != null && getRecebimentoDBT().getCodigoSituacaoRecebimentoRel().equals(
				"D")) {
			getBBPluginMaskedTextFieldData().setText(getRecebimentoDBT().getDataDebitoEfetuado().toString());
			getTextFieldValorDebito().setText(
					Util.tirarPontoValor(String.valueOf(getRecebimentoDBT().getValorDebitoEfetuado())));
			getBBPluginMaskedTextFieldAgenciaDebito().setText(getRecebimentoDBT().getCodigoPrefixoAgenciaLiquidacao());
			getBBPluginMaskedTextFieldContaDebito().setText(getRecebimentoDBT().getNumeroContaCorrenteLiquidacao());
		} else {
			getBBPluginMaskedTextFieldData().setText(getRecebimentoDBT().getDataRecebimento().toString());
			getTextFieldValorDebito().setText(Util.tirarPontoValor(String.valueOf(getRecebimentoDBT().getValorRecebimento())));
		}
		String dataRemessa;
		// A null code leaves the remessa field unchanged. Code "G" does as well.
		if (getRecebimentoDBT().getCodigoSituacaoRecebimentoRel() != null && !getRecebimentoDBT().getCodigoSituacaoRecebimentoRel().equals("G")) {
			dataRemessa = getRecebimentoDBT().getDataRemessaRel().toString();

			// aaaa-mm-dd -> ddmmaaaa
			dataRemessa = dataRemessa.substring(8, 10) + dataRemessa.substring(5, 7) + dataRemessa.substring(0, 4);

			getBBPluginMaskedTextFieldRemessa().setText(dataRemessa);

		}
		if (getRecebimentoDBT().getCodigoSituacaoRecebimentoRel() != null) {
			getLabelSituacaoRecebimento().setText(getRecebimentoDBT().getSituacaoRecebimento().getTextoDescricao());
		} else {
			// With no code, the situation text is cleared rather than left from a previous record.
			getLabelSituacaoRecebimento().setText("");

		}

	}

	/**
	 * Rebuilds the convention choice. In operation 'I' it adds the convenente's whole list.
	 * Otherwise it loads the conventions one by one and preselects the one on the current record.
	 */
	public void popularChoiceConvenio() {
		try {
			getBBPluginChoiceAutoConvenio().removeAll();
			if (getIndicadorOperacao() != 'I') {
				ConvenioDBT convenio = new ConvenioDBT();
				convenio.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				Vector listaConvenio = new Vector();
				listaConvenio = ConvenioDBTBD.getConvenioDBTBD().obterLista(convenio);

				// The choice is hidden while it is refilled and shown again after the selection is
				// set. setPosicaoConvenioChoice runs only on a number match. With no match, the
				// previously stored position is selected, and it may be out of range for the new
				// list.
				getBBPluginChoiceAutoConvenio().setVisible(false);

				for (int i = 0; i < listaConvenio.size(); i++) {
					getBBPluginChoiceAutoConvenio().add(((ConvenioDBT) listaConvenio.elementAt(i)).getNumeroConvenioDBT(),
							((ConvenioDBT) listaConvenio.elementAt(i)).getTextoDescricaoConvenio());
					if (((ConvenioDBT) listaConvenio.elementAt(i)).getNumeroConvenioDBT().equals(
							this.getRecebimentoDBT().getIdentificadorDBT().getConvenioDBT().getNumeroConvenioDBT())) {
						setPosicaoConvenioChoice(i);
					}
				}
				getBBPluginChoiceAutoConvenio().select(getPosicaoConvenioChoice());
				getBBPluginChoiceAutoConvenio().setVisible(true);

			} else {
				ConvenioDBT convenio = new ConvenioDBT();
				convenio.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				getBBPluginChoiceAutoConvenio().add(ControleConvenente.getControleConvenente().obterListaConvenioDBT(convenio));

			}

		} catch (Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
	}

	/**
	 * The group list depends on the convention currently selected, so the convention choice must
	 * be populated first.
	 */
	public void popularChoiceGrupo() {
		try {
			GrupoClienteRecebimento grupoClienteDBT = new GrupoClienteRecebimento();
			grupoClienteDBT.setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
			getBBPluginChoiceAutoGrupo().removeAll();
			// Index 0 is an empty entry, which popular() selects so no group starts chosen. Index
			// 1 is the "NULO" code for clients without a group. Real groups follow from index 2.
			getBBPluginChoiceAutoGrupo().add("");

			getBBPluginChoiceAutoGrupo().add("NULO", "*** TODOS OS CLIENTES SEM GRUPO ***");
			getBBPluginChoiceAutoGrupo().add(
					ControleGrupoClientes.getControleGrupoClientes().obterListaGrupo(grupoClienteDBT));

		} catch (Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
	}
}
