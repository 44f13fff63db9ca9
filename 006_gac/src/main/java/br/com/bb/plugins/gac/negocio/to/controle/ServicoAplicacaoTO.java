/*
 * Holds one service's installation, versioning, data-purge and retention settings as a plain bean
 * with no logic beyond mirroring. Four state indicators (configuration state, service state, first
 * run and installation state) are each kept twice, once as a String code and once as an
 * underscore-prefixed boolean. Both setter overloads of each indicator write both forms, so the
 * two stay in step. Whichever overload runs last decides both values, and before any setter runs
 * the String is null and the boolean false.
 */
package br.com.bb.plugins.gac.negocio.to.controle;

import java.util.Date;

public class ServicoAplicacaoTO {
	// Indicadores
	// SIM e NAO
	public static final String INDICADOR_SIM = "1";
	public static final String INDICADOR_NAO = "2";

	// Elementos da serviço
	private boolean _indicadorEstadoConfiguracaoServico;
	private boolean _indicadorEstadoServico;
	private boolean _indicadorPrimeiraExecucao;
	private boolean _indicadorEstadoInstalacao;
	/**
	 * Explicit 0, the same as the int default; the other numeric fields also start at 0.
	 */
	private int codigoTipoSegmento = 0;
	private String textoIdentificadorServico;
	private String textoNome;
	private String textoDescricao;
	private String textoVersao;
	private String textoVersaoBaseDados;
	private Date dataInstalacao;
	private String indicadorEstadoConfiguracaoServico;
	private String indicadorMigracaoDados;
	private Date dataMigracaoDados;
	private String indicadorPrimeiraExecucao;
	private String indicadorEstadoInstalacao;
	private int numeroFrequenciaExpurgo;
	private Date dataExecucaoUltimoExpurgo;
	private int numeroDiasRetencaoDados;
	private String indicadorAssinaturaDigital;
	private String indicadorEstadoServico;
	private int numeroIdentificadorUsuarioInstalador;
	
	public Date getDataExecucaoUltimoExpurgo() {
		return dataExecucaoUltimoExpurgo;
	}
	
	public void setDataExecucaoUltimoExpurgo(Date dataExecucaoUltimoExpurgo) {
		this.dataExecucaoUltimoExpurgo = dataExecucaoUltimoExpurgo;
	}
	
	public Date getDataInstalacao() {
		return dataInstalacao;
	}
	
	public void setDataInstalacao(Date dataInstalacao) {
		this.dataInstalacao = dataInstalacao;
	}
	
	public Date getDataMigracaoDados() {
		return dataMigracaoDados;
	}
	
	public void setDataMigracaoDados(Date dataMigracaoDados) {
		this.dataMigracaoDados = dataMigracaoDados;
	}
	
	public String getIndicadorAssinaturaDigital() {
		return indicadorAssinaturaDigital;
	}
	
	public void setIndicadorAssinaturaDigital(String indicadorAssinaturaDigital) {
		this.indicadorAssinaturaDigital = indicadorAssinaturaDigital;
	}
	
	public String getIndicadorEstadoConfiguracaoServico() {
		return indicadorEstadoConfiguracaoServico;
	}
	
	public void setIndicadorEstadoConfiguracaoServico(
			String indicadorEstadoConfiguracaoServico) {
		this.indicadorEstadoConfiguracaoServico = indicadorEstadoConfiguracaoServico;
		// Any value other than exactly "1" maps to false. "1" gives true, while "2", "S", " 1" or
		// null give false. The String itself is still stored unchanged, so the String getter may
		// return a code that is neither INDICADOR_SIM nor INDICADOR_NAO.
		_indicadorEstadoConfiguracaoServico = indicadorEstadoConfiguracaoServico!=null&&indicadorEstadoConfiguracaoServico.equals("1");
	}

	public String getIndicadorEstadoInstalacao() {
		return indicadorEstadoInstalacao;
	}
	
	public void setIndicadorEstadoInstalacao(String indicadorEstadoInstalacao) {
		this.indicadorEstadoInstalacao = indicadorEstadoInstalacao;
		_indicadorEstadoInstalacao = indicadorEstadoInstalacao!=null&&indicadorEstadoInstalacao.equals("1");
		
	}
	
	public String getIndicadorEstadoServico() {
		return indicadorEstadoServico;
	}
	
	/**
	 * A null literal argument binds to this overload, because the boolean overload takes a
	 * primitive, and it yields false.
	 */
	public void setIndicadorEstadoServico(String indicadorEstadoServico) {
		this.indicadorEstadoServico = indicadorEstadoServico;
		_indicadorEstadoServico = indicadorEstadoServico!=null&&indicadorEstadoServico.equals("1");
	}
	
	public String getIndicadorMigracaoDados() {
		return indicadorMigracaoDados;
	}
	
	/**
	 * The migration and digital-signature indicators have no boolean mirror, so their codes are
	 * stored exactly as given.
	 */
	public void setIndicadorMigracaoDados(String indicadorMigracaoDados) {
		this.indicadorMigracaoDados = indicadorMigracaoDados;
	}
	
	public String getIndicadorPrimeiraExecucao() {
		return indicadorPrimeiraExecucao;
	}
	
	public void setIndicadorPrimeiraExecucao(String indicadorPrimeiraExecucao) {
		this.indicadorPrimeiraExecucao = indicadorPrimeiraExecucao;
		_indicadorPrimeiraExecucao = indicadorPrimeiraExecucao!=null&&indicadorPrimeiraExecucao.equals("1");
		
	}
	
	public int getNumeroDiasRetencaoDados() {
		return numeroDiasRetencaoDados;
	}
	
	public void setNumeroDiasRetencaoDados(int numeroDiasRetencaoDados) {
		this.numeroDiasRetencaoDados = numeroDiasRetencaoDados;
	}
	
	public int getNumeroFrequenciaExpurgo() {
		return numeroFrequenciaExpurgo;
	}
	
	public void setNumeroFrequenciaExpurgo(int numeroFrequenciaExpurgo) {
		this.numeroFrequenciaExpurgo = numeroFrequenciaExpurgo;
	}
	
	public String getTextoDescricao() {
		return textoDescricao;
	}
	
	public void setTextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}
	
	public String getTextoIdentificadorServico() {
		return textoIdentificadorServico;
	}
	
	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		this.textoIdentificadorServico = textoIdentificadorServico;
	}
	
	public String getTextoNome() {
		return textoNome;
	}
	
	public void setTextoNome(String textoNome) {
		this.textoNome = textoNome;
	}
	
	public String getTextoVersao() {
		return textoVersao;
	}
	
	public void setTextoVersao(String textoVersao) {
		this.textoVersao = textoVersao;
	}
	
	public String getTextoVersaoBaseDados() {
		return textoVersaoBaseDados;
	}
	
	public void setTextoVersaoBaseDados(String textoVersaoBaseDados) {
		this.textoVersaoBaseDados = textoVersaoBaseDados;
	}

	public int getCodigoTipoSegmento() {
		return codigoTipoSegmento;
	}

	public void setCodigoTipoSegmento(int codigoTipoSegmento) {
		this.codigoTipoSegmento = codigoTipoSegmento;
	}

	public int getNumeroIdentificadorUsuarioInstalador() {
		return numeroIdentificadorUsuarioInstalador;
	}

	public void setNumeroIdentificadorUsuarioInstalador(
			int numeroIdentificadorUsuarioInstalador) {
		this.numeroIdentificadorUsuarioInstalador = numeroIdentificadorUsuarioInstalador;
	}
	
	/**
	 * Returns the cached flag rather than reading the String code, so it reflects whichever setter
	 * ran last.
	 */
	public boolean isIndicadorEstadoConfiguracaoServico() {
		return _indicadorEstadoConfiguracaoServico;
	}

	/**
	 * Writes the boolean first, then normalises the String code to INDICADOR_SIM or INDICADOR_NAO.
	 * For example, false stores "2" and replaces any earlier non-standard code.
	 */
	public void setIndicadorEstadoConfiguracaoServico(
			boolean estadoConfiguracaoServico) {
		_indicadorEstadoConfiguracaoServico = estadoConfiguracaoServico;
		indicadorEstadoConfiguracaoServico = (estadoConfiguracaoServico ? INDICADOR_SIM
				: INDICADOR_NAO);
	}

	public boolean isIndicadorEstadoServico() {
		return _indicadorEstadoServico;
	}

	public void setIndicadorEstadoServico(boolean estadoServico) {
		_indicadorEstadoServico = estadoServico;
		indicadorEstadoServico = (estadoServico ? INDICADOR_SIM : INDICADOR_NAO);
	}

	public boolean isIndicadorPrimeiraExecucao() {
		return _indicadorPrimeiraExecucao;
	}

	public void setIndicadorPrimeiraExecucao(boolean indicadorPrimeiraExecucao) {
		_indicadorPrimeiraExecucao = indicadorPrimeiraExecucao;
		this.indicadorPrimeiraExecucao = (indicadorPrimeiraExecucao ? INDICADOR_SIM
				: INDICADOR_NAO);
	}

	public boolean isIndicadorEstadoInstalacao() {
		return _indicadorEstadoInstalacao;
	}

	public void setIndicadorEstadoInstalacao(boolean estadoInstalacao) {
		_indicadorEstadoInstalacao = estadoInstalacao;
		indicadorEstadoInstalacao = (estadoInstalacao ? INDICADOR_SIM
				: INDICADOR_NAO);
	}
}
