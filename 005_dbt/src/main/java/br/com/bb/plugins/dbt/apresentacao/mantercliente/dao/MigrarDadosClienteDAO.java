/*
 * Reads the old DBT base through the connection inherited from BancoAcessDAOAbstrato and rebuilds
 * its rows as GAC transfer objects for migration. Most query methods check columns with
 * UtilValidaDadosMigracao and return a MigrarBaseDecorator that carries the built objects plus any
 * UtilMigracaoException, tagged with BASE_ANTIGA and a table name. Results of earlier calls come
 * back in as lookup maps: tipos de pessoa come before pessoas, agências and pessoas before contas,
 * and convênios, contas and pessoas before identificadores de débito and recebimentos. Shared
 * string keys tie these maps together. The identificação and membro queries attach their results
 * to the PessoaTODecorator objects they receive.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.dao;

import br.com.bb.plugins.dbt.negocio.to.decorator.MigrarBaseDecorator;
import br.com.bb.plugins.dbt.util.UtilMigracaoException;
import br.com.bb.plugins.dbt.util.UtilValidaDadosMigracao;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTOId;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.negocio.to.TipoOcorrenciaRecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoClienteRecebimentoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.MembroGrupoClienteRecebimentoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.string.UtilString;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Define as operações para consultar os dados de um determinado cliente pertencente a um
 * convenente específico da base antiga do DBT.
 */
public class MigrarDadosClienteDAO
		extends BancoAcessDAOAbstrato {

	/**
	 * Nome da base antiga
	 */
	private static final String BASE_ANTIGA = "BBDBT";
	
	/**
	 * Consulta os documentos associados a uma pessoa.
	 * 
	 * @param codigoPessoa
	 * 
	 * @return uma lista de {@link IdentificacaoTO} associados à pessoa.
	 */
	private Set<IdentificacaoTO> consultarDocumentosPessoa(String codigoPessoa) {

		// Rows are matched by the person code. Each row yields an IdentificacaoTO whose
		// IdentificadorTO name holds the raw codigoIdentificadorFK text.
		String query = "SELECT * FROM identificacao WHERE codigoPessoaFK=?";
		Set<IdentificacaoTO> listaDocumentos = ColecaoFactory.getInstance().novoHashSet();

		PreparedStatement statement;

		try {
			statement = this.getConexao().prepareStatement(query);
			statement.setString(1, codigoPessoa);
			ResultSet rs = statement.executeQuery();

			while (rs.next()) {
				IdentificacaoTO to = this.getTOFactory().novoIdentificacaoTO();

				to.setTextoIdentificacao(rs.getString("numeroIdentificador"));
				IdentificadorTO identificadorTO = this.getTOFactory().novoIdentificadorTO();

				identificadorTO.setNomeIdentificador(rs.getString("codigoIdentificadorFK"));
				to.setIdentificadorTO(identificadorTO);

				listaDocumentos.add(to);
			}
		} catch (SQLException e) {
			// A SQL failure is only printed, so the caller receives whatever documents were read
			// before it, possibly an empty set.
			e.printStackTrace();
		}

		return listaDocumentos;

	}
	
	/**
	 * Retira o dígito verificador do número fornecido.
	 * 
	 * @param numeroContaCorrente - O número da conta com o dígito verificador.
	 * 
	 * @return o dígito verificador.
	 */
	private char retirarDigitoVerificador(String numeroContaCorrente) {
		
		// Null or blank input yields a space instead of a digit, so callers get ' ' rather than an
		// exception. The method returns the last character and leaves the string unchanged;
		// callers remove that character themselves with substring(0, length - 1).
		if (numeroContaCorrente == null
				|| numeroContaCorrente.trim().length() == 0) {
			
			return ' ';
		}
		
		// For "01234" this returns '4'.
		char digitoVerificador = numeroContaCorrente.substring(numeroContaCorrente.length() - 1).charAt(0);
		
		return digitoVerificador;
	}
	
	/**
	 * Turns numeric text into an Integer after removing leading zeros, so "00012" becomes "12" and
	 * then 12. Null or blank text returns 0 without reaching the converter.
	 */
	private Integer converterParaInteiro(String valorString) {
		
		if (valorString == null
				|| valorString.trim().equals("")) {
			
			return 0;
		}
		
		// Each pass drops one leading '0'; the final conversion is left to UtilConversorDeString.
		while(valorString.startsWith("0")){
			
			valorString = valorString.substring(1);
		}
		return UtilConversorDeString.converterParaInteger(valorString);

	}
	/**
	 * Applies the same leading-zero stripping as converterParaInteiro to the longer account
	 * numbers, so "00000001234" becomes 1234L. Only null is mapped to 0L here; blank text goes on
	 * to the converter.
	 */
	private Long converterParaLong(String valorString) {
		
		if (valorString == null) {
			
			return 0L;
		}
		
		while(valorString.startsWith("0")){
			
			valorString = valorString.substring(1);
		}
		return UtilConversorDeString.converterParaLong(valorString);
	}

	/**
	 * Consulta o convenente pelo número de identificação (CPF ou CNPJ).
	 * 
	 * @param identificacaoConvenente - O CPF ou CNPJ do convenente.
	 * 
	 * @return o decorator com o convenente encontrado e as exceções de validação.
	 * 
	 */
	public MigrarBaseDecorator<String, ConvenenteTO> consultarConvenente(String identificacaoConvenente) {

		// Finds the convenente whose Identificacao matches both the document type and the number.
		// The LEFT JOINs keep the row when no ConvenenteDBT or Identificador row exists, and
		// tamanhoIdentificador is then null.
		StringBuffer query = new StringBuffer();
		query.append("SELECT DISTINCT Convenente.codigoPessoaFK AS codigoPessoaFK, ConvenenteDBT.codigoIdentificadorFK,");
		query.append(" Identificacao.codigoIdentificadorFK, Identificador.tamanhoIdentificador, Identificador.indicadorDominio, Identificacao.numeroIdentificador");
		query.append(" FROM ((Convenente LEFT JOIN Identificacao ON Convenente.codigoPessoaFK = Identificacao.codigoPessoaFK)");
		query.append(" LEFT JOIN ConvenenteDBT ON Convenente.codigoPessoaFK = ConvenenteDBT.codigoPessoaFK)");
		query.append(" LEFT JOIN Identificador ON (ConvenenteDBT.codigoIdentificadorFK = Identificador.codigoIdentificador)");
		query.append(" AND (ConvenenteDBT.codigoPessoaFK = Identificador.codigoPessoaFK)");
		query.append(" WHERE (((Identificacao.codigoIdentificadorFK)=?)");
		query.append(" AND ((Identificacao.numeroIdentificador)=?))");
		
		// The object starts as null so a caller can tell a found convenente apart from one that is
		// missing or invalid.
		MigrarBaseDecorator<String, ConvenenteTO> decorator = new MigrarBaseDecorator<>();
		decorator.setObjeto(null);
		List<UtilMigracaoException> listaExceptions = new ArrayList<>();
		
		final String erroInserirConvenente = " - Erro ao inserir o Convenente Pessoa";
		String motivo = "";
		
		PreparedStatement statement;
		try {
			statement = this.getConexao().prepareStatement(query.toString());
			// The document type is inferred from the length. An 11-character number is bound as
			// "CPF" and any other length as "CNPJ", so "12345678901" queries CPF rows.
			statement.setString(1, identificacaoConvenente.length() == 11 ? "CPF" : "CNPJ");
			statement.setString(2, identificacaoConvenente);
			ResultSet rs = statement.executeQuery();

			try {
				
				// Only the first matching row is used, and a successful read returns at once from
				// inside the try.
				if(rs.next()) {
				
					String codigoPessoa = rs.getString("codigoPessoaFK");
					String tamanhoIdentificador = rs.getString("tamanhoIdentificador");

					//VALIDACAO CODIGO PESSOA
					motivo = new StringBuilder("CONVENENTE PESSOA N\u00c3O MIGRADO").append(erroInserirConvenente).toString();
					// Both checks run before the Integer.valueOf conversion below. A
					// UtilMigracaoException from either skips building the convenente and goes to
					// the catch.
					UtilValidaDadosMigracao.validarStringQueViraNumerico(7, codigoPessoa, motivo, "codigoPessoaFK");
					
					//VALIDACAO TAMANHO IDENTIFICADOR
					UtilValidaDadosMigracao.validarStringQueViraNumericoPermiteNull(7, tamanhoIdentificador, motivo, "tamanhoIdentificador");

					//CONVENENTE
					ConvenenteTO convenenteTO = this.getTOFactory().novoConvenenteTO();
					convenenteTO.setCodigoPessoaConvenente(Integer.valueOf(codigoPessoa));
					
					// An IdentificadorTO is attached only when the joined Identificador row
					// supplied a size. indicadorDominio keeps just its first character, or null
					// when the column is absent.
					if(tamanhoIdentificador != null) {
						
						IdentificadorTO identificadorTO = this.getTOFactory().novoIdentificadorTO();
						identificadorTO.setNumeroTamanhoIdentificador(Integer.parseInt(tamanhoIdentificador));
												
						String indicadorDominio = rs.getString("indicadorDominio");
						identificadorTO.setIndicadorDominio(indicadorDominio != null ? Character.valueOf(indicadorDominio.charAt(0))
																: null);
						
						convenenteTO.setIdentificadorTO(identificadorTO);
					}
					
					decorator.setObjeto(convenenteTO);
					
					return decorator;
				}
			} catch (UtilMigracaoException e) {
				
				String nomeTabela = "";
				// The failing field decides which old table the error is reported against.
				// codigoPessoaFK belongs to Convenente; anything else, here tamanhoIdentificador,
				// belongs to Identificador.
				if (e.getCampoComErro().equals("codigoPessoaFK")) {
					nomeTabela="Convenente";
					
				} else {
					nomeTabela="Identificador";
				}
				
				e.setNomeBase(BASE_ANTIGA);
				e.setNomeTabela(nomeTabela);
				listaExceptions.add(e);
					
				// On error the decorator holds no convenente, and the exception list set below
				// carries the reason.
				decorator.setObjeto(null);
				
			}

		} catch (SQLException e) {
			// SQL errors are printed and swallowed; the decorator then returns with a null object
			// and an empty exception list.
			e.printStackTrace();
		}
		
		decorator.setListaExceptions(listaExceptions);
		return decorator;
	}

	/**
	 * Consulta os convênios associados a um convenente.
	 * 
	 * @param codigoPessoaConvenente - O código de pessoa do convenente.
	 * @param convenenteTO - As informações de um convenente.
	 * @param listaContas - As contas correntes indexadas por agência e conta.
	 *
	 * @return os {@link ConvenioTO}s indexados pelo número do convênio.
	 */
	public Map<String, ConvenioTO> consultarConveniosConvenente(String codigoPessoaConvenente,
			ConvenenteTO convenenteTO, Map<String, ContaCorrenteClienteTO> listaContas) {

		// The map is keyed by the raw numeroConvenioDBT text, such as "00012", while the
		// ConvenioTO stores the number without leading zeros, 12. Later lookups by column text
		// depend on this key form.
		Map<String, ConvenioTO> listaConvenios = new HashMap<>();

		String query = "SELECT * FROM ConvenioDBT WHERE codigoPessoaFK=?";
		PreparedStatement statement;

		try {
			statement = this.getConexao().prepareStatement(query);
			statement.setString(1, codigoPessoaConvenente);
			ResultSet rs = statement.executeQuery();

			while (rs.next()) {
				ConvenioTO convenioTO = this.getTOFactory().novoConvenioTO();
				
				ServicoTO servicoTO = this.getTOFactory().novoServicoTO();
				// Every convênio read here belongs to the "DBT" service and starts with a zero
				// limit.
				servicoTO.setTextoIdentificadorServico("DBT");
				
				convenioTO.setServicoTO(servicoTO);				
				convenioTO.setConvenenteTO(convenenteTO);

				String numeroConvenio = rs.getString("numeroConvenioDBT");
				convenioTO.setNumeroConvenio(converterParaInteiro(numeroConvenio));

				String codigoAgencia = rs.getString("codigoPrefixoAgenciaFK");
				String codigoConta = rs.getString("numeroContaCorrenteFK");

				convenioTO.setTextoDescricaoConvenio(rs.getString("textoDescricaoConvenio"));
				convenioTO.setValorLimite(new BigDecimal(0));
				// The account is found with the same key consultarContasCorrentes builds: agency
				// prefix text followed by account text, e.g. "01234" + "000000012345". A miss
				// leaves both the agency and the account null on the convênio.
				ContaCorrenteClienteTO contaCorrenteClienteTO = listaContas.get(new StringBuilder(String.valueOf(codigoAgencia)).append(codigoConta).toString());
				
				convenioTO.setAgenciaInstituicaoFinanceiraTO(contaCorrenteClienteTO != null ? contaCorrenteClienteTO.getAgenciaInstituicaoFinanceiraTO() : null);
				convenioTO.setContaCorrenteClienteTO(contaCorrenteClienteTO);

				// A repeated convênio number replaces the earlier entry in the map.
				listaConvenios.put(numeroConvenio, convenioTO);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return listaConvenios;
	}	
	
	/**
	 * Builds each convênio together with its ConvenioDebitoTO, taking the identifier size and
	 * domain indicator from the joined Identificador row. Because of the INNER JOIN, a convênio
	 * whose codigoIdentificadorFK has no Identificador row is not returned. Results are keyed by
	 * the raw convênio number text, as in the other overload.
	 */
	public MigrarBaseDecorator<String, ConvenioTODecorator> consultarConveniosConvenente(String codigoPessoaConvenente,
			ConvenenteTO convenenteTO) {

		Map<String, ConvenioTODecorator> listaConvenios = new HashMap<>();

		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
		query.append("ConvenioDBT.numeroConvenioDBT, ");
		query.append("ConvenioDBT.codigoPrefixoAgenciaFK, ");
		query.append("ConvenioDBT.numeroContaCorrenteFK, ");
		query.append("ConvenioDBT.textoDescricaoConvenio, ");
		query.append("ID.tamanhoIdentificador, ");
		query.append("ID.indicadorDominio ");
		query.append("FROM ConvenioDBT as ConvenioDBT ");
		query.append("INNER JOIN Identificador as ID on(ConvenioDBT.codigoIdentificadorFK = ID.codigoIdentificador) WHERE ConvenioDBT.codigoPessoaFK=?");

		MigrarBaseDecorator<String, ConvenioTODecorator> decorator = new MigrarBaseDecorator<>();
		List<UtilMigracaoException> listaExceptions = new ArrayList<>();
		
		final String erroInserirConvenio = " - Erro ao inserir o Conv\u00eanio";		
		String motivo = "";
		
		PreparedStatement statement;

		try {
			statement = this.getConexao().prepareStatement(query.toString());
			statement.setString(1, codigoPessoaConvenente);
			ResultSet rs = statement.executeQuery();

			try {
			
				while (rs.next()) {
					
					String numeroConvenio = rs.getString("numeroConvenioDBT");
					String tamanhoIdentificador = rs.getString("tamanhoIdentificador");
					
					//VALIDACAO NUMERO CONVENIO DBT
					motivo = new StringBuilder("CONV\u00caNIO N\u00c3O MIGRADO").append(erroInserirConvenio).append(numeroConvenio != null ? new StringBuilder(". Nr. do Conv\u00eanio: ").append(numeroConvenio)
																												.toString() : "").toString();
					// Both checks run on each row before anything is built. The try wraps the
					// whole loop, so the first failure ends it and only the convênios read before
					// the bad row are in the map.
					UtilValidaDadosMigracao.validarStringQueViraNumericoPermiteNull(7, numeroConvenio, motivo, "numeroConvenioDBT");

					//VALIDACAO TAMANHO IDENTIFICADOR
					UtilValidaDadosMigracao.validarStringQueViraNumericoPermiteNull(7, tamanhoIdentificador, motivo, "tamanhoIdentificador");
					
				
					ConvenioTO convenioTO = this.getTOFactory().novoConvenioTO();

					ServicoTO servicoTO = this.getTOFactory().novoServicoTO();
					servicoTO.setTextoIdentificadorServico("DBT");

					convenioTO.setServicoTO(servicoTO);				
					convenioTO.setConvenenteTO(convenenteTO);
					convenioTO.setNumeroConvenio(converterParaInteiro(numeroConvenio));				
					convenioTO.setTextoDescricaoConvenio(rs.getString("textoDescricaoConvenio"));
					convenioTO.setValorLimite(new BigDecimal(0));

					ConvenioDebitoTO convenioDebitoTO = this.getTOFactory().novoConvenioDebitoTO();

					// A null size becomes 0 through converterParaInteiro. The domain indicator is
					// kept as the full text, not one character.
					convenioDebitoTO.setNumeroTamanhoIdentificadorDebito(converterParaInteiro(tamanhoIdentificador));
					convenioDebitoTO.setTextoIdentificadorRegistroDebito(rs.getString("indicadorDominio"));

					ConvenioTODecorator convenioTODecorator = this.getTOFactory().novoConvenioTODecorator();

					convenioTODecorator.setConvenioTO(convenioTO);
					convenioTODecorator.setConvenioDebitoTO(convenioDebitoTO);			

					listaConvenios.put(numeroConvenio, convenioTODecorator);
				}
				
			} catch (UtilMigracaoException e) {
				
				String nomeTabela = "";
				// numeroConvenioDBT errors are reported against ConvenioDBT, and size errors
				// against Identificador.
				if (e.getCampoComErro().equals("numeroConvenioDBT")) {
					nomeTabela = "ConvenioDBT";
				} else {
					nomeTabela = "Identificador";
				}
				
				e.setNomeTabela(nomeTabela);
				e.setNomeBase(BASE_ANTIGA);
				
				listaExceptions.add(e);
				
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}

		decorator.setListaExceptions(listaExceptions);
		// The map and the exceptions are both returned, so a partial map can arrive together with
		// the error that stopped it.
		decorator.setMapaDeObjetos(listaConvenios);
		
		return decorator;
	}

	/**
	 * Consulta as agências e as associa à instituição financeira informada.
	 * 
	 * @param instituicaoFinanceiraTO - As informações de uma instituição financeira.
	 * 
	 * @return as {@link AgenciaInstituicaoFinanceiraTO}s indexadas pelo prefixo da agência.
	 */
	public MigrarBaseDecorator<String, AgenciaInstituicaoFinanceiraTO> consultarAgencias(
			InstituicaoFinanceiraTO instituicaoFinanceiraTO) {

		// Loads every agency of the old base, with no filter, and links each one to the given
		// institution.
		Map<String, AgenciaInstituicaoFinanceiraTO> lista = new HashMap<>();

		String query = "SELECT * FROM Agencia ";
		
		MigrarBaseDecorator<String, AgenciaInstituicaoFinanceiraTO> decorator = new MigrarBaseDecorator<>();

		List<UtilMigracaoException> listaExceptions = new ArrayList<>();		
		
		final String erroInserirAgencia = " - Erro ao inserir a Ag\u00eancia";
		String motivo = "";
		
		Statement statement;
		try {
			statement = this.getConexao().createStatement();
			ResultSet rs = statement.executeQuery(query);
				
			// The catch sits outside the loop, so one invalid agency stops the load and the
			// agencies after it are not read.
			try {
				while (rs.next()) {
	
					String codigoPrefixoAgencia = rs.getString("codigoPrefixoAgencia");
				
					//VALIDACAO PREFIXO AGENCIA
					motivo = new StringBuilder("AG\u00caNCIA N\u00c3O MIGRADA").append(erroInserirAgencia).toString();
					// The prefix is checked with size 5 before it is split below.
					UtilValidaDadosMigracao.validarAgenciaOuConta(5, codigoPrefixoAgencia, motivo, "codigoPrefixoAgencia");
					
					AgenciaInstituicaoFinanceiraTO to = this.getTOFactory().novoAgenciaInstituicaoFinanceiraTO();
		
					// The last character of the prefix is its check digit and the rest is the
					// code. "01234" gives digit '4' and code converterParaInteiro("0123") = 123.
					char digitoVerificador = retirarDigitoVerificador(codigoPrefixoAgencia);
		
					to.setInstituicaoFinanceiraTO(instituicaoFinanceiraTO);
					to.setCodigoAgencia(converterParaInteiro(codigoPrefixoAgencia.substring(0, codigoPrefixoAgencia.length() - 1)));
					to.setDigitoVerificadorAgencia(digitoVerificador);
					to.setTextoDescricao(rs.getString("textoDescricao"));
					// Every agency read here gets type 'A'.
					to.setIndicadorTipoAgencia('A');
					
					// The key keeps the full prefix with its digit, "01234".
					// consultarContasCorrentes and consultarRecebimentos look agencies up by this
					// form.
					lista.put(codigoPrefixoAgencia, to);
				}
			} catch (UtilMigracaoException e) {
				
				e.setNomeTabela("Agencia");
				e.setNomeBase(BASE_ANTIGA);
				
				listaExceptions.add(e);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		decorator.setListaExceptions(listaExceptions);
		decorator.setMapaDeObjetos(lista);
		
		return decorator;
	}

	/**
	 * Consulta os grupos do convenente.
	 * 
	 * @param codigoPessoaConvenente - O código de pessoa do convenente.
	 * @param listaConvenios - A lista de convênios do convenente.
	 * 
	 * @return os {@link GrupoClienteRecebimentoTO}s indexados pelo código do grupo.
	 */
	public MigrarBaseDecorator<Integer, GrupoClienteRecebimentoTO> consultarGruposConvenente(
			String codigoPessoaConvenente, Map<String, ConvenioTO> listaConvenios) {

		// The IN list holds each convênio number left-padded with zeros to five characters and
		// quoted, so numbers 12 and 345 give IN ('00012','00345'), and an empty map gives IN ('').
		// The numbers are read through getId(), so each ConvenioTO needs an id carrying its
		// number.
		StringBuilder query = new StringBuilder();
		query.append("SELECT * FROM GrupoClienteRecebimento WHERE codigoPessoaFK=?");
		query.append(" AND numeroConvenioDBTFK IN ('");
		for (Iterator iterator = listaConvenios.values().iterator(); iterator.hasNext();) {
			ConvenioTO convenioTO = (ConvenioTO) iterator.next();
			query.append(UtilString.completarAEsquerda(convenioTO.getId().getNumeroConvenio().toString(), "0", 5));
			if (iterator.hasNext()) {
				query.append("','");
			}
		}
		query.append("')");

		PreparedStatement statement;

		Map<Integer, GrupoClienteRecebimentoTO> lista = new HashMap<>();

		MigrarBaseDecorator<Integer, GrupoClienteRecebimentoTO> decorator = new MigrarBaseDecorator<>();
		List<UtilMigracaoException> listaExceptions = new ArrayList<>();
		
		final String erroInserirGrupoRecebimentoConvenio = " - Erro ao inserir o Grupo de Recebimento do Conv\u00eanio";		
		String motivo = "";
		
		try {
			statement = this.getConexao().prepareStatement(query.toString());
			statement.setString(1, codigoPessoaConvenente);
			ResultSet rs = statement.executeQuery();

			try {
				while (rs.next()) {
					GrupoClienteRecebimentoTO grupoRecebimentoTO = this.getTOFactory().novoGrupoClienteRecebimentoTO();

					// getInt gives 0 for SQL NULL, so codigoGrupo is never null, and a missing
					// group code reaches validarNumeroNotNull as 0.
					Integer codigoGrupo = rs.getInt("codigoGrupoClienteRecebimento");
					String codigoConvenio = rs.getString("numeroConvenioDBTFK");
					
					//VALIDACAO CODIGO GRUPO CLIENTE RECEBIMENTO
					motivo = new StringBuilder("GRUPO CLIENTE RECEBIMENTO N\u00c3O MIGRADO").append(erroInserirGrupoRecebimentoConvenio).append(codigoGrupo != null ? new StringBuilder(". C\u00f3d. do Grupo: ").append(codigoGrupo)
																			.toString() : "").toString();
					UtilValidaDadosMigracao.validarNumeroNotNull(codigoGrupo, motivo, "codigoGrupoClienteRecebimento");					
														
					// The lookup uses the raw column text, so the map's keys must be in the same
					// padded form consultarConveniosConvenente produces. A miss gives a
					// ConvenioDebitoTO with no convênio.
					ConvenioTO convenioTO = listaConvenios.get(codigoConvenio);
					
					grupoRecebimentoTO.setConvenioDebitoTO(getConvenioDebitoTO(convenioTO));				
					grupoRecebimentoTO.setCodigoGrupoClienteRecebimento(codigoGrupo);				
					grupoRecebimentoTO.setTextoDescricao(rs.getString("textoDescricao"));

					// Groups are keyed by their integer code, which is how
					// consultarMembroGruposRecebimento finds a member's group.
					lista.put(codigoGrupo, grupoRecebimentoTO);
				}
			} catch (UtilMigracaoException e) {
				
				e.setNomeTabela("GrupoClienteRecebimento");
				e.setNomeBase(BASE_ANTIGA);
				
				listaExceptions.add(e);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		decorator.setListaExceptions(listaExceptions);
		decorator.setMapaDeObjetos(lista);
		
		return decorator;
	}

	/**
	 * Cria o convênio de débito associado ao convênio informado.
	 * 
	 * @param convenioTO - O convênio vinculado ao convênio de débito.
	 * 
	 * @return um {@link ConvenioDebitoTO}.
	 */
	private ConvenioDebitoTO getConvenioDebitoTO(ConvenioTO convenioTO) {

		// Each call creates a new ConvenioDebitoTO, so two callers passing the same ConvenioTO
		// still get separate objects.
		ConvenioDebitoTO convenioDebitoTO = this.getTOFactory().novoConvenioDebitoTO();
		convenioDebitoTO.setConvenioTO(convenioTO);

		return convenioDebitoTO;
	}

	/**
	 * Consulta a lista de contas correntes.
	 * 
	 * @param listaAgencias - As agências indexadas pelo prefixo.
	 * @param listaPessoas - As pessoas indexadas pelo código de pessoa.
	 * 
	 * @return as {@link ContaCorrenteClienteTO}s indexadas por agência e conta.
	 */
	public MigrarBaseDecorator<String, ContaCorrenteClienteTO> consultarContasCorrentes(Map<String, AgenciaInstituicaoFinanceiraTO> listaAgencias, Map<String, PessoaTODecorator> listaPessoas) {

		// Reads every account of the old base; the maps passed in only resolve the agency and the
		// owner.
		Map<String, ContaCorrenteClienteTO> lista = new HashMap<>();

		String query = "SELECT * FROM ContaCorrente";
		
		MigrarBaseDecorator<String, ContaCorrenteClienteTO> decorator = new MigrarBaseDecorator<>();

		List<UtilMigracaoException> listaExceptions = new ArrayList<>();
		
		final String erroInserirContaCorrente = " - Erro ao inserir a Conta Corrente";
		String motivo = "";
		String codigoPessoa = "";
		
		Statement statement;
		try {
			statement = this.getConexao().createStatement();
			ResultSet rs = statement.executeQuery(query);
			
			// The catch sits outside the loop, so the first invalid account ends the load with the
			// accounts read so far.
			try {
			
				while (rs.next()) {
	
					String codigoAgencia = rs.getString("codigoPrefixoAgenciaFK");
					String codigoConta = rs.getString("numeroContaCorrente");
					
					// codigoPessoa is kept outside the loop so the catch can name the person on
					// the row that failed.
					codigoPessoa = rs.getString("codigoPessoaFK");
				
					//VALIDACAO PREFIXO AGENCIA					
					motivo = new StringBuilder("AG\u00caNCIA N\u00c3O MIGRADA").append(erroInserirContaCorrente).toString();
					UtilValidaDadosMigracao.validarAgenciaOuConta(5, codigoAgencia, motivo, "codigoPrefixoAgenciaFK");					
					
					//VALIDACAO CODIGO NUMERO CONTA CORRENTE
					motivo = new StringBuilder("CONTA CORRENTE N\u00c3O MIGRADA").append(erroInserirContaCorrente).toString();
					// This account check and the owner-code check after it share this message, so
					// a bad owner code is reported as an account not migrated.
					UtilValidaDadosMigracao.validarAgenciaOuConta(12, codigoConta, motivo, "numeroContaCorrente");					
	
					//VALIDACAO CODIGO PESSOA
					UtilValidaDadosMigracao.validarStringQueViraNumerico(7, codigoPessoa, motivo, "codigoPessoaFK");					
	
					ContaCorrenteClienteTO conta = this.getTOFactory().novoContaCorrenteClienteTO();
					
					AgenciaInstituicaoFinanceiraTO agenciaTO = listaAgencias.get(codigoAgencia);
					
					conta.setAgenciaInstituicaoFinanceiraTO(agenciaTO);			
					
					char digitoConta = retirarDigitoVerificador(codigoConta);				
					
					ContaCorrenteClienteTOId id = this.getTOFactory().novoContaCorrenteClienteTOId();
					
					// The institution code is fixed at 1 for every account.
					id.setCodigoInstituicaoFinanceira(1);
					// agenciaTO comes from the agency map by the full prefix text. When it was not
					// loaded by consultarAgencias, the code is taken from the prefix without its check digit.
					id.setCodigoAgencia(agenciaTO != null ? agenciaTO.getCodigoAgencia() : converterParaInteiro(codigoAgencia.substring(0, codigoAgencia.length() - 1)));
					// The account number loses its check digit and leading zeros: "000000012345"
					// becomes converterParaLong("00000001234") = 1234L, with digit '5'.
					id.setCodigoContaCorrente(converterParaLong(codigoConta.substring(0, codigoConta.length() - 1)));
					
					conta.setId(id);
					// An owner missing from listaPessoas leaves the account without a PessoaTO
					// instead of failing.
					conta.setPessoaTO(listaPessoas.get(codigoPessoa) == null ? null : listaPessoas.get(codigoPessoa).getPessoaTO());
					conta.setDigitoVerificadorContaCorrente(digitoConta);
					conta.setTextoDescricaoContaCorrente(rs.getString("textoDescricaoContaCorrente"));
	
					// The map key is the agency prefix text plus the account text, both with check
					// digits, e.g. "01234000000012345". consultarConveniosConvenente,
					// consultarIdentDebito and consultarRecebimentos rebuild the same key to find
					// accounts.
					lista.put(new StringBuilder(String.valueOf(codigoAgencia)).append(codigoConta).toString(), conta);	
				}
			
			} catch (UtilMigracaoException e) {
				
				e.setNomeTabela("ContaCorrente");
				e.setNomeBase(BASE_ANTIGA);				
				// The exception carries the owner's PessoaTO when known and otherwise an empty
				// PessoaTO, so each error recorded here has a person object.
				e.setPessoaTO(listaPessoas.get(codigoPessoa) != null ? listaPessoas.get(codigoPessoa).getPessoaTO() : new PessoaTO());
				
				listaExceptions.add(e);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		decorator.setListaExceptions(listaExceptions);
		decorator.setMapaDeObjetos(lista);
		
		return decorator;
	}

	/**
	 * Consulta a lista de pessoas do convenente cadastradas no DBT.
	 * 
	 * @param codigoPessoaConvenente O codigo da pessoa do convenente
	 * @param listaTipoPessoas A lista de tipos de pessoa.
	 * @param filtro A query de filtro para trazer apenas os clientes do convenente.
	 * 
	 * @return a lista de pessoas
	 */

	public MigrarBaseDecorator<String, PessoaTODecorator> consultarPessoasIncluir(String codigoPessoaConvenente, Map<String, TipoPessoaTO> listaTipoPessoas, final String filtro) {

		// Only persons linked to the convenente through relacaoPessoaPlugin are read. filtro is
		// appended as-is inside IN (...), so it must be a SQL value list or subquery such as
		// getFiltroPessoasComRecebimentos returns; null or blank adds no condition.
		String query = new StringBuilder("SELECT Pessoa.*")
										.append(" FROM relacaoPessoaPlugin INNER JOIN Pessoa ON relacaoPessoaPlugin.codigoPessoaFK=Pessoa.codigoPessoa")
										.append(" WHERE codigoPessoaConvenenteFK=?").toString();
			if(filtro != null && filtro.trim().length() > 0) {
						query += " AND Pessoa.codigoPessoa IN (" + filtro + ")";
		}
		
		Map<String, PessoaTODecorator> lista = new HashMap<>();
		
		MigrarBaseDecorator<String, PessoaTODecorator> decorator = new MigrarBaseDecorator<>();

		List<UtilMigracaoException> listaExceptions = new ArrayList<>();

		final String erroInserirPessoa = " - Erro ao inserir a Pessoa";
		String motivo = "";
		// These hold the values of the last row read so the catch can describe the person that
		// failed.
		String codigoPessoa = "";
		String textoSiglaUF = "";
		String textoNome = "";
		
		PreparedStatement statement;
		
		try {
			statement = this.getConexao().prepareStatement(query);
			statement.setString(1, codigoPessoaConvenente);
			ResultSet rs = statement.executeQuery();
			
			// The catch sits outside the loop, so the first invalid person ends the load and the
			// persons already put in the map are returned.
			try {

				while (rs.next()) {

			PessoaTODecorator pessoaDBTTO = new PessoaTODecorator();

					codigoPessoa = rs.getString("codigoPessoa");
					textoSiglaUF = rs.getString("textoSiglaUFFK");
					textoNome = rs.getString("textoNome");
					
					//VALIDACAO CODIGO PESSOA
					motivo = new StringBuilder("PESSOA N\u00c3O MIGRADA").append(erroInserirPessoa).toString();
					UtilValidaDadosMigracao.validarStringQueViraNumerico(7, codigoPessoa, motivo, "codigoPessoa");
					
					//VALIDACAO SIGLA UF
					UtilValidaDadosMigracao.validarStringCompleto(2, textoSiglaUF, motivo, "textoSiglaUFFK");
					
					pessoaDBTTO.setTextoNome(textoNome);
			
					// getInt gives 0 for a NULL column, so a missing type and a stored 0 both
					// become type 1.
					Integer codigoTipoPessoa = rs.getInt("codigoTipoPessoaFK");
					
					if(codigoTipoPessoa == null || codigoTipoPessoa == 0) {
						codigoTipoPessoa = 1;
					}
			
					// The type is looked up by its decimal text, 1 becoming "1", which is the key
					// form consultarTipoPessoa uses. An unknown code leaves the type null.
					pessoaDBTTO.setTipoPessoaTO(listaTipoPessoas.get(new StringBuilder().append(codigoTipoPessoa).toString()));
					// The last-operation date is the moment of the read, not a value from the old
					// base.
					pessoaDBTTO.setDataUltimaOperacao(new Date());
			
					LogradouroTO logradouroTO = this.getTOFactory().novoLogradouroTO();
			
					logradouroTO.setTextoLogradouro(rs.getString("textoEndereco"));				
					logradouroTO.setTextoBairro(rs.getString("textoBairro"));
					logradouroTO.setTextoCidade(rs.getString("textoCidade"));
					logradouroTO.setTextoCep(rs.getString("codigoCep"));				
			
					UnidadeFederativaBrasilTO unidadeFederativaBrasilTO = this.getTOFactory().novoUnidadeFederativaBrasilTO();
			
					unidadeFederativaBrasilTO.setTextoSiglaUf(textoSiglaUF);				
					logradouroTO.setUnidadeFederativaBrasilTO(unidadeFederativaBrasilTO);
			
					TipoLogradouroTO tipoLogradouroTO = this.getTOFactory().novoTipoLogradouroTO();
					// Each address gets logradouro type 1 and number 0; the old row is read only
					// for street, district, city, CEP and UF.
					tipoLogradouroTO.setCodigoTipoLogradouro(1);
					
					logradouroTO.setTipoLogradouroTO(tipoLogradouroTO);
					logradouroTO.setNumeroLogradouro(0);				
					// The address is linked to the PessoaTO held by this decorator.
					logradouroTO.setPessoaTO(pessoaDBTTO.getPessoaTO());				
			
					Set<LogradouroTO> logradouros = ColecaoFactory.getInstance().novoHashSet();
					logradouros.add(logradouroTO);			
					pessoaDBTTO.setLogradouroTOs(logradouros);
			
					// Persons are keyed by the codigoPessoa text. Later methods look people up
					// with their own codigoPessoaFK columns against this key.
					lista.put(codigoPessoa, pessoaDBTTO);
					
				}
				
			} catch (UtilMigracaoException e) {
				
				PessoaTO pss = new PessoaTO();
				pss.setTextoNome(textoNome);
				
				// When the failing person has no name, the person code is appended to the reason
				// so the error can still be traced to a row.
				if((textoNome != null && textoNome.equalsIgnoreCase("")) || (textoNome == null)) {
					e.setMotivo(e.getMotivo() + (codigoPessoa != null ? new StringBuilder(". C\u00f3d. da Pessoa: ").append(codigoPessoa).toString() : ""));
				}
				
				e.setNomeTabela("Pessoa");
				e.setNomeBase(BASE_ANTIGA);
				// The reported PessoaTO is a new object that holds only the name.
				e.setPessoaTO(pss);
				
				listaExceptions.add(e);				
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}		
		
		decorator.setListaExceptions(listaExceptions);
		decorator.setMapaDeObjetos(lista);
		
		return decorator;
	}

	/**
	 * Consulta a lista de tipos de pessoa.
	 * 
	 * @return a lista de tipos de pessoa
	 */

	public MigrarBaseDecorator<String, TipoPessoaTO> consultarTipoPessoa() {
		
		// Types are keyed by the decimal text of their code, the form consultarPessoasIncluir uses
		// for lookup.
		Map<String, TipoPessoaTO> lista = new HashMap<>();
		
		String query = "SELECT * FROM TipoPessoa";
		
		MigrarBaseDecorator<String,TipoPessoaTO> decorator = new MigrarBaseDecorator<>();
		List<UtilMigracaoException> listaExceptions = new ArrayList<>();
		
		final String erroInserirTipoPessoa = " - Erro ao inserir o Tipo de Pessoa";
		String motivo = "";
		
		Statement statement;
		try {
			statement = this.getConexao().createStatement();
			ResultSet rs = statement.executeQuery(query);
			
			try {
			
				while (rs.next()) {
					
					// getInt returns 0 for NULL, so codigoTipoPessoa is never null, and the
					// message below always includes the code.
					Integer codigoTipoPessoa = rs.getInt("codigoTipoPessoa");
					
					//VALIDACAO CODIGO TIPO PESSOA					
					motivo = new StringBuilder("TIPO PESSOA N\u00c3O MIGRADO").append(erroInserirTipoPessoa).append(codigoTipoPessoa != null ? new StringBuilder(". C\u00f3d. do Tipo Pessoa: ").append(codigoTipoPessoa)
																			.toString() : "").toString();
					UtilValidaDadosMigracao.validarCampoDeIndicadorNumerico("0,1,2,3,4,5", codigoTipoPessoa, motivo, "codigoTipoPessoa");
					
					TipoPessoaTO tipoPessoaTO = this.getTOFactory().novoTipoPessoaTO();
					
					tipoPessoaTO.setCodigoTipoPessoa(codigoTipoPessoa);
					tipoPessoaTO.setTextoDescricao(rs.getString("textoDescricao"));
					
					lista.put(new StringBuilder().append(codigoTipoPessoa).toString(), tipoPessoaTO);
				}
			} catch (UtilMigracaoException e) {
				
				e.setNomeTabela("TipoPessoa");
				e.setNomeBase(BASE_ANTIGA);
				
				listaExceptions.add(e);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}

		decorator.setListaExceptions(listaExceptions);
		decorator.setMapaDeObjetos(lista);
		
		return decorator;
	}

	/**
	 * Consulta as identificações dos clientes cadastradas no DBT e as associa às pessoas.
	 * 
	 * @param listaPessoas A lista de pessoas onde as identificações se relacionam.
	 * @param filtro A query de filtro para trazer apenas os clientes do convenente.
	 * @param filtroIdentificacaoPropriaConvenente Código opcional de identificador próprio do convenente.
	 * @param textoIdentificacaoConvenenteGAC Texto do identificador usado para o identificador próprio.
	 * @param codigoIdentificacaoConvenenteGAC Código do tipo de documento usado para o identificador próprio.
	 * 
	 * @return o decorator com as exceções de validação.
	 */
	public MigrarBaseDecorator<String, IdentificacaoTO> consultarIdentificacoesClientes(Map<String, PessoaTODecorator> listaPessoas, final String filtro, final String filtroIdentificacaoPropriaConvenente, String textoIdentificacaoConvenenteGAC, Integer codigoIdentificacaoConvenenteGAC) {
		
		// Only CNPJ and CPF rows are read, plus rows of the convenente's own identifier type when
		// filtroIdentificacaoPropriaConvenente is given. That value is the only bind parameter, so
		// it sits at index 1.
		StringBuffer query = new StringBuffer();
		query.append("SELECT * FROM Identificacao");
		query.append(" WHERE codigoIdentificadorFK IN ('CNPJ','CPF'");
		
		if(filtroIdentificacaoPropriaConvenente != null) {
			query.append(",?");
		}
		query.append(")");
			
		if(filtro != null && filtro.trim().length() > 0) {
				
			query.append(" AND codigoPessoaFK IN (").append(filtro).append(")");
		}
		
		// Sorting by person lets the loop gather each person's rows in one run and hand them over
		// when the code changes.
		query.append(" ORDER BY codigoPessoaFK");
		
		MigrarBaseDecorator<String, IdentificacaoTO> decorator = new MigrarBaseDecorator<>();
		List<UtilMigracaoException> listaExceptions = new ArrayList<>();
		
		final String erroInserirIdentificacao = " - Erro ao inserir a Identifica\u00e7\u00e3o";
		String motivo = "";
		String codigoPessoa = "";
		
		PreparedStatement statement;
		try {
			statement = this.getConexao().prepareStatement(query.toString());
			if(filtroIdentificacaoPropriaConvenente != null) {
				statement.setString(1, filtroIdentificacaoPropriaConvenente);
			}
			ResultSet rs = statement.executeQuery();
			
			// codigoAtual, listaIdentificacao and pessoaTO carry the current person's run across
			// iterations.
			String codigoAtual = null;
			Set<IdentificacaoTO> listaIdentificacao = new HashSet<IdentificacaoTO>();
			PessoaTODecorator pessoaTO = null;
			
			try {
			while (rs.next()) {
				
				codigoPessoa = rs.getString("codigoPessoaFK");
				
				//VALIDACAO CODIGO PESSOA				
				motivo = new StringBuilder("IDENTIFICA\u00c7\u00c3O N\u00c3O MIGRADA").append(erroInserirIdentificacao).toString();
				UtilValidaDadosMigracao.validarStringQueViraNumerico(7, codigoPessoa, motivo, "codigoPessoaFK");
				
				// On a new person code, the finished set goes to the previous person and a new set
				// starts. For rows P1, P1, P2, the two P1 identificações are assigned when P2
				// arrives, and P2's set is assigned after the loop.
				if(!codigoPessoa.equals(codigoAtual)) {
					// No reset is needed when the previous person was absent from listaPessoas:
					// rows are added only while pessoaTO is found, so that set is still empty.
					if(codigoAtual != null && pessoaTO != null) {
						
						pessoaTO.setIdentificacaoTOs(listaIdentificacao);
						listaIdentificacao = new HashSet<IdentificacaoTO>();	
					}
					codigoAtual = codigoPessoa;
					pessoaTO = listaPessoas.get(codigoPessoa);
				}
				
				// Rows of persons absent from listaPessoas are read and validated but not turned
				// into identificações.
				if(pessoaTO != null) {
					
					String numeroIdentificador = rs.getString("numeroIdentificador");
					String codigoIdentificador = rs.getString("codigoIdentificadorFK");
					
					//VALIDACAO TEXTO DE IDENTIFICACAO
					UtilValidaDadosMigracao.validarStringCompleto(30, numeroIdentificador, motivo, "numeroIdentificador");
					
					IdentificacaoTO identificacaoTO = this.getTOFactory().novoIdentificacaoTO();
					
					identificacaoTO.setTextoIdentificacao(numeroIdentificador);					
					identificacaoTO.setPessoaTO(pessoaTO.getPessoaTO());					
					
					IdentificadorTO identificadorTO = this.getTOFactory().novoIdentificadorTO();					
					identificadorTO.setTipoDocumentoTO(this.getTOFactory().novoTipoDocumentoTO());
					
					IdentificadorTOId id = new IdentificadorTOId();

					// CNPJ maps to document type 2 and CPF to 1. Any other type can only come from
					// the query's extra parameter, and it takes the GAC code and text passed in.
					if("CNPJ".equals(codigoIdentificador)) {
						
						id.setCodigoTipoDocumento(2);
						id.setTextoIdentificador("2");
					
					} else if("CPF".equals(codigoIdentificador)) {
						
						id.setCodigoTipoDocumento(1);
						id.setTextoIdentificador("1");
					} else {
						
						id.setCodigoTipoDocumento(codigoIdentificacaoConvenenteGAC);
						id.setTextoIdentificador(textoIdentificacaoConvenenteGAC);
					}
					
					identificadorTO.setId(id);
					// The document type code is copied to the TipoDocumentoTO so the identificação
					// and its identifier carry the same type.
					identificadorTO.getTipoDocumentoTO().setCodigoTipoDocumento(id.getCodigoTipoDocumento());
					
					identificacaoTO.setTipoDocumentoTO(identificadorTO.getTipoDocumentoTO());
					identificacaoTO.setIdentificadorTO(identificadorTO);
					
					listaIdentificacao.add(identificacaoTO);					
				}				
			}
			
			// Assigns the last person's set, because no later change of code hands it over.
			if(codigoAtual != null && pessoaTO != null) {
				
				pessoaTO.setIdentificacaoTOs(listaIdentificacao);
			}
			
			} catch (UtilMigracaoException e) {
				
				e.setNomeTabela("Identificacao");
				e.setNomeBase(BASE_ANTIGA);
				// A validation failure stops the loop before the final assignment, so the person
				// being gathered gets no identificações. The error names that person when known.
				e.setPessoaTO(listaPessoas.get(codigoPessoa) != null ? listaPessoas.get(codigoPessoa).getPessoaTO() : new PessoaTO());
				
				listaExceptions.add(e);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		// Only exceptions are returned; the identificações reach the caller through the
		// PessoaTODecorator objects in listaPessoas.
		decorator.setListaExceptions(listaExceptions);
		
		return decorator;
	}
	
	/**
	 * Consulta os membros dos grupos cliente recebimento cadastrados no DBT e os associa às pessoas.
	 * 
	 * @param filtro A query de filtro para trazer apenas os clientes do convenente.
	 * @param listaConvenios - A lista de convênios para consultar MembroGrupo apenas passado o numero do convênio.
	 * 
	 * @return o decorator com as exceções de validação.
	 */
	public MigrarBaseDecorator<String, MembroGrupoClienteRecebimentoTODecorator> consultarMembroGruposRecebimento(String codigoPessoaConvenente, Map<String, PessoaTODecorator> listaPessoas, Map<Integer, GrupoClienteRecebimentoTO> listaGruposBaseAntiga, Map<String, Set<IdentificadorClienteDebitoTO>> listaIdentDebito, String filtro, Map<String, ConvenioTO> listaConvenios) {
		
		// Member rows are selected for the convenente's own identifier, the optional person filter
		// and the convênios in listaConvenios, padded to five characters as in
		// consultarGruposConvenente. They are then sorted by person for grouping.
		StringBuffer query = new StringBuffer(); 
		query.append("SELECT * FROM MembroGrupoClienteRecebimento ");
		query.append("WHERE codigoPessoaIdentificadorFK=?");
		
		if (filtro != null && filtro.trim().length() > 0) {
			
			query.append(" AND codigoPessoaFK IN (");
			query.append(filtro);
			query.append(")");
		}
		
		query.append(" AND numeroConvenioDBTFK IN ('");
		for (Iterator iterator = listaConvenios.values().iterator(); iterator.hasNext();) {
			ConvenioTO convenioTO = (ConvenioTO) iterator.next();
			query.append(UtilString.completarAEsquerda(convenioTO.getId().getNumeroConvenio().toString(), "0", 5));
			if (iterator.hasNext()) {
				query.append("','");
			}
		}
		query.append("')");
		
		query.append(" ORDER BY codigoPessoaFK");
		
		PreparedStatement statement;
		
		MigrarBaseDecorator<String, MembroGrupoClienteRecebimentoTODecorator> decorator = new MigrarBaseDecorator<>();
		List<UtilMigracaoException> listaExceptions = new ArrayList<>();
		
		final String erroInserirMembroGrupoClienteRecebimento = " - Erro ao inserir o Membro do Grupo Cliente Recebimento";
		String motivo = "";
		String codigoPessoa = "";
		
		try {
			statement = this.getConexao().prepareStatement(query.toString());
			statement.setString(1, String.valueOf(codigoPessoaConvenente));
			ResultSet rs = statement.executeQuery();
			
			String codigoAtual = null;
			// The set is created on the first change of person, which happens on the first row
			// because codigoAtual starts null.
			Set<MembroGrupoClienteRecebimentoTODecorator> listaGruposClienteRecebimentoDecorators = null;
			PessoaTODecorator pessoaTO = null;
			
			try {
			
				while (rs.next()) {
					
					codigoPessoa = rs.getString("codigoPessoaFK");
					// getInt gives 0 for NULL, so the group check sees 0 rather than null.
					Integer codigoGrupo = rs.getInt("codigoGrupoClienteRecebimentoFK");					
					String numeroIdentificador = rs.getString("numeroIdentificadorFK");
					String numeroConvenio = rs.getString("numeroConvenioDBTFK");
					
					//VALIDACAO CODIGO PESSOA					
					motivo = new StringBuilder("MEMBRO GRUPO CLIENTE RECEBIMENTO N\u00c3O MIGRADO").append(erroInserirMembroGrupoClienteRecebimento).toString();
					UtilValidaDadosMigracao.validarStringQueViraNumerico(7, codigoPessoa, motivo, "codigoPessoaFK");
					
					//VALIDACAO CODIGO GRUPO
					UtilValidaDadosMigracao.validarNumeroNotNull(codigoGrupo, motivo, "codigoGrupoClienteRecebimentoFK");					
						
					//VALIDACAO NUMERO IDENTIFICADOR
					UtilValidaDadosMigracao.validarStringSimples(25, numeroIdentificador, motivo, "numeroIdentificadorFK");
					
					//VALIDACAO NUMERO CONVENIO DBT
					UtilValidaDadosMigracao.validarStringQueViraNumerico(7, numeroConvenio, motivo, "numeroConvenioDBTFK");					
					
					// A change of person hands the previous person's set over, even when it is
					// empty, and starts a new one.
					if(!codigoPessoa.equals(codigoAtual)) {
						
						if(codigoAtual != null) {							
						
							if(pessoaTO != null) {
								pessoaTO.setMembroGrupoClienteRecebimentoTODecorators(listaGruposClienteRecebimentoDecorators);
							}
						}
						
						listaGruposClienteRecebimentoDecorators = new HashSet<MembroGrupoClienteRecebimentoTODecorator>();
						
						codigoAtual = codigoPessoa;
						pessoaTO = listaPessoas.get(codigoPessoa);
					}
					
					GrupoClienteRecebimentoTODecorator grupoClienteRecebimentoTODecorator = new GrupoClienteRecebimentoTODecorator();
					grupoClienteRecebimentoTODecorator.setClienteRecebimentoTO(listaGruposBaseAntiga.get(codigoGrupo));
					
					//APLICANDO SOMENTE SE HOUVER GRUPO CRIADO
					if(listaGruposBaseAntiga != null && !listaGruposBaseAntiga.isEmpty()) {
						
						MembroGrupoClienteRecebimentoTO membroGrupoClienteRecebimentoTO = this.getTOFactory().novoMembroGrupoClienteRecebimentoTO();
						
						// The member's identificador de débito is searched among the person's
						// identifiers in listaIdentDebito, keyed by person code like the map
						// consultarIdentDebito builds. A match needs both the identifier text and
						// the convênio number, with "00012" compared as 12. With no match, the
						// member has no identifier.
						Set<IdentificadorClienteDebitoTO> listaIdentDebitoPessoa = listaIdentDebito.get(codigoPessoa) != null ? listaIdentDebito.get(codigoPessoa) : new HashSet<IdentificadorClienteDebitoTO>();
						for (IdentificadorClienteDebitoTO identificadorClienteDebitoTO : listaIdentDebitoPessoa) {
							
							if(identificadorClienteDebitoTO.getTextoIdentificadorDebito().equals(numeroIdentificador)) {
									
								if(identificadorClienteDebitoTO.getConvenioDebitoTO().getId().getNumeroConvenio().equals(converterParaInteiro(numeroConvenio))) {
									
									membroGrupoClienteRecebimentoTO.setIdentificadorClienteDebitoTO(identificadorClienteDebitoTO);
									break;
								}
							}
						}				
						
						membroGrupoClienteRecebimentoTO.setPessoaTO(pessoaTO != null ? pessoaTO.getPessoaTO() : null);				
						membroGrupoClienteRecebimentoTO.setGrupoClienteRecebimentoTO(grupoClienteRecebimentoTODecorator.getClienteRecebimentoTO());				
						
						// Only members whose group code exists in listaGruposBaseAntiga are kept;
						// the others are dropped without an error.
						if(grupoClienteRecebimentoTODecorator.getClienteRecebimentoTO() != null) {
							
							MembroGrupoClienteRecebimentoTODecorator membroGrupoClienteRecebimentoTODecorator = new MembroGrupoClienteRecebimentoTODecorator();
							membroGrupoClienteRecebimentoTODecorator.setMembroGrupoClienteRecebimentoTO(membroGrupoClienteRecebimentoTO);
							membroGrupoClienteRecebimentoTODecorator.setGrupoClienteRecebimentoTODecorator(grupoClienteRecebimentoTODecorator);
							
							listaGruposClienteRecebimentoDecorators.add(membroGrupoClienteRecebimentoTODecorator);	
						}
	
					}
				}
				
				// Unlike the hand-over on a change of person, the last person's set is assigned
				// only when it is non-empty.
				if(codigoAtual != null && pessoaTO != null && listaGruposClienteRecebimentoDecorators != null && !listaGruposClienteRecebimentoDecorators.isEmpty()) {
					
					pessoaTO.setMembroGrupoClienteRecebimentoTODecorators(listaGruposClienteRecebimentoDecorators);
				}
				
			} catch (UtilMigracaoException e) {
				
				e.setNomeTabela("MembroGrupoClienteRecebimento");
				e.setNomeBase(BASE_ANTIGA);
				e.setPessoaTO(listaPessoas.get(codigoPessoa) != null ? listaPessoas.get(codigoPessoa).getPessoaTO() : new PessoaTO());
				
				listaExceptions.add(e);				
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		decorator.setListaExceptions(listaExceptions);
		
		// Only exceptions are returned; members reach the caller through the PessoaTODecorator
		// objects in listaPessoas.
		return decorator;
	}

	/**
	 * Consulta a lista de Identificadores de Débito cadastradas no DBT
	 * 
	 * @param codigoPessoaConvenente O código de pessoa do convenente.
	 * @param listaConvenios Os convênios indexados pelo número do convênio.
	 * @param listaContas As contas correntes indexadas por agência e conta.
	 * @param listaPessoas As pessoas indexadas pelo código de pessoa.
	 * @param listaSituacaoIdentificador As situações de identificador indexadas pelo código.
	 * @param filtro A query de filtro para trazer apenas os clientes do convenente.
	 * 
	 * @return os identificadores de débito agrupados por pessoa.
	 */
	public MigrarBaseDecorator<String, IdentificadorClienteDebitoTO> consultarIdentDebito(String codigoPessoaConvenente, Map<String, ConvenioTO> listaConvenios, Map<String, ContaCorrenteClienteTO> listaContas, Map<String, PessoaTODecorator> listaPessoas, Map<String, SituacaoIdentificadorDebitoTO> listaSituacaoIdentificador, String filtro) {
		
		// One placeholder is written per convênio key, so two convênios give "IN (?,?)". The
		// binding loop below walks the same key set of the same unchanged map, so the values land
		// in the matching positions 2, 3 and on.
		StringBuffer buffer = new StringBuffer();
		buffer.append("SELECT * FROM IdentificadorClienteDBT WHERE codigoPessoaIdentificadorFK=?");
		buffer.append(" AND ").append(" numeroConvenioDBTFK ").append(" IN (");

		for (Iterator iterator = listaConvenios.keySet().iterator(); iterator.hasNext();) {
			
			iterator.next();
			buffer.append("?");
			
			if(iterator.hasNext()) {
				buffer.append(",");
			}
		}
		buffer.append(")");		
		
		if(filtro != null && filtro.trim().length() > 0) {
			
			buffer.append(" AND codigoPessoaFK IN (");
			buffer.append(filtro).append(")");
		}
		
		Map<String, Set<IdentificadorClienteDebitoTO>> lista = new HashMap<>();
		
		String codigoTemp = null;
		
		PreparedStatement statement;
		
		MigrarBaseDecorator<String, IdentificadorClienteDebitoTO> decorator = new MigrarBaseDecorator<>();
		List<UtilMigracaoException> listaExceptions = new ArrayList<>();
		
		final String erroInserirIdentDebito = " - Erro ao inserir o Identificador de D\u00e9bito do Cliente";
		String motivo = "";
		String codigoPessoa = "";		
		
		try {
			statement = this.getConexao().prepareStatement(buffer.toString());
			int indice = 1;
			// Index 1 is the convenente that owns the identifiers; convênio keys follow from index
			// 2.
			statement.setString(indice++, codigoPessoaConvenente);
			for (String codigoConvenio : listaConvenios.keySet()) {
				// Keys are bound as their raw text, e.g. "00012", and match the column directly.
				statement.setString(indice++, codigoConvenio);
			}
			ResultSet rs = statement.executeQuery();
			
			try {
			
				while (rs.next()) {
					
					codigoPessoa = rs.getString("codigoPessoaFK");
					
					String nroIdentificador = rs.getString("numeroIdentificadorFK");
					String nroIdentificadorAntigo = rs.getString("numeroIdentificadorAntigo");
					
					//VALIDACAO CODIGO PESSOA
					motivo = new StringBuilder("IDENTIFICA\u00c7\u00c3O D\u00c9BITO N\u00c3O MIGRADA").append(erroInserirIdentDebito).toString();
					UtilValidaDadosMigracao.validarStringQueViraNumerico(7, codigoPessoa, motivo, "codigoPessoa");
					
					//VALIDACAO NR IDENTIFICADOR
					UtilValidaDadosMigracao.validarStringSimples(25, nroIdentificador, motivo, "numeroIdentificadorFK");
					
					//VALIDACAO NR IDENTIFICADOR ANTIGO
					UtilValidaDadosMigracao.validarStringSimples(25, nroIdentificadorAntigo, motivo, "numeroIdentificadorAntigo");
					
					
					// Identifiers are grouped per person through the map itself, so the rows need
					// no ordering. A person seen again gets the same set back.
					Set<IdentificadorClienteDebitoTO> listaIdent = lista.get(codigoPessoa);
					
					// codigoTemp is read only when the person already has a set, which cannot
					// happen on the first row, so it is not null there.
					if(listaIdent == null || !codigoTemp.equals(codigoPessoa)) {
						
						if(listaIdent == null) {
							
							listaIdent = new HashSet<IdentificadorClienteDebitoTO>();
						}
						
						lista.put(codigoPessoa, listaIdent);
					}
					
					codigoTemp = codigoPessoa;
					
					IdentificadorClienteDebitoTO identificadorDebito = this.getTOFactory().novoIdentificadorClienteDebitoTO();
					identificadorDebito.setTextoIdentificadorDebito(nroIdentificador);
					
					// The convênio is found by the row's raw numeroConvenioDBTFK text. A miss
					// gives a ConvenioDebitoTO without a convênio.
					ConvenioDebitoTO convenioDebito = getConvenioDebitoTO(listaConvenios.get(rs.getString("numeroConvenioDBTFK")));
					
					identificadorDebito.setConvenioDebitoTO(convenioDebito);
					// A person missing from listaPessoas leaves the identifier without a PessoaTO.
					identificadorDebito.setPessoaTO(listaPessoas.get(codigoPessoa) != null ? listaPessoas.get(codigoPessoa).getPessoaTO() : null);
					
					String codigoAgencia = rs.getString("codigoPrefixoAgenciaFK");
					String codigoConta = rs.getString("numeroContaCorrenteFK");					
					// The situation is looked up by its code text, the key
					// consultarSituacaoIdentificadorDebito uses.
					identificadorDebito.setSituacaoIdentificadorDebitoTO(listaSituacaoIdentificador.get(rs.getString("codigoSituacaoIdentificadorFK")));
					
					identificadorDebito.setTextoIdentificadorAnterior(nroIdentificadorAntigo);
					
					identificadorDebito.setDataUltimaRemessa(rs.getDate("dataUltimaRemessa"));
					identificadorDebito.setDataAlteracaoRemessa(rs.getDate("dataRemessaAlteracao"));
					// getInt stores 0 when numeroRemessaAlteracao is NULL.
					identificadorDebito.setNumeroAlteracaoRemessa(rs.getInt("numeroRemessaAlteracao"));
					identificadorDebito.setTextoDescricaoOcorrencia(rs.getString("textoDescricaoOcorrencia"));
					String indicadorImpressao = rs.getString("indicadorImpressao");
					// A blank or missing indicator leaves indicadorImpressao unset instead of
					// storing a space.
					if(indicadorImpressao != null && indicadorImpressao.trim().length() > 0) {
						identificadorDebito.setIndicadorImpressao(indicadorImpressao.charAt(0));
					}
					
					// Uses the same agency-plus-account key as consultarContasCorrentes.
					ContaCorrenteClienteTO contaCorrente = listaContas.get(new StringBuilder(String.valueOf(codigoAgencia)).append(codigoConta).toString());
					identificadorDebito.setContaCorrenteClienteTO(contaCorrente);			
					
					
					listaIdent.add(identificadorDebito);
				}
			} catch (UtilMigracaoException e) {
				
				e.setNomeTabela("IdentificadorClienteDBT");
				e.setNomeBase(BASE_ANTIGA);
				e.setPessoaTO(listaPessoas.get(codigoPessoa) != null ? listaPessoas.get(codigoPessoa).getPessoaTO() : new PessoaTO());
				
				listaExceptions.add(e);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
			// Unlike the other queries, a SQL failure here is rethrown as a RuntimeException, so
			// the caller gets no partial result from this method.
			throw new RuntimeException(e);
		}
		
		decorator.setListaExceptions(listaExceptions);
		// The per-person sets go to the decorator through setMapaDeObjetosSetEncadeados.
		decorator.setMapaDeObjetosSetEncadeados(lista);
		
		return decorator;
	}

	/**
	 * Consulta a lista de situações de identificador de debito.
	 * 
	 * @return a lista de situações de identificador de debito.
	 */
	public Map<String, SituacaoIdentificadorDebitoTO> consultarSituacaoIdentificadorDebito() {
		
		// Nothing is validated here. Each situation is keyed by its code text and stores the
		// code's first character.
		Map<String, SituacaoIdentificadorDebitoTO> lista = new HashMap<>();
	
		String query = "SELECT * FROM SituacaoIdentificadorDBT";
		
		Statement statement;
		try {
			statement = this.getConexao().createStatement();
			ResultSet rs = statement.executeQuery(query);
			
			while (rs.next()) {
				
				SituacaoIdentificadorDebitoTO situacaoIdentificador = this.getTOFactory().novoSituacaoIdentificadorDebitoTO();			
			
				String codigoIdentificador = rs.getString("codigoSituacaoIdentificador");
				situacaoIdentificador.setTextoSituacaoIdentificador(codigoIdentificador.charAt(0));
				situacaoIdentificador.setTextoDescricao(rs.getString("textoDescricao"));
				
				String indicadorEstado = rs.getString("indicadorEstado");			
				
				// A blank or missing state indicator is left unset.
				if(indicadorEstado != null && indicadorEstado.trim().length() > 0) {
					
					situacaoIdentificador.setIndicadorEstadoSituacaoIdentificador(indicadorEstado.charAt(0));	
				}
	
				lista.put(new StringBuilder().append(codigoIdentificador).toString(), situacaoIdentificador);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return lista;
	}

	/**
	 * Consulta a lista de recebimentos
	 * 
	 * @param codigoPessoaConvenente O código de pessoa do convenente.
	 * @param listaConveniosMap Os convênios indexados pelo número do convênio.
	 * @param listaTipoOcorrencia Os tipos de ocorrência indexados por tipo de retorno e retorno.
	 * @param listaSituacaoRecebimento As situações de recebimento indexadas pelo código.
	 * @param listaRemessas As remessas indexadas por convênio e número da remessa.
	 * @param listaSituacaoIdentificador As situações de identificador indexadas pelo código.
	 * @param listaPessoas As pessoas indexadas pelo código de pessoa.
	 * @param listaAgencias As agências indexadas pelo prefixo.
	 * @param listaContas As contas correntes indexadas por agência e conta.
	 * 
	 * @return os recebimentos agrupados por pessoa.
	 */
	public MigrarBaseDecorator<String, RecebimentoDebitoTO> consultarRecebimentos(String codigoPessoaConvenente, Map<String, ConvenioTO> listaConveniosMap, Map<String, TipoOcorrenciaRecebimentoDebitoTO> listaTipoOcorrencia, Map<String, SituacaoRecebimentoTO> listaSituacaoRecebimento, Map<String, RemessaTO> listaRemessas, Map<String, SituacaoIdentificadorDebitoTO> listaSituacaoIdentificador, Map<String, PessoaTODecorator> listaPessoas, Map<String, AgenciaInstituicaoFinanceiraTO> listaAgencias, Map<String, ContaCorrenteClienteTO> listaContas) {
		
		// Each recebimento row is joined to its identificador de débito row by identifier type and
		// number, so recebimentos without such a row are not returned. The select lists
		// codigoPessoaFK for both tables; JDBC reads the first matching column, which is the
		// recebimento's.
		StringBuffer query = new StringBuffer();
		query.append("SELECT ");
		query.append("RCBT_DEB.codigoPessoaFK, RCBT_DEB.IDRegistro, RCBT_DEB.numeroConvenioDBT, RCBT_DEB.numeroRemessaFK, ");
		query.append("RCBT_DEB.dataRemessaFK, RCBT_DEB.numeroIdentificadorFK, RCBT_DEB.codigoSituacaoRecebimentoFK, RCBT_DEB.codigoTipoRetornoFK, ");
		query.append("RCBT_DEB.codigoRetornoFK, RCBT_DEB.codigoBancoLiquidacao,\tRCBT_DEB.codigoPrefixoAgenciaLiquidacao, RCBT_DEB.numeroContaCorrenteLiquidacao, ");
		query.append("RCBT_DEB.data, RCBT_DEB.valor, RCBT_DEB.dataDebitoEfetuado, RCBT_DEB.valorDebitoEfetuado, RCBT_DEB.numeroRecebimentoDBT, ");
		query.append("IDDBT.codigoPessoaFK, IDDBT.codigoPessoaIdentificadorFK, IDDBT.codigoPessoaBancoFK, IDDBT.codigoPrefixoAgenciaFK, IDDBT.numeroContaCorrenteFK, ");
		query.append("IDDBT.numeroConvenioDBTFK,  IDDBT.codigoSituacaoIdentificadorFK, IDDBT.numeroIdentificadorAntigo, IDDBT.dataUltimaRemessa, ");
		query.append("IDDBT.dataRemessaAlteracao, IDDBT.numeroRemessaAlteracao, IDDBT.textoDescricaoOcorrencia, IDDBT.indicadorImpressao ");
		query.append("FROM RecebimentoDBT as RCBT_DEB ");
		query.append("INNER JOIN IdentificadorClienteDBT as IDDBT on (IDDBT.codigoIdentificadorFK = RCBT_DEB.codigoIdentificadorFK ");
		query.append("AND IDDBT.numeroIdentificadorFK = RCBT_DEB.numeroIdentificadorFK) ");
		query.append("WHERE RCBT_DEB.codigoPessoaIdentificadorFK=?");
		List<RecebimentoDebitoTO> listaRecebimentos = new ArrayList<>();
		
		// The convênio IN list opens on the first convênio and adds commas after that. Each number
		// is padded to five characters, so 12 and 345 give IN ('00012', '00345').
		boolean isPrimeiro = true;
		for (ConvenioTO convenio : listaConveniosMap.values()) {
			if (isPrimeiro) {
				query.append(" AND ").append("RCBT_DEB.numeroConvenioDBT IN (");
				
				isPrimeiro = false;
			} else {
				query.append(", ");
			}
			query.append("'");
			query.append(UtilString.completarAEsquerda(convenio.getNumeroConvenio().toString(), "0", 5)).append("'");			
		}
		query.append(") ");
										
		// Sorting by person lets the loop reuse one list for each run of rows that belong to the
		// same person.
		query.append("ORDER BY  RCBT_DEB.codigoPessoaFK");
		
		PreparedStatement statement;
		
		Map<String, List<RecebimentoDebitoTO>> lista = new HashMap<>();
		
		MigrarBaseDecorator<String, RecebimentoDebitoTO> decorator = new MigrarBaseDecorator<>();
		List<UtilMigracaoException> listaExceptions = new ArrayList<>();
		
		final String erroInserirRecebimentoDBT = " - Erro ao inserir o Recebimento de D\u00e9bito";
		String motivo = "";
		String codigoPessoa = "";
		
		try {
			statement = this.getConexao().prepareStatement(query.toString());
			statement.setString(1, codigoPessoaConvenente);
			ResultSet rs = statement.executeQuery();
			
			// temp holds the previous row's person code so a change of person can be detected.
			String temp = null;
			
			try {
			
				while (rs.next()) {
					
					codigoPessoa = rs.getString("codigoPessoaFK");
					String identificadorRegistro = rs.getString("IDRegistro");
					String numeroConvenio = rs.getString("numeroConvenioDBT");
					// getInt turns NULL into 0, which then enters the remessa key as "-0".
					Integer numeroRemessa = rs.getInt("numeroRemessaFK");					
					String numeroIdentificador = rs.getString("numeroIdentificadorFK");
					String codigoAgencia = rs.getString("codigoPrefixoAgenciaFK");
					String codigoConta = rs.getString("numeroContaCorrenteFK");
					String nroIdentificadorAntigo = rs.getString("numeroIdentificadorAntigo");
					
					String codigoSituacaoRecebimento = rs.getString("codigoSituacaoRecebimentoFK");
					
					Integer codigoTipoRetorno = rs.getInt("codigoTipoRetornoFK");
					Integer codigoRetorno = rs.getInt("codigoRetornoFK");
					
					//CAMPOS QUE PERMITEM VALORES NULOS
                	String codigoBancoLiquidacao = rs.getString("codigoBancoLiquidacao");
                	String codigoAgenciaLiquidacao = rs.getString("codigoPrefixoAgenciaLiquidacao");
                	String numeroContaCorrenteLiquidacao = rs.getString("numeroContaCorrenteLiquidacao");                	
									
					//VALIDACAO CODIGO PESSOA										
					motivo = new StringBuilder("RECEBIMENTO D\u00c9BITO N\u00c3O MIGRADO").append(erroInserirRecebimentoDBT).toString();
					UtilValidaDadosMigracao.validarStringQueViraNumerico(7, codigoPessoa, motivo, "codigoPessoaFK");
					
					//VALIDACAO NUMERO IDENTIFICADOR
					UtilValidaDadosMigracao.validarStringSimples(25, numeroIdentificador, motivo, "numeroIdentificadorFK");
					
					//VALIDACAO CODIGO AGENCIA					
					motivo = new StringBuilder("AG\u00caNCIA N\u00c3O MIGRADA").append(erroInserirRecebimentoDBT).toString();
					// The message is switched before each group of checks, so the reason says
					// which kind of record was not migrated: agency, account, bank or recebimento.
					UtilValidaDadosMigracao.validarAgenciaOuConta(5, codigoAgencia, motivo, "codigoPrefixoAgenciaFK");
					
					//VALIDACAO CODIGO NUMERO CONTA CORRENTE					
					motivo = new StringBuilder("CONTA CORRENTE N\u00c3O MIGRADA").append(erroInserirRecebimentoDBT).toString();
					UtilValidaDadosMigracao.validarAgenciaOuConta(12, codigoConta, motivo, "numeroContaCorrenteFK");
					
					//VALIDACAO NUMERO IDENTIFICADOR ANTERIOR					
					motivo = new StringBuilder("RECEBIMENTO D\u00c9BITO N\u00c3O MIGRADO").append(erroInserirRecebimentoDBT).toString();
					UtilValidaDadosMigracao.validarStringSimples(25, nroIdentificadorAntigo, motivo, "numeroIdentificadorAntigo");
					
					//VALIDACAO CODIGO TIPO RETORNO					
					UtilValidaDadosMigracao.validarNumeroNotNullZeroValido(codigoTipoRetorno, motivo, "codigoTipoRetornoFK");
					
					//VALIDACAO CODIGO RETORNO
					UtilValidaDadosMigracao.validarNumeroNotNullZeroValido(codigoRetorno, motivo, "codigoRetornoFK");										
					
					//VALIDACAO CODIGO DO BANCO DE LIQUIDACAO - PERMITE NULO
					motivo = new StringBuilder("BANCO N\u00c3O MIGRADO").append(erroInserirRecebimentoDBT).toString();
					// The liquidação fields may be null, so they use the null-accepting variants,
					// unlike the identifier's agency and account above.
					UtilValidaDadosMigracao.validarStringQueViraNumericoPermiteNull(3, codigoBancoLiquidacao, motivo, "codigoBancoLiquidacao");
					
					//VALIDACAO CODIGO DA AGENCIA DE LIQUIDACAO - PERMITE NULO
					motivo = new StringBuilder("AG\u00caNCIA N\u00c3O MIGRADA").append(erroInserirRecebimentoDBT).toString();
					UtilValidaDadosMigracao.validarAgenciaOuContaPermiteNull(5, codigoAgenciaLiquidacao, motivo, "codigoPrefixoAgenciaLiquidacao");
					
					//VALIDACAO CONTA CORRENTE DE LIQUIDACAO - PERMITE NULO
					motivo = new StringBuilder("CONTA CORRENTE N\u00c3O MIGRADA").append(erroInserirRecebimentoDBT).toString();
					UtilValidaDadosMigracao.validarAgenciaOuContaPermiteNull(12, numeroContaCorrenteLiquidacao, motivo, "numeroContaCorrenteLiquidacao");										
					
					
					RecebimentoDebitoTO toRecebimento = this.getTOFactory().novoRecebimentoDebitoTO();
					
					// When the person changes, a new list starts. The same list object is put into
					// the map on every row, so the map ends with one complete list per person.
					if(temp != null && !temp.equals(codigoPessoa)) {
						listaRecebimentos = new ArrayList<>();					
					}		
					temp = codigoPessoa;
					
					// The recebimento's convênio comes from numeroConvenioDBT, while the
					// identifier's below comes from numeroConvenioDBTFK of the joined row. Each
					// call makes its own ConvenioDebitoTO.
					toRecebimento.setConvenioDebitoTO(getConvenioDebitoTO(listaConveniosMap.get(numeroConvenio)));				
					
					// The key is the convênio text, a dash and the remittance number, for example
					// "00012-7". Here the number comes from getInt, and consultarRemessas also
					// drops the leading zeros of its column text, so the two keys agree.
					RemessaTO remessaTO = listaRemessas.get(new StringBuilder(String.valueOf(numeroConvenio)).append("-").append(numeroRemessa).toString());
					toRecebimento.setRemessaTO(remessaTO);
					
					IdentificadorClienteDebitoTO identificadorClienteDebitoTO = this.getTOFactory().novoIdentificadorClienteDebitoTO();
					
					identificadorClienteDebitoTO.setTextoIdentificadorDebito(numeroIdentificador);
					identificadorClienteDebitoTO.setConvenioDebitoTO(toRecebimento.getConvenioDebitoTO());
					
					ContaCorrenteClienteTO contaCorrente = listaContas.get(new StringBuilder(String.valueOf(codigoAgencia)).append(codigoConta).toString());
					identificadorClienteDebitoTO.setContaCorrenteClienteTO(contaCorrente);
					
					AgenciaInstituicaoFinanceiraTO agenciaTO = listaAgencias.get(codigoAgencia);
					
					ContaCorrenteClienteTOId contaCorrenteClienteTOId = this.getTOFactory().novoContaCorrenteClienteTOId();
					
					contaCorrenteClienteTOId.setCodigoAgencia(Integer.parseInt(codigoAgencia.substring(0, codigoAgencia.length() - 1)));
					
					identificadorClienteDebitoTO.setAgenciaInstituicaoFinanceiraTO(agenciaTO);
					identificadorClienteDebitoTO.setContaCorrenteClienteTO(contaCorrente);
					
					ConvenioDebitoTO convenioDebito = getConvenioDebitoTO(listaConveniosMap.get(rs.getString("numeroConvenioDBTFK")));
					
					identificadorClienteDebitoTO.setConvenioDebitoTO(convenioDebito);
					// A person missing from listaPessoas leaves no PessoaTO, as in consultarIdentDebito.
					identificadorClienteDebitoTO.setPessoaTO(listaPessoas.get(codigoPessoa) != null ? listaPessoas.get(codigoPessoa).getPessoaTO() : null);
					// The situation lookup works as in consultarIdentDebito, by code text.
					identificadorClienteDebitoTO.setSituacaoIdentificadorDebitoTO(listaSituacaoIdentificador.get(rs.getString("codigoSituacaoIdentificadorFK")));
					
					identificadorClienteDebitoTO.setTextoIdentificadorAnterior(nroIdentificadorAntigo);
					
					identificadorClienteDebitoTO.setDataUltimaRemessa(rs.getDate("dataUltimaRemessa"));
					identificadorClienteDebitoTO.setDataAlteracaoRemessa(rs.getDate("dataRemessaAlteracao"));
					identificadorClienteDebitoTO.setNumeroAlteracaoRemessa(rs.getInt("numeroRemessaAlteracao"));
					identificadorClienteDebitoTO.setTextoDescricaoOcorrencia(rs.getString("textoDescricaoOcorrencia"));
					String indicadorImpressao = rs.getString("indicadorImpressao");
					if(indicadorImpressao != null && indicadorImpressao.trim().length() > 0) {
						identificadorClienteDebitoTO.setIndicadorImpressao(indicadorImpressao.charAt(0));
					}
					
					toRecebimento.setIdentificadorClienteDebitoTO(identificadorClienteDebitoTO);
					
					// The situation is looked up by its raw code text, the key
					// consultarSituacaoRecebimento uses.
					toRecebimento.setSituacaoRecebimentoTO(listaSituacaoRecebimento.get(codigoSituacaoRecebimento));
					
					// The ocorrência key is the return type followed by the return code, each
					// left-padded to three digits. Type 1 with code 5 gives "001005", the same key
					// consultarTipoOcorrencia builds.
					String chave = new StringBuilder(String.valueOf(UtilString.completarAEsquerda(new StringBuilder().append(codigoTipoRetorno).toString(), "0", 3)))
							.append(UtilString.completarAEsquerda(new StringBuilder().append(codigoRetorno).toString(), "0", 3)).toString();
					
					toRecebimento.setTipoOcorrenciaRecebimentoDebitoTO(listaTipoOcorrencia.get(chave));
					
					// These three values may be null and are converted straight from their text,
					// without the leading-zero stripping that converterParaInteiro applies.
					toRecebimento.setCodigoBancoLiquidacao(UtilConversorDeString.converterParaInteger(codigoBancoLiquidacao));
					toRecebimento.setCodigoAgenciaLiquidacao(UtilConversorDeString.converterParaInteger(codigoAgenciaLiquidacao));
					toRecebimento.setCodigoContaCorrenteLiquidacao(UtilConversorDeString.converterParaInteger(numeroContaCorrenteLiquidacao));
					
					toRecebimento.setDataRecebimento(rs.getDate("data"));
					toRecebimento.setValorRecebimento(rs.getBigDecimal("valor"));
					toRecebimento.setDataDebito(rs.getDate("dataDebitoEfetuado"));
					toRecebimento.setValorDebito(rs.getBigDecimal("valorDebitoEfetuado"));
					toRecebimento.setTextoIdentificadorRegistro(identificadorRegistro);
					
					// getInt stores 0 for a NULL recebimento number.
					Integer numeroRecebimento = rs.getInt("numeroRecebimentoDBT");
					
					toRecebimento.setNumeroRecebimento(numeroRecebimento);
	
					listaRecebimentos.add(toRecebimento);
					
					lista.put(codigoPessoa, listaRecebimentos);				
				}
			
			} catch (UtilMigracaoException e) {
				
				String nomeCampo = "";
				
				// Errors in identifier, agency and account columns are reported against
				// IdentificadorClienteDBT. The others, such as return codes and liquidação fields,
				// are reported against RecebimentoDBT.
				if(e.getCampoComErro().equals("codigoPessoaFK") || e.getCampoComErro().equals("numeroIdentificadorFK") ||
						e.getCampoComErro().equals("codigoPrefixoAgenciaFK") || e.getCampoComErro().equals("numeroContaCorrenteFK") ||
						e.getCampoComErro().equals("numeroIdentificadorAntigo")) {
					
					nomeCampo = "IdentificadorClienteDBT";
				} else {
					
					nomeCampo = "RecebimentoDBT";
				}
					
				e.setNomeTabela(nomeCampo);
				e.setNomeBase(BASE_ANTIGA);
				e.setPessoaTO(listaPessoas.get(codigoPessoa) != null ? listaPessoas.get(codigoPessoa).getPessoaTO() : new PessoaTO());
				
				listaExceptions.add(e);		
				
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		decorator.setListaExceptions(listaExceptions);
		// The per-person lists go to the decorator through setMapaDeObjetosListEncadeados.
		decorator.setMapaDeObjetosListEncadeados(lista);
		
		return decorator;
	}

	/**
	 * Consulta a lista de tipos de ocorrência.
	 * 
	 * @return a lista de tipos de ocorrência
	 */
	public MigrarBaseDecorator<String, TipoOcorrenciaRecebimentoDebitoTO> consultarTipoOcorrencia() {
		
		// Ocorrências are keyed by the six-character type-plus-code key. The id stores only the
		// return code and a letter for the type.
		Map<String, TipoOcorrenciaRecebimentoDebitoTO> lista = new HashMap<>();
		
		String query = "SELECT * FROM TipoOcorrenciaRecebimentoDBT";
		
		MigrarBaseDecorator<String, TipoOcorrenciaRecebimentoDebitoTO> decorator = new MigrarBaseDecorator<>();
		List<UtilMigracaoException> listaExceptions = new ArrayList<>();		
		
		final String erroInserirTipoOcorrenciaRecebimentoDBT = " - Erro ao inserir o Tipo de Ocorr\u00eancia do Recebimento de D\u00e9bito";
		String motivo = "";
		
		Statement statement;
		try {
			statement = this.getConexao().createStatement();
			ResultSet rs = statement.executeQuery(query);
			
			try {
			
				while (rs.next()) {
					
					// getInt gives 0 for NULL columns, so the checks below see 0 rather than null.
					Integer codigoTipoRetorno = rs.getInt("codigoTipoRetorno");	
					Integer codigoRetorno = rs.getInt("codigoRetorno");
					
					String indicadorEstado = rs.getString("indicadorEstado");
					
					//VALIDACAO CODIGO TIPO RETORNO					
					motivo = new StringBuilder("TIPO OCOR\u00caNCIA RECEBIMENTO D\u00c9BITO N\u00c3O MIGRADO").append(erroInserirTipoOcorrenciaRecebimentoDBT).append(codigoTipoRetorno != null ? new StringBuilder(". C\u00f3d. do Tipo Retorno: ").append(codigoTipoRetorno)
																												.toString() : "").toString();
					UtilValidaDadosMigracao.validarNumeroNotNullZeroValido(codigoTipoRetorno, motivo, "codigoTipoRetorno");
					
					//VALIDACAO CODIGO RETORNO
					UtilValidaDadosMigracao.validarNumeroNotNullZeroValido(codigoRetorno, motivo, "codigoRetorno");
					
					TipoOcorrenciaRecebimentoDebitoTO tipoOcorrenciaTO = this.getTOFactory().novoTipoOcorrenciaRecebimentoDebitoTO();
					
					String chave = new StringBuilder(String.valueOf(UtilString.completarAEsquerda(new StringBuilder().append(codigoTipoRetorno).toString(), "0", 3)))
							.append(UtilString.completarAEsquerda(new StringBuilder().append(codigoRetorno).toString(), "0", 3)).toString();				
					
					tipoOcorrenciaTO.getId().setCodigoRetorno(codigoRetorno);				
					// Return type 1 becomes 'P' and every other value becomes 'A'.
					tipoOcorrenciaTO.getId().setTextoTipoRetorno(codigoTipoRetorno == 1 ? 'P' : 'A');	
	
					tipoOcorrenciaTO.setTextoDescricao(rs.getString("textoDescricao"));
					// Only the first character of the state indicator is kept; null or empty text
					// stores null.
					tipoOcorrenciaTO.setIndicadorEstadoTipoOcorrencia(indicadorEstado != null && indicadorEstado.length() > 0
							? Character.valueOf(indicadorEstado.charAt(0)) : null);
					
					lista.put(new StringBuilder().append(chave).toString(), tipoOcorrenciaTO);		
				}
			} catch (UtilMigracaoException e) {
				
				e.setNomeTabela("TipoOcorrenciaRecebimentoDBT");
				e.setNomeBase(BASE_ANTIGA);
				
				listaExceptions.add(e);
			
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		decorator.setListaExceptions(listaExceptions);
		decorator.setMapaDeObjetos(lista);
		
		return decorator;
	}

	/**
	 * Consulta a lista de situação do recebimento.
	 * 
	 * @return a lista de situação do recebimento.
	 */
	public MigrarBaseDecorator<String, SituacaoRecebimentoTO> consultarSituacaoRecebimento() {
		
		// Situations are keyed by the code text and store its first character.
		Map<String, SituacaoRecebimentoTO> lista = new HashMap<>();

		String query = "SELECT * FROM SituacaoRecebimento";
		
		MigrarBaseDecorator<String, SituacaoRecebimentoTO> decorator = new MigrarBaseDecorator<>();
		List<UtilMigracaoException> listaExceptions = new ArrayList<>();		
		
		final String erroInserirSituacaoRecebimento = " - Erro ao inserir a Situa\u00e7\u00e3o do Recebimento";
		String motivo = "";

		Statement statement;
		try {
			statement = this.getConexao().createStatement();
			ResultSet rs = statement.executeQuery(query);
			
			try {
			
				while (rs.next()) {
					
					String codigoSituacao = rs.getString("codigoSituacaoRecebimento");
					String indicadorEstado = rs.getString("indicadorEstado");
					
					//VALIDACAO CODIGO SITUACAO 
					motivo = new StringBuilder("SITUA\u00c7\u00c3O RECEBIMENTO N\u00c3O MIGRADA").append(erroInserirSituacaoRecebimento).append(codigoSituacao != null ? new StringBuilder(". C\u00f3d. da Situa\u00e7\u00e3o Recebimento: ").append(codigoSituacao)
																													.toString() : "").toString();
					// The code is checked with length 1 before charAt(0) below reads it, and the
					// state indicator is checked with length 1 too.
					UtilValidaDadosMigracao.validarStringCompleto(1, codigoSituacao, motivo, "codigoSituacaoRecebimento");
																													
					//VALIDACAO INDICADOR ESTADO 																												
					UtilValidaDadosMigracao.validarStringSimples(1, indicadorEstado, motivo, "indicadorEstado");
																																		
					SituacaoRecebimentoTO situacaoTO = this.getTOFactory().novoSituacaoRecebimentoTO();
					situacaoTO.setCodigoSituacaoRecebimento(codigoSituacao.charAt(0));
					situacaoTO.setTextoDescricao(rs.getString("textoDescricao"));
					situacaoTO.setCodigoHierarquia(rs.getInt("codigoHierarquia"));
					situacaoTO.setIndicadorEstadoSituacaoRecebimento((indicadorEstado != null && indicadorEstado.length() > 0 ? Character.valueOf(indicadorEstado.charAt(0)) : null));
					
					lista.put(codigoSituacao, situacaoTO);		
				}
			} catch (UtilMigracaoException e) {
				
				e.setNomeTabela("SituacaoRecebimento");
				e.setNomeBase(BASE_ANTIGA);
				
				listaExceptions.add(e);
			
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		decorator.setListaExceptions(listaExceptions);
		decorator.setMapaDeObjetos(lista);
		
		return decorator;
	}
	
	/**
	 * Maps each recebimento number to the person code on that row for the convenente's convênios.
	 * A number that appears on several rows keeps the person of the last row read. A NULL number
	 * is stored under 0 because getInt returns 0. An empty convênio collection adds no convênio
	 * condition.
	 */
	public Map<Integer, String> consultarCodigoPessoasRecebimentos(String codigoPessoaConvenente, Collection<ConvenioTO> listaConvenios) {
		
		String query = "SELECT * FROM RecebimentoDBT WHERE codigoPessoaIdentificadorFK=?";
		
		String subQuery = "";
		for (ConvenioTO convenio : listaConvenios) {
			if (subQuery.trim().length() == 0) {
				subQuery = subQuery + " AND " + "numeroConvenioDBT IN (";
			} else {
				subQuery += ", ";
			}
			
			subQuery += "'" + UtilString.completarAEsquerda(convenio.getNumeroConvenio().toString(), "0", 5) + "'";			
		}
		
		if (subQuery.trim().length() > 0) {
			subQuery += ")";
		}		
		
		Map<Integer, String> lista = new HashMap<>();

		PreparedStatement statement;
		
		try {
			statement = this.getConexao().prepareStatement(query+subQuery + " ORDER BY codigoPessoaFK" );
			statement.setString(1, codigoPessoaConvenente);
			ResultSet rs = statement.executeQuery();
			
			while (rs.next()) {
				this.getTOFactory().novoRecebimentoDebitoTO();				
				
				String codigoPessoa = rs.getString("codigoPessoaFK");
				
				Integer numeroRecebimento = rs.getInt("numeroRecebimentoDBT");
				
				lista.put(numeroRecebimento, codigoPessoa);	
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return lista;
	}

	/**
	 * Retorna a subconsulta para recuperar apenas as pessoas que possuem
	 * recebimentos.
	 * 
	 * @param listaConvenios A lista de convenios onde os recebimentos estarão
	 * associados.
	 * 
	 * @return a subconsulta.
	 */
	public String getFiltroPessoasComRecebimentos(Collection<ConvenioTO> listaConvenios) {

		// Builds subquery text for the filtro parameter of the person queries. For convênios 12
		// and 345 it is "SELECT DISTINCT codigoPessoaFK FROM RecebimentoDBT WHERE
		// numeroConvenioDBT IN ('00012', '00345')". An empty collection gives "", which the
		// callers' blank check treats as no filter.
		String subQuery = "";

		for (ConvenioTO convenio : listaConvenios) {

			if (subQuery.trim().length() == 0) {
				subQuery = "SELECT DISTINCT codigoPessoaFK FROM RecebimentoDBT WHERE numeroConvenioDBT IN (";
			} else {
				subQuery += ", ";
			}
			subQuery += "'" + UtilString.completarAEsquerda(convenio.getNumeroConvenio().toString(), "0", 5) + "'";
		}

		if (subQuery.trim().length() > 0) {
			subQuery += ")";
		}

		return subQuery;
	}
	
	/**
	 * Retorna a subconsulta para recuperar apenas as pessoas que possuem
	 * identificadores de débito.
	 * 
	 * @param listaConvenios A lista de convenios onde os identificadores de débitos
	 * estarão associados.
	 * 
	 * @return a subconsulta.
	 */
	public String getFiltroPessoasComConvenios(Collection<ConvenioTO> listaConvenios) {

		// Has the same shape as getFiltroPessoasComRecebimentos but reads IdentificadorClienteDBT
		// and its numeroConvenioDBTFK column, selecting persons that hold identificadores de
		// débito in the convênios. An empty collection gives "".
		StringBuffer subQuery = new StringBuffer();

		for (ConvenioTO convenio : listaConvenios) {

			if (subQuery.length() == 0) {
				subQuery.append("SELECT DISTINCT codigoPessoaFK FROM IdentificadorClienteDBT WHERE numeroConvenioDBTFK IN (");
			} else {
				subQuery.append(", ");
			}
			subQuery.append("'");
			subQuery.append(UtilString.completarAEsquerda(convenio.getNumeroConvenio().toString(), "0", 5) + "'");
		}

		if (subQuery.length() > 0) {
			subQuery.append(")");
		}

		return subQuery.toString();
	}

	/**
	 * Retorna a subconsulta para recuperar apenas as remessas que possuem recebimentos.
	 *
	 * @param listaConvenios A lista de convenios onde os recebimentos estarão associados.
	 * @return a subconsulta.
	 */
	public String getFiltroRemessasRecebimentos(Collection<ConvenioTO> listaConvenios) {

		// Selects the remittance numbers that have recebimentos, in the form consultarRemessas
		// accepts as filtroRemessa inside numeroRemessa IN (...). An empty collection gives "",
		// which adds no filter there.
		String subQuery = "";

		for (ConvenioTO convenio : listaConvenios) {

			if (subQuery.trim().length() == 0) {
				subQuery = "SELECT DISTINCT numeroRemessaFK FROM RecebimentoDBT WHERE numeroConvenioDBT IN (";
			} else {
				subQuery += ", ";
			}
			subQuery += "'" + UtilString.completarAEsquerda(convenio.getNumeroConvenio().toString(), "0", 5) + "'";
		}

		if (subQuery.trim().length() > 0) {
			subQuery += ")";
		}

		return subQuery;
	}

	/**
	 * Loads the convenente's remessas for the given convênios, optionally limited to the numbers
	 * in filtroRemessa. Each remessa is keyed by the convênio text, a dash and the remittance
	 * number without leading zeros, the key consultarRecebimentos rebuilds.
	 */
	public MigrarBaseDecorator<String, RemessaTO> consultarRemessas(String codigoPessoaConvenente,	Map<String, ConvenioTO> listaConveniosMap, String filtroRemessa) {

		String query = "SELECT * FROM RemessaDBT WHERE codigoPessoaFK=?";
		
		// Convênio numbers are padded to five characters and quoted, as in the other IN lists.
		String subQuery = "";
		for (ConvenioTO convenio : listaConveniosMap.values()) {
			
			if (subQuery.trim().length() == 0) {
				subQuery = subQuery + " AND " + "numeroConvenioDBTFK IN (";
			} else {
				subQuery += ", ";
			}
			
			subQuery += "'" + UtilString.completarAEsquerda(convenio.getNumeroConvenio().toString(), "0", 5) + "'";			
		}
		if (subQuery.trim().length() > 0) {
			subQuery += ")";
		}		
		query += subQuery;
		
		// filtroRemessa is inserted as-is, so it must be a value list or subquery such as
		// getFiltroRemessasRecebimentos returns.
		if(filtroRemessa != null && filtroRemessa.trim().length() > 0) {
			query += " AND numeroRemessa IN (" + filtroRemessa + ")";
		}
		
		Map<String, RemessaTO> lista = new HashMap<>();

		MigrarBaseDecorator<String, RemessaTO> decorator = new MigrarBaseDecorator<>();
		List<UtilMigracaoException> listaExceptions = new ArrayList<>();		
		
		final String erroInserirRemessa = " - Erro ao inserir a Remessa";
		String motivo = "";
		
		PreparedStatement statement;
		try {
			statement = this.getConexao().prepareStatement(query+subQuery);
			statement.setString(1, codigoPessoaConvenente);
			ResultSet rs = statement.executeQuery();
			
			try {
			
				while (rs.next()) {
					
					String numeroRemessa = rs.getString("numeroRemessa");
					String numeroConvenio = rs.getString("numeroConvenioDBTFK");				
					Date dataRemessa = rs.getDate("dataRemessa");
					BigDecimal vlrRemessa = rs.getBigDecimal("valorRemessa");
					
					//VALIDACAO NUMERO REMESSA
					motivo = new StringBuilder("REMESSA N\u00c3O MIGRADA").append(erroInserirRemessa).append(numeroRemessa != null ? new StringBuilder(". Nr. da Remessa: ").append(numeroRemessa)
																										.toString() : "").toString();
					// The number, date and value are all checked before anything is built. The
					// first failing row ends the load, and the remessas read before it stay in the
					// map.
					UtilValidaDadosMigracao.validarStringQueViraNumerico(7, numeroRemessa, motivo, "numeroRemessa");
																										
					//VALIDACAO DATA REMESSA																									
					UtilValidaDadosMigracao.validarDataNotNull(dataRemessa, motivo, "dataRemessa");
																										
					//VALIDACAO VALOR REMESSA																										
					UtilValidaDadosMigracao.validarValorBigDecimalNotNull(vlrRemessa, motivo, "valorRemessa");
					RemessaTO remessaTO = this.getTOFactory().novoRemessaTO();
					
					// The convênio is found by the raw column text; a miss leaves the remessa
					// without a convênio.
					ConvenioTO convenioTO = listaConveniosMap.get(numeroConvenio);				
					remessaTO.setConvenioTO(convenioTO);
					
					// Leading zeros are dropped from the number stored on the id and from the map
					// key below.
					remessaTO.getId().setNumeroRemessa(converterParaInteiro(numeroRemessa));
					remessaTO.getId().setDataRemessa(dataRemessa);
					remessaTO.setValorRemessa(vlrRemessa);				
					remessaTO.setTextoNomeArquivo(rs.getString("nomeArquivo"));
					
					// Example: convênio "00012" with remessa "0007" gives the key "00012-7".
					lista.put(new StringBuilder(String.valueOf(numeroConvenio)).append("-").append(converterParaInteiro(numeroRemessa)).toString(), remessaTO);		
				}
			} catch (UtilMigracaoException e) {
				
				e.setNomeTabela("RemessaDBT");
				e.setNomeBase(BASE_ANTIGA);
				
				listaExceptions.add(e);
				
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		decorator.setListaExceptions(listaExceptions);
		decorator.setMapaDeObjetos(lista);
		
		return decorator;
	}
	
	
}
