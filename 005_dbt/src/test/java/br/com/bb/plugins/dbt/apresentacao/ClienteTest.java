/*
 * Tests the DBT client actions against the test database from BancoDeTesteDBT. Each test first
 * creates a convenente with novoConvenente, builds ManterCadastroPessoaForm objects the way the
 * registration screen fills them, runs the action classes directly on those forms, and then checks
 * the result by counting or reading rows. The actions work on the convenente created last, as
 * vinculaPessoaExistente shows when the link lands on the second one. The static builders
 * novaPessoaFisica, novaPessoaJuridica and identificacao are package-visible, and DebitoTest and
 * ExportacaoTest reuse them to make their clients.
 */
package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClienteVinculadoAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarPessoaDBTAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.EditarClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClientesImprimirAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ExcluirClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.IncluirClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.VincularClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTOId;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.jalvedor.generico.arquivo.UtilArquivo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.NacionalidadeTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;

import org.junit.Test;

/** Clients PF/PJ of the selected convenente, linking a person already registered, client reports. */
public class ClienteTest extends BancoDeTesteDBT {

	/** A PF and a PJ client are registered for the convenente, listed, and the PF one is removed. */
	@Test
	public void incluiConsultaEExcluiClientes() throws Exception {
		// The returned convenente code is the key that the CVNT_PSS link counts below are filtered
		// on.
		int convenente = novoConvenente("EMPRESA DOS CLIENTES LTDA");
		ManterCadastroPessoaForm pf = novaPessoaFisica("MARIA DA SILVA", cpf(novoNumero()));
		// The inclusion fills the form's PessoaFisicaTO with the new person's code, which is read
		// back below; so this call must come before getCodigoPessoa.
		new IncluirClienteAction().executar(pf);
		ManterCadastroPessoaForm pj = novaPessoaJuridica("MERCADO CENTRAL LTDA", cnpj(novoNumero()));
		new IncluirClienteAction().executar(pj);
		int codigoPf = pf.getPessoaFisicaTO().getCodigoPessoa();
		// Each inclusion adds one CVNT_PSS link to this convenente, so the count is 2: one for the
		// PF and one for the PJ.
		assertEquals(2, contar("CVNT_PSS", "CD_PSS_CVNT = ?", convenente));
		// The CMPT_PF complement row is written for the PF client, and exactly one is expected for
		// its code.
		assertEquals(1, contar("CMPT_PF", "CD_PSS = ?", codigoPf));

		ManterClienteForm consulta = new ManterClienteForm();
		// The listing is paged, and page 1 is asked for. Both clients fit on it, so the collection
		// below holds exactly 2.
		consulta.setPaginaAtual(1);
		new ConsultarClienteAction().executar(consulta);
		assertEquals(2, consulta.getColecaoPessoaTO2().size());

		// the client chosen in the list, as ViewManterClientes hands it to the registration screen
		ConvenentePessoaTODecorator selecionado = new ConvenentePessoaTODecorator();
		// The convenente is taken from the access controller, that is, the one the session
		// currently has selected, which is the convenente created above.
		selecionado.setConvenenteTO(FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO());
		// The id pairs the person code with the convenente code and points at the single CVNT_PSS
		// row that the delete must remove.
		ConvenentePessoaTOId id = new ConvenentePessoaTOId();
		id.setCodigoPessoa(codigoPf);
		id.setCodigoPessoaConvenente(convenente);
		selecionado.getConvenentePessoaTO().setId(id);
		pf.setConvenentePessoaTODecorator(selecionado);
		new ExcluirClienteAction().executar(pf);
		// The count is restricted to this person and convenente, so only the PF link's removal is
		// checked; the PSS row and the PJ link are not asserted.
		assertEquals(0, contar("CVNT_PSS", "CD_PSS_CVNT = ? AND CD_PSS = ?", convenente, codigoPf));
	}

	/** A client chosen in the list is edited (EDITAR, a new name, CONFIRMAR): the same person changes, no other is added. */
	@Test
	public void editaCliente() throws Exception {
		novoConvenente("EMPRESA DA EDICAO LTDA");
		ManterCadastroPessoaForm inclusao = novaPessoaFisica("MARIA ANTES", cpf(novoNumero()));
		new IncluirClienteAction().executar(inclusao);
		int codigo = inclusao.getPessoaFisicaTO().getCodigoPessoa();
		// This counts every PSS row before the edit, as a baseline: if the edit inserted a new
		// person instead of changing this one, the equality check at the end would fail.
		int pessoas = contar("PSS", "1 = 1");

		// the list's EDITAR loads the checked client (getPessoaSelecionado) and the screen shows it (preencherTelaPessoaFisica)
		novaSessao();
		// The edit starts from a fresh session, the way the screen is opened later, with a list
		// form that only carries the chosen person code.
		ManterClienteForm lista = new ManterClienteForm();
		PessoaTO selecionado = new PessoaTO();
		selecionado.setCodigoPessoa(codigo);
		lista.setPessoaTOConsulta(selecionado);
		new ConsultarPessoaDBTAction().executar(lista);
		// For a PF code the query replaces pessoaTOConsulta with a ComplementoPessoaFisicaTO, and
		// this cast depends on that; a PJ code would make it throw ClassCastException.
		ComplementoPessoaFisicaTO pessoa = (ComplementoPessoaFisicaTO) lista.getPessoaTOConsulta();
		ManterCadastroPessoaForm edicao = new ManterCadastroPessoaForm();
		edicao.setTipoPessoa("1");
		edicao.setPessoaFisicaTO(pessoa);
		// Contacts, documents and addresses are copied into new ArrayLists, so the form holds its
		// own lists and does not share the loaded TO's collections.
		edicao.setListaContatos(new ArrayList<ContatoTO>(pessoa.getContatoTOs()));
		edicao.setListaDocumento(new ArrayList<IdentificacaoTO>(pessoa.getIdentificacaoTOs()));
		edicao.setListaEndereco(new ArrayList<LogradouroTO>(pessoa.getLogradouroTOs()));
		// Only the name changes; everything else is sent back as it was loaded.
		edicao.setNomePessoa("MARIA DEPOIS");
		new EditarClienteAction().executar(edicao);
		// The name is read back by the same person code, which proves that the existing row was
		// updated.
		assertEquals("MARIA DEPOIS", consultar("SELECT TX_NM FROM PSS WHERE CD_PSS = ?", codigo));
		assertEquals(pessoas, contar("PSS", "1 = 1"));
	}

	/** A person who is already a client of one convenente is linked to another one. */
	@Test
	public void vinculaPessoaExistente() throws Exception {
		novoConvenente("PRIMEIRO CONVENENTE LTDA");
		ManterCadastroPessoaForm pessoa = novaPessoaFisica("JOAO PEREIRA", cpf(novoNumero()));
		new IncluirClienteAction().executar(pessoa);
		// From here on the client actions work on this second convenente, and the person stays
		// linked only to the first one.
		int outro = novoConvenente("SEGUNDO CONVENENTE LTDA");

		// The same form, still carrying the person made under the first convenente, is checked
		// against the current one, so the link flag starts false.
		new ConsultarClienteVinculadoAction().executar(pessoa);
		assertFalse(pessoa.isPessoavinculada());
		new VincularClienteAction().executar(pessoa);
		assertEquals(1, contar("CVNT_PSS", "CD_PSS_CVNT = ? AND CD_PSS = ?", outro, pessoa.getPessoaFisicaTO().getCodigoPessoa()));
		// The query is run again after linking, so the flag is re-read from the database and now
		// reports the link.
		new ConsultarClienteVinculadoAction().executar(pessoa);
		assertTrue(pessoa.isPessoavinculada());
	}

	/** The basic client report of the convenente, filled as the report screen fills it. */
	@Test
	public void imprimeRelatorioDeClientes() throws Exception {
		novoConvenente("EMPRESA DO RELATORIO LTDA");
		new IncluirClienteAction().executar(novaPessoaFisica("ANA COSTA", cpf(novoNumero())));
		new IncluirClienteAction().executar(novaPessoaJuridica("PADARIA BOA LTDA", cnpj(novoNumero())));

		ManterClienteForm form = new ManterClienteForm();
		// The sort column is given as a property path into each listed decorator.
		form.setNomeColunaOrdenada("objPessoaTO.textoNome");
		// The printing query reads its page from the decorator, set to 0 here, while the list
		// query above uses the form's own page 1.
		form.getConvenentePessoaTODecorator().setPaginaAtual(0);
		new ConsultarClientesImprimirAction().executar(form);
		assertEquals(2, form.getColecaoConvenentePessoaTODecorator().size());

		// These are the parameters the compiled client report reads. The debit-identification
		// subreport goes in as an InputStream of a .jasper resource, and the total is the size of
		// the list just loaded.
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("telefonesOuvidoria", "Suporte");
		parametros.put("nomeDoConvenente", "EMPRESA DO RELATORIO LTDA");
		parametros.put("totalRegistros", form.getColecaoConvenentePessoaTODecorator().size());
		parametros.put("imprimirClienteIdentificacaoDebito", UtilArquivo.getInputStream("/relatorios/sub_clienteIdentificacao_debito.jasper"));
		JasperPrint impressao = UtilRelatorioJasper.imprimirRelatorio(Arquivo.JASPER_CADASTRO_CLIENTES_BASICO, parametros,
				form.getColecaoConvenentePessoaTODecorator());
		// A filled report with at least one page shows that the data source and parameters were
		// accepted.
		assertFalse(impressao.getPages().isEmpty());
	}

	/**
	 * The PF form is built with type "1", sex 'F', nationality code 1, one CPF document typed
	 * through identificacao and one address.
	 */
	static ManterCadastroPessoaForm novaPessoaFisica(String nome, String cpf) throws Exception {
		ManterCadastroPessoaForm form = new ManterCadastroPessoaForm();
		form.setTipoPessoa("1");
		form.getPessoaFisicaTO().setTextoNome(nome);
		form.getPessoaFisicaTO().setTextoSexo('F');
		NacionalidadeTO brasileira = new NacionalidadeTO();
		brasileira.setCodigoNacionalidade(1);
		form.setNacionalidade(brasileira);
		form.getListaDocumento().add(identificacao(1, "CPF", cpf));
		form.getListaEndereco().add(endereco());
		return form;
	}

	/**
	 * The PJ form is built with type "2", one CNPJ document and one address; unlike the PF, no sex
	 * or nationality is set.
	 */
	static ManterCadastroPessoaForm novaPessoaJuridica(String nome, String cnpj) throws Exception {
		ManterCadastroPessoaForm form = new ManterCadastroPessoaForm();
		form.setTipoPessoa("2");
		form.getPessoaJuridicaTO().setTextoNome(nome);
		form.getListaDocumento().add(identificacao(2, "CNPJ", cnpj));
		form.getListaEndereco().add(endereco());
		return form;
	}

	/** A document as the registration screen builds it, its type from the screen's combo. */
	static IdentificacaoTO identificacao(int tipoPessoa, String descricao, String numero) throws Exception {
		// The person type code chooses which document types the domain facade returns: callers
		// pass 1 with "CPF" and 2 with "CNPJ".
		TipoPessoaTO tipo = new TipoPessoaTO();
		tipo.setCodigoTipoPessoa(tipoPessoa);
		// The first listed type whose description equals descricao exactly is used, and its
		// TipoDocumentoTO and IdentificadorTO both go on the new document.
		for (IdentificadorTO identificador : facades().novoDominioFacade().consultarListaTipoDocumento(tipo)) {
			if (descricao.equals(identificador.getTipoDocumentoTO().getTextoDescricao())) {
				IdentificacaoTO to = new IdentificacaoTO();
				to.setTipoDocumentoTO(identificador.getTipoDocumentoTO());
				to.setIdentificadorTO(identificador);
				to.getId().setTextoIdentificacao(numero);
				to.setIndicadorEstadoIdentificacao('1');
				return to;
			}
		}
		// When no type matches, the test fails with the missing description, instead of passing on
		// a form without the document.
		throw new AssertionError("tipo de documento " + descricao);
	}
}
