/*
 * Exercises PessoaDAO, plus the contact and document type DAOs it uses, against a live database
 * through DAO instances built by novaDAO. Most methods only print what a query returns; a few
 * assert that the result is non-null and non-empty, so they depend on existing data. _testIncluir
 * builds a person with one contact, one identification and one address and stores the generated
 * code in a static field. _testAlterar reads that field, so it relies on _testIncluir having run
 * earlier in the same JVM.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.TipoContatoTO;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.jalvedor.generico.fabrica.DataFactory;

import java.util.Collection;
import java.util.LinkedHashSet;

public class PessoaDAOTest extends DAOTestAbstrato {

    /**
     * Asks for the second page, so the non-empty assertion needs enough people in the table to
     * fill past the first page.
     */
    public void _testConsultar_Decorator() {
        PessoaTODecorator decorator = new PessoaTODecorator();
        decorator.setPaginaAtual(2);
        PessoaDAO dao = novaPessoaDAO();
        PaginadorTO paginador = dao.consultar(decorator);

        Collection<PessoaTO> colecao = paginador.getColecaoDeRegistros();
        System.out.println("Total: " + paginador.getTotalDeRegistros());
        for (PessoaTO t : colecao) {
            System.out.println(t.getTextoNome());
        }

        assertNotNull(colecao);
        assertEquals(true, colecao.size() > 0);


    }

    /**
     * Prints the people found for the given date and has no assertion, so it fails only on an
     * exception.
     */
    public void _testConsultarPorDataEDebito() {
        PessoaTO to = new PessoaTO();
        to.setDataUltimaOperacao(getDataFactory().novoDate(29, 1, 2008));
        Collection<PessoaTO> c = novaPessoaDAO().consultarPorDataEDebito(to);
        for (PessoaTO p : c) {
            System.out.println(p.getCodigoPessoa() + " - " + p.getTextoNome()
                    + "\t" + p.getDataUltimaOperacao());
        }
    }

    public void _testGetQuantidadePorDataEDebito() {
        PessoaTO to = new PessoaTO();
        to.setDataUltimaOperacao(getDataFactory().novoDate(29, 1, 2008));
        Integer i = novaPessoaDAO().getQuantidadePorDataEDebito(to);
        System.out.println(i);
    }

    public void _testConsultarPorNome_PessoaTODecorator() {
        PessoaTODecorator to = new PessoaTODecorator();
        to.setNome("bel");
        PessoaDAO dao = novaPessoaDAO();
        Collection<PessoaTO> c = dao.consultarPorNome(to);
        for (PessoaTO t : c) {
            System.out.println(t.getTextoNome());
        }
    }

    /**
     * Prints whether the person with code 1 exists instead of asserting it.
     */
    public void _testGetIsExisteRegistro() {
        PessoaTO to = new PessoaTO();
        to.setCodigoPessoa(1);
        PessoaDAO dao = novaPessoaDAO();
        System.out.println(dao.isExisteRegistro(to));
    }

    /**
     * The person is saved together with its contact, identification and address sets, and the test
     * expects incluir to fill codigoPessoa on the same object.
     */
    public void _testIncluir() {
        PessoaTO pessoa = new PessoaTO();
        pessoa.setTipoPessoaTO(novoTipoPessoaTO(1));
        pessoa.setTextoNome("Abilio");
        pessoa.setTextoObservacao("Observação");
        pessoa.setDataUltimaOperacao(getDataFactory().novoDate());
        this.atribuiContato(pessoa);
        this.atribuiIdentificacao(pessoa);
        this.atribuiLogradouro(pessoa);
        PessoaDAO dao = novaPessoaDAO();
        dao.incluir(pessoa);
        assertNotNull(pessoa);
        assertNotNull(pessoa.getCodigoPessoa());
        this.setCodigoPessoa(pessoa.getCodigoPessoa());
    }

    /**
     * The loop keeps the last TipoContatoTO returned; if the table is empty, tipo stays null and
     * the contact is saved without a type.
     */
    private void atribuiContato(PessoaTO pessoa) {
        TipoContatoDAO tipoContatoDAO = novaTipoContatoDAO();
        Collection<TipoContatoTO> tipoContatoTOs = tipoContatoDAO.consultar();
        TipoContatoTO tipo = null;
        for (TipoContatoTO tipoContatoTO : tipoContatoTOs) {
            tipo = tipoContatoTO;
        }

        ContatoTO contatoTO = new ContatoTO();
        contatoTO.setPessoaTO(pessoa);
        contatoTO.setTextoContato("dsadjasdja");
        contatoTO.setTipoContatoTO(tipo);
        pessoa.setContatoTOs(new LinkedHashSet<ContatoTO>());
        pessoa.getContatoTOs().add(contatoTO);
    }

    /**
     * Same last-element rule as for contacts; tipoDoc is null when no document type exists, and
     * the IdentificadorTO is left with default values.
     */
    private void atribuiIdentificacao(PessoaTO pessoa) {
        TipoDocumentoDAO tipoDocumentoDAO = novaTipoDocumentoDAO();
        Collection<TipoDocumentoTO> tipoDocumentoTOs = tipoDocumentoDAO.consultar();
        TipoDocumentoTO tipoDoc = null;
        for (TipoDocumentoTO tipoDocumentoTO : tipoDocumentoTOs) {
            tipoDoc = tipoDocumentoTO;
        }

        IdentificacaoTO identificacaoTO = new IdentificacaoTO();
        identificacaoTO.setPessoaTO(pessoa);
        identificacaoTO.setTextoComplemento("dasdasdasd");
        identificacaoTO.setTipoDocumentoTO(tipoDoc);
        identificacaoTO.setIdentificadorTO(new IdentificadorTO());
        pessoa.setIdentificacaoTOs(new LinkedHashSet<IdentificacaoTO>());
        pessoa.getIdentificacaoTOs().add(identificacaoTO);
    }

    /**
     * The address type and state are referenced only by codes set to 1, so rows with those codes
     * must already exist for the insert to succeed.
     */
    private void atribuiLogradouro(PessoaTO pessoa) {
        LogradouroTO logradouroTO = new LogradouroTO();
        logradouroTO.setTextoBairro("bairro");
        logradouroTO.setTextoCep("2");
        logradouroTO.setTextoCidade("cidade");
        logradouroTO.setTextoLogradouro("logradouro");
        logradouroTO.setTipoLogradouroTO(new TipoLogradouroTO());
        logradouroTO.getTipoLogradouroTO().setCodigoTipoLogradouro(1);
        logradouroTO.setIndicadorLogradouroParaCorrespondencia('S');
        logradouroTO.setUnidadeFederativaBrasilTO(new UnidadeFederativaBrasilTO());
        logradouroTO.getUnidadeFederativaBrasilTO().setCodigoUnidadeFederativaTributosEstaduais(1);
        logradouroTO.setPessoaTO(pessoa);
        pessoa.setLogradouroTOs(new LinkedHashSet<LogradouroTO>());
        pessoa.getLogradouroTOs().add(logradouroTO);
    }

    /**
     * Reads the code saved by _testIncluir; if that test has not run, the static field is still 0
     * and listar looks for person 0.
     */
    public void _testAlterar() {
        PessoaDAO dao = novaPessoaDAO();
        PessoaTO to = new PessoaTO();
        to.setCodigoPessoa(this.getCodigoPessoa());
        String nome = "Novo Nome";
        PessoaTO pessoa = dao.listar(to);
        String nomeAntigo = pessoa.getTextoNome();
        pessoa.setTextoNome("Novo Nome");
        dao.alterar(pessoa);
        assertNotNull(pessoa);
        // The assertion checks the in-memory object after alterar rather than a fresh read, and
        // the second alterar restores the old name so the data is left as found.
        assertEquals(nome, pessoa.getTextoNome());
        pessoa.setTextoNome(nomeAntigo);
        dao.alterar(pessoa);
    }

    public void _testConsultar() {
        PessoaDAO dao = novaPessoaDAO();
        Collection<PessoaTO> colecao = dao.consultar();
        for (PessoaTO pessoaTO : colecao) {
            System.out.println(pessoaTO.getTextoNome());
        }
        assertNotNull(colecao);
        assertEquals(true, colecao.size() > 0);
    }

    public void _testConsultarPessoaTODecorator() {

        PessoaTODecorator to = new PessoaTODecorator();
        to.setCodigoTipoPessoa(1);
        PessoaDAO dao = novaPessoaDAO();
        PaginadorTO paginador = dao.consultarPorIdentificadorTipoNomeData(to);

        Collection<PessoaTO> colecao = paginador.getColecaoDeRegistros();
        Integer total = paginador.getTotalDeRegistros();
        System.out.println("Total: " + total);
        for (PessoaTO t : colecao) {
            System.out.println(t.getCodigoPessoa() + " - " + t.getTextoNome());
        }
    }

    /**
     * Filters by type, a name range from "Abilio" to "Andre" and first page, sorted ascending by a
     * nested identification property.
     */
    public void _testConsultarPessoa_TODecoratorSQL() {

        DataFactory.getInstance();
        PessoaTODecorator to = new PessoaTODecorator();
        to.setCodigoTipoPessoa(1);
        to.setNomeInicio("Abilio");
        to.setNomeFim("Andre");
        to.setPaginaAtual(1);
        to.setTipoOrdenacao("ASC");
        to.setNomeColunaOrdenada("objIdentificacaoTO.textoComplemento");

        PessoaDAO dao = novaPessoaDAO();
        PaginadorTO paginador = dao.consultarPorIdentificadorTipoNomeDataParaTabela(to);

        Collection<PessoaTO> colecao = paginador.getColecaoDeRegistros();
        Integer total = paginador.getTotalDeRegistros();
        System.out.println("Total: " + total);
        for (PessoaTO t : colecao) {
            PessoaTODecorator decorator = new PessoaTODecorator();
            decorator.setPessoaTO(t);
            System.out.println(decorator.getCodigoPessoa() + " - " + decorator.getTextoNome() + "("
                    + decorator.getNumeroInscricao() + ")");
        }
    }

    public void _testConsultarPorTipo() {
        PessoaTODecorator to = new PessoaTODecorator();
        to.setCodigoTipoPessoa(this.novoInteger(1));
        PessoaDAO dao = novaPessoaDAO();
        Collection<PessoaTO> colecao = dao.consultarPorTipo(to);
        assertNotNull(colecao);
        assertEquals(true, colecao.size() > 0);

    }

    /**
     * Asserts that at least one name falls between "Beltrano" and "Cacilda".
     */
    public void _testConsultarPorNome() {
        PessoaTODecorator to = new PessoaTODecorator();
        to.setNomeInicio("Beltrano");
        to.setNomeFim("Cacilda");
        PessoaDAO dao = novaPessoaDAO();
        Collection<PessoaTO> colecao = dao.consultarPorNomeInicialFinal(to);
        assertNotNull(colecao);
        assertEquals(true, colecao.size() > 0);

    }

    /**
     * Both dates come from DataFactory, and the assertion requires at least one person whose date
     * lies in that range.
     */
    public void _testConsultarPorData() {
        DataFactory df = DataFactory.getInstance();
        PessoaTODecorator to = new PessoaTODecorator();
        to.setDataInicio(df.novoDate(1, 2, 2008));
        to.setDataFim(df.novoDate(29, 2, 2008));
        PessoaDAO dao = novaPessoaDAO();
        Collection<PessoaTO> colecao = dao.consultarPorData(to);

        assertNotNull(colecao);
        assertEquals(true, colecao.size() > 0);

    }

    /**
     * Deletes the fixed code 501, which must exist for the delete to act on a row.
     */
    public void _testExcluir() {
        PessoaTO to = new PessoaTO();
        to.setCodigoPessoa(501);
        PessoaDAO dao = novaPessoaDAO();
        dao.excluir(to);
    }

    protected TipoPessoaTO novoTipoPessoaTO(int tipo) {
        TipoPessoaTO to = new TipoPessoaTO();
        to.setCodigoTipoPessoa(tipo);
        return to;
    }

    protected TipoPessoaDAO novaTipoPessoaDAO() {
        return (TipoPessoaDAO) this.novaDAO(TipoPessoaDAOImpl.class);
    }

    /**
     * novaDAO builds the instance from the implementation class, and the cast exposes it through
     * its interface.
     */
    protected PessoaDAO novaPessoaDAO() {
        return (PessoaDAO) this.novaDAO(PessoaDAOImpl.class);
    }

    private int getCodigoPessoa() {
        return codigoPessoa;
    }

    private void setCodigoPessoa(int codigo) {
        PessoaDAOTest.codigoPessoa = codigo;
    }

    protected TipoDocumentoDAO novaTipoDocumentoDAO() {
        return (TipoDocumentoDAO) this.novaDAO(TipoDocumentoDAOImpl.class);
    }

    protected ContatoDAO novaContatoDAO() {
        return (ContatoDAO) this.novaDAO(ContatoDAOImpl.class);
    }

    protected TipoContatoDAO novaTipoContatoDAO() {
        return (TipoContatoDAO) this.novaDAO(TipoContatoDAOImpl.class);
    }

    protected LogradouroDAO novaLogradouroDAO() {
        return (LogradouroDAO) this.novaDAO(LogradouroDAOImpl.class);
    }

    /**
     * Static so the code stored by _testIncluir is still there when _testAlterar runs on another
     * instance of this class.
     */
    private static int codigoPessoa;
}
