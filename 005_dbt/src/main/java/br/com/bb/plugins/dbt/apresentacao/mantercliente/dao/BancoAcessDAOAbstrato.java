/*
 * Extends the base DAO with a JDBC connection taken from the access controller's transaction for
 * the file path set through setCaminhoArquivo. It also supplies the controller and the TO factory
 * from their singletons. The connection is fetched once and cached, so setCaminhoArquivo must be
 * called before the first getConexao.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.dao;

import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

import java.sql.Connection;

public abstract class BancoAcessDAOAbstrato extends DAOAbstrato {

	private String caminhoArquivo;	
	private Connection conexao;
	
	/**
	 * Returns the cached connection and creates it on first use. Later calls reuse it even if the
	 * file path has changed since.
	 */
	protected Connection getConexao() {
		if (!isReferencia(conexao)) {
			conexao =  novaConexao();
		}
		return conexao;
	}

	protected Connection novaConexao() {
		debugInit("novaConexao");
		Connection conexao =  (Connection) getTransacao(getCaminhoArquivo()).getConexao();
		getLog().debug("Conexão: "+conexao);		
		debugEnd("novaConexao");
		return conexao;
	}

	public String getCaminhoArquivo() {
		return caminhoArquivo;
	}

	public void setCaminhoArquivo(String caminhoArquivo) {
		this.caminhoArquivo = caminhoArquivo;
	}
	
	protected PluginControladorDeAcesso novoControladorDeAcesso() {
		return getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
	}
	
	private FabricaDeControladorDeAcesso getFabricaDeControladorDeAcesso() {
		return FabricaDeControladorDeAcesso.getInstancia();
	}
	
	protected TOFactory getTOFactory() {
		return TOFactory.getInstancia();
	}
}
