/*
 * Creates the plugin's transfer objects (TOs), their composite-key Id objects and the decorator
 * objects that wrap a TO, all from one shared factory instance. Most creators are plain
 * constructor calls, while a group of them go through the private generic getTO, which
 * instantiates by reflection whatever type the caller's assignment target infers. Creators that
 * take an argument first make an empty decorator, Id or TO and then hand the argument, or one of
 * its fields, to it through a setter. Two methods do more than create: novoPaginadorTO cuts a list
 * into a ten-record page, and novaColecaoRemessaTODecorator turns query rows held as Object arrays
 * into RemessaTODecorator values. The factory keeps no state other than its instance, so its
 * methods may be called in any order.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.apresentacao.relatorio.action.ImprimirRelatorioGACAction;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.AuditoriaTO;
import br.com.bb.plugins.gac.negocio.to.AuditoriaTODecorator;
import br.com.bb.plugins.gac.negocio.to.CamposFiltroTO;
import br.com.bb.plugins.gac.negocio.to.CamposFiltroTOId;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTOId;
import br.com.bb.plugins.gac.negocio.to.CapacidadeCivilTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ConfiguracaoGerenciadorAplicativoClienteTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTOId;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTOId;
import br.com.bb.plugins.gac.negocio.to.ContribuinteTO;
import br.com.bb.plugins.gac.negocio.to.ControleCopiaSegurancaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTOId;
import br.com.bb.plugins.gac.negocio.to.DominioTO;
import br.com.bb.plugins.gac.negocio.to.EstadoCivilTO;
import br.com.bb.plugins.gac.negocio.to.EstadoGrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.EstadoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.FiltroTO;
import br.com.bb.plugins.gac.negocio.to.FiltroTOId;
import br.com.bb.plugins.gac.negocio.to.FormacaoTO;
import br.com.bb.plugins.gac.negocio.to.GrauInstrucaoTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTOId;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTOId;
import br.com.bb.plugins.gac.negocio.to.IdentificadorProprioConvenenteServicoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorProprioConvenenteServicoTOId;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.LancamentoTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTOId;
import br.com.bb.plugins.gac.negocio.to.MensagensSistemaTO;
import br.com.bb.plugins.gac.negocio.to.NacionalidadeTO;
import br.com.bb.plugins.gac.negocio.to.NaturezaOcupacaoTO;
import br.com.bb.plugins.gac.negocio.to.NivelCargoTO;
import br.com.bb.plugins.gac.negocio.to.OcupacaoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTOId;
import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTOId;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RecursoDeAuditoriaTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTOId;
import br.com.bb.plugins.gac.negocio.to.RetornoTO;
import br.com.bb.plugins.gac.negocio.to.ServicoConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ServicoConvenenteTOId;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTipoDocumentoTOId;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoImovelTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoContatoTO;
import br.com.bb.plugins.gac.negocio.to.TipoContratoTrabalhoTO;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTOId;
import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.negocio.to.TipoOcorrenciaRecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.TipoOcorrenciaRecebimentoDebitoTOId;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.TipoRemessaTO;
import br.com.bb.plugins.gac.negocio.to.TipoRetornoTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTOId;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoAplicacaoTO;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoControleTO;
import br.com.bb.plugins.gac.negocio.to.decorator.AgenciaInstituicaoFinanceiraTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.CampoConfigurarFuncionalidadeTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfiguracaoGerenciadorAplicativoClienteTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeNegocioDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ContaCorrenteClienteTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ContatoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ControleCopiaSegurancaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenenteTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.DiretoriosTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.EnviarRemessaAaspTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.EnviarRemessaGefinTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ExportarDadosDeDebitoRecebimentoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ExportarDadosExternoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.GerarCopiaSegurancaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.GerarRemessaNegocioDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoClienteRecebimentoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoUsuarioTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificacaoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ImportarDadosExternoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.InstituicaoFinanceiraTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.LeiauteTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.MembroGrupoClienteRecebimentoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.MigrarDadosDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PerifericoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PermissaoUsuarioTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RegistroRejeitadoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ServicoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.TipoLeiauteTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.TipoSegmentoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.TransacaoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.UsuarioTODecorator;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.reflexao.UtilReflexaoFabrica;
import br.com.jalvedor.reflexao.exception.ReflexaoException;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

/**
 * Final with a private constructor, so the object returned by getInstancia is the only instance,
 * and callers reach every creator through it.
 */
public final class TOFactory
{
	/**
	 * Built eagerly when the class is initialised, which the JVM does once, so getInstancia never
	 * returns null and needs no locking.
	 */
	private static TOFactory instancia = new TOFactory();
	
	/**
	 * Private so that no other class can create a second factory.
	 */
	private TOFactory() {}
	
	/**
	 * Returns the same object on every call.
	 */
	public static TOFactory getInstancia()
	{
		return instancia;
	}

	// The compiler fills the empty varargs with an array of the inferred type, whose component type is instantiated
	private <T extends PluginTOAbstrato> T  getTO(T ... t)
	{
		// Starts as null and stays null if reflection fails, in which case the method returns null
		// instead of throwing.
		T obj = null;
		try 
		{
			// Here t is the empty array the compiler built from the inferred T, so its component
			// type is the caller's target class; for example, TipoPessoaTO to = getTO() passes a
			// TipoPessoaTO[0] and so resolves to TipoPessoaTO.class.
			@SuppressWarnings("unchecked")
			Class classe = t.getClass().getComponentType(); 
			// After erasure this cast only checks against PluginTOAbstrato; the check against the
			// exact requested type happens at the caller's assignment. The bound on T means only
			// PluginTOAbstrato subtypes, decorators included, can be requested this way.
			obj = (T) UtilReflexaoFabrica.novoObjeto(classe);
		} 
		catch (ReflexaoException e) 
		{
			// A ReflexaoException is only printed, never rethrown; every caller of getTO in this
			// class calls a setter on the result straight away, so a failed creation shows up
			// there as a NullPointerException.
			e.printStackTrace();
		}
		return obj;
	}
	
	/**
	 * Fixed code 1; novoTipoPessoaJuridica below passes 2, and both go through novoTipoPessoaTO.
	 */
	public TipoPessoaTO novoTipoPessoaFisica()
	{
		return novoTipoPessoaTO(1);
	}

	public TipoPessoaTO novoTipoPessoaJuridica()
	{
		return novoTipoPessoaTO(2);
	}
	
	/**
	 * Creates the TO through getTO, with TipoPessoaTO as the inferred type, and then sets only the
	 * type code.
	 */
	public TipoPessoaTO novoTipoPessoaTO(Integer codigoTipoPessoa)
	{
		TipoPessoaTO to = getTO();
		to.setCodigoTipoPessoa(codigoTipoPessoa);
		return to;
	}

	/**
	 * Gives the same result as
	 * novoAgenciaInstituicaoFinanceiraTODecorator(AgenciaInstituicaoFinanceiraTO) further down,
	 * which builds the decorator with new instead of reflection; the two differ only in the
	 * nova/novo prefix and in how the instance is made.
	 */
	public AgenciaInstituicaoFinanceiraTODecorator novaAgenciaInstituicaoFinanceiraTODecorator(AgenciaInstituicaoFinanceiraTO to)
	{
		AgenciaInstituicaoFinanceiraTODecorator t =  getTO();
		t.setAgenciaInstituicaoFinanceiraTO(to);
		return t;
	}
	
	/**
	 * Builds an agency TO whose id carries only the institution code taken from the given
	 * InstituicaoFinanceiraTO; any other id fields keep whatever the Id constructor gives them.
	 */
	public AgenciaInstituicaoFinanceiraTO novaAgenciaInstituicaoFinanceiraTO(InstituicaoFinanceiraTO to)
	{
		// The id is built before the TO, so a null institution fails with NullPointerException
		// inside novoAgenciaInstituicaoFinanceiraTOId before any TO is created.
		AgenciaInstituicaoFinanceiraTOId pk = novoAgenciaInstituicaoFinanceiraTOId(to);
		AgenciaInstituicaoFinanceiraTO t =  getTO();
		t.setId(pk);
		return t;
	}
	
	/**
	 * Starts from the no-argument Id creator further down and copies across the institution code
	 * only; an institution with code 1 gives an id whose institution code is 1.
	 */
	public AgenciaInstituicaoFinanceiraTOId novoAgenciaInstituicaoFinanceiraTOId(InstituicaoFinanceiraTO to)
	{
		AgenciaInstituicaoFinanceiraTOId t =  novoAgenciaInstituicaoFinanceiraTOId();
		t.setCodigoInstituicaoFinanceira(to.getCodigoInstituicaoFinanceira());
		return t;
	}
		
	/**
	 * Like the other one-argument decorator creators, getTO makes the decorator and a single
	 * setter attaches the given TO; nothing else on the decorator is set here.
	 */
	public AuditoriaTODecorator novoAuditoriaTODecorator(AuditoriaTO to) 
	{
		AuditoriaTODecorator decorator = getTO();
		decorator.setAuditoriaTO(to);
		return decorator;
	}

	public UsuarioTODecorator novoUsuarioTODecorator(UsuarioTO to) 
	{
		UsuarioTODecorator decorator = getTO();
		decorator.setUsuarioTO(to);
		return decorator;
	}

	/**
	 * Fills a layout-field TO for a field of the given length: the same text becomes both its
	 * description and its name, the state indicator is fixed at the character '1', and
	 * tamanhoRegistro becomes the maximum size. Other fields, the id included, stay as the
	 * constructor leaves them.
	 */
	public CamposLeiauteTO novoCamposLeiauteTO(String textoDescricaoCampo, Integer tamanhoRegistro)
	{
		CamposLeiauteTO to = getTO();
		to.setTextoDescricaoCampo(textoDescricaoCampo);
		to.setTextoNomeCampo(textoDescricaoCampo);
		to.setIndicadorEstadoCamposLeiaute('1');
		to.setNumeroTamanhoMaximo(tamanhoRegistro);
		return to;
	}

	/**
	 * Describes a field by name, length and start position; the start position is stored as given,
	 * with no check against the length or against other fields.
	 */
	public CampoConfigurarFuncionalidadeTODecorator novoCampoConfigurarFuncionalidadeTODecorator(String textoDescricaoCampo, Integer tamanho, Integer posicaoInicial) 
	{
		CampoConfigurarFuncionalidadeTODecorator to = getTO();
		to.setNome(textoDescricaoCampo);
		to.setTamanho(tamanho);
		to.setPosicaoInicial(posicaoInicial);
		return to;
	}

	public TipoLeiauteTODecorator novoTipoLeiauteTODecorator(TipoLeiauteTO to) 
	{
		TipoLeiauteTODecorator decorator = getTO();
		decorator.setTipoLeiauteTO(to);
		return decorator;
	}

	/**
	 * Uses new rather than getTO and sets only the document-type code;
	 * novoIdentificadorTO(Integer) uses it to attach a document type.
	 */
	public TipoDocumentoTO novoTipoDocumentoTO(Integer codigo) 
	{
		TipoDocumentoTO to = new TipoDocumentoTO();
		to.setCodigoTipoDocumento(codigo);
		return to;
	}

	public LeiauteTODecorator novoLeiauteTODecorator(LeiauteTO to) 
	{
		LeiauteTODecorator decorator = getTO();
		decorator.setLeiauteTO(to);
		return decorator;
	}

	/**
	 * Builds the decorator with new instead of getTO, with the same outcome as the reflective
	 * creators: a fresh decorator holding the given TO.
	 */
	public IdentificacaoTODecorator novoIdentificacaoTODecorator(IdentificacaoTO to) 
	{
		IdentificacaoTODecorator decorator = new IdentificacaoTODecorator();
		decorator.setIdentificacaoTO(to);
		return decorator;
	}

	public TransacaoTODecorator novoTransacaoTODecorator(TransacaoTO to) 
	{
		TransacaoTODecorator decorator = getTO();
		decorator.setTransacaoTO(to);
		return decorator;
	}

	public PermissaoUsuarioTODecorator novoPermissaoUsuarioTODecorator(PermissaoUsuarioTO to) 
	{
		PermissaoUsuarioTODecorator decorator = getTO();
		decorator.setPermissaoUsuarioTO(to);
		return decorator;
	}

	/**
	 * Fills the code and description on an object from the no-argument creator below, so all three
	 * overloads start from the same kind of empty DominioTO.
	 */
	public DominioTO novoDominioTO(int codigo, String descricao)
	{
		DominioTO to = novoDominioTO();
		to.setCodigo(codigo);
		to.setDescricao(descricao);
		return to;
	}

	/**
	 * String-coded variant: the code text is parsed as a decimal integer, so "07" becomes 7, while
	 * null or non-numeric text throws NumberFormatException before the description is set.
	 */
	public DominioTO novoDominioTO(String codigo, String descricao)
	{
		DominioTO to = novoDominioTO();
		to.setCodigo(new Integer(codigo));
		to.setDescricao(descricao);
		return to;
	}

	public DominioTO novoDominioTO()
	{
		return new DominioTO();
	}
	
	public ConfiguracaoGerenciadorAplicativoClienteTODecorator novoConfiguracaoGerenciadorAplicativoClienteTODecorator(ConfiguracaoGerenciadorAplicativoClienteTO to) 
	{
		ConfiguracaoGerenciadorAplicativoClienteTODecorator decorator = getTO();
		decorator.setConfiguracaoGerenciadorAplicativoClienteTO(to);
		return decorator;
	}
	
	public ConvenentePessoaTODecorator novoConvenentePessoaTODecorator(ConvenentePessoaTO to) 
	{
		ConvenentePessoaTODecorator decorator = getTO();
		decorator.setConvenentePessoaTO(to);
		return decorator;
	}

	/**
	 * Also uses new rather than getTO; the no-argument novoConvenioTODecorator further down makes
	 * the same decorator without a TO.
	 */
	public ConvenioTODecorator novoConvenioTODecorator(ConvenioTO to) 
	{
		ConvenioTODecorator decorator = new ConvenioTODecorator();
		decorator.setConvenioTO(to);
		return decorator;
	}

	/**
	 * Takes the page number from the decorator and uses the whole collection's size as the total,
	 * so colecao has to hold every record being paged, not one page of them; a null decorator or
	 * collection throws NullPointerException here.
	 */
	public PaginadorTO novoPaginadorTO(@SuppressWarnings("rawtypes") Collection colecao, PluginTODecoratorAbstrato decorator) 
	{
		// Passed on boxed; a null page number throws NullPointerException when the three-argument
		// overload unboxes it to compute inicio.
		Integer paginaAtual = decorator.getPaginaAtual();
		Integer totalDeRegistros = colecao.size(); 
		return novoPaginadorTO(colecao, paginaAtual, totalDeRegistros);
	}

	/**
	 * Pages are fixed at 10 records and numbered from 1. colecao must be a List or the cast below
	 * throws ClassCastException. paginaAtual must be at least 1, or subList throws
	 * IndexOutOfBoundsException; a page past the last one gives the records of the last page.
	 */
	public PaginadorTO novoPaginadorTO(@SuppressWarnings("rawtypes") Collection colecao, Integer paginaAtual, Integer totalDeRegistros) 
	{
		int ultimaPagina = 0;
		// Page size; it drives both the slice bounds and the last-page count below.
		int quantidade = 10;  
		// Zero-based index of the page's first record: page 1 starts at 0 and page 3 at 20.
		int inicio = quantidade * (paginaAtual - 1);
		int fim = inicio + quantidade;
		// Clamps the end to the total so the last page can be short: with 25 records, page 3 gives
		// inicio 20 and fim 25 instead of 30.
		if(fim > totalDeRegistros)
			fim = totalDeRegistros;
		// A start at or past the total moves to the first record of the last page: 25 records and
		// page 5 give inicio 40, then (25 - 1) / 10 * 10 = 20, so the slice runs from 20 to 25.
		// With no records, integer division of -1 by 10 gives 0, so inicio becomes 0 and the slice
		// is empty.
		if(inicio >= totalDeRegistros)
			inicio = Math.max(0, (totalDeRegistros - 1) / quantidade * quantidade);
		
		// subList returns a view backed by colecao, so the page follows later changes to the
		// list's elements, and its behaviour is undefined if colecao is structurally changed while
		// the page is in use. A totalDeRegistros larger than the list's size makes subList throw
		// IndexOutOfBoundsException.
		@SuppressWarnings({ "rawtypes", "unchecked" })
		Collection colecaoPaginada = ((List)colecao).subList(inicio, fim);
		
		// Ceiling of total over page size: 25 records give 25 / 10 = 2, and the remainder 5 raises
		// it to 3; 20 records stay at 2.
		ultimaPagina = totalDeRegistros / quantidade;
		if(totalDeRegistros % quantidade > 0)
			ultimaPagina++;
		
		// Keeps the reported page in range: asking for page 5 of 25 records reports page 3. With
		// no records ultimaPagina is 0, so any request reports page 0.
		if(paginaAtual > ultimaPagina)
			paginaAtual = ultimaPagina;
		
		PaginadorTO paginadorTO = novoPaginadorTO();
		paginadorTO.setTotalDeRegistros(quantidade);
		// Stores the clamped page number, not the one the caller asked for.
		paginadorTO.setPaginaAtual(paginaAtual);
		paginadorTO.setTotalDeRegistros(totalDeRegistros);
		paginadorTO.setColecaoDeRegistros(colecaoPaginada);
		
		return paginadorTO;
	}

	public PaginadorTO novoPaginadorTO()
	{
		return new PaginadorTO();
	}

	
	/**
	 * Each element of resultado must be an Object[] with at least five entries: index 0 an Integer
	 * for setNumeroConvenio, 1 a String for setTextoIdentificadorServico, 3 an Integer for
	 * setNumeroLancamentos and 4 a BigDecimal for setSomaValoresDeRemessa. Any other shape throws
	 * ClassCastException or ArrayIndexOutOfBoundsException, and no collection is returned.
	 */
	public Collection<RemessaTODecorator> novaColecaoRemessaTODecorator(List<Object> resultado) 
	{
		// The result collection comes from the shared ColecaoFactory; for an empty resultado it is
		// returned with nothing added.
		Collection<RemessaTODecorator> r = getColecaoFactory().novoArrayList();
		for (Object o : resultado)
		{
		    Object[] array = (Object[]) o;
		    // Built with new, one decorator per row, with only the four values below set; no
		    // RemessaTO is attached to it.
		    RemessaTODecorator to = new RemessaTODecorator();
		    to.setNumeroConvenio((Integer)array[0]);
		    to.setTextoIdentificadorServico((String)array[1]);
		    to.setNumeroLancamentos((Integer)array[3]);
		    to.setSomaValoresDeRemessa((BigDecimal)array[4]);
		    r.add(to);
		}
		return r;
	}

	public ContaCorrenteClienteTODecorator novoContaCorrenteClienteTODecorator(ContaCorrenteClienteTO to) 
	{
		ContaCorrenteClienteTODecorator decorator = getTO();
		decorator.setContaCorrenteClienteTO(to);
		return decorator;
	}

	/**
	 * Attaches the TO through setClienteRecebimentoTO, whose name differs from the TO type it
	 * receives.
	 */
	public GrupoClienteRecebimentoTODecorator novoGrupoClienteRecebimentoTODecorator(GrupoClienteRecebimentoTO to) 
	{
		GrupoClienteRecebimentoTODecorator d = getTO();
		d.setClienteRecebimentoTO(to);
		return d;
	}

	/**
	 * Fetched on each use rather than kept in a field, so the factory holds no reference to it.
	 */
	private ColecaoFactory getColecaoFactory() 
	{
		return ColecaoFactory.getInstance();
	}

	/**
	 * Reflective, like the audit decorator creator; the no-argument
	 * novoRecebimentoDebitoTODecorator further down uses new instead.
	 */
	public RecebimentoDebitoTODecorator novoRecebimentoDebitoTODecorator(RecebimentoDebitoTO to) 
	{
		RecebimentoDebitoTODecorator d = getTO();
		d.setRecebimentoDebitoTO(to);
		return d;
	}

	public PessoaTODecorator novoPessoaTODecorator(PessoaTO to) 
	{
		PessoaTODecorator decorator = getTO();
		decorator.setPessoaTO(to);
		return decorator;
	}

	/**
	 * Builds an identifier whose document type holds only the given code; that TipoDocumentoTO is
	 * created afresh on each call by novoTipoDocumentoTO(Integer), not looked up.
	 */
	public IdentificadorTO novoIdentificadorTO(Integer codigoTipoDocumento) 
	{
		IdentificadorTO to = getTO();
		to.setTipoDocumentoTO(novoTipoDocumentoTO(codigoTipoDocumento));
		return to;
	}	
	
	/**
	 * Like the other no-argument creators, this only calls the public constructor, so unlike getTO
	 * it cannot return null, and field values are whatever the constructor sets.
	 */
	public AgenciaInstituicaoFinanceiraTO novoAgenciaInstituicaoFinanceiraTO() 
	{ 				
				return new AgenciaInstituicaoFinanceiraTO(); 			
	}
			
	public AuditoriaTO novoAuditoriaTO() 
	{ 				
				return new AuditoriaTO(); 			
	}
			
	public CamposFiltroTO novoCamposFiltroTO() 
	{ 				
				return new CamposFiltroTO(); 			
	}
			
	public CamposLeiauteTO novoCamposLeiauteTO() 
	{ 				
				return new CamposLeiauteTO(); 			
	}
			
	public CapacidadeCivilTO novoCapacidadeCivilTO() 
	{ 				
				return new CapacidadeCivilTO(); 			
	}
			
	public ComplementoPessoaFisicaTO novoComplementoPessoaFisicaTO() 
	{ 				
				return new ComplementoPessoaFisicaTO(); 			
	}
			
	public ComplementoPessoaJuridicaTO novoComplementoPessoaJuridicaTO() 
	{ 				
				return new ComplementoPessoaJuridicaTO(); 			
	}
			
	public ConfiguracaoGerenciadorAplicativoClienteTO novoConfiguracaoGerenciadorAplicativoClienteTO() 
	{ 				
				return new ConfiguracaoGerenciadorAplicativoClienteTO(); 			
	}
			
	public ContaCorrenteClienteTO novoContaCorrenteClienteTO() 
	{ 				
				return new ContaCorrenteClienteTO(); 			
	}
			
	public ContatoTO novoContatoTO() 
	{ 				
				return new ContatoTO(); 			
	}
			
	public ContribuinteTO novoContribuinteTO() 
	{ 				
				return new ContribuinteTO(); 			
	}
			
	public ControleCopiaSegurancaTO novoControleCopiaSegurancaTO() 
	{ 				
				return new ControleCopiaSegurancaTO(); 			
	}
			
	public ConvenentePessoaTO novoConvenentePessoaTO() 
	{ 				
				return new ConvenentePessoaTO(); 			
	}
			
	public ConvenenteTO novoConvenenteTO() 
	{ 				
				return new ConvenenteTO(); 			
	}
			
	public ConvenioDebitoTO novoConvenioDebitoTO() 
	{ 				
				return new ConvenioDebitoTO(); 			
	}
			
	public ConvenioTO novoConvenioTO() 
	{ 				
				return new ConvenioTO(); 			
	}
			
	public EstadoCivilTO novoEstadoCivilTO() 
	{ 				
				return new EstadoCivilTO(); 			
	}
			
	public EstadoGrupoUsuarioTO novoEstadoGrupoUsuarioTO() 
	{ 				
				return new EstadoGrupoUsuarioTO(); 			
	}
			
	public EstadoUsuarioTO novoEstadoUsuarioTO() 
	{ 				
				return new EstadoUsuarioTO(); 			
	}
			
	public FiltroTO novoFiltroTO() 
	{ 				
				return new FiltroTO(); 			
	}
			
	public FormacaoTO novoFormacaoTO() 
	{ 				
				return new FormacaoTO(); 			
	}
			
	public GrauInstrucaoTO novoGrauInstrucaoTO() 
	{ 				
				return new GrauInstrucaoTO(); 			
	}
			
	public GrupoClienteRecebimentoTO novoGrupoClienteRecebimentoTO() 
	{ 				
				return new GrupoClienteRecebimentoTO(); 			
	}
			
	public GrupoUsuarioTO novoGrupoUsuarioTO() 
	{ 				
				return new GrupoUsuarioTO(); 			
	}
			
	public IdentificacaoTO novoIdentificacaoTO() 
	{ 				
				return new IdentificacaoTO(); 			
	}
			
	/**
	 * An Id creator placed among the plain TOs rather than with the other Id creators further
	 * down; it works the same way.
	 */
	public IdentificacaoTOId novoIdentificacaoTOId() 
	{ 				
				return new IdentificacaoTOId(); 			
	}
			
	public IdentificadorClienteDebitoTO novoIdentificadorClienteDebitoTO() 
	{ 				
				return new IdentificadorClienteDebitoTO(); 			
	}
			
	public IdentificadorTO novoIdentificadorTO() 
	{ 				
				return new IdentificadorTO(); 			
	}
			
	public InstituicaoFinanceiraTO novoInstituicaoFinanceiraTO() 
	{ 				
				return new InstituicaoFinanceiraTO(); 			
	}
			
	public LeiauteTO novoLeiauteTO() 
	{ 				
				return new LeiauteTO(); 			
	}
			
	public LogradouroTO novoLogradouroTO() 
	{ 				
				return new LogradouroTO(); 			
	}
			
	public MembroGrupoClienteRecebimentoTO novoMembroGrupoClienteRecebimentoTO() 
	{ 				
				return new MembroGrupoClienteRecebimentoTO(); 			
	}
			
	public MensagensSistemaTO novoMensagensSistemaTO() 
	{ 				
				return new MensagensSistemaTO(); 			
	}
			
	public NacionalidadeTO novoNacionalidadeTO() 
	{ 				
				return new NacionalidadeTO(); 			
	}
			
	public NaturezaOcupacaoTO novoNaturezaOcupacaoTO() 
	{ 				
				return new NaturezaOcupacaoTO(); 			
	}
			
	public NivelCargoTO novoNivelCargoTO() 
	{ 				
				return new NivelCargoTO(); 			
	}
			
	public OcupacaoTO novoOcupacaoTO() 
	{ 				
				return new OcupacaoTO(); 			
	}
			
	public PermissaoGrupoTO novoPermissaoGrupoTO() 
	{ 				
				return new PermissaoGrupoTO(); 			
	}
			
	public PermissaoUsuarioTO novoPermissaoUsuarioTO() 
	{ 				
				return new PermissaoUsuarioTO(); 			
	}
			
	public PessoaTO novoPessoaTO() 
	{ 				
				return new PessoaTO(); 			
	}
			
	/**
	 * Instantiates the common supertype that bounds getTO's type parameter, as a plain object of
	 * that class.
	 */
	public PluginTOAbstrato novoPluginTOAbstrato() 
	{ 				
				return new PluginTOAbstrato(); 			
	}
			
	/**
	 * Instance of the decorator base type from which novoPaginadorTO(Collection,
	 * PluginTODecoratorAbstrato) reads the current page.
	 */
	public PluginTODecoratorAbstrato novoPluginTODecoratorAbstrato() 
	{ 				
				return new PluginTODecoratorAbstrato(); 			
	}
			
	public RecebimentoDebitoTO novoRecebimentoDebitoTO() 
	{ 				
				return new RecebimentoDebitoTO(); 			
	}
			
	public RecursoDeAuditoriaTO novoRecursoDeAuditoriaTO() 
	{ 				
				return new RecursoDeAuditoriaTO(); 			
	}
			
	public RemessaTO novoRemessaTO() 
	{ 				
				return new RemessaTO(); 			
	}
			
	public RetornoTO novoRetornoTO() 
	{ 				
				return new RetornoTO(); 			
	}
			
	public ServicoTipoDocumentoTO novoServicoTipoDocumentoTO() 
	{ 				
				return new ServicoTipoDocumentoTO(); 			
	}
			
	public ServicoTO novoServicoTO() 
	{ 				
				return new ServicoTO(); 			
	}
			
	public SituacaoIdentificadorDebitoTO novoSituacaoIdentificadorDebitoTO() 
	{ 				
				return new SituacaoIdentificadorDebitoTO(); 			
	}
			
	public SituacaoImovelTO novoSituacaoImovelTO() 
	{ 				
				return new SituacaoImovelTO(); 			
	}
			
	public SituacaoRecebimentoTO novoSituacaoRecebimentoTO() 
	{ 				
				return new SituacaoRecebimentoTO(); 			
	}
			
	public TipoContatoTO novoTipoContatoTO() 
	{ 				
				return new TipoContatoTO(); 			
	}
			
	public TipoContratoTrabalhoTO novoTipoContratoTrabalhoTO() 
	{ 				
				return new TipoContratoTrabalhoTO(); 			
	}
			
	/**
	 * No-argument form of novoTipoDocumentoTO; the Integer overload above also sets the code.
	 */
	public TipoDocumentoTO novoTipoDocumentoTO() 
	{ 				
				return new TipoDocumentoTO(); 			
	}
			
	public TipoLeiauteTO novoTipoLeiauteTO() 
	{ 				
				return new TipoLeiauteTO(); 			
	}
			
	public TipoLogradouroTO novoTipoLogradouroTO() 
	{ 				
				return new TipoLogradouroTO(); 			
	}
			
	public TipoOcorrenciaRecebimentoDebitoTO novoTipoOcorrenciaRecebimentoDebitoTO() 
	{ 				
				return new TipoOcorrenciaRecebimentoDebitoTO(); 			
	}
			
	/**
	 * Returns a TipoPessoaTO with no code set by this factory; novoTipoPessoaTO(Integer) and the
	 * two fixed-code shortcuts at the top set one.
	 */
	public TipoPessoaTO novoTipoPessoaTO() 
	{ 				
				return new TipoPessoaTO(); 			
	}
			
	public TipoRemessaTO novoTipoRemessaTO() 
	{ 				
				return new TipoRemessaTO(); 			
	}
			
	public TipoRetornoTO novoTipoRetornoTO() 
	{ 				
				return new TipoRetornoTO(); 			
	}
			
	public TipoSegmentoTO novoTipoSegmentoTO() 
	{ 				
				return new TipoSegmentoTO(); 			
	}
			
	public TransacaoTO novoTransacaoTO() 
	{ 				
				return new TransacaoTO(); 			
	}
			
	public UnidadeFederativaBrasilTO novoUnidadeFederativaBrasilTO() 
	{ 				
				return new UnidadeFederativaBrasilTO(); 			
	}
			
	public UsuarioTO novoUsuarioTO() 
	{ 				
				return new UsuarioTO(); 			
	}
			
	/**
	 * Comes from the controle subpackage but is created the same way as the other TOs.
	 */
	public ServicoAplicacaoTO novoServicoAplicacaoTO() 
	{ 				
				return new ServicoAplicacaoTO(); 			
	}
			
	public ServicoControleTO novoServicoControleTO() 
	{ 				
				return new ServicoControleTO(); 			
	}
			
	/**
	 * Decorator with no TO attached; novoAuditoriaTODecorator(AuditoriaTO) near the top attaches
	 * one and uses getTO rather than new.
	 */
	public AuditoriaTODecorator novoAuditoriaTODecorator() 
	{ 				
				return new AuditoriaTODecorator(); 			
	}
			
	public AgenciaInstituicaoFinanceiraTODecorator novoAgenciaInstituicaoFinanceiraTODecorator() 
	{ 				
				return new AgenciaInstituicaoFinanceiraTODecorator(); 			
	}
			
	/**
	 * Builds through the no-argument creator above, so no reflection is involved; the reflective
	 * counterpart is novaAgenciaInstituicaoFinanceiraTODecorator near the top.
	 */
	public AgenciaInstituicaoFinanceiraTODecorator novoAgenciaInstituicaoFinanceiraTODecorator( AgenciaInstituicaoFinanceiraTO to ) 
	{ 				
				AgenciaInstituicaoFinanceiraTODecorator decorator = novoAgenciaInstituicaoFinanceiraTODecorator(); 			
				decorator.setAgenciaInstituicaoFinanceiraTO(to);
				return decorator;
	}
			
	public CampoConfigurarFuncionalidadeTODecorator novoCampoConfigurarFuncionalidadeTODecorator() 
	{ 				
				return new CampoConfigurarFuncionalidadeTODecorator(); 			
	}
			
	public ConfiguracaoGerenciadorAplicativoClienteTODecorator novoConfiguracaoGerenciadorAplicativoClienteTODecorator() 
	{ 				
				return new ConfiguracaoGerenciadorAplicativoClienteTODecorator(); 			
	}
			
	public ConfigurarFuncionalidadeTODecorator novoConfigurarFuncionalidadeTODecorator() 
	{ 				
				return new ConfigurarFuncionalidadeTODecorator(); 			
	}
			
	public ContaCorrenteClienteTODecorator novoContaCorrenteClienteTODecorator() 
	{ 				
				return new ContaCorrenteClienteTODecorator(); 			
	}
			
	public ControleCopiaSegurancaTODecorator novoControleCopiaSegurancaTODecorator() 
	{ 				
				return new ControleCopiaSegurancaTODecorator(); 			
	}

	/**
	 * Two-step pattern: the no-argument creator makes the decorator, then the given TO is
	 * attached; the TO-taking decorator overloads from here through novoTipoSegmentoTODecorator
	 * follow it.
	 */
	public ControleCopiaSegurancaTODecorator novoControleCopiaSegurancaTODecorator(ControleCopiaSegurancaTO to) 
	{ 				
				ControleCopiaSegurancaTODecorator decorator = novoControleCopiaSegurancaTODecorator();
				decorator.setControleCopiaSegurancaTO(to);
				return decorator;			
	}
			
	public ConvenentePessoaTODecorator novoConvenentePessoaTODecorator() 
	{ 				
				return new ConvenentePessoaTODecorator(); 			
	}
			
	public ConvenenteTODecorator novoConvenenteTODecorator() 
	{ 				
				return new ConvenenteTODecorator(); 			
	}
			
    /**
     * Attaches the TO with setConvenente, not a setter named after the TO type as in the
     * neighbouring creators.
     */
    public ConvenenteTODecorator novoConvenenteTODecorator(ConvenenteTO to) 
    {                                   
                            ConvenenteTODecorator decorator = novoConvenenteTODecorator();              
                            decorator.setConvenente(to); 
                            return decorator;                                   
    }

	public ConvenioTODecorator novoConvenioTODecorator() 
	{ 				
				return new ConvenioTODecorator(); 			
	}
			
	public DiretoriosTODecorator novoDiretoriosTODecorator() 
	{ 				
				return new DiretoriosTODecorator(); 			
	}
			
	public EnviarRemessaAaspTODecorator novoEnviarRemessaAaspTODecorator() 
	{ 				
				return new EnviarRemessaAaspTODecorator(); 			
	}
			
	public EnviarRemessaGefinTODecorator novoEnviarRemessaGefinTODecorator() 
	{ 				
				return new EnviarRemessaGefinTODecorator(); 			
	}
			
	public ExportarDadosDeDebitoRecebimentoTODecorator novoExportarDadosDeDebitoRecebimentoTODecorator() 
	{ 				
				return new ExportarDadosDeDebitoRecebimentoTODecorator(); 			
	}
			
	public ExportarDadosExternoTODecorator novoExportarDadosExternoTODecorator() 
	{ 				
				return new ExportarDadosExternoTODecorator(); 			
	}
			
	public GerarCopiaSegurancaTODecorator novoGerarCopiaSegurancaTODecorator() 
	{ 				
				return new GerarCopiaSegurancaTODecorator(); 			
	}
			
	public GrupoClienteRecebimentoTODecorator novoGrupoClienteRecebimentoTODecorator() 
	{ 				
				return new GrupoClienteRecebimentoTODecorator(); 			
	}
			
	public GrupoUsuarioTODecorator novoGrupoUsuarioTODecorator() 
	{ 				
				return new GrupoUsuarioTODecorator(); 			
	}
			
	public IdentificacaoTODecorator novoIdentificacaoTODecorator() 
	{ 				
				return new IdentificacaoTODecorator(); 			
	}
			
	public IdentificadorClienteDebitoTODecorator novoIdentificadorClienteDebitoTODecorator() 
	{ 				
				return new IdentificadorClienteDebitoTODecorator(); 			
	}
			
	public IdentificadorClienteDebitoTODecorator novoIdentificadorClienteDebitoTODecorator(IdentificadorClienteDebitoTO to) 
	{ 				
				IdentificadorClienteDebitoTODecorator decorator = novoIdentificadorClienteDebitoTODecorator();
				decorator.setIdentificadorClienteDebitoTO(to);
				return decorator;			
	}
			
	public ImportarDadosExternoTODecorator novoImportarDadosExternoTODecorator() 
	{ 				
				return new ImportarDadosExternoTODecorator(); 			
	}
			
	public InstituicaoFinanceiraTODecorator novoInstituicaoFinanceiraTODecorator() 
	{ 				
				return new InstituicaoFinanceiraTODecorator(); 			
	}
	
	/**
	 * Unlike the agency creators near the top, the institution decorator has only this new-based
	 * path and no reflective one.
	 */
	public InstituicaoFinanceiraTODecorator novoInstituicaoFinanceiraTODecorator(InstituicaoFinanceiraTO to) 
	{ 				
				InstituicaoFinanceiraTODecorator decorator = novoInstituicaoFinanceiraTODecorator();
				decorator.setInstituicaoFinanceiraTO(to);
				return decorator;			
	}
				
	public LeiauteTODecorator novoLeiauteTODecorator() 
	{ 				
				return new LeiauteTODecorator(); 			
	}
			
	public MembroGrupoClienteRecebimentoTODecorator novoMembroGrupoClienteRecebimentoTODecorator() 
	{ 				
				return new MembroGrupoClienteRecebimentoTODecorator(); 			
	}
			
	public MembroGrupoClienteRecebimentoTODecorator novoMembroGrupoClienteRecebimentoTODecorator(MembroGrupoClienteRecebimentoTO to) 
	{ 				
				MembroGrupoClienteRecebimentoTODecorator decorator = novoMembroGrupoClienteRecebimentoTODecorator();
				decorator.setMembroGrupoClienteRecebimentoTO(to);
				return decorator;			
	}
			
	public PerifericoTODecorator novoPerifericoTODecorator() 
	{ 				
				return new PerifericoTODecorator(); 			
	}
			
	public PermissaoUsuarioTODecorator novoPermissaoUsuarioTODecorator() 
	{ 				
				return new PermissaoUsuarioTODecorator(); 			
	}
			
	public PessoaTODecorator novoPessoaTODecorator() 
	{ 				
				return new PessoaTODecorator(); 			
	}
			
	public RecebimentoDebitoTODecorator novoRecebimentoDebitoTODecorator() 
	{ 				
				return new RecebimentoDebitoTODecorator(); 			
	}
			
	public RegistroRejeitadoTODecorator novoRegistroRejeitadoTODecorator() 
	{ 				
				return new RegistroRejeitadoTODecorator(); 			
	}
			
	public RemessaTODecorator novoRemessaTODecorator() 
	{ 				
				return new RemessaTODecorator(); 			
	}

	public RemessaTODecorator novoRemessaTODecorator(RemessaTO to) 
	{ 				
				RemessaTODecorator decorator = novoRemessaTODecorator();
				decorator.setRemessaTO(to);
				return decorator;			
	}
			
	public RetornoTODecorator novoRetornoTODecorator() 
	{ 				
				return new RetornoTODecorator(); 			
	}
			
	/**
	 * Follows the same two-step pattern, so its result is never null.
	 */
	public RetornoTODecorator novoRetornoTODecorator(RetornoTO to) 
	{ 				
				RetornoTODecorator decorator = novoRetornoTODecorator();
				decorator.setRetornoTO(to);
				return decorator;			
	}
			
	public ServicoTODecorator novoServicoTODecorator() 
	{ 				
				return new ServicoTODecorator(); 			
	}
			
	public ServicoTODecorator novoServicoTODecorator(ServicoTO to) 
	{ 				
				ServicoTODecorator decorator = novoServicoTODecorator();
				decorator.setServicoTO(to);
				return decorator;			
	}
			
	public TipoLeiauteTODecorator novoTipoLeiauteTODecorator() 
	{ 				
				return new TipoLeiauteTODecorator(); 			
	}
			
	public TipoSegmentoTODecorator novoTipoSegmentoTODecorator() 
	{ 				
				return new TipoSegmentoTODecorator(); 			
	}
				
	/**
	 * Last of the new-based wrapping overloads; its decorator gets the TO through
	 * setTipoSegmentoTO and nothing else.
	 */
	public TipoSegmentoTODecorator novoTipoSegmentoTODecorator(TipoSegmentoTO to) 
	{ 				
				TipoSegmentoTODecorator decorator = novoTipoSegmentoTODecorator();
				decorator.setTipoSegmentoTO(to);
				return decorator;			
	}
	
	public TransacaoTODecorator novoTransacaoTODecorator() 
	{ 				
				return new TransacaoTODecorator(); 			
	}
			
	public UsuarioTODecorator novoUsuarioTODecorator() 
	{ 				
				return new UsuarioTODecorator(); 			
	}
	
	/**
	 * The Id creators below return key objects made by their plain constructors; only
	 * novoAgenciaInstituicaoFinanceiraTOId(InstituicaoFinanceiraTO) near the top fills one in.
	 */
	public AgenciaInstituicaoFinanceiraTOId novoAgenciaInstituicaoFinanceiraTOId()
	{
		return new AgenciaInstituicaoFinanceiraTOId();	
	}
	
	public CamposFiltroTOId novoCamposFiltroTOId()
	{
		return new CamposFiltroTOId();	
	}

	public CamposLeiauteTOId novoCamposLeiauteTOId()
	{
		return new CamposLeiauteTOId();	
	}
	
	public ContaCorrenteClienteTOId novoContaCorrenteClienteTOId()
	{
		return new ContaCorrenteClienteTOId();	
	}

	public ConvenentePessoaTOId novoConvenentePessoaTOId()
	{
		return new ConvenentePessoaTOId();	
	}

	public ConvenioDebitoTOId novoConvenioDebitoTOId()
	{
		return new ConvenioDebitoTOId();	
	}
	
	public ConvenioTOId novoConvenioTOId()
	{
		return new ConvenioTOId();	
	}
	
	public FiltroTOId novoFiltroTOId()
	{
		return new FiltroTOId();	
	}
	
	public IdentificadorClienteDebitoTOId novoIdentificadorClienteDebitoTOId()
	{
		return new IdentificadorClienteDebitoTOId();	
	}

	public MembroGrupoClienteRecebimentoTOId novoMembroGrupoClienteRecebimentoTOId()
	{
		return new MembroGrupoClienteRecebimentoTOId();	
	}

	public PermissaoGrupoTOId novoPermissaoGrupoTOId()
	{
		return new PermissaoGrupoTOId();	
	}

	public PermissaoUsuarioTOId novoPermissaoUsuarioTOId()
	{
		return new PermissaoUsuarioTOId();	
	}

	public RemessaTOId novoRemessaTOId()
	{
		return new RemessaTOId();	
	}

	public ServicoTipoDocumentoTOId novoServicoTipoDocumentoTOId()
	{
		return new ServicoTipoDocumentoTOId();	
	}

	public TipoOcorrenciaRecebimentoDebitoTOId novoTipoOcorrenciaRecebimentoDebitoTOId()
	{
		return new TipoOcorrenciaRecebimentoDebitoTOId();	
	}

	public TransacaoTOId novoTransacaoTOId()
	{
		return new TransacaoTOId();	
	}

	/**
	 * Returns a new decorator with nothing set, like the other no-argument decorator creators.
	 */
	public MigrarDadosDebitoTODecorator novoMigrarDadosDebitoTODecorator() 
	{
		return new MigrarDadosDebitoTODecorator();
	}

	public LancamentoTO novoLancamentoTO() 
	{
		return new LancamentoTO();
	}

	public TipoLeiauteTOId novoTipoLeiauteTOId() 
	{
		return new TipoLeiauteTOId();
	}

	public ContatoTOId novoContatoTOId() 
	{
		return new ContatoTOId();
	}

	/**
	 * Unlike the decorator overloads just above it, this one goes through getTO and reflection, so
	 * a failed instantiation surfaces as a NullPointerException at setContatoTO.
	 */
	public ContatoTODecorator novoContatoTODecorator(ContatoTO to) 
	{
        ContatoTODecorator decorator = getTO();
        decorator.setContatoTO(to);
        return decorator;
	}

	/**
	 * Neither this nor novoGerarRemessaNegocioDecorator has an overload that attaches a TO.
	 */
	public ConfigurarFuncionalidadeNegocioDecorator novoConfigurarFuncionalidadeNegocioDecorator() 
	{
		return new ConfigurarFuncionalidadeNegocioDecorator();
	}

	public GerarRemessaNegocioDecorator novoGerarRemessaNegocioDecorator() 
	{
		return new GerarRemessaNegocioDecorator();
	}

	/**
	 * Calls the four-argument constructor with the same fixed values every time, so each PessoaTO2
	 * starts out identical; there is no no-argument path for this type here.
	 */
	public PessoaTO2 novoPessoaTO2() 
	{
		return new PessoaTO2(0, "", "", "");
	}

	/**
	 * Creates a presentation-layer action, not a TO; it is the only creator here whose type comes
	 * from the relatorio.action package.
	 */
	public ImprimirRelatorioGACAction novoImprimirRelatorioGACAction()
	{
		return new ImprimirRelatorioGACAction();
	}

	/**
	 * The TO and its Id come from separate creators, and neither call builds the other.
	 */
	public IdentificadorProprioConvenenteServicoTO novoIdentificadorProprioConvenenteServicoTO()
	{
		return new IdentificadorProprioConvenenteServicoTO();
	}

	public IdentificadorProprioConvenenteServicoTOId novoIdentificadorProprioConvenenteServicoTOId()
	{
		return new IdentificadorProprioConvenenteServicoTOId();
	}

	/**
	 * Same split as above: the Id and the TO are each made by their plain constructor and nothing
	 * more.
	 */
	public ServicoConvenenteTOId novoServicoConvenenteTOId() 
	{
		return new ServicoConvenenteTOId();
	}

	public ServicoConvenenteTO novoServicoConvenenteTO() 
	{
		return new ServicoConvenenteTO();
	}			
}
