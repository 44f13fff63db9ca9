package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenenteTODecorator;

import java.util.Collection;

/**
 * DAO for convenentes, keyed by an Integer code.
 */
public interface ConvenenteDAO extends DAO<ConvenenteTO, Integer> {
	
	/**
	 * Parameter meanings are not given by the names; check the implementation before calling.
	 */
	public void alterar(Integer codigo, String string, ConvenenteTO to);
	
	public boolean isExisteConvenio(ConvenioTO convenio);
	
	/**
	 * Se já existe uma pessoa cadastrada referente ao convenente.
	 */
	public boolean isExistePessoa(ConvenenteTO to);

	public PaginadorTO consultarPeloTipoDeDocumento( ConvenenteTODecorator to );

	/**
	 * Exclui o convenente do código informado
	 * @param codigo
	 */
	public void excluirConvenente(Integer codigo);
	
	/**
	 * The servico is matched as a String code.
	 */
	public Collection<ConvenenteTO> consultarPorServico(String servico);

	/**
	 * Consulta um convenente por seu identificador.
	 * @param identificacao
	 */
	public ConvenenteTO listarPorIdentificacao(String identificacao);
	
	/**
	 * Verifica se existe um convenio para um certo convenente através do serviço.
	 */
	public boolean isExisteConvenio( ConvenenteTO to, String servico );

}
