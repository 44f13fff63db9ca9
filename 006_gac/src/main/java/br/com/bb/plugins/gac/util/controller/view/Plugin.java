/*
 * Holds the descriptive data of one plugin: name, title, versions, state, package and install
 * dates, installing user, jar name and size, segment type, a menu map, a strategy map and several
 * bean ids. PluginController keeps a list of these and finds one by comparing getNome with equals,
 * so nome must be set on every listed plugin. Values are kept exactly as set, null included, and
 * no method checks or converts them.
 */
package br.com.bb.plugins.gac.util.controller.view;

import br.com.bb.plugins.gac.util.swing.menu.ItemMenuServicoBean;

import java.util.Map;

 public class Plugin{
	/**
	 * Plain strings stored as given; no version or date format is checked here.
	 */
	private String nome,titulo,versao,versaoDB,estado, datapacote,
	datainstalacao, usuarioinstalador, nomejar; 
	
	/**
	 * Initialised so that getVersaominimagac does not return null unless null is set explicitly.
	 */
	private String versaominimagac = "";
	
	private String tipoSegmento;
	
	/**
	 * Zero until setTamanho is called; this class fixes no unit for it.
	 */
	private long tamanho;
	
	/**
	 * Bean ids as strings; some setters name their parameter after a class, but each setter stores
	 * its argument in the id field unchanged.
	 */
	private String idBeanRemessa;
	
	private String idBeanRetorno;
	
	private String idBeanConfigurarFuncionalidade;
	
	/**
	 * Held by reference, so getMapaEstrategia returns the same MapaEstrategias object that was
	 * set.
	 */
	private MapaEstrategias mapaEstrategia;
	
	private String idBeanExecutarExpurgoAutomatico;
	
	private String nomeDoPluginEmbutido;
	
	private String idBeanPersonalizaBarraLateral;
	
	private String idBeanExecutarRotinaPosInstalacao;
	
	private String idBeanExecutarRotinaPosInstalacaoNovaVersao;
	
	public String getTipoSegmento() {
		return tipoSegmento;
	}

	public void setTipoSegmento(String tipoSegmento) {
		this.tipoSegmento = tipoSegmento;
	}

	public String getDatainstalacao() {
		return datainstalacao;
	}

	public void setDatainstalacao(String datainstalacao) {
		this.datainstalacao = datainstalacao;
	}

	public String getDatapacote() {
		return datapacote;
	}

	public void setDatapacote(String datapacote) {
		this.datapacote = datapacote;
	}

	public String getUsuarioinstalador() {
		return usuarioinstalador;
	}

	public void setUsuarioinstalador(String usuarioinstalador) {
		this.usuarioinstalador = usuarioinstalador;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getVersao() {
		return versao;
	}

	public void setVersao(String versao) {
		this.versao = versao;
	}

	public String getVersaoDB() {
		return versaoDB;
	}

	public void setVersaoDB(String versaoDB) {
		this.versaoDB = versaoDB;
	}

	/**
	 * Returns the stored map itself, so a caller that changes it changes this plugin's menu; null
	 * until setMenuMap is called.
	 */
	public Map<String, ItemMenuServicoBean> getMenuMap() {
		return menuMap;
	}

	public void setMenuMap(Map<String, ItemMenuServicoBean> menuMap) {
		this.menuMap = menuMap;
	}

	/**
	 * Maps strings to menu item beans; starts null.
	 */
	private Map<String, ItemMenuServicoBean> menuMap;

	public String getNomejar() {
		return nomejar;
	}

	public void setNomejar(String nomejar) {
		this.nomejar = nomejar;
	}
	
	public long getTamanho() {
		return tamanho;
	}

	public void setTamanho(long tamanho){
		this.tamanho = tamanho;
	}

	/**
	 * Always returns null and reads no field; the stored minimum version is read through
	 * getVersaominimagac.
	 */
	public String getVersaoMinima() {
		return null;
	}

	public String getVersaominimagac() {
		return this.versaominimagac;
	}

	public void setVersaominimagac(String versaominimagac) {
		this.versaominimagac = versaominimagac;
	}
	
	public String getIdBeanRemessa() {
		return idBeanRemessa;
	}

	public void setIdBeanRemessa(String remessa) {
		this.idBeanRemessa = remessa;
	}
	
	public String getIdBeanRetorno() {
		return idBeanRetorno;
	}

	public void setIdBeanRetorno(String nomeClasseRetorno) {
		this.idBeanRetorno = nomeClasseRetorno;
	}

	public String getIdBeanConfigurarFuncionalidade() {
		return idBeanConfigurarFuncionalidade;
	}

	public void setIdBeanConfigurarFuncionalidade(String nomeClasseConfigurarFuncionalidade) {
		this.idBeanConfigurarFuncionalidade = nomeClasseConfigurarFuncionalidade;
	}

	public MapaEstrategias getMapaEstrategia() {
		return mapaEstrategia;
	}

	public void setMapaEstrategia(MapaEstrategias mapaEstrategia) {
		this.mapaEstrategia = mapaEstrategia;
	}

	
	public String getIdBeanExecutarExpurgoAutomatico() {
		return idBeanExecutarExpurgoAutomatico;
	}

	public void setIdBeanExecutarExpurgoAutomatico(String idBeanExecutarExpurgoAutomatico) {
		this.idBeanExecutarExpurgoAutomatico = idBeanExecutarExpurgoAutomatico;
	}

	public void setNomeDoPluginEmbutido(String nomeDoPluginEmbutido) {
		this.nomeDoPluginEmbutido = nomeDoPluginEmbutido;
	}

	public String getNomeDoPluginEmbutido() {
		return nomeDoPluginEmbutido;
	}

	public String getIdBeanPersonalizaBarraLateral() {
		return idBeanPersonalizaBarraLateral;
	}

	public void setIdBeanPersonalizaBarraLateral(
			String idBeanPersonalizaBarraLateral_) {
		this.idBeanPersonalizaBarraLateral = idBeanPersonalizaBarraLateral_;
	}

	/**
	 * The getter name lacks "Executar" while the setter keeps it, so bean introspection finds no
	 * readable property matching setIdBeanExecutarRotinaPosInstalacao; callers must use this exact
	 * name.
	 */
	public String getIdBeanRotinaPosInstalacao() {
		return idBeanExecutarRotinaPosInstalacao;
	}

	public void setIdBeanExecutarRotinaPosInstalacao(
			String idBeanExecutarRotinaPosInstalacao) {
		this.idBeanExecutarRotinaPosInstalacao = idBeanExecutarRotinaPosInstalacao;
	}

	public String getIdBeanExecutarRotinaPosInstalacaoNovaVersao() {
		return idBeanExecutarRotinaPosInstalacaoNovaVersao;
	}

	public void setIdBeanExecutarRotinaPosInstalacaoNovaVersao(
			String idBeanExecutarRotinaPosInstalacaoNovaVersao) {
		this.idBeanExecutarRotinaPosInstalacaoNovaVersao = idBeanExecutarRotinaPosInstalacaoNovaVersao;
	}
}
