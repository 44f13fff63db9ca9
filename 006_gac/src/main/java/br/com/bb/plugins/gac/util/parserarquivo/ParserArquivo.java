/*
 * Implements IParserArquivo by forwarding every read to a RegistrosDoArquivoModel. That model is
 * loaded from the file on first access and cached in a map keyed by the first three characters of
 * the file name. Each public read first calls getRegistrosDoArquivoModel(), which looks up that
 * key and loads the file only when no model is found. setArquivo must come first, because the key
 * and the loaded contents both depend on the current file, and changing the file drops the cache.
 */
package br.com.bb.plugins.gac.util.parserarquivo;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.parserarquivo.bean.RegistroBean;
import br.com.bb.plugins.gac.util.parserarquivo.model.RegistrosDoArquivoModel;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

public class ParserArquivo implements IParserArquivo {

	private File arquivo;
	
	/**
	 * Created lazily by getMapaDeRegistros and reset to null by setArquivo, so the only key ever
	 * stored comes from the current file and the map holds at most one entry.
	 */
	private Map<String,RegistrosDoArquivoModel> mapaDeRegistros;
	
	/**
	 * Changing the file clears the cache, so the new file is loaded on the next field access.
	 */
	public void setArquivo(File arquivo) {
		this.arquivo = arquivo;
		this.mapaDeRegistros = null;
	}
	
	/* ---------------------------------- cabecalho ---------------------------*/
	
	public Object getValorDoCabecalho(String nomeCampo) throws BBException {
		return getRegistrosDoArquivoModel().getValorDoCabecalho(nomeCampo);
	}
	
	public Date getValorDoCabecalhoDate(String nomeCampo) throws BBException {
		return getRegistrosDoArquivoModel().getValorDoCabecalhoDate(nomeCampo);
	}
	
	public Double getValorDoCabecalhoDouble(String nomeCampo) throws BBException {
		return getRegistrosDoArquivoModel().getValorDoCabecalhoDouble(nomeCampo);
	}
	
	public Long getValorDoCabecalhoLong(String nomeCampo) throws BBException {
		return getRegistrosDoArquivoModel().getValorDoCabecalhoLong(nomeCampo);		
	}
	
	public Integer getValorDoCabecalhoInteger(String nomeCampo) throws BBException {
		return getRegistrosDoArquivoModel().getValorDoCabecalhoInteger(nomeCampo);
	}
	
	public String getValorDoCabecalhoString(String nomeCampo) throws BBException {
		return getRegistrosDoArquivoModel().getValorDoCabecalhoString(nomeCampo);
	}
	
	/* ----------------------------------- registros --------------------------*/
	
	public Collection<RegistroBean> getColecaoDeRegistros() throws BBException {
		return getRegistrosDoArquivoModel().getColecaoDeRegistros();
	}
	
	public Object getValorDoRegistro(int registro, String nomeCampo) throws BBException {
		return getRegistrosDoArquivoModel().getValorDoRegistro(registro, nomeCampo);
	}

	public Date getValorDoRegistroDate(int registro, String nomeCampo) throws BBException {
		return getRegistrosDoArquivoModel().getValorDoRegistroDate(registro, nomeCampo);
	}

	public Double getValorDoRegistroDouble(int registro, String nomeCampo) throws BBException {
		return getRegistrosDoArquivoModel().getValorDoRegistroDouble(registro, nomeCampo);
	}

	public Integer getValorDoRegistroInteger(int registro, String nomeCampo) throws BBException {
		return getRegistrosDoArquivoModel().getValorDoRegistroInteger(registro, nomeCampo);
	}

	public Long getValorDoRegistroLong(int registro, String nomeCampo) throws BBException {
		return getRegistrosDoArquivoModel().getValorDoRegistroLong(registro, nomeCampo);
	}

	public String getValorDoRegistroString(int registro, String nomeCampo) throws BBException {
		return getRegistrosDoArquivoModel().getValorDoRegistroString(registro, nomeCampo);
	}

	public String getNomeDoRegistro(int indice) throws BBException {
		return getRegistrosDoArquivoModel().getNomeDoRegistro(indice);
	}
	
	/* ------------------------------- metodos auxiliares ---------------------*/
	
	/*
	 * Metodo responsavel por retornar o registrosDoArquivoModel relacionado ao servico do arquivo,
	 * carrega os dados se necessario
	 * */
	protected RegistrosDoArquivoModel getRegistrosDoArquivoModel() throws BBException {
		RegistrosDoArquivoModel m;
		String servico = getNomeDoServico();
		m = getRegistrosDoArquivoModel(servico);
		// When the lookup gives no model, the file is parsed now and stored, so later reads reuse
		// the same model instead of parsing again.
		if (!isReferencia(m)) {
			m = carregarRegistrosDoArquivoModel();
		}
		return m;
	}
	
	/*
	 * Reponsavel por retornar o registrosDoArquivoModel existente no map 
	 * se nao tiver cadastrado retorna null 
	 * */
	protected RegistrosDoArquivoModel getRegistrosDoArquivoModel(String servico) {
		return getMapaDeRegistros().get(servico);
	}
	
	protected RegistrosDoArquivoModel carregarRegistrosDoArquivoModel() throws BBException {
		RegistrosDoArquivoModel model = new RegistrosDoArquivoModel();
		model.setArquivoTXT(getArquivo());
		// The model is put into the map only after loading completes, so a BBException thrown here
		// leaves nothing cached and the next read tries the load again.
		model.carregar();
		// The key is recomputed from the same file name used for the lookup, so the stored entry
		// is found on the next access.
		getMapaDeRegistros().put(getNomeDoServico(), model);
		return model;
	}

	protected String getNomeDoServico() {
		// For a name such as DBT92700.RET the key is the first three characters, DBT.
		return UtilString.substring(getNomeDoArquivo(), 0, 3);
	}
	
	protected String getNomeDoArquivo() {
		// Before setArquivo is called, arquivo is null and this throws NullPointerException.
		return getArquivo().getName();
	}
	
	protected File getArquivo() {
		return arquivo;
	}
	
	protected boolean isReferencia(Object objeto) {
		return UtilObjeto.isReferencia(objeto);
	}
	
	protected Map<String, RegistrosDoArquivoModel> getMapaDeRegistros() {
		if(!UtilObjeto.isReferencia(mapaDeRegistros)) {
			mapaDeRegistros = getColecaoFactory().novoHashMap();
		}
		return mapaDeRegistros;
	}
	
	protected ColecaoFactory getColecaoFactory() {
		return ColecaoFactory.getInstance();
	}

	public int getTotalDeRegistros() throws BBException {
		return getRegistrosDoArquivoModel().getTotalDeRegistros();
	}
	

	public Integer getNumeroRemessa() throws BBException{
		// Dots become colons and the name is split on colons, so the fourth part must be an
		// integer. For example, A.B.C.123 gives 123. A name with fewer than four parts, such as
		// X.RET, throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
		// NumberFormatException. This method reads only the name and never loads the file.
		String[] nomeArquivo = this.getNomeDoArquivo().replace('.', ':').split(":");
		return  Integer.parseInt(nomeArquivo[3]);
	}
	
}
