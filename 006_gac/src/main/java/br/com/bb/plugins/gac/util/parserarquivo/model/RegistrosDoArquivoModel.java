package br.com.bb.plugins.gac.util.parserarquivo.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.BeanFactory;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.bb.plugins.gac.util.constante.TipoDeRegistro;
import br.com.bb.plugins.gac.util.parserarquivo.bean.CampoBean;
import br.com.bb.plugins.gac.util.parserarquivo.bean.RegistroBean;
import br.com.bb.plugins.gac.util.parserarquivo.bean.ServicoBean;
import br.com.bb.plugins.gac.util.parserarquivo.util.UtilParserArquivoTXT;
import br.com.bb.plugins.gac.util.parserarquivo.util.UtilParserArquivoXML;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.colecao.IComparador;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Parsed view of one input text file. Its service name comes from the file name, and the XML
 * layout is looked up from that name.
 */
public class RegistrosDoArquivoModel implements Serializable {
	
	/**
	 * Mapa que contem todos os registro do arquivo. campo1 -> eh o nome do tipo
	 * de registro campo2 -> eh uma lista de registros
	 */
	private Map<String, Collection<RegistroBean>> mapaDeRegistros;
	
	private File arquivoTXT;
	
	/**
	 * Static, so the service to XML path map is shared by all instances and built once.
	 */
	private static Map<String, String> mapaDeArquivoXML;
	
	/**
	 * Retorna o valor do campo do registro. <br>
	 * O campeo pode ser de qualquer tipo registrado no xml.
	 */
	public Object getValorDoRegistro(int indice, String campo) {
		return getValor(indice, campo);
	}

	/**
	 * {@link Date}.
	 * 
	 * @see #getValorDoRegistro(int, String)
	 */
	public Date getValorDoRegistroDate(int indice, String campo) {
		// These casts fail with ClassCastException when the field was converted to another type,
		// for example a Long asked for as Integer.
		return (Date) getValorDoRegistro(indice, campo);
	}

	/**
	 * {@link Double}.
	 * 
	 * @see #getValorDoRegistro(int, String)
	 */
	public Double getValorDoRegistroDouble(int indice, String campo) {
		return (Double) getValorDoRegistro(indice, campo);
	}

	/**
	 * {@link Integer}.
	 * 
	 * @see #getValorDoRegistro(int, String)
	 */
	public Integer getValorDoRegistroInteger(int indice, String campo) {
		return (Integer) getValorDoRegistro(indice, campo);
	}

	/**
	 * {@link Long}.
	 * 
	 * @see #getValorDoRegistro(int, String)
	 */
	public Long getValorDoRegistroLong(int indice, String campo) {
		return (Long) getValorDoRegistro(indice, campo);
	}

	/**
	 * {@link String}.
	 * 
	 * @see #getValorDoRegistro(int, String)
	 */
	public String getValorDoRegistroString(int indice, String campo) {
		return (String) getValorDoRegistro(indice, campo);
	}

	/**
	 * Retorna o valor do campo do cabecalho. <br>
	 * O campeo pode ser de qualquer tipo registrado no xml.
	 */
	public Object getValorDoCabecalho(String campo) {
		// Reads the first header record; a missing header or field yields the value of a new empty
		// CampoBean.
		return getValor(TipoDeRegistro.getCabecalho(), campo);
	}

	/**
	 * {@link Date}.
	 * 
	 * @see #getValorDoCabecalho(String)
	 */
	public Date getValorDoCabecalhoDate(String campo) {
		return (Date) getValor(TipoDeRegistro.getCabecalho(), campo);
	}

	/**
	 * {@link Double}.
	 * 
	 * @see #getValorDoCabecalho(String)
	 */
	public Double getValorDoCabecalhoDouble(String campo) {
		return (Double) getValor(TipoDeRegistro.getCabecalho(), campo);
	}

	/**
	 * {@link Long}.
	 * 
	 * @see #getValorDoCabecalho(String)
	 */
	public Long getValorDoCabecalhoLong(String campo) {
		return (Long) getValor(TipoDeRegistro.getCabecalho(), campo);
	}

	/**
	 * {@link Integer}.
	 * 
	 * @see #getValorDoCabecalho(String)
	 */
	public Integer getValorDoCabecalhoInteger(String campo) {
		return (Integer) getValor(TipoDeRegistro.getCabecalho(), campo);
	}

	/**
	 * {@link String}.
	 * 
	 * @see #getValorDoCabecalho(String)
	 */
	public String getValorDoCabecalhoString(String campo) {
		return (String) getValor(TipoDeRegistro.getCabecalho(), campo);
	}
	
	/**
	 * Retorna o valor do campo do registro. <br>
	 * O campeo pode ser de qualquer tipo registrado no xml.
	 */
	public Date getValorDate(String registro, String campo) {
		return (Date) getValor(registro, campo);
	}

	/**
	 * {@link Double}.
	 * 
	 * @see #getValorDouble(String, String)
	 */
	public Double getValorDouble(String registro, String campo) {
		return (Double) getValor(registro, campo);
	}

	/**
	 * {@link Long}.
	 * 
	 * @see #getValorDouble(String, String)
	 */
	public Long getValorLong(String registro, String campo) {
		return (Long) getValor(registro, campo);
	}

	/**
	 * {@link Integer}.
	 * 
	 * @see #getValorDouble(String, String)
	 */
	public Integer getValorInteger(String registro, String campo) {
		return (Integer) getValor(registro, campo);
	}

	/**
	 * {@link String}.
	 * 
	 * @see #getValorDouble(String, String)
	 */
	public String getValorString(String registro, String campo) {
		return (String) getValor(registro, campo);
	}
	
	/**
	 * Retorna o valor do campo do registro.
	 */
	public Object getValor(String registro, String campo) {
		return getCampo(registro, campo).getValor();
	}
	
	/**
	 * Retorna o valor do campo do registro.
	 */
	public Object getValor(int indice, String campo) {
		return getCampo(indice, campo).getValor();
	}

	/**
	 * Retorna a lista de registro do arquivo.
	 */
	public List<RegistroBean> getListaDeRegistros() {
		// Safe to cast only because getColecaoDeRegistros builds its result with novoArrayList.
		return (List<RegistroBean>) getColecaoDeRegistros();
	}

	/**
	 * Converte o mapa em uma colecao de registros.
	 */
	public Collection<RegistroBean> getColecaoDeRegistros() {
		// Gathers all non-header, non-footer records. The order between types follows the map's
		// key order, so indexes are not tied to file order.
		Collection<RegistroBean> resultado = novoArrayList();
		Set<String> set = getMapaDeRegistros().keySet();
		String tipo = null;
		for (Iterator<String> it = set.iterator(); it.hasNext();) {
			tipo = it.next();
			if (isRegistroTipoDetalhe(tipo)) {
				resultado.addAll(getRegistros(tipo));
			}
		}
		return resultado; 
	}

	/**
	 * Retorna o total de registro do arquivo.
	 */
	public int getTotalDeRegistros() { 
		// Builds the full detail list on every call; header and footer are not counted.
		return UtilColecao.getTamanho(getColecaoDeRegistros());
	}

	public String getNomeDoRegistro(int indice) {
		return getRegistro(indice).getNome();
	}

	public void setArquivoTXT(File arquivoTXT) {
		this.arquivoTXT = arquivoTXT;
	}

	/**
	 * Retorna true se o registro existir no arquivo.
	 */
	public boolean isExisteRegistro(String registro) {
		// A missing record gives a new empty RegistroBean, so existence is judged by whether its
		// name is empty.
		RegistroBean registroBean = getRegistro(registro);
		return !isVazio(registroBean.getNome());
	}

	public Map<String, Collection<RegistroBean>> getMapaDeRegistros() {
		if (!isReferencia(this.mapaDeRegistros)) {
			this.mapaDeRegistros = novoHashMap();
		}
		return mapaDeRegistros;
	}

	/**
	 * Needs setArquivoTXT first: the file name gives the service and the XML layout. Replaces any
	 * previously loaded records.
	 */
	public void carregar() throws BBException {
		String servico = getNomeDoServico();
		InputStream xml = getXML();
		// Carrega as informacoes do xml(estrutura do arquivo de entrada)
		ServicoBean sb = UtilParserArquivoXML.getServico(servico, xml);
		
		// Carregar registros do arquivo.
		setMapaDeRegistros(UtilParserArquivoTXT.parser(sb, getArquivoTXT()));
	}
	
	protected CampoBean getCampo(String registro, String campo){
		CampoBean campoBean = null;
		Collection<CampoBean> campos = getCampos(registro);
		campoBean = localizarCampoBean(campos, campo);
		return campoBean;
	}
	
	protected CampoBean getCampo(int indice, String campo){
		CampoBean campoBean = null;
		List<RegistroBean> registros = (List<RegistroBean>) getColecaoDeRegistros();
		// Uses List.get directly, so an index out of range throws, unlike getRegistro(int), which
		// falls back to an empty bean.
		RegistroBean registro = registros.get(indice);
		List<CampoBean> campos = registro.getListaDeCampos();
		campoBean = localizarCampoBean(campos, campo);
		return campoBean;		
	}
	
	/**
	 * The colecao and campo arguments are not used; the name to match is passed per comparison.
	 */
	protected IComparador novoComparadorDeCampos(final Collection colecao, final String campo) {
		return new IComparador() {
			public boolean isIguais(Object nomeDoCampo, Object bean) {
				String campo = (String) nomeDoCampo;
				String campoBean = ((CampoBean) bean).getNome();
				return UtilString.isStringsIguais(campoBean, campo);
			}
		};
	}

	protected Collection<CampoBean> getCampos(String registro) {
		return getRegistro(registro).getListaDeCampos();
	}

	/**
	 * Only the first record of the type is used; later ones of the same type are ignored here.
	 */
	protected RegistroBean getRegistro(String registro) {
		Collection registros = getRegistros(registro);
		return getElementoDaColecao(registros, 0);
	}

	protected RegistroBean getRegistro(int indice) {
		List<RegistroBean> registros = getListaDeRegistros();
		return getElementoDaColecao(registros, indice);
	}

	/**
	 * Returns a new empty list for unknown types, which is not stored in the map.
	 */
	protected Collection<RegistroBean> getRegistros(String registro) {
		Collection<RegistroBean> colecao = getMapaDeRegistros().get(registro);
		if (!isReferencia(colecao)) {
			colecao = novoArrayList();
		}
		return colecao;
	}

	protected boolean isRegistroTipoCabecalho(String tipo) {
		return UtilString.isStringsIguais(TipoDeRegistro.getCabecalho(), tipo);
	}

	protected boolean isRegistroTipoRodape(String tipo) {
		return UtilString.isStringsIguais(TipoDeRegistro.getRodape(), tipo);
	}

	/**
	 * Any type that is neither header nor footer counts as detail, including null.
	 */
	protected boolean isRegistroTipoDetalhe(String tipo) {
		if (!isRegistroTipoCabecalho(tipo) && !isRegistroTipoRodape(tipo)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns a new empty CampoBean when no field matches, so callers get a null value rather than
	 * an exception.
	 */
	protected CampoBean localizarCampoBean(Collection<CampoBean> campos, String campo){
		CampoBean bean = null;
		IComparador comparador = novoComparadorDeCampos(campos, campo);
		bean = (CampoBean) UtilColecao.getElemento(campos, campo, comparador);
		
		if(!isReferencia(bean)){
			bean = getBeanFactory().novoCampoBean();
		}
		return bean;
	}
	
	protected RegistroBean getElementoDaColecao(Collection<RegistroBean> colecao, int indice){
		RegistroBean bean = null;
		bean = (RegistroBean) UtilColecao.getElementoDoIndice(colecao, indice);
		if(!isReferencia(bean)){
			bean = getBeanFactory().novoRegistroBean();
		}
		return bean;
	}

	protected Map novoHashMap() {
		return getColecaoFactory().novoHashMap();
	}

	protected List novoArrayList() {
		return getColecaoFactory().novoArrayList();
	}

	protected ColecaoFactory getColecaoFactory() {
		return ColecaoFactory.getInstance();
	}
	
	protected BeanFactory getBeanFactory() {
		return BeanFactory.getInstancia();
	}

	protected boolean isReferencia(Object objeto) {
		return UtilObjeto.isReferencia(objeto);
	}

	protected boolean isVazio(String string) {
		return UtilString.isVazio(string);
	}

	protected File getArquivoTXT() {
		return this.arquivoTXT;
	}
	
	protected InputStream getXML(){
		String path = getPathXML(getNomeDoServico());
		return UtilArquivo.getInputStream(path);
	}
	
	protected String getPathXML(String servico){
		return getMapaDeArquivoXML().get(servico);
	}
	
	protected Map<String, String> getMapaDeArquivoXML(){
		// Only "DBT" is registered; other services give a null path to getXML.
		if(!isReferencia(mapaDeArquivoXML)){
			mapaDeArquivoXML = novoHashMap();
			mapaDeArquivoXML.put("DBT", Arquivo.getPathArquivoDBT());
		}
		return mapaDeArquivoXML;
	}
	
	protected String getNomeDoServico(){
		// The service name is the first three characters of the file name, e.g. "DBT0101.txt"
		// gives "DBT".
		return UtilString.substring(getNomeDoArquivo(), 0, 3);
	}
	
	protected String getNomeDoArquivo(){
		// Throws NullPointerException when setArquivoTXT was never called.
		return getArquivoTXT().getName();
	}
	
	protected void setMapaDeRegistros(Map<String, Collection<RegistroBean>> mapaDeRegistros) {
		this.mapaDeRegistros = mapaDeRegistros;
	}
	
}
