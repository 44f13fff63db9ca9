/*
 * Deletes a batch of person records picked in a list, one at a time, and reports the outcome in a
 * popup. executar reads the DadosCadastro rows from the form and looks each one up by its person
 * code through ManterCadastroPessoaFacade. It deletes the TO that the lookup returns and collects
 * every row whose lookup or delete threw. When some or all rows fail, retiraExcluidoComSucesso
 * cuts the form's list down to the failed rows and asks the ViewExcluirCadastroLista to query
 * again. The popup shows message key MP058 when every row failed, MP057 when only some failed and
 * MP003 when none failed.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFisicaFacade;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.objecttablemodel.DadosCadastro;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.view.ViewExcluirCadastroLista;

import java.util.ArrayList;
import java.util.List;

public class ExcluirListaCadastroPessoaAction extends PluginActionAbstrato implements IActionDeConfirmacao {
	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}

	@SuppressWarnings("unchecked")
	public String executar(PluginFormAbstrato form) throws BBException {
		List<DadosCadastro> colecaoDadosCadastroExcluir = ((ManterCadastroPessoaForm) form).getDadosCadastroExcluir();
		// The capacity matches the input count, since at most every row can fail.
		List<DadosCadastro> colecaoDadosCadastroComErroNaExclusao = new ArrayList<DadosCadastro>(colecaoDadosCadastroExcluir
				.size());

		for (DadosCadastro dadosCadastro : colecaoDadosCadastroExcluir) {
			try {
				// Only the code is set on this probe TO. The record that is deleted is whatever
				// consultarPorCodigo returns.
				PessoaTO pessoaTOLocal = new PessoaTO();
				pessoaTOLocal.setCodigoPessoa(dadosCadastro.getCodigoPessoa());
				PessoaTO pessoaTO = getManterCadastroPessoaFacade().consultarPorCodigo(pessoaTOLocal);
				getManterCadastroPessoaFacade().excluir(pessoaTO);
			} catch (Exception bbException) {
				colecaoDadosCadastroComErroNaExclusao.add(dadosCadastro);
			}
		}
		// An empty input list also takes this branch, because 0 equals 0, so it shows MP058 and
		// trims an empty list. For example, 3 rows with 3 failures land here, while 3 rows with 1
		// failure go to the next branch.
		if (colecaoDadosCadastroComErroNaExclusao.size() == colecaoDadosCadastroExcluir.size()) {
			retiraExcluidoComSucesso(form, colecaoDadosCadastroExcluir, colecaoDadosCadastroComErroNaExclusao);
			BBJPopupMensagem.exibirMensagemErro(UtilMensagem.getInstancia().getMensagem("MP058"));
		} else if (colecaoDadosCadastroComErroNaExclusao.size() > 0) {
			retiraExcluidoComSucesso(form, colecaoDadosCadastroExcluir, colecaoDadosCadastroComErroNaExclusao);
			BBJPopupMensagem.exibirMensagemErro(UtilMensagem.getInstancia().getMensagem("MP057"));
		} else {
			BBJPopupMensagem.exibirMensagem(UtilMensagem.getInstancia().getMensagem("MP003"));
		}
		return "";
	}

	// Mantem na lista apenas os cadastros cuja exclusao falhou e atualiza a consulta da tela
	private void retiraExcluidoComSucesso(PluginFormAbstrato form, List<DadosCadastro> colecaoDadosCadastro,
			List<DadosCadastro> colecaoDadosCadastroComErroNaExclusao) {
		// retainAll compares rows with DadosCadastro.equals and changes the list in place. When
		// every row failed, nothing is removed.
		colecaoDadosCadastro.retainAll(colecaoDadosCadastroComErroNaExclusao);
		ManterCadastroPessoaForm manterCadastroPessoaForm = (ManterCadastroPessoaForm) form;
		manterCadastroPessoaForm.setDadosCadastroExcluir(colecaoDadosCadastro);
		// The cast requires the form's view to be a ViewExcluirCadastroLista; any other view
		// causes a ClassCastException.
		ViewExcluirCadastroLista viewExcluirCadastroLista = (ViewExcluirCadastroLista) manterCadastroPessoaForm.getView();
		viewExcluirCadastroLista.consultarPessoa();
	}

	private ManterCadastroPessoaFisicaFacade getManterCadastroPessoaFisicaFacade() {
		return getFacadeFactory().novoManterCadastroPessoaFisicaFacade();
	}

	private ManterCadastroPessoaFacade<PluginTOAbstrato> getManterCadastroPessoaFacade() {
		return getFacadeFactory().novoManterCadastroPessoaFacade();
	}

	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN002");
	}
}
